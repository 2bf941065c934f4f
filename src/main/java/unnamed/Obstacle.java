/*
 * A static sprite entity placed 0.9 right of and 1.5 above the given point.
 */
package unnamed;

public final class Obstacle extends GameEntity
{
	public Obstacle(Vector2 position)
	{
		super(position.plus(0.90361446f, 15f/10f), 1.8072289f, 3f, GameAssets.platformRegion7, true, false, (byte)0);
	}	
}
