package unnamed;

/**
 * apply moves the camera one step. isActive reports whether the effect continues.
 */
public abstract interface Shakeable
{
  public abstract void apply(Camera paramCamera);

  public abstract Boolean isActive();
}
