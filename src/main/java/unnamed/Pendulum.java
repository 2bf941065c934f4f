/*
 * Dangerous obstacle that rises and falls on a sine wave and fades as it rises. It tests
 * collisions against two smaller hitboxes, which updateHitboxes keeps attached after every move.
 */
package unnamed;

public final class Pendulum extends Particle {

	private final GameEntity topHitbox = new GameEntity(new Vector2(), 6.75f, 3.375f, null, false, false, (byte) 0);

	private final GameEntity bottomHitbox = new GameEntity(new Vector2(), 4.4550004f, 3.375f, null, false, false, (byte) 0);

	public Pendulum(Vector2 origin)
	{
		super(origin.plus(0, 4.875f), 6.75f, 6.75f, GameAssets.platformRegion3, true, true);

		currentFrame().setOffset(6.75f, 6.75f);
		dangerous = true;

		topHitbox.collidable = true;
		topHitbox.scale = 0.7f;

		bottomHitbox.collidable = true;
		bottomHitbox.scale = 0.7f;

		updateHitboxes();
	}

	@Override
	protected final void onUpdate()
	{
		// h runs from 0 to 2 with a period of about 6 units of age.
		float h = (float) (Math.sin((age/3) * 3.14) + 1);

		// Gives 540 at h = 0, 285 at h = 1 and 30 at h = 2, so alpha falls as the pendulum rises.
		setAlpha(540 - (int)(h * 255));

		// Moves y between origin.y and origin.y + 2.25.
		position.y =  1.125f * h + origin.y;

		updateHitboxes();
	}

	@Override
	public final boolean collidesWith(GameEntity entity )
	{
		// Only the two hitboxes count; the sprite's own 6.75 box is never tested.
		return topHitbox.collidesWith(entity) || bottomHitbox.collidesWith(entity);
	}

	private void updateHitboxes() {
		topHitbox.setPosition(position.plus(0, 1.6875f));
		bottomHitbox.setPosition(position.plus(1.35f, -1.6875f));
	}

	@Override
	public final void reset()
	{
		super.reset();

		// Resyncs the hitboxes after the base reset has changed the position.
		updateHitboxes();
	}
}
