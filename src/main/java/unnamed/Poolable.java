package unnamed;

/**
 * Pooled items: setActive marks use, reset restores defaults on recycle.
 */
public abstract interface Poolable
{
  public abstract void setActive(boolean paramBoolean);

  public abstract void reset();
}
