package unnamed;

public final class Sign extends Particle {

	private static final float[] offsets = {-0.5F, 0.5F, -0.5F, 0.5F};

	private DriftFrame animator;

	protected Sign() {
		super(null, false, false);
		animator = new DriftFrame(GameAssets.hudRegion27, ScoreItem.frameDuration);
	}

	@Override
	public final float getRadius() {
		return currentFrame().alphaAt(elapsed);
	}

	@Override
	public final void setAlpha(int alpha) {
		currentFrame().alpha = alpha;
	}

	@Override
	public final boolean collidesWith(GameEntity entity)
	{
		// On a hit, switches to the drift animation starting from the current elapsed time.
		boolean col = super.collidesWith(entity);

		if (col) {
			animator.setOffset(1, 1);

			frameSource = animator;

			animator.drift = elapsed;
		}

		return col;
	}

	@Override
	public final void reset() {
		super.reset();
		// Restores the frame source that collidesWith replaced.
		frameSource = GameAssets.hudRegion27;

		animator.reset();
	}
}
