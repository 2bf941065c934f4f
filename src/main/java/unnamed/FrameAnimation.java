/*
 * Picks one of its frames from elapsed time, either looping through them or holding on the last
 * one.
 */
package unnamed;

public final class FrameAnimation
  implements FrameSource
{
  final Frame[] frames;
  final float frameDuration;
  private float tint = 255.0F;

  private int offset = 0;
  // 1 holds the last frame, anything else loops
  public int mode = 0;

  private FrameAnimation(float frameDuration, Frame[] frames, byte b)
  {
    this.frameDuration = frameDuration;
    offset = 0;
    this.frames = frames;
  }

  public FrameAnimation(float frameDuration, Frame... frames)
  {
    this(frameDuration, frames, (byte)0);
  }

  public final Frame frameAt(float stateTime)
  {
    // Example: duration 0.1, four frames and time 0.55 give index 5; looping wraps it to 1, while
    // mode 1 clamps it to 3.
    int frameIndex = (int)((offset + stateTime) / frameDuration);
    if (mode == 1)
      frameIndex = Math.min(frames.length - 1, frameIndex);
    else
      frameIndex %= frames.length;
    return frames[frameIndex];
  }

  public final void setOffset(float x, float y)
  {
    // Changes each frame object in place.
    for (int i =0; i<frames.length;i++ )
      frames[i].setOffset(x, y);
  }
}
