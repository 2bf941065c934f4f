package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * scale is fixed at construction, while weight stays writable. add keeps duplicates.
 */
public final class WeightedList
{
  public float weight;
  public List<GameEntity> items = new ArrayList();
  public final float scale;
  
  public WeightedList(float scale)
  {
    this.scale = scale;
  }
  
  public final void add(GameEntity entity)
  {
    this.items.add(entity);
  }
}
