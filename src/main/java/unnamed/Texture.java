/*
 * Owns one OpenGL texture decoded from a bitmap asset and loaded as soon as it is constructed.
 * load makes a new texture name, uploads the image with nearest filtering and unbinds it. reload
 * repeats that and reapplies the recorded filters, while bind and dispose act on the current name.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.zalvizo.horrorrun.framework.impl.GLGame;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public final class Texture
{
  GLGraphics graphics;
  GameAudio assets;
  int glId;
  int minFilter;
  int magFilter;
  String path;
  int width;
  int height;

  public Texture(GLGame game, String fileName)
  {
    graphics = game.getGraphics();
    assets = game.getFileIO();
    path = fileName;
    load();
  }

  private void load()
  {
    GL10 gl = graphics.gl;

    int[] textureIds = new int[1];
    gl.glGenTextures(1, textureIds, 0);
    glId = textureIds[0];

    InputStream inputStream = null;
    try
    {
      inputStream = assets.open(path);
      Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

      width = bitmap.getWidth();
      height = bitmap.getHeight();

      gl.glBindTexture(GL10.GL_TEXTURE_2D, glId);

      // Only level 0 is uploaded, in the bitmap's own format; setFilter acts on whatever texture
      // is bound, which is why the bind comes first.
      GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
      setFilter(GL10.GL_NEAREST, GL10.GL_NEAREST);

      gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
    }
    catch (IOException e)
    {
      // Failures to open or read the asset surface as unchecked exceptions that name the path.
      throw new RuntimeException("Couldn't load texture '" + path + "'", e);
    }
    finally
    {
      // Errors on close are ignored so they cannot hide the load result.
      if (inputStream != null)
        try
        {
          inputStream.close();
        }
        catch (IOException e)
        {
        }
    }
  }

  public final void reload()
  {
    load();
    bind();
    // load has just stored GL_NEAREST for both filters, so this applies those values again.
    setFilter(minFilter, magFilter);
    graphics.gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
  }

  private void setFilter(int minFilter, int magFilter)
  {
    this.minFilter = minFilter;
    this.magFilter = magFilter;
    GL10 gl = graphics.gl;

    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, minFilter);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, magFilter);
  }

  public final void dispose()
  {
    graphics.gl.glDeleteTextures(1, new int[] { glId }, 0);
  }

  public final void bind()
  {
    graphics.gl.glBindTexture(GL10.GL_TEXTURE_2D, glId);
  }
}
