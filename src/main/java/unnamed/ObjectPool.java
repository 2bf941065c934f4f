/*
 * Reuses objects last-in first-out and makes new ones through the factory when it is empty;
 * returned objects are not reset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ObjectPool
{
  private final int limit;
  private final List items;
  private final ObjectFactory factory;

  public ObjectPool(ObjectFactory factory)
  {
    this.factory = factory;
    limit = 100;
    items = new ArrayList(100);
  }

  public final Object obtain()
  {
    Object item;
    if (items.isEmpty())
      item = factory.create();
    else
      item = items.remove(items.size() - 1);
    return item;
  }

  public final void release(Object item)
  {
    // At most 100 objects are kept, and any further released objects are dropped.
    if (items.size() < limit)
      items.add(item);
  }
}
