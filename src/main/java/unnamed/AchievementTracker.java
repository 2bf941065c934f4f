/*
 * Forwards run results to a games service through a lazily created singleton that holds the
 * client. Each report method first turns the stored running total into whole thousands for the
 * cumulative achievements and writes back the remainder. Then, if the run's value is at least the
 * stored high score, it submits the value to a leaderboard and unlocks threshold achievements.
 * setClient must be given a non-null client first; until then both report methods return at once.
 * Distance and money follow the same two-step pattern on separate preference keys.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.zalvizo.horrorrun.R;
import com.zalvizo.horrorrun.game.HorrorRunApplication;

public class AchievementTracker
{	
	/**
	 * Marked volatile so that the double-checked lock in getInstance hands other threads a fully
	 * built instance.
	 */
	private static volatile AchievementTracker instance;
	private GamesApiClient client;

	private AchievementTracker() { }

	public static AchievementTracker getInstance()
	{
		// Reads the volatile field once into a local variable; the second check inside the lock
		// stops two threads that both saw null from creating two instances.
		AchievementTracker result = instance;
		if (result == null)
		{
			synchronized (AchievementTracker.class)
			{
				result = instance;
				if (result == null)
				{
					instance = result = new AchievementTracker();
				}
			}
		}
		return result;
	}
	
	public final void setClient(GamesApiClient client)
	{
		this.client=client;
	}

	public final void reportDistance(long distance)
	{
        if(this.client==null)
        {
            return;
        }
		long storedDistance=AppPreferences.getInstance().getDistance();
		// Counts the whole thousands in the stored total, and the int cast truncates. For example,
		// 2750 gives 2, which is added to each of the three sum achievements, and 750 is stored
		// back so those thousands are not counted again. A total below 1000 skips the block and
		// stays stored.
		int deltaDistance=(int)(storedDistance/1000);		
		if(deltaDistance>0)
		{
			// increment achievements by each full 1000 of accumulated distance
			GamesApi.achievements.increment(this.client,HorrorRunApplication.getContext().getString(R.string.achievement_distance_sum_1),deltaDistance);
			GamesApi.achievements.increment(this.client,HorrorRunApplication.getContext().getString(R.string.achievement_distance_sum_2),deltaDistance);
			GamesApi.achievements.increment(this.client,HorrorRunApplication.getContext().getString(R.string.achievement_distance_sum_3),deltaDistance);
			// reset to remaining
			storedDistance%=1000L;
			PreferenceManager.getDefaultSharedPreferences(HorrorRunApplication.getContext()).edit().putLong("distance", storedDistance).commit();
		}

		// A run equal to the high score still submits; only a strictly lower one returns. The
		// check uses whatever getDistanceHighscore holds at call time, so whether the caller
		// updates the high score before or after this call decides which runs get past it.
		if(distance<AppPreferences.getInstance().getDistanceHighscore())
		{
			return;
		}
		
		GamesApi.leaderboards.submitScore(this.client,HorrorRunApplication.getContext().getString(R.string.leaderboard_distance),distance);
		// Each threshold is checked on its own, so a run of 50000 unlocks the first two distance
		// achievements in one call.
		if(distance>=20000L)
		{
			GamesApi.achievements.unlock(this.client,HorrorRunApplication.getContext().getString(R.string.achievement_distance_1));
		}	
		if(distance>=42195L)
		{
			GamesApi.achievements.unlock(this.client,HorrorRunApplication.getContext().getString(R.string.achievement_distance_2));
		}
		if(distance>=150000L)
		{
			GamesApi.achievements.unlock(this.client,HorrorRunApplication.getContext().getString(R.string.achievement_distance_3));
		}
	}

	public final void reportMoney(long money)
	{
        if(this.client==null)
        {
            return;
        }
		long storedMoney=AppPreferences.getInstance().getCredits();
		// Uses the same thousands split as for distance, on the credits key: 1999 credits gives
		// one increment and leaves 999 stored.
		int deltaMoney=(int)(storedMoney/1000);		
		if(deltaMoney>0)
		{		
			GamesApi.achievements.increment(this.client,HorrorRunApplication.getContext().getString(R.string.achievement_money_sum_1),deltaMoney);
			GamesApi.achievements.increment(this.client,HorrorRunApplication.getContext().getString(R.string.achievement_money_sum_2),deltaMoney);
			GamesApi.achievements.increment(this.client,HorrorRunApplication.getContext().getString(R.string.achievement_money_sum_3),deltaMoney);
			// reset to remaining
			storedMoney%=1000L;
			PreferenceManager.getDefaultSharedPreferences(HorrorRunApplication.getContext()).edit().putLong("credits", storedMoney).commit();
		}

		// Follows the same high score rule as distance: an equal value still submits.
		if(money<AppPreferences.getInstance().getCreditsHighscore())
		{
			return;
		}
		GamesApi.leaderboards.submitScore(this.client,HorrorRunApplication.getContext().getString(R.string.leaderboard_money),money);
		if(money>=20000L)
		{
			GamesApi.achievements.unlock(this.client,HorrorRunApplication.getContext().getString(R.string.achievement_money_1));
		}
		if(money>=50000L)
		{
			GamesApi.achievements.unlock(this.client,HorrorRunApplication.getContext().getString(R.string.achievement_money_2));
		}
		if(money>=150000L)
		{
			GamesApi.achievements.unlock(this.client,HorrorRunApplication.getContext().getString(R.string.achievement_money_3));
		}
	}	
}
