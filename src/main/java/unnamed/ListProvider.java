/*
 * Exposes two untyped lists, one of sprites and one of touchables.
 */
package unnamed;

import java.util.List;

public interface ListProvider
{
  List getSprites();

  List getTouchables();
}
