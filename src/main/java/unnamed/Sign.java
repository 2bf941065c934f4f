/*
 * Sign that shows hudRegion27 until a collision check hits, then switches to a drifting, fading
 * copy of it. reset puts the static frame back.
 */
package unnamed;

public final class Sign extends Particle {

	private static final float[] offsets = {-0.5F, 0.5F, -0.5F, 0.5F};

	private DriftFrame animator;

	protected Sign() {
		super(null, false, false);
		animator = new DriftFrame(GameAssets.hudRegion27, ScoreItem.fadeSpeed);
	}

	@Override
	public final float getAlpha() {
		return currentFrame().alphaAt(elapsed);
	}

	@Override
	public final void setAlpha(int alpha) {
		currentFrame().alpha = alpha;
	}

	@Override
	public final boolean collidesWith(GameEntity entity)
	{
		// The check has side effects: every positive call sets drift to the current elapsed again,
		// so repeated hits restart the fade.
		boolean hit = super.collidesWith(entity);

		if (hit) {
			animator.setOffset(1, 1);

			frameSource = animator;

			animator.drift = elapsed;
		}

		return hit;
	}

	@Override
	public final void reset() {
		super.reset();
		frameSource = GameAssets.hudRegion27;

		animator.reset();
	}
}
