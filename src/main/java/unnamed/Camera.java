/*
 * Sets up the OpenGL projection and view for a 2D world of fixed view size, centred on a movable
 * position plus a shift offset, scaled by zoom and rotated by an angle. It also maps screen pixels
 * back to world units. apply must run each frame before drawing.
 */
package unnamed;

import javax.microedition.khronos.opengles.GL10;

public final class Camera
{
  final GLGraphics glGraphics;
  private final float viewWidth;
  private final float viewHeight;
  public final Vector2 position;
  private float zoom;
  private float offsetX;
  private float offsetY;
  private float angle;

  public Camera(GLGraphics glGraphics, float viewportWidth, float viewportHeight)
  {
    this.glGraphics = glGraphics;
    viewWidth = viewportWidth;
    viewHeight = viewportHeight;
    position = new Vector2(viewportWidth / 2.0F, viewportHeight / 2.0F);
    zoom = 1.0F;
    offsetX = 0.0F;
    offsetY = 0.0F;
    angle = 0.0F;
  }

  public final void shift(float offsetX, float offsetY)
  {
    // Replaces the previous offsets rather than adding to them.
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }

  public final void apply()
  {
    GL10 gl = glGraphics.gl;
    gl.glViewport(0, 0, glGraphics.glView.getWidth(), glGraphics.glView.getHeight());
    gl.glMatrixMode(GL10.GL_PROJECTION);
    gl.glLoadIdentity();
    float trnX = position.x + offsetX;
    float trnY = position.y + offsetY;
    gl.glOrthof(trnX - viewWidth * zoom / 2.0F, trnX + viewWidth * zoom / 2.0F, trnY - viewHeight * zoom / 2.0F, trnY + viewHeight * zoom / 2.0F, 1.0F, -1.0F);
    gl.glMatrixMode(GL10.GL_MODELVIEW);
    gl.glLoadIdentity();
    gl.glTranslatef(trnX, trnY, 0.0F);
    gl.glRotatef(angle, 0.0F, 0.0F, 1.0F);
    gl.glTranslatef(-trnX, -trnY, 0.0F);
  }

  public final void toWorldCoords(Vector2 point)
  {
    // Uses only position and zoom. Example: a 480x320 pixel view, a 15x10 world view, zoom 1 and
    // centre (7.5,5) map pixel (240,160) to (7.5,5); y is flipped because screen y grows downward.
    point.x = (point.x / glGraphics.glView.getWidth() * viewWidth * zoom);
    point.y = ((1.0F - point.y / glGraphics.glView.getHeight()) * viewHeight * zoom);
    point.add(position).sub(viewWidth * zoom / 2.0F, viewHeight * zoom / 2.0F);
  }
}
