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
   * Always false here. Subclasses that can pause override it.
   */
  public boolean isPausable()
  {
	  return false;
  }

  public abstract void update(float deltaTime);

  public abstract void present();

  public abstract void pause();

  public abstract String getTitle();

}
