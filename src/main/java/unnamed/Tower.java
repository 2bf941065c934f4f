/*
 * Composite scenery: an invisible, non-colliding base raised by about 1.06 carries an animated
 * Track and a Pivot. The Pivot's hit box is a separate 2.4375-wide entity 1.625 left of the tower.
 */
package unnamed;

import java.util.ArrayList;

public final class Tower extends Particle
{		
	public Tower(Vector2 start)
	{
		super(start,false,false);
		this.position=start.plus(0f,1.0591431f);
		this.children=new ArrayList();
		float childX=this.position.x-2.4375f+2.29125f;
		float childY=this.position.y+1.471032f-0.1471032f;
		this.children.add(new Track(new Vector2(childX,childY)));
		GameEntity pivotBody= new GameEntity(this.position.plus(-1.625f,0f),2.4375f,2.942064f,null,false,false,(byte)0);
		this.children.add(new Pivot(this.position.copy(),pivotBody));
	}
	
	@Override
	public final void refresh()
	{
		// Only returns the tower to its origin; super.refresh is not called.
		this.setPosition(this.origin);
	}
}
