/*
 * A particle that plays a sound whenever its age has moved more than 2 past the age of the
 * previous play, so the first play comes once age exceeds 2.
 */
package unnamed;

public final class AlarmSprite extends Particle
{
	private float lastAge=0f;

	public AlarmSprite(Vector2 position)
	{
		super(position,5.1f, 2.0909998f,new Frame( GameAssets.platformRegion2),true,true);
	}	

	@Override
	protected final void onUpdate()
	{
		if(Math.abs(this.lastAge-this.age)>2f)
		{
			this.playSound(GameAssets.swampSound);
			this.lastAge=this.age; 
		}
	}	

	@Override
	public final void advance( float amount )
	{
		super.advance( amount );		
	}
}
