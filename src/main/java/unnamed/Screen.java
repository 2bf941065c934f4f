package unnamed;

/**
 * Lifecycle a screen exposes: pause and resume, per-frame update and completion check.
 */
public abstract interface Screen
{
  public abstract void resume();

  public abstract void update(float paramFloat);

  public abstract void setPaused(boolean paramBoolean);

  public abstract void pause();

  public abstract boolean isFinished();
}
