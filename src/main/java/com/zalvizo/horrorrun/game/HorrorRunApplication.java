package com.zalvizo.horrorrun.game;

import android.app.Application;
import android.content.Context;

import java.util.Random;

/**
 * The application: one context, one Random and one analytics tracker for the whole game.
 */
public final class HorrorRunApplication extends Application
{
  private static Context context;
  private static Tracker tracker;
  private static final Random random = new Random();

  @Override
  public void onCreate()
  {
    super.onCreate();
    context = this;
    tracker = new Tracker();
  }

  public static Context getContext()
  {
    return context;
  }

  public static Random getRandom()
  {
    return random;
  }

  public static Tracker getTracker()
  {
    return tracker;
  }
}
