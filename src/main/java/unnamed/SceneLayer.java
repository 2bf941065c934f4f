package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs a camera with the screen shakes applied to it.
 */
public final class SceneLayer
{
  public final Camera camera;
  public List<Shakeable> shakes = new ArrayList();

  public SceneLayer(Camera camera)
  {
    this.camera = camera;
  }
}
