// Stand-in for the Play Games sign-in service and its signed-in client (the real service is not
// part of this build). It keeps what GamesApi is given, so tests can read it.
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class GamesApiClient
{
  /** While set, sign-in is refused (the user declines). */
  public static boolean refuse;

  public final Map<String, Integer> steps = new HashMap<>();
  public final Set<String> unlocked = new HashSet<>();
  public final Map<String, Long> scores = new HashMap<>();
  /** What was shown last: "leaderboards" or "achievements". */
  public String shown;

  /** Signs the user in: a client, or null when refused. */
  public static GamesApiClient signIn()
  {
    return refuse ? null : new GamesApiClient();
  }
}
