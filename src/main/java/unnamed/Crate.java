/*
 * Static, non-collidable crate sprite, placed by Barricade beside its log and blade.
 */
package unnamed;

public final class Crate extends Particle {
	public Crate(Vector2 origin)
	{
		super(origin, 1.5f, 3.6750002f, GameAssets.platformRegion12, true, false);

		collidable = false;
	}

	@Override
	protected final void onUpdate()
	{

	}
}
