package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The endless run. Ground tiles 7.5 wide come from two pools, empty ones (a treasure and a
 * tombstone) and, every third tile, obstacle ones (an enemy); they are laid up to half a view past
 * the camera's right edge and go back to their pool half a view past its left edge. Distance is
 * ten points per unit the player has run.
 */
public class RunnerWorld implements GameWorld
{
  private static final float TILE = 7.5F;

  private int lives;
  private final GameEventListener listener;
  final Stage level;
  final WeightedList scroller;
  private final long startDistance;
  private long coins;
  private final Player player = new Player(-9.8F);
  // The tutorial lays 25 empty tiles at once; a view never holds more than 4 obstacle tiles.
  final NamedPool emptyPool = new NamedPool("empty"), obstaclePool = new NamedPool("obstacle");
  final Map poolByTile = new HashMap();
  final List activeTiles = new ArrayList();
  int obstacleCounter;

  public RunnerWorld(int lives, GameEventListener listener, Stage level, WeightedList scroller, long startDistance, long coins)
  {
    this.lives = lives;
    this.listener = listener;
    this.level = level;
    this.scroller = scroller;
    this.startDistance = startDistance;
    this.coins = coins;
    LevelObjectFactory factory = new LevelObjectFactory();
    for (int i = 0; i < 28; i++)
      emptyPool.stash(addTile(new Vector2(TILE / 2, 1.875F), null, factory.createTreasure(new Vector2()),
          factory.createTombstone(new Vector2(4, 3.75F))));
    for (int i = 0; i < 8; i++)
    {
      Particle enemy = factory.createEnemy(level, new Vector2(TILE / 2, 3.75F));
      markDangerous(enemy);
      obstaclePool.stash(addTile(new Vector2(TILE / 2, 1.875F), enemy, null, null));
    }
    Stage.collectLeaves(level.frontSprites, player);
    fillInitialTiles();
  }

  /** Marks an enemy: it and its parts hurt the player. */
  final void markDangerous(Particle enemy)
  {
    enemy.dangerous = true;
  }

  /**
   * A tile centred on position, inactive, with its tombstone and treasure put where they are drawn;
   * the enemy's parts are the caller's to put.
   */
  final SpriteGroup addTile(Vector2 position, Particle enemy, ScoreItem treasure, GameEntity tombstone)
  {
    SpriteGroup tile = new SpriteGroup(position, enemy, treasure, tombstone);
    Stage.collectLeaves(level.obstacles, tile);
    if (tombstone != null)
      Stage.collectLeaves(level.obstacles, tombstone);
    if (treasure != null)
      Stage.collectLeaves(level.frontSprites, treasure);
    return tile;
  }

  private SpriteGroup placeTile(NamedPool pool, float x)
  {
    SpriteGroup tile = (SpriteGroup) pool.obtain();
    tile.advance(x - tile.getPosition().x);
    poolByTile.put(tile, pool);
    activeTiles.add(tile);
    return tile;
  }

  /** Five empty tiles from x = 0 give a run-up before the first enemy. */
  protected void fillInitialTiles()
  {
    for (int i = 0; i < 5; i++)
      placeTile(emptyPool, TILE / 2 + i * TILE);
    initBackgrounds();
  }

  /** The four backdrops side by side; each goes 50 ahead once it is out of view. */
  final void initBackgrounds()
  {
    for (int i = 0; i < 4; i++)
    {
      Cloud cloud = new Cloud(i);
      cloud.advance(i * 12.5F);
      Stage.collectLeaves(level.effects, cloud);
    }
  }

  public void update(float delta, Vector2 target)
  {
    player.update(delta);
    SpriteGroup tile = (SpriteGroup) activeTiles.get(activeTiles.size() - 1);
    while (tile.getPosition().x < target.x + level.scaledWidth)
      tile = placeTile(obstacleCounter++ % 3 == 2 ? obstaclePool : emptyPool, tile.getPosition().x + TILE);
    tile = (SpriteGroup) activeTiles.get(0);
    while (tile.getPosition().x < target.x - level.scaledWidth)
    {
      activeTiles.remove(0);
      tile.refresh();
      ((NamedPool) poolByTile.get(tile)).recycle(tile);
      tile = (SpriteGroup) activeTiles.get(0);
    }
    for (int i = 0; i < activeTiles.size(); i++)
      ((SpriteGroup) activeTiles.get(i)).updateChildren(delta);
    for (int i = 0; i < level.effects.size(); i++)
    {
      Cloud cloud = (Cloud) level.effects.get(i);
      cloud.update(delta);
      if (cloud.getPosition().x + 6.25F < target.x - level.scaledWidth / 2)
        cloud.advance(50);
    }
    checkCollisions(0, activeTiles.size() - 1);
  }

  /**
   * A touched treasure adds its points once. A touched enemy, while the player is not flashing from
   * the last hit, takes a life; the last one loses the run. An enemy touches with its collidable
   * box and, being dangerous, with its parts'.
   */
  protected void checkCollisions(int left, int right)
  {
    for (int i = left; i <= right; i++)
    {
      SpriteGroup tile = (SpriteGroup) activeTiles.get(i);
      ScoreItem treasure = tile.getTreasure();
      if (tile.hasTreasure && treasure.collidable && treasure.collidesWith(player))
      {
        tile.hasTreasure = false;
        coins += treasure.collect();
        treasure.playSound(treasure.sound);
      }
      Particle enemy = tile.getEnemy();
      if (enemy != null && lives > 0 && !player.isFlashing() && touches(enemy))
      {
        listener.onHit();
        player.startFlash();
        if (--lives == 0)
        {
          player.queueLose();
          listener.onGameOver();
        }
      }
    }
  }

  private boolean touches(GameEntity part)
  {
    if (part.collidable && part.collidesWith(player))
      return true;
    for (int i = 0; part.dangerous && part.getChildren() != null && i < part.getChildren().size(); i++)
      if (touches((GameEntity) part.getChildren().get(i)))
        return true;
    return false;
  }

  public int getLives()
  {
    return lives;
  }

  /** Ten points per unit run from the start at x = 8. */
  public long getDistance()
  {
    return startDistance + (long) ((player.getPosition().x - 8) * 10);
  }

  public long getCoins()
  {
    return coins;
  }

  public Player getPlayer()
  {
    return player;
  }

  public void roll()
  {
    player.queueRoll();
  }

  public void jump()
  {
    player.queueJump();
  }

  public boolean showsLeftIndicator()
  {
    return false;
  }

  public boolean showsRightIndicator()
  {
    return false;
  }
}
