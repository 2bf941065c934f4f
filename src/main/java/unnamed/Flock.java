/*
 * Builds a composite from an alarm sprite, a particle field at the origin, and three wisps. The
 * wisps sit 0.75 apart horizontally and 1 below the group position, which is the origin raised by
 * a height taken from spawnHeights.
 */
package unnamed;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

import java.util.ArrayList;

public final class Flock extends Particle {

	private static final float[] xOffsets = new float[]{-0.75f, 0f, 0.75f};
	private static final float[] yOffsets = new float[]{-1f, -1f, -1f};

	private static final float[] spawnHeights = new float[]{3f, 7.25f};

	private float lastAge = 0;

	private int spawnCount;

	public Flock(Vector2 origin)
	{
		super(origin, false, true);

		spawnCount = 0;

		// spawnCount is 0 just above, so heightCount is 1, index is always 0 and dy is always 3.
		int heightCount = spawnCount + 1 <= spawnHeights.length ? (spawnCount + 1) : spawnHeights.length;

		int index = HorrorRunApplication.getRandom().nextInt(heightCount);

		float dy = spawnHeights[index];

		position = origin.plus(0, dy);

		children = new ArrayList<>();

		children.add(new AlarmSprite(new Vector2(position.x, 3.45f)));
		children.add(new ParticleField(origin.copy()));

		// Must run after position is set, because each wisp is placed relative to it.
		spawnChildren();
	}

	private void spawnChildren()
	{
		for (int i = 0; i < xOffsets.length; i++)
		{
			children.add(new Wisp(position.plus(xOffsets[i], yOffsets[i])));
		}
	}

	@Override
	protected final void onUpdate()
	{
		// Wisp.phaseStep is 2, so lastAge is reset whenever more than 1 unit of age has passed
		// since it was last set.
		if (Math.abs(lastAge - age) > Wisp.phaseStep * 0.5)
		{
			lastAge = age;
		}
	}
}
