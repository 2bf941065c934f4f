/*
 * Button states; each one selects one of the Button's three frames.
 */
package unnamed;

public enum ButtonState
{
  NORMAL, PRESSED, ON;
}
