package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The game's jobs through GameActivity on an 800x480 landscape view. Menu at 800x480: Play
 * (400, 265), Help (740, 420), Leaderboards (60, 60), Achievements (60, 420); in a game: pause
 * (774, 26), sound (774, 70); pause menu: Menu (150, 407), Restart (400, 407), Resume (650, 407).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class GameActivityTest
{
  static Music music(String name)
  {
    return (Music) Host.field(GameAssets.class, null, name);
  }

  /** Job 1: the splash alone, then loaded and fading over the menu, then the menu alone. */
  @Test
  public void startShowsSplashThenLoadsAndFadesToMenu()
  {
    Host host = new Host().frames(1);
    assertEquals(List.of(GameAssets.splashAtlas.glId), host.gl.drawn);
    host.frames(10);
    host.gl.drawn.clear();
    host.frames(1);
    assertEquals(List.of(GameAssets.menuAtlas.glId, GameAssets.splashAtlas.glId), host.gl.drawn);
    host.frames(50);
    host.gl.drawn.clear();
    host.frames(1);
    assertEquals(List.of(GameAssets.menuAtlas.glId), host.gl.drawn);
  }

  /** Job 2: the first play is the tutorial, a later one the normal run; each is tracked. */
  @Test
  public void playOpensTutorialFirstThenTheRun()
  {
    Host host = Host.menu().tap(400, 265);
    assertTrue(((GameScreen) host.screen()).gameLogic instanceof GraveyardLevel);
    host.tap(400, 240).tap(774, 26).frames(20).tap(150, 407).tap(400, 265);
    assertTrue(((GameScreen) host.screen()).gameLogic instanceof RunnerWorld);
    assertEquals(List.of("Play", "Play"), HorrorRunApplication.getTracker().events);
  }

  /** Job 3. */
  @Test
  public void helpOpensTutorial()
  {
    Host host = Host.menu();
    AppPreferences.setShowHelp(false);
    host.tap(740, 420);
    assertTrue(((GameScreen) host.screen()).gameLogic instanceof GraveyardLevel);
    assertFalse(AppPreferences.isShowHelp());
    assertEquals(List.of("Help"), HorrorRunApplication.getTracker().events);
  }

  /** Job 9. */
  @Test
  public void pauseMenuResumesRestartsAndGoesToMenu()
  {
    Host host = Host.menu().tap(400, 265).tap(400, 240).tap(774, 26).frames(20);
    GameScreen game = (GameScreen) host.screen();
    assertEquals(GameScreenState.GAME_PAUSED, game.state);
    host.tap(650, 407);
    assertEquals(GameScreenState.GAME_RUNNING, game.state);
    host.tap(774, 26).frames(20).tap(400, 407);
    assertNotSame(game, host.screen());
    assertEquals(GameScreenState.GAME_READY, ((GameScreen) host.screen()).state);
    host.tap(400, 240).tap(774, 26).frames(20).tap(150, 407);
    assertEquals("MainMenuScreen", host.screen().getTitle());
  }

  /** Job 10. */
  @Test
  public void soundButtonFlipsSoundVolumeAndLook()
  {
    Host host = Host.menu().tap(400, 265).tap(400, 240).tap(774, 70);
    GameScreen game = (GameScreen) host.screen();
    Music music = music("currentMusic");
    assertFalse(AppPreferences.isSoundEnabled());
    assertEquals(0F, shadowOf(music.mediaPlayer).getLeftVolume(), 0F);
    assertEquals(ButtonState.ON, game.soundButton.state);
    host.tap(774, 70);
    assertTrue(AppPreferences.isSoundEnabled());
    assertEquals(0.15F, shadowOf(music.mediaPlayer).getLeftVolume(), 0F);
    assertEquals(ButtonState.NORMAL, game.soundButton.state);
  }

  /**
   * Job 11: the opening track plays after loading, at the volume the sound preference gives,
   * pauses and restarts with the game.
   */
  @Test
  public void musicPlaysAfterLoadAndPausesWithTheGame()
  {
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putBoolean("soundEnabled", false).commit();
    Host host = Host.menu();
    Music opening = music("openingMusic");
    assertTrue(opening.mediaPlayer.isPlaying());
    assertEquals(0F, shadowOf(opening.mediaPlayer).getLeftVolume(), 0F);
    host.tap(400, 265).tap(400, 240).tap(774, 26);
    assertFalse(opening.mediaPlayer.isPlaying());
    host.frames(20).tap(650, 407);
    assertTrue(opening.mediaPlayer.isPlaying());
  }

  /** Jobs 13 and 14: each menu button signs in first when not signed in, then shows. */
  @Test
  public void leaderboardsAndAchievementsSignInFirst()
  {
    AppPreferences.setShouldAskUserToLogin(false);
    Host host = Host.menu();
    assertNull(host.activity.client);
    host.tap(60, 60);
    assertEquals("leaderboards", host.activity.client.shown);
    host.tap(60, 420);
    assertEquals("achievements", host.activity.client.shown);
  }

  /** Job 15: the start signs in for the tracker; a refusal stops the asking. */
  @Test
  public void startSignsInUntilRefused()
  {
    Host host = new Host();
    AchievementTracker.getInstance().reportDistance(0);
    assertTrue(host.activity.client.scores.containsKey("leaderboard_distance"));
    GamesApiClient.refuse = true;
    assertNull(new Host().activity.client);
    GamesApiClient.refuse = false;
    assertFalse(AppPreferences.isShouldAskUserToLogin());
    assertNull(new Host().activity.client);
  }

  /** A rate button on a device without a store app keeps the flag and does not crash. */
  @Test
  public void rateWithoutStoreAppKeepsFlag()
  {
    Host host = new Host();
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    new RateDialogListener(host.activity).onClick(null, 0);
    assertTrue(PreferenceManager.getDefaultSharedPreferences(host.activity).getBoolean("userRated", false));
  }

  /** Job 16. */
  @Test
  public void leavingPausesGameAndMusicAndComingBackReloadsTextures()
  {
    Host host = Host.menu().tap(400, 265).tap(400, 240);
    GameScreen game = (GameScreen) host.screen();
    int hud = GameAssets.hudAtlas.glId;
    int splash = GameAssets.splashAtlas.glId;
    host.leave();
    assertEquals(GameScreenState.GAME_PAUSED, game.state);
    assertFalse(music("currentMusic").mediaPlayer.isPlaying());
    host.back();
    assertNotEquals(hud, GameAssets.hudAtlas.glId);
    assertNotEquals(splash, GameAssets.splashAtlas.glId);
  }
}
