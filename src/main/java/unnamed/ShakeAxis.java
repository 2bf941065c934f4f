/*
 * Picks whether ScreenShake moves the camera on y only or on both axes.
 */
package unnamed;

public enum ShakeAxis
{
  XANDY, YONLY;
}
