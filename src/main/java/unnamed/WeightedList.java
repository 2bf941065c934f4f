package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Entities hidden while within range of centerX; range is fixed at construction, while centerX
 * stays writable. add keeps duplicates.
 */
public final class WeightedList
{
  public float centerX;
  public List<GameEntity> items = new ArrayList();
  public final float range;
  
  public WeightedList(float range)
  {
    this.range = range;
  }
  
  public final void add(GameEntity entity)
  {
    this.items.add(entity);
  }
}
