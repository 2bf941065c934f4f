package unnamed;

/**
 * A motion from start that moves position, which is the end vector, or the position of the
 * given bounds when there are any.
 */
public abstract class Tween implements Motion
{
  final Vector2 start;
  final Vector2 position;
  public float startTime;

  public Tween(Vector2 start, Vector2 end, Rectangle rest, Rectangle bounds, float startTime)
  {
    this.start = start;
    position = bounds != null ? bounds.position : end;
    this.startTime = startTime;
  }

  public abstract void onStep(float stepTime);
}
