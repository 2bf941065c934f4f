package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs a camera with the sprites drawn through it.
 */
public final class SceneLayer
{
  public final Camera camera;
  public List<Shakeable> sprites = new ArrayList();

  public SceneLayer(Camera camera)
  {
    this.camera = camera;
  }
}
