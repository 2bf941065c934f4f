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
  
  public WeightedList(float paramFloat)
  {
    this.scale = paramFloat;
  }
  
  public final void add(GameEntity paramGameEntity)
  {
    this.items.add(paramGameEntity);
  }
}
