/*
 * A tween that moves linearly from start to end over 0.15 time units, then oscillates around the
 * end with an amplitude that decays exponentially.
 */
package unnamed;

public final class SpringMove extends Tween
{
	private float duration = settleRatio * 0.3F;

	private static float dampingTime = 0.05F;
	private static float settleRatio = 0.5F;

	private final float deltaX;

	private final float deltaY;
	private final float distance;
	private final float initialVelocity;
	private final float omega;
	private final float decay;

  public SpringMove(Rectangle bounds, Vector2 startPos, Vector2 endPos)
  {
    super(startPos, endPos, bounds, bounds, 0.0F);
    this.deltaX = (endPos.x - startPos.x);
    this.deltaY = (endPos.y - startPos.y);
    
    this.distance = endPos.plus(-startPos.x, -startPos.y).len();
    // Start and end must differ, because distance divides both the velocity and the progress.
    this.initialVelocity = (this.distance / this.duration);
    this.omega = (this.initialVelocity / (2.0F * dampingTime));
    // The log term is always ln 2, since initialVelocity / (omega * 0.05) equals 2.
    this.decay = ((float)(Math.log(Math.abs(this.initialVelocity / (this.omega * dampingTime))) / (0.3F * (1.0F - settleRatio) - 3.1415927F * 2.0F / this.omega / 4.0F)));
  }

	public final void update(float stepTime)
	{
		float progress;
		if (stepTime - this.startTime < this.duration)
		{
			progress = (stepTime - this.startTime) / this.duration;
		}
		else
		{
			// damped oscillation around the end position
			float settleTime = stepTime - this.duration;

			 // At settle time 0, sin is 0, so progress is 1 and the path stays continuous.
			 // initialVelocity / omega is always 0.1, which bounds the swing before decay.
			 progress = (float)(this.distance + this.initialVelocity * (Math.sin(this.omega * settleTime) * Math.exp(-settleTime * this.decay)) / this.omega) / this.distance;
		}

		this.position.x = (this.start.x + this.deltaX * progress);
		this.position.y = (this.start.y + progress * this.deltaY);
	}

  public final void onStep(float stepTime)
  {
  }
}
