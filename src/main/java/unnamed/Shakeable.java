/*
 * A camera effect applied each frame until it reports inactive.
 */
package unnamed;

public interface Shakeable
{
  void apply(Camera camera);

  Boolean isActive();
}
