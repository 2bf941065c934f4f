/*
 * A texture region with u/v edges, a draw offset and an alpha, plus base values that reset
 * restores. As a FrameSource it always yields itself.
 */
package unnamed;

public class Frame implements FrameSource
{
	public Texture texture;
	public float u1, v1, u2, v2,offsetX, offsetY,alpha = 255F;
	/**
	 * Set once per instance: 255, or the alpha of the source frame being copied.
	 */
	private final float baseAlpha;
	private final float baseOffsetX;
	private final float baseOffsetY;
	  
  public Frame(Texture texture, float u, float v,float width, float height)
  {
	baseAlpha = 255F;
    u1 = u;
    v1 = v;
    // The width and height are extents added to u and v. They also become the reset offsets.
    u2 = u + width;
    v2 = v + height;
    this.texture = texture;
    baseOffsetX = width;
    baseOffsetY = height;
  }
  
  /**
   * The bases come from the source's current offsets and alpha, so reset returns to those values
   * and not to the source's own bases.
   */
  public Frame(Frame region)
  {
    u1 = region.u1;
    v1 = region.v1;
    u2 = region.u2;
    v2 = region.v2;
    texture = region.texture;
    baseOffsetX = region.offsetX;
    baseOffsetY = region.offsetY;
    baseAlpha = region.alpha;
    
    offsetX = region.offsetX;
    offsetY = region.offsetY;
    alpha = region.alpha;
  }
  
  public final Frame frameAt(float stateTime)
  {
    return this;
  }
  
  public float alphaAt(float t)
  {
    return alpha;
  }
  
  public final void setOffset(float xOffset, float yOffset)
  {
    offsetX = xOffset;
    offsetY = yOffset;
  }

  public final void reset()
  {
    setOffset(baseOffsetX, baseOffsetY);
    alpha = baseAlpha;
  }
}
