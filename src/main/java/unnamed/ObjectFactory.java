/*
 * Makes a fresh object when ObjectPool has none to reuse.
 */
package unnamed;

public interface ObjectFactory
{
  Object create();
}
