package unnamed;

/**
 * Gives the frame to show at a time, and shifts drawing offsets.
 */
public abstract interface FrameSource
{
  public abstract Frame frameAt(float stateTime);
  public abstract  void setOffset(float x, float y);
}
