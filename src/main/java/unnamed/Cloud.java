/*
 * Backdrop sprite that uses one of four frames, picked by variant, and drifts right at a constant
 * 7.27 units per second.
 */
package unnamed;

public final class Cloud extends MovingSprite {

	private static Frame[] frames = {GameAssets.mountainRegion0, GameAssets.mountainRegion1, GameAssets.mountainRegion2, GameAssets.mountainRegion3};

	public final int variant;

	public Cloud(int variant)
	{
		// variant indexes a four-entry array, so only 0 to 3 are valid.
		super(new Vector2(0, 6.05f), frames[variant]);

		velocity.add(7.272727f, 0);

		this.variant = variant;
	}

	@Override
	public final void update(float deltaTime) {

		// Moves x only and skips the base update, so y stays at 6.05.
		position.add(velocity.x * deltaTime, 0);
	}

	@Override
	protected final void onUpdate()
	{
	
	}
}
