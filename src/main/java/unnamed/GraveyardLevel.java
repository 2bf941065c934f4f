/*
 * Builds a fixed opening course and walks the player through four obstacles one at a time.
 * fillInitialTiles lays rows of plain tiles with an enemy spawn after each row and records each
 * spawn's x as a trigger. Once the target passes a trigger, update sets a phase that stops the
 * base world from updating until roll or jump ends or advances that phase. The indicator methods
 * report which input is awaited, and collisions stay off until the phase reaches after, which also
 * ends scripting.
 */
package unnamed;

public final class GraveyardLevel extends RunnerWorld {

	public GraveyardLevel(GameEventListener listener, Stage level, WeightedList scroller) {
		super(2, listener, level, scroller, 0L, 0L);
		getPlayer().setScripted(true);
	}

	@Override
	protected final void fillInitialTiles() {
		// Worked through: six tiles from 0 end at x=45, so the skull spawns at 45. Each later gap
		// of 7.5 plus three tiles puts grim at 75, swamp at 105 and zombie at 135, and the last
		// ten tiles run from 142.5 to 210.
		float x = 0, y = 3.75f;
		x = placeRow(x, 6);
		addSpawn(x, new BobbingSprite(new Vector2(x, y)));
		skullTriggerX = x;
		x = placeRow(x + 7.5f, 3);
		addSpawn(x, new Pendulum(new Vector2(x, y)));
		grimTriggerX = x;
		x = placeRow(x + 7.5f, 3);
		addSpawn(x, new Flock(new Vector2(x, y)));
		swampTriggerX = x;
		x = placeRow(x + 7.5f, 3);
		addSpawn(x, new Tower(new Vector2(x, y)));
		zombieTriggerX = x;
		x = placeRow(x + 7.5f, 10);
		initBackgrounds();
	}

	/**
	 * Adds the enemy and its framed children to level.enemies, and places a barrier tile 3.75 past
	 * the spawn x that poolByTile ties to obstaclePool.
	 */
	private void addSpawn(float x, Particle enemy) {
		markDangerous(enemy);
		Stage.collectLeaves(level.enemies, enemy);
		SpriteGroup barrier = addTile(new Vector2(x + 3.75f, 1.875f), enemy, null,
				null);
		barrier.setActive(true);
		poolByTile.put(barrier, obstaclePool);
		activeTiles.add(barrier);
	}

	/**
	 * Places len pooled tiles 7.5 apart starting at x, and returns the x just past the last one so
	 * that calls can be chained.
	 */
	private float placeRow(float x, int len) {
		for (int i = 0; i < len; i++) {
			SpriteGroup decor = (SpriteGroup) emptyPool.obtain();
			decor.advance(x);
			decor.setActive(true);
			activeTiles.add(decor);
			poolByTile.put(decor, emptyPool);
			obstacleCounter++;
			x += 7.5f;
		}
		return x;
	}

	@Override
	public final void update(float delta, Vector2 target) {
		if (phase == GraveyardPhase.after) {
			super.update(delta, target);
		} else {
			if (phase == GraveyardPhase.none) {
				float x = target.x;
				// Each trigger fires once. A newly set phase skips super.update on that frame,
				// which freezes the world; for example, the skull trigger fires once x exceeds
				// 47.5.
				if (!skullTriggered && isPast(skullTriggerX - x)) {
					skullTriggered = true;
					phase = GraveyardPhase.skull;
				} else if (!grimTriggered && isPast(grimTriggerX - x)) {
					grimTriggered = true;
					phase = GraveyardPhase.grim;
				} else if (!swampTriggered && isPast(swampTriggerX - x)) {
					swampTriggered = true;
					phase = GraveyardPhase.swamp;
				} else if (!zombieTriggered && isPast(zombieTriggerX - x)) {
					zombieTriggered = true;
					phase = GraveyardPhase.zombie;
				} else {
					// Past x=150 the script ends and the player is released from scripted control.
					if (x > zombieTriggerX + 15) {
						phase = GraveyardPhase.after;
						getPlayer().setScripted(false);
					} else
						phase = GraveyardPhase.none;
				}
				if (phase == GraveyardPhase.none)
					super.update(delta, target);
			} else if (phase == GraveyardPhase.zombieAir
					|| phase == GraveyardPhase.swampAir) {
				// In the air phases the world resumes only while the player's vertical velocity is
				// zero or positive.
				if (getPlayer().getVelocity().y >= 0) {
					super.update(delta, target);
				}
			}
		}
	}

	private static boolean isPast(float offset) {
		return offset < -2.5f;
	}

	@Override
	protected final void checkCollisions(int left, int right) {
		if (phase == GraveyardPhase.after)
			super.checkCollisions(left, right);
	}

	@Override
	public final boolean showsLeftIndicator() {
		// The left indicator covers exactly the scripted phases that roll acts on, and the right
		// indicator covers the two phases that jump ends.
		return phase == GraveyardPhase.skull || phase == GraveyardPhase.swamp || phase == GraveyardPhase.swampAir
				|| phase == GraveyardPhase.zombie;
	}

	@Override
	public final boolean showsRightIndicator() {
		return phase == GraveyardPhase.zombieAir
				|| phase == GraveyardPhase.grim;
	}

	@Override
	public final void roll() {
		// Roll ends skull and swampAir and moves zombie and swamp to their air phase. Jump ends
		// grim and zombieAir.
		switch (phase) {
		case zombie:
			super.roll();
			phase = GraveyardPhase.zombieAir;
			break;
		case swampAir:
			super.roll();
			phase = GraveyardPhase.none;
			break;
		case swamp:
			super.roll();
			phase = GraveyardPhase.swampAir;
			break;
		case after:
			super.roll();
			break;
		case skull:
			super.roll();
			phase = GraveyardPhase.none;
			break;
		default:
			break;
		}
	}

	@Override
	public final void jump() {
		switch (phase) {
		case grim:
		case zombieAir:
			super.jump();
			phase = GraveyardPhase.none;
			break;
		case after:
			super.jump();
			break;
		default:
			break;
		}
	}

	private float skullTriggerX, grimTriggerX, swampTriggerX, zombieTriggerX;

	private GraveyardPhase phase = GraveyardPhase.none;

	private boolean zombieTriggered = false, swampTriggered = false,
			grimTriggered = false, skullTriggered = false;

}
