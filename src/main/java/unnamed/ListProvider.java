package unnamed;

import java.util.List;

/**
 * Supplies a screen's sprites and its touch-handled items as plain lists.
 */
public abstract interface ListProvider
{
  public abstract  List getSprites();

  public abstract  List getTouchables();
}
