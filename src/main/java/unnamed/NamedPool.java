/*
 * A named free list of Poolable items that are handed out in random order, switched active when
 * handed out and inactive when returned.
 */
package unnamed;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

import java.util.LinkedList;

public final class NamedPool
{ private LinkedList free;
  private final String name;

  public NamedPool(String name)
  {
    free = new LinkedList();
    this.name = name;
  }

  public final Poolable obtain()
  {
    if (free.size() <= 0)
      Logger.debug("POOL", "name: " + name + ". acquire. count: " + free.size());
    Poolable item = (Poolable)free.remove(HorrorRunApplication.getRandom().nextInt(free.size()));
    item.setActive(true);
    return item;
  }

  public final void recycle(Poolable poolable)
  {
    // recycle resets the item before storing it, while stash stores it as it is.
    poolable.reset();
    poolable.setActive(false);
    free.add(poolable);
  }

  public final void stash(Poolable poolable)
  {
    poolable.setActive(false);
    free.add(poolable);
  }
}
