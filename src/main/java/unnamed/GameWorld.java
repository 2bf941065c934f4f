package unnamed;

/**
 * The running game as the screen drives it.
 * 
 */
public interface GameWorld
{
  void update(float delta, Vector2 target);

  int getLives();

  long getDistance();

  long getCoins();

  Player getPlayer();

  /** The left control. */
  void roll();

  /** The right control. */
  void jump();

  /** Whether the left control's indicator shows. */
  boolean showsLeftIndicator();

  /** Whether the right control's indicator shows. */
  boolean showsRightIndicator();
}
