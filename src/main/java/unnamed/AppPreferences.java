/*
 * Reads and writes game settings and running totals in the app's default SharedPreferences,
 * fetched from the application context on every call. Every accessor is static and reads storage
 * afresh, so a value written under the same key anywhere takes effect at once; the singleton
 * instance carries no state.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.zalvizo.horrorrun.game.HorrorRunApplication;

public final class AppPreferences
{
  private static AppPreferences instance = null;
  
  /**
   * Checks for null outside and again inside the lock on the application class, so calls after the
   * first one skip locking.
   */
  public static AppPreferences getInstance()
  {
    if (instance == null) synchronized (HorrorRunApplication.class)
    {
      if (instance == null) instance = new AppPreferences();
    }
    return instance;
  }
  
  private AppPreferences()
  {
  }
  
  /**
   * Defaults to true when the key was never written.
   */
  public static boolean isSoundEnabled()
  {
    return PreferenceManager
      .getDefaultSharedPreferences(HorrorRunApplication.getContext()).getBoolean(
        "soundEnabled", true);
  }
  
  /**
   * commit() finishes the write before returning.
   */
  public static void setShouldAskUserToLogin(boolean ask)
  {
    PreferenceManager
      .getDefaultSharedPreferences(HorrorRunApplication.getContext()).edit()
      .putBoolean("shouldAskUserToLogin", ask).commit();
  }
  
  public static boolean isShouldAskUserToLogin()
  {
    return PreferenceManager
      .getDefaultSharedPreferences(HorrorRunApplication.getContext()).getBoolean(
        "shouldAskUserToLogin", true);
  }
  
  /**
   * These long values default to 0 when the key is absent; this class has no setters for them.
   */
  public static long getCredits()
  {
    return PreferenceManager
      .getDefaultSharedPreferences(HorrorRunApplication.getContext()).getLong(
        "credits", 0L);
  }
  
  public static long getDistance()
  {
    return PreferenceManager
      .getDefaultSharedPreferences(HorrorRunApplication.getContext()).getLong(
        "distance", 0L);
  }
  
  public static long getDistanceHighscore()
  {
    return PreferenceManager
      .getDefaultSharedPreferences(HorrorRunApplication.getContext()).getLong(
        "distance_highscore", 0L);
  }
  
  public static long getCreditsHighscore()
  {
    return PreferenceManager
      .getDefaultSharedPreferences(HorrorRunApplication.getContext()).getLong(
        "credits_highscore", 0L);
  }
  
  public static boolean isShowHelp()
  {
    return PreferenceManager
      .getDefaultSharedPreferences(HorrorRunApplication.getContext()).getBoolean(
        "show_help", true);
  }
  
  public static void setShowHelp(boolean show)
  {
    PreferenceManager
      .getDefaultSharedPreferences(HorrorRunApplication.getContext()).edit()
      .putBoolean("show_help", show).commit();
  }
}
