package unnamed;

import android.util.Log;

/**
 * Debug log that writes only while enabled.
 */
public final class Logger
{
  public static boolean enabled = false;

  public static void debug(String tag, String message)
  {
    if (enabled)
      Log.d(tag, message);
  }
}
