package unnamed;

import com.zalvizo.horrorrun.framework.impl.GLGame;

/**
 * Screen drawn with GL. glGame and game2 are the game under the names the subclasses use.
 */
public abstract class GLScreen extends BaseScreen
{
  final GLGraphics glGraphics;
  final GLGame glGame;
  final GameActivity game2;

  public GLScreen(GLGame game)
  {
    super(game);
    glGame = game;
    game2 = (GameActivity) game;
    glGraphics = game.getGraphics();
  }
}
