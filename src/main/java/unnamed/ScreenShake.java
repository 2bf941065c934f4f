/*
 * A decaying camera shake: each apply scales strength by 0.9, turns the angle by 150 to 210
 * degrees so the shift roughly reverses, and hands the new offsets to the camera. Once strength
 * drops below 0.05, it zeroes the offsets and reports inactive.
 */
package unnamed;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

public final class ScreenShake implements Shakeable
{
	final SceneLayer layer;
	final ShakeAxis axis;
	float strength;
	float angle;
	Boolean active;
	float offsetX;
	float offsetY;

  public ScreenShake(SceneLayer sceneLayer, ShakeAxis shakeAxis)
  {
    angle = HorrorRunApplication.getRandom().nextFloat() * 360.0F;
    strength = 1.0F;
    offsetX = ((float)Math.sin(Math.toRadians(angle)) * strength);
    offsetY = ((float)Math.cos(Math.toRadians(angle)) * strength);
    active = true;
    layer = sceneLayer;
    axis = shakeAxis;
  }

  public final void apply(Camera camera)
  {
	  switch (axis)
	  {
	  case YONLY:
		  // Starting from 1, 0.9^28 is about 0.052 and 0.9^29 about 0.047, so the 29th apply ends
		  // the shake.
		  strength *= 0.9F;
		  if (strength < 0.05D)
		  {
			  active = false;
			  angle = 0.0F;
			  offsetY = 0.0F;
		  }
		  else
		  {
			  angle += HorrorRunApplication.getRandom().nextFloat() * 60.0F + 150.0F;
			  offsetY = ((float)Math.cos(Math.toRadians(angle)) * strength);
		  }
		  // On this axis only y moves.
		  camera.shift(0.0F, offsetY);
		  break;
	  case XANDY:
		  strength *= 0.9F;
		  if (strength < 0.05D)
		  {
			  active = false;
			  angle = 0.0F;
			  offsetX = 0.0F;
			  offsetY = 0.0F;
		  }
		  else
		  {
			  angle += HorrorRunApplication.getRandom().nextFloat() * 60.0F + 150.0F;
			  offsetX = ((float)Math.sin(Math.toRadians(angle)) * strength);
			  offsetY = ((float)Math.cos(Math.toRadians(angle)) * strength);
		  }
		  camera.shift(offsetX, offsetY);
		  break;
	  default:
		  break;
	  }
  }

  public final Boolean isActive()
  {
    return active;
  }
}
