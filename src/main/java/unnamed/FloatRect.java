package unnamed;

/**
 * Edges of a box in world units, y growing upward.
 */
public final class FloatRect
{
  public final float left, bottom, right, top;

  public FloatRect(float left, float bottom, float right, float top)
  {
    this.left = left;
    this.bottom = bottom;
    this.right = right;
    this.top = top;
  }
}
