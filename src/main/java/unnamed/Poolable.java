/*
 * Items that NamedPool can switch on or off and restore.
 */
package unnamed;

public interface Poolable
{
  void setActive(boolean active);

  void reset();
}
