/*
 * Lantern sprite that flickers between an unlit frame (platformRegion4) and a lit one
 * (platformRegion5). Its origin is shifted by half of its 3.63 by 3.0 size.
 */
package unnamed;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

public final class Lantern extends Particle {
	private static float flickerChance = 0.2f;
	private boolean lit = false;
	private float lastFlicker = 0;

	public Lantern(Vector2 origin)
	{
		super(origin.plus(1.815f, 1.5f), 3.63f, 3.0f, GameAssets.platformRegion4, true, true);
	}

	@Override
	protected final void onUpdate()
	{
		// Re-rolls every 0.16 of age. A nextFloat above 0.2 means lit, so about 80% of rolls light
		// it.
		if (age - lastFlicker > 0.16f)
		{
			lastFlicker = age;


			lit = HorrorRunApplication.getRandom().nextFloat() > flickerChance;

			if (lit) {
				frameSource = GameAssets.platformRegion5;
				refreshFrame();
			} else {
				frameSource = GameAssets.platformRegion4;
				refreshFrame();
			}
		}
	}

	@Override
	public final void reset()
	{
		super.reset();

		// Reset always returns to the unlit frame.
		frameSource = GameAssets.platformRegion4;
		refreshFrame();
	}
}
