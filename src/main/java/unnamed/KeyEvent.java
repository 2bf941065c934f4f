/*
 * A key event record; toString reports action 0 as down and any other value as up, for example
 * "key down, 29,a".
 */
package unnamed;

public final class KeyEvent
{
  public int keyCode;
  public char keyChar;
  public int action;

  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    if (action == 0)
      builder.append("key down, ");
    else
      builder.append("key up, ");
    builder.append(keyCode);
    builder.append(",");
    builder.append(keyChar);
    return builder.toString();
  }
}
