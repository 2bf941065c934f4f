/*
 * A Sprite that draws one of three frames chosen by its public state, tests hits against its own
 * rectangle, and runs an optional tween whenever its visibility flips. setVisible restarts the
 * tween clock, and update drives the tween until a little over 0.3 time units have passed.
 */
package unnamed;

public final class Button extends Sprite
{
  public ButtonState state = ButtonState.NORMAL;
  private Frame normalFrame;
  public Tween tween;
  private Rectangle hitBounds;
  private Frame onFrame;
  private boolean tweening;
  private Frame pressedFrame;
  private float elapsed = 0.0F;

  public Button(Rectangle bounds, Rectangle hitBounds, Frame normal, Frame pressed, Frame on)
  {
    super(bounds);
    // A null hit rectangle falls back to the drawn bounds.
    this.hitBounds = hitBounds != null ? hitBounds : bounds;
    normalFrame = normal;
    pressedFrame = pressed;
    onFrame = on;
  }

  public final Frame currentFrame()
  {
    switch (state)
    {
    case NORMAL:
    default:
      return normalFrame;
    case PRESSED:
      return pressedFrame;
    case  ON:
      return onFrame;
    }
  }

  public final void update(float deltaTime)
  {
    if ((tween != null) && (tweening))
    {
      // Time accumulates from the setVisible call that started the tween, and onStep and update
      // both receive the running total.
      elapsed += deltaTime;
      tween.onStep(elapsed);
      tween.update(elapsed);
      if (elapsed > 0.3F)
      {
        elapsed = 0.0F;
        tweening = false;
      }
     }
  }

  public final boolean containsPoint(Vector2 point)
  {
    boolean within = false;
    // Points on the edges count as inside.
    if ((hitBounds.position.x <= point.x) && (hitBounds.position.x + hitBounds.width >= point.x) && (hitBounds.position.y <= point.y) && (hitBounds.position.y + hitBounds.height >= point.y))
    {
      within = true;
    }
    return within;
  }

  public final void setVisible(boolean visible)
  {
    if ((tween != null) && (visible != this.visible))
    {
      elapsed = 0.0F;
      tween.startTime = elapsed;
      tweening = true;
    }
    super.setVisible(visible);
  }
}
