// Stand-in for the GPU's GL10, for a host without one (tests, the start): it hands out texture
// names and records the texture bound and the quads drawn at each glDrawElements; every other
// call does nothing.
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class GLStub implements InvocationHandler
{
  public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class }, this);
  public final List<Integer> drawn = new ArrayList<>();
  public final List<Integer> quads = new ArrayList<>();
  int lastName;
  int bound;

  @Override
  public Object invoke(Object proxy, Method method, Object[] args)
  {
    switch (method.getName())
    {
    case "glGenTextures":
      for (int i = 0; i < (int) args[0]; i++)
        ((int[]) args[1])[(int) args[2] + i] = ++lastName;
      break;
    case "glBindTexture":
      bound = (int) args[1];
      break;
    case "glDrawElements":
      drawn.add(bound);
      quads.add((int) args[1] / 6);
      break;
    }
    return null;
  }
}
