/*
 * Holds a start time in nanoseconds and a running count of frames.
 */
package unnamed;

public final class FrameTimer
{
  long startNanos = System.nanoTime();
  int frames = 0;
}
