/*
 * A non-colliding animated sprite that cycles platform regions 9, 10, 11, 11, 9 at a 12/144 step,
 * placed down and left of the given point.
 */
package unnamed;

final class Track extends Particle
{
	public Track(Vector2 position)
	{
		super(position.plus(
			-1.90125f,
			-0.95062494f
		),3.1687498f, 2.3765624f,new FrameAnimation(12/144f,
			GameAssets.platformRegion9,
			GameAssets.platformRegion10,
			GameAssets.platformRegion11,
			GameAssets.platformRegion11,
			GameAssets.platformRegion9),true,false);
		this.collidable=false;
	}
}
