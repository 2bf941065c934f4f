/*
 * Static ground tile whose origin is shifted by half its 1.68 width and half its 1.95 height.
 */
package unnamed;

public final class Ground extends GameEntity
{
	public Ground(Vector2 origin)
	{
		super(origin.plus(0.8405172f, 0.97499996f), 1.6810344f, 1.9499999f, GameAssets.platformRegion15, true, false, (byte) 0);
	}
}
