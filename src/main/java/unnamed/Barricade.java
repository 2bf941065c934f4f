/*
 * Builds a three-part obstacle from children: a non-collidable log, a swinging blade that belongs
 * to this barricade, and a non-collidable crate. The barricade itself has no per-frame behaviour.
 */
package unnamed;

import java.util.ArrayList;

public final class Barricade extends Particle {

	private final Particle blade;

	public Barricade(Vector2 origin)
	{
		super(origin, false, false);

		position = origin.plus(0, 0.75f);

		children = new ArrayList<>(2);

		children.add(new WoodLog(new Vector2(origin.x, 4.5375004f)));

		blade = new SwingingBlade(this, position.copy(), GameAssets.platformRegion13);
		children.add(blade);

		children.add(new Crate(new Vector2(origin.x + 0.1725f, 2.1825001f)));
	}

	@Override
	public final void reset()
	{
		super.reset();

		// Applies the same 0.75 upward shift as the constructor once the base reset has run.
		setPosition(position.plus(0, 0.75f));
	}

	@Override
	protected final void onUpdate()
	{

	}
}
