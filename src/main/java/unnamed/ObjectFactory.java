package unnamed;

/**
 * Makes a new object whenever the pool has none to hand out.
 */
public abstract interface ObjectFactory
{
  public abstract Object create();
}
