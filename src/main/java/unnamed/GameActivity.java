package unnamed;

import android.os.Bundle;

import com.zalvizo.horrorrun.framework.impl.GLGame;

/**
 * The launcher: the game, signed in to Play Games while the user has not refused.
 */
public final class GameActivity extends GLGame
{
  GamesApiClient client;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (AppPreferences.isShouldAskUserToLogin())
      signIn();
  }

  @Override
  public BaseScreen getStartScreen()
  {
    return new MainMenuScreen(this, false);
  }

  /**
   * A signed-in client goes to the AchievementTracker; a refusal stops the asking at start.
   */
  private boolean signIn()
  {
    client = GamesApiClient.signIn();
    if (client == null)
    {
      AppPreferences.setShouldAskUserToLogin(false);
      return false;
    }
    AchievementTracker.getInstance().setClient(client);
    return true;
  }

  public void showLeaderboard()
  {
    if (client != null || signIn())
      GamesApi.leaderboards.show(client);
  }

  public void showAchievements()
  {
    if (client != null || signIn())
      GamesApi.achievements.show(client);
  }
}
