package unnamed;

public final class PathMove extends Tween
{
  private Vector2 path;

  public PathMove(Vector2 path, Vector2 start, Vector2 end, float startTime)
  {
    super(start, end, null, null, startTime);
    this.path = path;
  }

  /**
   * Linear motion: start plus elapsed time times path. With path (2,0), 0.5 after startTime, x is
   * start.x plus 1.
   */
  public final void update(float t)
  {
    float dx = (t - startTime) * path.x;
    float dy = (t - startTime) * path.y;
    position.set(dx + start.x, dy + start.y);
  }

  public final void onStep(float stepTime)
  {
  }
}
