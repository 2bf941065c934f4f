/*
 * Lifecycle calls for a screen, plus a check for whether it is finished.
 */
package unnamed;

public interface Screen
{
  void resume();

  void update(float deltaTime);

  void setPaused(boolean paused);

  void pause();

  boolean isFinished();
}
