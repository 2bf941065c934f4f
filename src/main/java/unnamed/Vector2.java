package unnamed;

/**
 * A point or a direction in world or view units. add and sub change this vector and return it;
 * plus returns a new one.
 */
public final class Vector2
{
  public float x, y;

  public Vector2()
  {
  }

  public Vector2(float x, float y)
  {
    this.x = x;
    this.y = y;
  }

  public Vector2(Vector2 v)
  {
    this(v.x, v.y);
  }

  public final Vector2 copy()
  {
    return new Vector2(this);
  }

  public final void set(float x, float y)
  {
    this.x = x;
    this.y = y;
  }

  public final Vector2 add(float x, float y)
  {
    this.x += x;
    this.y += y;
    return this;
  }

  public final Vector2 add(Vector2 v)
  {
    return add(v.x, v.y);
  }

  public final Vector2 sub(float x, float y)
  {
    return add(-x, -y);
  }

  public final Vector2 plus(float x, float y)
  {
    return new Vector2(this.x + x, this.y + y);
  }

  public final Vector2 plus(Vector2 v)
  {
    return plus(v.x, v.y);
  }

  public final float len()
  {
    return (float) Math.sqrt(x * x + y * y);
  }
}
