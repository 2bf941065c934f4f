/*
 * A single mote of a ParticleField. It drifts upward at its own speed and brightens toward half
 * opacity over its lifespan. It then respawns around the field's position with a fresh lifespan,
 * so the field reuses its particles instead of creating new ones.
 */
package unnamed;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

final class FieldParticle extends Particle
{
	private float lifeAge;
	private float lifespan;
	final float drift;
	private final Vector2 fieldPosition;
	
	public FieldParticle(Vector2 position, float lifespan, Vector2 fieldPosition)
	{
		super(position,105f/50f,105f/50f,GameAssets.platformRegion14,true,false);
		this.fieldPosition=fieldPosition;
		this.lifeAge=0f;
		// The upward speed falls in the range 0.12 up to 0.32.
		this.drift=0.12f+(HorrorRunApplication.getRandom().nextFloat()*0.2f);
		this.lifespan=lifespan;
	}
	
	private void reset(float lifespan)
	{
		this.lifeAge=0f;
		this.lifespan=lifespan;
		this.setAlpha(0);
	}
	
	@Override
	public final void update(float deltaTime)
	{
		this.lifeAge+=deltaTime;
		// A particle past its lifespan respawns around its field at alpha 0 with a new lifespan;
		// the return skips drift for that frame.
		if(this.lifeAge>this.lifespan)
		{
			ParticleField.spawnPosition(this.fieldPosition,this.getPosition());
			this.reset(ParticleField.randomLifespan());
			return;
		}
		this.getPosition().y+=this.drift*deltaTime;
		// Alpha ramps from 0 to about 128 at the end of the lifespan; at half the lifespan it is
		// round(63.75), which is 64.
		this.setAlpha(Math.round((lifeAge/this.lifespan)*255f*0.5f));
	}
	
	@Override
	public final void refresh()
	{
		super.refresh();
		this.reset(ParticleField.randomLifespan());		
	}
}
