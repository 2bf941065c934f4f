package unnamed;

import java.util.List;

/**
 * A thing in the world, drawn centred on its position with the frame its source gives at elapsed.
 * width and height are the drawn size, which the frame gets as its offsets; boxWidth and
 * boxHeight are the whole width and height of the collision box, which scale shrinks.
 * Children are moved and activated with their parent.
 */
public class GameEntity implements Poolable
{
  Vector2 position;
  float width, height, boxWidth, boxHeight;
  FrameSource frameSource;
  Frame region;
  float elapsed;
  float scale = 1;
  private float alpha = 255;
  boolean collidable, dangerous;
  List children;
  Sound sound;
  private boolean visible = true, active = true;

  public GameEntity(Vector2 position, float width, float height, FrameSource frameSource, boolean collidable, boolean dangerous, byte unused)
  {
    this.position = position;
    this.width = boxWidth = width;
    this.height = boxHeight = height;
    this.frameSource = frameSource;
    this.collidable = collidable;
    this.dangerous = dangerous;
    if (frameSource != null)
      refreshFrame();
  }

  public GameEntity(Vector2 position, boolean collidable, boolean dangerous)
  {
    this(position, 0, 0, null, collidable, dangerous, (byte) 0);
  }

  public void update(float delta)
  {
  }

  protected void onUpdate()
  {
  }

  public void advance(float amount)
  {
    move(amount);
    for (int i = 0; children != null && i < children.size(); i++)
      ((GameEntity) children.get(i)).advance(amount);
  }

  public void move(float deltaX)
  {
    position.add(deltaX, 0);
  }

  public final void moveTo(float x, float y)
  {
    position.set(x, y);
  }

  public final void setPosition(Vector2 p)
  {
    position.set(p.x, p.y);
  }

  public final Vector2 getPosition()
  {
    return position;
  }

  public void reset()
  {
  }

  /** Makes the entity as new again. */
  public void refresh()
  {
    reset();
  }

  public void setActive(boolean active)
  {
    this.active = active;
    for (int i = 0; children != null && i < children.size(); i++)
      ((GameEntity) children.get(i)).setActive(active);
  }

  public final void setVisible(boolean visible)
  {
    this.visible = visible;
  }

  /** Only an active entity shows: pooled ones are out of the world. */
  public final boolean isVisible()
  {
    return visible && active;
  }

  public boolean collidesWith(GameEntity e)
  {
    return Math.abs(position.x - e.position.x) * 2 < boxWidth * scale + e.boxWidth * e.scale
        && Math.abs(position.y - e.position.y) * 2 < boxHeight * scale + e.boxHeight * e.scale;
  }

  /** Whether it has something to draw. */
  public final boolean hasFrame()
  {
    return frameSource != null || region != null;
  }

  public final List getChildren()
  {
    return children;
  }

  public final void playSound(Sound sound)
  {
    GameAssets.playSound(sound);
  }

  public final Frame currentFrame()
  {
    return frameSource != null ? frameSource.frameAt(elapsed) : region;
  }

  /** Gives the frame source, or the region, the entity's size as its drawn size. */
  public final void refreshFrame()
  {
    (frameSource != null ? frameSource : region).setOffset(width, height);
  }

  public final Frame getRegion()
  {
    return currentFrame();
  }

  public void setAlpha(int alpha)
  {
    this.alpha = alpha;
  }

  /** The alpha it is drawn with, 0 to 255. */
  public float getAlpha()
  {
    return alpha;
  }
}
