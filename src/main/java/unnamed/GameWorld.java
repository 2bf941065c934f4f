package unnamed;

/**
 * The running game as the screen drives it. getJumpCount is the lives left and getElapsedMs the
 * distance run.
 */
public interface GameWorld
{
  void update(float delta, Vector2 target);

  int getJumpCount();

  long getElapsedMs();

  long getCoins();

  Player getPlayer();

  /** The left control. */
  void onPause();

  /** The right control. */
  void onResume();

  /** Whether the left control's indicator shows. */
  boolean isFinished();

  /** Whether the right control's indicator shows. */
  boolean isStarted();
}
