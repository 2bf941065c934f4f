/*
 * Wisp that circles its origin with radius 0.75. Each instance gets a random direction, frequency
 * and phase, so a flock's wisps move out of step.
 */
package unnamed;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

public final class Wisp extends Particle {

	private static Frame[] frames = {GameAssets.platformRegion16, GameAssets.platformRegion17, GameAssets.platformRegion18};

	private static FrameAnimation animation = new FrameAnimation(0.033333335f, frames);

	private static float period = 0.5f;
	/**
	 * Equals 2. Flock reads it for its age threshold.
	 */
	public static float phaseStep = 1/period;

	private final int direction = !HorrorRunApplication.getRandom().nextBoolean() ? -1 : 1;
	/**
	 * Random frequency from 0.25 up to 0.75 cycles per unit of age.
	 */
	private final float frequency = period /2 + period * HorrorRunApplication.getRandom().nextFloat();
	private final float phaseOffset = HorrorRunApplication.getRandom().nextFloat() * phaseStep;

	public Wisp(Vector2 origin) {
		super(origin, 1.25f, 1.25f, animation, true, false);

		// Starts the animation either on its first frame or one frame later.
		elapsed += HorrorRunApplication.getRandom().nextInt(2) * animation.frameDuration;
	}

	@Override
	protected final void onUpdate()
	{
		float xt = age + phaseOffset;
		// At xt = 0 the wisp sits 0.75 above the origin; direction picks which way round it
		// travels.
		float dx = (float)(direction * 0.75f * Math.sin(xt * 2.0f * 3.14 * frequency));
		float dy = (float) (0.75 * Math.cos(xt * 2.0f * 3.14 * frequency));

		moveTo(dx + origin.x, dy + origin.y);
	}

}
