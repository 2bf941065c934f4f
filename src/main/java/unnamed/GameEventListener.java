package unnamed;

/**
 * What the world tells the screen.
 */
public interface GameEventListener
{
  void onGameOver();

  void onHit();
}
