package unnamed;

/**
 * Swings position around start by amplitude, speed cycles per unit of time on each axis. The phase
 * follows the time itself, so a time offset given to the owner puts it out of step with others.
 */
public final class BobbingMotion extends Tween
{
  private final Vector2 amplitude, speed;

  public BobbingMotion(Vector2 amplitude, Vector2 speed, Vector2 start, Vector2 end, float startTime)
  {
    super(start, end, null, null, startTime);
    this.amplitude = amplitude;
    this.speed = speed;
  }

  public final void update(float t)
  {
    position.set(start.x + amplitude.x * (float) Math.sin(2 * Math.PI * speed.x * t),
        start.y + amplitude.y * (float) Math.sin(2 * Math.PI * speed.y * t));
  }

  public final void onStep(float stepTime)
  {
  }
}
