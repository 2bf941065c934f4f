/*
 * A touch record; toString names type 0 as down, 2 as dragged and any other value as up, followed
 * by pointer, x and y, for example "touch down, 0,120,45".
 */
package unnamed;

public final class TouchEvent
{
  public int type;
  public int x;
  public int y;
  public int pointer;

  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    if (type == 0)
      builder.append("touch down, ");
    else if (type == 2)
      builder.append("touch dragged, ");
    else
      builder.append("touch up, ");
    builder.append(pointer);
    builder.append(",");
    builder.append(x);
    builder.append(",");
    builder.append(y);
    return builder.toString();
  }
}
