package unnamed;

import com.zalvizo.horrorrun.framework.impl.GLGame;

/**
 * Screen drawn with GL. gameActivity is the game as the launcher activity.
 */
public abstract class GLScreen extends BaseScreen
{
  final GLGraphics glGraphics;
  final GameActivity gameActivity;

  public GLScreen(GLGame game)
  {
    super(game);
    gameActivity = (GameActivity) game;
    glGraphics = game.getGraphics();
  }
}
