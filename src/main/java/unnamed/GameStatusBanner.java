/*
 * A Sprite that shows a frame for the current GameState and is hidden for NONE. Changing the state
 * restarts its timer and the tween start, marks it dirty and plays a sound.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class GameStatusBanner extends Sprite
{
  private final Map stateFrames;
  private GameState state = GameState.NONE;
  public boolean dirty;
  public BannerTween tween;
  public float timer = 0.0F;

  public GameStatusBanner(Rectangle bounds)
  {
    super(bounds);
    tween = new BannerTween(new Rectangle(this.bounds), bounds);
    stateFrames = new HashMap(4);
    stateFrames.put(GameState.READY, GameAssets.hudRegion7);
    stateFrames.put(GameState.PAUSED, GameAssets.hudRegion6);
    stateFrames.put(GameState.LEVEL_WON, GameAssets.hudRegion5);
    stateFrames.put(GameState.GAME_OVER, GameAssets.hudRegion4);
  }

  protected final Frame currentFrame()
  {
    // NONE has no entry, so this yields null; setState hides the banner in that state.
    return (Frame)stateFrames.get(state);
  }

  public final void setState(GameState state)
  {
    // Setting the same state again does nothing, not even the sound.
    if (this.state != state)
    {
      timer = 0.0F;
      tween.startTime = timer;
      this.state = state;
      dirty = true;
      setVisible(this.state != GameState.NONE);
      GameAssets.playSound(GameAssets.doorCloseSound);
    }
  }
}
