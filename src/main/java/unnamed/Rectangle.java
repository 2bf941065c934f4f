package unnamed;

/**
 * An axis-aligned box given by its lower left corner and its size.
 */
public final class Rectangle
{
  public final Vector2 position;
  public float width, height;

  public Rectangle(float x, float y, float width, float height)
  {
    position = new Vector2(x, y);
    this.width = width;
    this.height = height;
  }

  public Rectangle(Rectangle r)
  {
    this(r.position.x, r.position.y, r.width, r.height);
  }
}
