/*
 * Collects textured, alpha-tinted quads for one texture into a float array and draws them with a
 * single indexed OpenGL call. begin binds the texture and clears the counts, and each draw appends
 * four vertices. flush copies the floats into the mesh buffer, sets the vertex, colour and texture
 * pointers, and draws every quad appended since begin.
 */
package unnamed;

import java.nio.Buffer;

import javax.microedition.khronos.opengles.GL10;

public final class SpriteBatch
{
  final VertexBuffer mesh;
  /**
   * Eight floats per vertex (x, y, r, g, b, a, u, v) and four vertices per sprite.
   */
  final float[] vertices;
  int vertexIndex;
  int spriteCount;

  public SpriteBatch(GLGraphics graphics, int maxSprites)
  {
    vertices = new float[maxSprites * 4 * 8];
    mesh = new VertexBuffer(graphics, maxSprites * 4, maxSprites * 6);
    
    vertexIndex = 0;
    spriteCount = 0;

    short[] indices = new short[maxSprites * 6];
    int len = indices.length;
    short j = 0;
    // Each quad is drawn as two triangles using corners 0,1,2 and 2,3,0, so the second quad gets
    // 4,5,6,6,7,4.
    for (int i = 0; i < len; j = (short)(j + 4))
    {
      indices[(i + 0)] = (short)(j + 0);
      indices[(i + 1)] = (short)(j + 1);
      indices[(i + 2)] = (short)(j + 2);
      indices[(i + 3)] = (short)(j + 2);
      indices[(i + 4)] = (short)(j + 3);
      indices[(i + 5)] = (short)(j + 0);
      i += 6;
    }
    ((Buffer) mesh.indexBuffer).clear();
    mesh.indexBuffer.put(indices, 0, indices.length);
    ((Buffer) mesh.indexBuffer).flip();
  }

  public final void begin(Texture texture)
  {
    texture.bind();
    spriteCount = 0;
    vertexIndex = 0;
  }

  public final void flush()
  {
	  if (spriteCount > 0)
	  {
		  float[] vert = vertices;
		  int count = vertexIndex; 
		  
		  ((Buffer) mesh.vertexBuffer).clear();
			int j = 0;
			for (int i = 0; i < count; i++)
			{
				// Float bits are stored as raw ints in the int-backed buffer; count is
				// vertexIndex, the number of floats written.
				mesh.vertexArray[(j++)] = Float.floatToRawIntBits(vert[i]);
			}
			mesh.vertexBuffer.put(mesh.vertexArray, 0, count);
			((Buffer) mesh.vertexBuffer).flip();

		  GL10 gl = mesh.glGraphics.gl;
		  gl.glEnableClientState(GL10.GL_VERTEX_ARRAY); 

		  ((Buffer) mesh.vertexBuffer).position(0);
		  gl.glVertexPointer(2, GL10.GL_FLOAT, mesh.vertexSize, mesh.vertexBuffer);
		  
		  if (mesh.hasColor)
		  {
			  gl.glEnableClientState(GL10.GL_COLOR_ARRAY); 
			  ((Buffer) mesh.vertexBuffer).position(2);
			  gl.glColorPointer(4, GL10.GL_FLOAT, mesh.vertexSize, mesh.vertexBuffer);
		  }	  	
		  if (mesh.hasTexCoords)
		  {
			  gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY); 
			  ((Buffer) mesh.vertexBuffer).position(mesh.hasColor ? 6 : 2);
			  gl.glTexCoordPointer(2, GL10.GL_FLOAT, mesh.vertexSize, mesh.vertexBuffer);
		  }
		  // Six indices per sprite. The counts are not cleared here; only begin resets them.
		  int len1 = spriteCount * 6;
		  if (mesh.indexBuffer != null)
		  {
			  ((Buffer) mesh.indexBuffer).position(0);
			  gl.glDrawElements(GL10.GL_TRIANGLES, len1, GL10.GL_UNSIGNED_SHORT, mesh.indexBuffer);
		  }
		  else
		  {
			  gl.glDrawArrays(GL10.GL_TRIANGLES, 0, len1);
		  }
		  
		  if (mesh.hasTexCoords)
		  {
			  gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		  }
		  if (mesh.hasColor)
		  {
			  gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		  }
	  }
  }

  public final void draw(Rectangle rectangle, Frame frame, int tint)
  {
    // The rectangle's position is its lower-left corner, while the other draw overloads take the
    // centre.
    float x = rectangle.position.x + rectangle.width / 2.0F;
    float y = rectangle.position.y + rectangle.height / 2.0F;
    draw(x, y, rectangle.width, rectangle.height, frame, tint);
  }

  public final void draw(float x, float y, float width, float height, Frame region)
  {
    draw(x, y, width, height, region, 255.0F);
  }

  public final void draw(float x, float y, float width, float height, Frame frame, float tint)
  {
    float halfWidth = width / 2.0F;
    float halfHeight = height / 2.0F;

    float x1 = x - halfWidth;
    float y1 = y - halfHeight;

    float x2 = x + halfWidth;
    float y2 = y + halfHeight;

    // Bottom corners take v2 and top corners take v1, so the region's v1 edge shows at the top.
    float u1 = frame.u1;
    float v1 = frame.v2;
    float u2 = frame.u2;
    float v2 = frame.v2;
    float u3 = frame.u2;
    float v3 = frame.v1;
    float u4 = frame.u1;
    float v4 = frame.v1;

    // A tint from 0 to 255 becomes an alpha from 0 to 1, so 128 gives about 0.502; red, green and
    // blue stay at 1.
    tint /= 255.0F;

    // vertices holds exactly maxSprites quads, so at most that many draws fit between begin calls.
    vertices[(this.vertexIndex++)] = x1;
    vertices[(this.vertexIndex++)] = y1;
    vertices[(this.vertexIndex++)] = 1.0F;
    vertices[(this.vertexIndex++)] = 1.0F;
    vertices[(this.vertexIndex++)] = 1.0F;
    vertices[(this.vertexIndex++)] = tint;
    vertices[(this.vertexIndex++)] = u1;
    vertices[(this.vertexIndex++)] = v1;
    vertices[(this.vertexIndex++)] = x2;
    vertices[(this.vertexIndex++)] = y1;
    vertices[(this.vertexIndex++)] = 1.0F;
    vertices[(this.vertexIndex++)] = 1.0F;
    vertices[(this.vertexIndex++)] = 1.0F;
    vertices[(this.vertexIndex++)] = tint;
    vertices[(this.vertexIndex++)] = u2;
    vertices[(this.vertexIndex++)] = v2;
    vertices[(this.vertexIndex++)] = x2;
    vertices[(this.vertexIndex++)] = y2;
    vertices[(this.vertexIndex++)] = 1.0F;
    vertices[(this.vertexIndex++)] = 1.0F;
    vertices[(this.vertexIndex++)] = 1.0F;
    vertices[(this.vertexIndex++)] = tint;
    vertices[(this.vertexIndex++)] = u3;
    vertices[(this.vertexIndex++)] = v3;
    vertices[(this.vertexIndex++)] = x1;
    vertices[(this.vertexIndex++)] = y2;
    vertices[(this.vertexIndex++)] = 1.0F;
    vertices[(this.vertexIndex++)] = 1.0F;
    vertices[(this.vertexIndex++)] = 1.0F;
    vertices[(this.vertexIndex++)] = tint;
    vertices[(this.vertexIndex++)] = u4;
    vertices[(this.vertexIndex++)] = v4;

    this.spriteCount += 1;
  }
}
