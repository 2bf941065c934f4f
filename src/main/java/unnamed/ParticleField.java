/*
 * An invisible, non-colliding container that owns twenty FieldParticle children spread across its
 * width. It also supplies the random lifespan and spawn point they use whenever they respawn.
 */
package unnamed;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

import java.util.ArrayList;

public final class ParticleField extends Particle
{
	public ParticleField(Vector2 position)
	{
		super(position,15f/2f/4f,15f,null,false,false);
		this.children=new ArrayList(20);
		// Twenty FieldParticle children, each with its own lifespan.
		for(int i=0;i<20;i++)
		{
			Vector2 spawn=new Vector2();
			spawnPosition(position,spawn);
			FieldParticle particle=new FieldParticle(spawn,randomLifespan(),position);
			this.children.add(particle);
		}
		this.collidable=false;
	}
	
	static float randomLifespan()
	{
		// Returns a value from 2.25 up to 4.5.
		return HorrorRunApplication.getRandom().nextFloat()*(4.5f/2f)+(4.5f/2f);
	}
	
	@Override
	public final boolean collidesWith(GameEntity entity)
	{
		return false;
	}
	
	static void spawnPosition(Vector2 position, Vector2 spawn)
	{
		// x falls in a band 1.875 wide that starts 0.9375 left of the field's x, so it is centred
		// on the field; y is always 3.75.
		spawn.set(HorrorRunApplication.getRandom().nextFloat()*(15f/2f/4f)+(position.x-0.9375f),(15f/2f)/2f);
	}
}
