/*
 * Yields the frame for a given time and sets draw offsets on it.
 */
package unnamed;

public interface FrameSource
{
  Frame frameAt(float stateTime);
  void setOffset(float x, float y);
}
