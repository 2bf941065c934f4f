package unnamed;

/**
 * An entity with a velocity. maxVelocity is the start velocity, which the runner's speed cap reads.
 */
public class MovingSprite extends GameEntity
{
  final Vector2 velocity;
  Vector2 acceleration, maxVelocity;

  /** The runner: 3 by 3, as its animations' offsets. */
  public MovingSprite(Vector2 position, Vector2 velocity, Vector2 acceleration)
  {
    super(position, 3, 3, null, true, false, (byte) 0);
    this.velocity = velocity;
    this.acceleration = acceleration;
    maxVelocity = velocity.copy();
  }

  /** A backdrop: half a 25-wide view across, from the ground top at 3.75 up to 8.35. */
  public MovingSprite(Vector2 position, Frame frame)
  {
    super(position, 12.5F, 4.6F, frame, false, false, (byte) 0);
    velocity = new Vector2();
  }

  public final Vector2 getVelocity()
  {
    return velocity;
  }
}
