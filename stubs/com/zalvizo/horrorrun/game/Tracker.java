// Stand-in for the analytics service: records the name of each event sent.
package com.zalvizo.horrorrun.game;

import java.util.ArrayList;
import java.util.List;

public final class Tracker
{
  public final List<String> events = new ArrayList<>();

  public void trackEvent(int stringRes)
  {
    events.add(HorrorRunApplication.getContext().getString(stringRes));
  }
}
