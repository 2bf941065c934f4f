/*
 * Blade child of Barricade that swings up and down and plays a sound every time more than 2 units
 * of age pass.
 */
package unnamed;

final class SwingingBlade extends Particle {

	final Barricade owner;

	private float lastSwing = age;

	SwingingBlade(Barricade owner, Vector2 origin, FrameSource frames)
	{
		super(origin, 1.98f, 3f, frames, true, true);

		this.owner = owner;
	}

	@Override
	protected final void onUpdate()
	{
		// Moves by −0.75·cos, so it starts 0.75 below origin.y and has a period of about 2.
		float y = (float)( 0.75 * -Math.cos(age * 3.14)) + origin.y;

		moveTo(position.x, y);

		if (Math.abs(lastSwing - age) > 2)
		{
			playSound(GameAssets.handSound);
			lastSwing = age;
		}
	}
}
