/*
 * Sprite that draws a FrameSource's frame sampled at time zero; its update does nothing, so the
 * frame never advances.
 */
package unnamed;

public class AnimatedSprite extends Sprite
{
  private final FrameSource animation;

  public AnimatedSprite(Rectangle bounds, FrameSource animation)
  {
    super(bounds);
    this.animation = animation;
  }

  public final Frame currentFrame()
  {
    return animation.frameAt(0.0F);
  }

  public void update(float deltaTime)
  {
  }
}
