package unnamed;

/**
 * Moves something to where it is at time t.
 */
public interface Motion
{
  void update(float t);
}
