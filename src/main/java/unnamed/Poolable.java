package unnamed;

/**
 * Pooled items: setActive marks use, reset restores defaults on recycle.
 */
public abstract interface Poolable
{
  public abstract void setActive(boolean active);

  public abstract void reset();
}
