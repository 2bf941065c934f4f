/*
 * Builds one segment: a 7.5 by 3.75 entity that records which of enemy, treasure and extra it was
 * given and passes setActive, refresh, advance and per-frame updates to them. Particle members go
 * into children and other extras into a separate list. updateChildren therefore ticks only
 * particles, while activation, refresh and movement reach both lists. Refresh shifts the group and
 * its members left by the group's current x.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups an optional enemy, treasure and extra so activation, refresh and horizontal moves reach
 * all of them together.
 */
public final class SpriteGroup extends GameEntity
{
	private final Particle enemy;
	private final ScoreItem treasure;
	private final Sign overlay;
	public boolean hasEnemy,hasTreasure,hasExtra;
	public boolean paused;
	private List children=new ArrayList();
	private List extras=new ArrayList();
	
	public SpriteGroup(Vector2 position, Particle enemy, ScoreItem treasure, GameEntity extra)
	{
		super(position,15f/2f,7.5f/2f,null,true,false,(byte)0);
		this.enemy=enemy;
		this.treasure=treasure;
		this.overlay=null;
		if(this.enemy!=null)
		{
			children.add(enemy);
			hasEnemy=true;
		}
		if(this.treasure!=null)		
		{
			hasTreasure=true;
			children.add(this.treasure);
		}
		if(extra!=null)
		{
			hasExtra=true;
			if(extra instanceof Particle)
			{
				children.add((Particle)extra);
			}
			else
			{
				extras.add(extra);
			}
		}
		// A random RunMode is drawn; only STANDARD sets a region, and any other value leaves the
		// null region passed to the super constructor.
		RunMode mode=(RunMode)RandomPicker.randomEnum(RunMode.class);
		switch(mode)
		{
			case STANDARD:
				this.region=GameAssets.platformRegion1;
			break;
		}
	}
	
	@Override
	public final void setActive(boolean active)
	{
		// The enemy and treasure are also in children, so they receive setActive twice.
		super.setActive(active);
		if(this.treasure!=null)
		{
			this.treasure.setActive(active);
		}
		if(this.enemy!=null)
		{
			this.enemy.setActive(active);
		}
		if(this.overlay!=null)
		{
			this.overlay.setActive(active);
		}
		if(this.children!=null)
		{		
			for(int i=0;i<this.children.size();i++)
			{
				((Particle)this.children.get(i)).setActive(active);
			}
		}
		if(this.extras!=null)
		{
			for(int i=0;i<this.extras.size();i++)
			{
				((GameEntity)this.extras.get(i)).setActive(active);
			}
		}
	}
	
	public final void updateChildren(float deltaTime)
	{
		// Only Particle members are updated here; a non-Particle extra gets no per-frame update
		// from the group.
		for(int i=0;i<this.children.size();i++)
		{
			((Particle)this.children.get(i)).update(deltaTime);
		}
	}

	public final ScoreItem getTreasure()
	{
		return this.treasure;
	}
	public final Particle getEnemy()
	{
		return this.enemy;
	}

	public final Sign getOverlay()
	{
		return this.overlay;
	}
	@Override
	public final void refresh()
	{
		super.refresh();
		if(this.children!=null)
		{
			for(int i=0;i<this.children.size();i++)
			{
				((Particle)this.children.get(i)).refresh();
			}
		}
		if(this.extras!=null)
		{
			for(int i=0;i<this.extras.size();i++)
			{
				((GameEntity)this.extras.get(i)).refresh();
			}
		}
		if(this.treasure!=null)
		{
			// hasTreasure is public and may be cleared elsewhere; refresh sets it back whenever a
			// treasure exists.
			this.hasTreasure=true;
		}
		// Moves by minus the current x, so a group at x 12 shifts by -12 and its members shift by
		// the same amount, keeping their offsets from the group.
		this.advance(-this.getPosition().x);
	}	
	
	@Override
	public final void advance(float amount)
	{
		super.advance(amount);
		if(this.children!=null)
		{		
			for(int i=0;i<this.children.size();i++)
			{
				((Particle)this.children.get(i)).advance(amount);
			}
		}
		if(this.extras!=null)
		{
			for(int i=0;i<this.extras.size();i++)
			{
				((GameEntity)this.extras.get(i)).advance(amount);
			}
		}		
	}		
}
