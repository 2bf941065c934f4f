package unnamed;

public final class PathMove extends Tween
{
  private Vector2 velocity;

  public PathMove(Vector2 velocity, Vector2 start, Vector2 end, float startTime)
  {
    super(start, end, null, null, startTime);
    this.velocity = velocity;
  }

  /**
   * Linear motion: start plus elapsed time times velocity. With velocity (2,0), 0.5 after startTime, x is
   * start.x plus 1.
   */
  public final void update(float t)
  {
    float dx = (t - startTime) * velocity.x;
    float dy = (t - startTime) * velocity.y;
    position.set(dx + start.x, dy + start.y);
  }

  public final void onStep(float stepTime)
  {
  }
}
