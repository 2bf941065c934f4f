/*
 * Base for drawable rectangles: subclasses pick the frame, and draw skips hidden sprites and
 * passes alpha as the tint.
 */
package unnamed;

public abstract class Sprite
{
	 boolean visible = true;
  public Rectangle bounds;
  public int alpha = 255;

  public Sprite(Rectangle bounds)
  {
    this.bounds = bounds;
  }

  public void setVisible(boolean visible)
  {
    this.visible = visible;
  }

  public final void draw(SpriteBatch batch)
  {
    if (visible)
      batch.draw(bounds, currentFrame(), alpha);
  }

  protected abstract Frame currentFrame();
}
