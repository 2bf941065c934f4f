/*
 * Spawns two bats at one shared random height. The second bat sits half a bat width to the right
 * and 0.4 of a bat height higher.
 */
package unnamed;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

import java.util.ArrayList;

public final class BatPair extends Particle {

	public BatPair(Vector2 origin)
	{
		super(origin, false, true);

		position = origin.copy();

		// Random lift in the range 2.72 to 7.22 above the origin.
		float dy = 4.5f * HorrorRunApplication.getRandom().nextFloat() + 2.7214286f;

		children = new ArrayList<>(2);

		for (int i = 0; i < 2; i++)
		{
			children.add(new Bat(position.plus(i * 3.2142856f/2, i * 2.142857f * 0.4f + dy)));
		}

		collidable = false;
	}
}
