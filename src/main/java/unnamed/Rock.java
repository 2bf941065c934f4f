/*
 * Rock sprite 1.5 units square, with its origin shifted by half its size. It has no per-frame
 * behaviour.
 */
package unnamed;

public final class Rock extends Particle {
	public Rock(Vector2 origin)
	{
		super(origin.plus(0.75f, 0.75f), 1.5f, 1.5f, GameAssets.platformRegion19, true, false);
	}

	@Override
	protected final void onUpdate()
	{
	
	}
}
