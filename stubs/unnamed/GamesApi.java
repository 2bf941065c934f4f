// Stand-in for the Play Games achievements and leaderboards calls: each keeps what it is given in
// the client.
package unnamed;

public final class GamesApi
{
  public static final Achievements achievements = new Achievements();
  public static final Leaderboards leaderboards = new Leaderboards();

  public static final class Achievements
  {
    public void increment(GamesApiClient client, String id, int steps)
    {
      client.steps.merge(id, steps, Integer::sum);
    }

    public void unlock(GamesApiClient client, String id)
    {
      client.unlocked.add(id);
    }

    public void show(GamesApiClient client)
    {
      client.shown = "achievements";
    }
  }

  public static final class Leaderboards
  {
    public void submitScore(GamesApiClient client, String id, long score)
    {
      client.scores.put(id, score);
    }

    public void show(GamesApiClient client)
    {
      client.shown = "leaderboards";
    }
  }
}
