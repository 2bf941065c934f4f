package unnamed;

/**
 * The banner's pop: over 0.3 s from startTime its bounds grow from nothing to the rest size, about
 * the rest centre.
 */
public final class BannerTween
{
  private final Rectangle rest, bounds;
  public float startTime;

  public BannerTween(Rectangle rest, Rectangle bounds)
  {
    this.rest = rest;
    this.bounds = bounds;
  }

  public final void updateScale(float t)
  {
    float s = Math.min(1, (t - startTime) / 0.3F);
    bounds.width = rest.width * s;
    bounds.height = rest.height * s;
    bounds.position.set(rest.position.x + (rest.width - bounds.width) / 2, rest.position.y + (rest.height - bounds.height) / 2);
  }

  /**
   * The banner's alpha belongs to its sprite, which this tween does not hold: it stays opaque.
   */
  public final void updateAlpha(float t)
  {
  }
}
