/*
 * A Frame copy whose alphaAt lowers the stored alpha by (time - drift) * speed on each call and
 * returns the result.
 */
package unnamed;

public final class DriftFrame extends Frame
{
  public float drift;
  private float speed;

  public DriftFrame(Frame frame, float speed)
  {
    super(frame);
    this.speed = speed;
  }

  public final float alphaAt(float time)
  {
    alpha = (super.alphaAt(time) - (time - drift) * speed);
    return super.alphaAt(time);
  }
}
