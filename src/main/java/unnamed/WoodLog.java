/*
 * Non-collidable 7.5 by 4.65 log sprite at scale 0.75, used by Barricade.
 */
package unnamed;

public final class WoodLog extends Particle {
	public WoodLog(Vector2 origin)
	{
		super(origin, 7.5f, 4.65f, GameAssets.platformRegion0, true, false);

		collidable = false;

		scale = 0.75f;

	}
}
