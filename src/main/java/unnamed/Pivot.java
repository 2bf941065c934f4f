/*
 * A sprite whose collisions and horizontal moves go to a separate guard entity, so the drawn image
 * and the hit box can differ in size and place.
 */
package unnamed;

final class Pivot extends Particle
{
	private final GameEntity guard;
	public Pivot(Vector2 position, GameEntity guard)
	{
		super(position,true,false);		
		this.position=position;
		this.width=39f/8f;
		this.height=2.942064f;
		this.region=GameAssets.platformRegion8;
		this.refreshFrame();
		this.guard=guard;
	}
	
	@Override
	public final boolean collidesWith(GameEntity entity)
	{
		// Collision is decided entirely by the guard, not by this sprite's own bounds.
		return this.guard.collidesWith(entity);
	}

	@Override
	public final void advance(float amount)
	{
		// The guard moves with the sprite.
		super.advance(amount);
		this.guard.advance(amount);
	}
}
