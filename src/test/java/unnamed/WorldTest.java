package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The world's jobs (run, controls, treasure, hit, tutorial) through GameScreen on an 800x480 view,
 * and the rules they rest on. Left control at (100, 400), right one at (700, 400).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class WorldTest
{
  Host host;
  GameScreen game;
  RunnerWorld world;
  Player player;

  /** A game screen, begun with a touch. */
  void begin(boolean tutorial)
  {
    host = Host.menu();
    game = new GameScreen(host.activity, tutorial);
    host.activity.setScreen(game);
    host.tap(400, 240);
    world = (RunnerWorld) game.gameLogic;
    player = world.getPlayer();
  }

  /** The first active tile ahead of the player whose treasure is there, or whose enemy. */
  SpriteGroup ahead(boolean enemy)
  {
    for (Object o : world.activeTiles)
    {
      SpriteGroup tile = (SpriteGroup) o;
      if (tile.getPosition().x > player.getPosition().x + 4 && (enemy ? tile.hasEnemy : tile.hasTreasure))
        return tile;
    }
    throw new AssertionError();
  }

  /** A collidable part of the enemy ahead. */
  GameEntity enemyPart()
  {
    List parts = new ArrayList();
    Stage.collectLeaves(parts, ahead(true).getEnemy());
    for (Object part : parts)
      if (((GameEntity) part).collidable)
        return (GameEntity) part;
    throw new AssertionError();
  }

  void runInto(GameEntity part)
  {
    player.setPosition(part.getPosition());
    host.frames(1);
  }

  /** Job 4. */
  @Test
  public void runMovesPlayerAndCameraAndRecyclesTiles()
  {
    begin(false);
    host.frames(120);
    float x = player.getPosition().x;
    assertEquals(10 * (x - 8), world.getDistance(), 1);
    assertTrue(world.getDistance() > 250);
    assertEquals(x + 10, game.level.camera.position.x, 0.01);
    List tiles = world.activeTiles;
    assertTrue(((SpriteGroup) tiles.get(tiles.size() - 1)).getPosition().x > x + 22.5);
    assertTrue(((SpriteGroup) tiles.get(0)).getPosition().x > 0);
    int drawn = 0;
    for (Object o : game.level.obstacles)
      if (o instanceof SpriteGroup && ((SpriteGroup) o).isVisible())
        drawn++;
    assertEquals(tiles.size(), drawn);
  }

  /** Job 5: right jumps, again doubles, left in the air dives, left on the ground rolls. */
  @Test
  public void controlsJumpDoubleJumpDiveAndRoll()
  {
    begin(false);
    host.tap(700, 400).frames(1);
    assertEquals(PlayerState.JUMP, player.getState());
    host.tap(700, 400).frames(1);
    assertEquals(PlayerState.DOUBLE_JUMP, player.getState());
    host.tap(100, 400).frames(1);
    assertEquals(PlayerState.DIVE, player.getState());
    host.frames(60);
    assertEquals(PlayerState.RUN, player.getState());
    assertEquals(5.05F, player.getPosition().y, 0);
    host.tap(100, 400).frames(1);
    assertEquals(PlayerState.ROLL, player.getState());
  }

  /** Job 6: the tier's points, once; the score sprite floats away. */
  @Test
  public void treasureAddsItsPointsOnceAndFloatsAway()
  {
    begin(false);
    SpriteGroup tile = ahead(false);
    ScoreItem treasure = tile.getTreasure();
    long coins = world.getCoins() + (Integer) RandomPicker.scoreValues.get(Host.field(ScoreItem.class, treasure, "scoreType"));
    player.setPosition(treasure.getPosition());
    host.frames(1);
    assertEquals(coins, world.getCoins());
    assertFalse(tile.hasTreasure);
    float y = treasure.getPosition().y;
    host.frames(15);
    assertEquals(coins, world.getCoins());
    assertTrue(treasure.getPosition().y > y + 0.3);
    assertTrue(treasure.getAlpha() < 255);
  }

  /** Job 7: a hit shakes, flashes and takes a life, none while flashing; the last one loses. */
  @Test
  public void enemyTakesLivesThenLoses()
  {
    begin(false);
    host.frames(60);
    GameEntity part = enemyPart();
    runInto(part);
    assertEquals(1, world.getLives());
    assertTrue(player.isFlashing());
    assertEquals(1, game.effects.shakes.size());
    runInto(part);
    assertEquals(1, world.getLives());
    host.frames(95);
    runInto(enemyPart());
    assertEquals(0, world.getLives());
    assertEquals(GameScreenState.GAME_OVER, game.state);
    host.frames(1);
    assertEquals(PlayerState.LOSE, player.getState());
  }

  /** Job 12: the world stops at a spawn until its control is used; after the last, a normal run. */
  @Test
  public void tutorialWaitsForEachShownControl()
  {
    begin(true);
    while (!world.showsLeftIndicator())
      host.frames(1);
    float x = player.getPosition().x;
    host.frames(30);
    assertEquals(x, player.getPosition().x, 0);
    host.tap(100, 400).frames(1);
    assertEquals(PlayerState.ROLL, player.getState());
    for (int i = 0; i < 600; i++)
    {
      if (world.showsLeftIndicator())
        host.tap(100, 400);
      if (world.showsRightIndicator())
        host.tap(700, 400);
      host.frames(1);
    }
    assertEquals("after", String.valueOf(Host.field(GraveyardLevel.class, world, "phase")));
    assertTrue(player.getVelocity().x > 8);
  }

  /** A tile's enemy hurts where the tile is laid, the zombie's guard box too. */
  @Test
  public void advancedZombieHurtsAtItsNewPlace()
  {
    Host.menu();
    Tower zombie = new Tower(new Vector2(0, 3.75F));
    zombie.advance(100);
    GameEntity body = (GameEntity) zombie.getChildren().get(1);
    Player player = new Player(-9.8F);
    player.setPosition(body.getPosition());
    assertTrue(body.collidesWith(player));
    player.getPosition().x -= 100;
    assertFalse(body.collidesWith(player));
  }

  /** Tiles cycle through their pools: re-laid ones hold their treasure and scenery where built. */
  @Test
  public void recycledTilesComeBackWhole()
  {
    begin(false);
    for (int i = 0; i < 60; i++)
    {
      player.getPosition().x += 10;
      host.frames(1);
    }
    for (Object o : world.activeTiles)
    {
      SpriteGroup tile = (SpriteGroup) o;
      assertTrue(tile.isVisible());
      if (tile.getPosition().x > player.getPosition().x + 4)
        assertEquals(!tile.hasEnemy, tile.hasTreasure);
      if (tile.hasTreasure)
        assertEquals(-2.5, tile.getTreasure().origin.x - tile.getPosition().x, 0.2);
    }
  }

  /** The hit's shake loses 10% a step and leaves the camera still after 29 steps. */
  @Test
  public void shakeDecaysToStill()
  {
    Camera camera = new Camera(null, 25, 15);
    ScreenShake shake = new ScreenShake(null, ShakeAxis.XANDY);
    for (int i = 0; i < 28; i++)
      shake.apply(camera);
    assertTrue(shake.isActive());
    assertNotEquals(0F, Host.field(Camera.class, camera, "offsetX"));
    shake.apply(camera);
    assertFalse(shake.isActive());
    assertEquals(0F, Host.field(Camera.class, camera, "offsetX"));
  }

  /** Job 8: the run's totals and highscores are stored and reported; a late release goes to the menu. */
  @Test
  public void gameOverStoresAndReportsTheRunThenReturnsToMenu()
  {
    begin(false);
    host.frames(60);
    android.preference.PreferenceManager.getDefaultSharedPreferences(host.activity).edit().putLong("credits", 1500).commit();
    long distance = world.getDistance(), coins = world.getCoins();
    game.listener.onGameOver();
    assertEquals(distance, AppPreferences.getDistance());
    assertEquals(distance, AppPreferences.getDistanceHighscore());
    assertEquals((1500 + coins) % 1000, AppPreferences.getCredits());
    assertEquals(Long.valueOf(distance), host.activity.client.scores.get("leaderboard_distance"));
    assertEquals(Integer.valueOf((int) (1500 + coins) / 1000), host.activity.client.steps.get("achievement_money_sum_1"));
    host.tap(400, 240);
    assertFalse(((Music) Host.field(GameAssets.class, null, "currentMusic")).mediaPlayer.isPlaying());
    assertTrue(host.screen() == game);
    host.frames(25).tap(400, 240);
    assertTrue(host.screen() instanceof MainMenuScreen);
  }

  /**
   * Each layer is drawn, back to front, with the texture file its entities' frames come from
   * (by file: static frames of a class keep the textures of the first load in this JVM).
   */
  @Test
  public void layersAreDrawnWithTheirEntitiesTextures()
  {
    begin(false);
    host.frames(120);
    host.gl.drawn.clear();
    host.frames(1);
    Stage level = game.level;
    Object[][] layers = { { GameAssets.mountainAtlas, level.effects }, { GameAssets.platformAtlas, level.obstacles },
        { GameAssets.platformAtlas, level.enemies }, { GameAssets.hudAtlas, level.overlays },
        { GameAssets.runnerAtlas, level.frontSprites }, { GameAssets.batAtlas, level.backSprites } };
    List<Integer> expected = new ArrayList<>(List.of(GameAssets.backgroundAtlas.glId));
    for (Object[] layer : layers)
    {
      boolean shown = false;
      for (Object o : (List) layer[1])
      {
        assertEquals(((Texture) layer[0]).path, ((GameEntity) o).getRegion().texture.path);
        shown |= ((GameEntity) o).isVisible();
      }
      if (shown)
        expected.add(((Texture) layer[0]).glId);
    }
    expected.add(GameAssets.hudAtlas.glId);
    assertEquals(expected, host.gl.drawn);
  }

  /** The HUD: logo, four buttons, the hint, one icon per life and the digits of distance and coins. */
  @Test
  public void hudShowsLivesDistanceAndCoins()
  {
    begin(false);
    host.frames(60);
    runInto(enemyPart());
    host.gl.quads.clear();
    host.frames(1);
    int hud = host.gl.quads.get(host.gl.quads.size() - 1);
    assertEquals(6 + 1 + String.valueOf(world.getDistance()).length() + String.valueOf(world.getCoins()).length(), hud);
  }
}
