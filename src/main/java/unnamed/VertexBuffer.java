/*
 * Holds an int array and two direct buffers, each sized once for a maximum vertex or index count.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

/**
 * Direct buffers that SpriteBatch fills and draws. A vertex is 8 floats: position, colour and
 * texture coordinates.
 */
public final class VertexBuffer
{
  final GLGraphics glGraphics;
  final boolean hasColor = true;
  final boolean hasTexCoords = true;
  /**
   * Eight 4-byte values per vertex: 100 vertices take 3200 bytes, an int buffer of 800.
   */
  final int vertexSize = 8 * 4;
  final int[] vertexArray;
  final IntBuffer vertexBuffer;
  final ShortBuffer indexBuffer;

  public VertexBuffer(GLGraphics glGraphics, int maxVertices, int maxIndices)
  {
    this.glGraphics = glGraphics;
    vertexArray = new int[maxVertices * 8];
    // Native byte order lets GL read the buffer as the platform lays it out.
    vertexBuffer = ByteBuffer.allocateDirect(maxVertices * vertexSize).order(ByteOrder.nativeOrder()).asIntBuffer();
    // Indices are shorts, two bytes each.
    indexBuffer = ByteBuffer.allocateDirect(maxIndices * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
  }
}
