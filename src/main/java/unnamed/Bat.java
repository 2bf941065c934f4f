/*
 * A bat sprite that flaps through a ping-pong frame cycle and bobs up and down about its origin.
 */
package unnamed;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

public final class Bat extends Particle {
	private static Frame[] frames = {GameAssets.batRegion0, GameAssets.batRegion1,
			GameAssets.batRegion2, GameAssets.batRegion3, GameAssets.batRegion4, GameAssets.batRegion5, GameAssets.batRegion4,
			GameAssets.batRegion3, GameAssets.batRegion2, GameAssets.batRegion1};

	private static FrameAnimation animation = new FrameAnimation(0.033333335f, frames);

	public Bat(Vector2 origin) {
		super(origin, 3.2142856f, 2.142857f, animation, true,false);

		// Starts the animation at a random point within one full cycle (10 frames × 1/30 s ≈ 0.33
		// s), so bats made together do not flap in step.
		elapsed = frames.length * animation.frameDuration * HorrorRunApplication.getRandom().nextFloat();

		scale = 0.75f;
	}

	@Override
	protected final void onUpdate()
	{
		// Gives an amplitude of 0.6 and a period of about 2 s, since 2π / 3.14 ≈ 2.0.
		float y = (float)( 0.6f * Math.cos(age * 3.14)) + origin.y;

		moveTo(origin.x, y);
	}

}
