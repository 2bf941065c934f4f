/*
 * A GameEntity that ages with time, updates any child particles after itself, and remembers an
 * origin that reset returns to and that horizontal moves carry along. randomPosition picks a
 * random point on the vertical centre line of a bordered rectangle.
 */
package unnamed;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

public class Particle extends GameEntity
{
  protected float age = 0.0F;
  protected final Vector2 origin;

  public Particle(Vector2 position, float width, float height, FrameSource frame, boolean collidable, boolean dangerous)
  {
    super(position, width, height, frame, collidable, dangerous, (byte)0);
    origin = new Vector2(position);
  }

  public Particle(Vector2 position, boolean collidable, boolean dangerous)
  {
    super(position, collidable, dangerous);
    origin = new Vector2(position);
  }

  public void update(float deltaTime)
  {
    // age and the inherited elapsed time advance together every update.
    age += deltaTime;
    elapsed += deltaTime;
    // Every child must be a Particle, and each gets the same delta before onUpdate runs.
    if (children != null)
    {
      for (int i =0;i<children.size();i++)
      ((Particle)children.get(i)).update(deltaTime);
    }
    onUpdate();
  }

  protected void onUpdate()
  {
  }

  public void reset()
  {
    super.reset();
    setPosition(origin);
  }

  public static Vector2 randomPosition(float[] borders)
  {
    // borders needs at least four entries, each subtracted from one edge of the rectangle.
    FloatRect worldRect = new FloatRect(0.0F - borders[0], 3.75F - borders[1], 0.0F - borders[2], 8.25F - borders[3]);

    Vector2 result = new Vector2();

    // horizontally centred, random height within the rect
    float fraction = HorrorRunApplication.getRandom().nextFloat();
    result.set(worldRect.left + 0.5F * (worldRect.right - worldRect.left), worldRect.bottom + fraction * (worldRect.top - worldRect.bottom));

    return result;
  }

  public void move(float deltaX)
  {
    super.move(deltaX);
    // Keeps reset from snapping back to the spot before the move.
    origin.add(deltaX, 0.0F);
  }
}
