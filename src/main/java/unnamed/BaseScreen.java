package unnamed;

import com.zalvizo.horrorrun.framework.impl.GLGame;

public abstract class BaseScreen
{
  protected final GLGame game;

  public BaseScreen(GLGame game)
  {
    this.game = game;
  }

  /**
   * Always false here. Subclasses override it to report pausing.
   */
  public boolean isPaused()
  {
	  return false;
  }

  public abstract void update(float deltaTime);

  public abstract void pause();

  public abstract void resume();

  public abstract String getTitle();

}
