/*
 * Runs under Robolectric in an 800 by 480 landscape configuration, with Host driving the activity.
 * The tests check three things: touch events are queued and drained, each frame runs update then
 * draw, and music tracks hand over.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.zalvizo.horrorrun.framework.impl.TouchHandler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Rules the jobs rest on: touch events, the frame loop, music switching.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class FrameworkTest
{
  @Test
  public void touchEventsComeInOrderOnceAndSurviveClearing()
  {
    Host host = new Host();
    TouchHandler input = host.activity.getInput();
    host.touch(MotionEvent.ACTION_DOWN, 10, 20).touch(MotionEvent.ACTION_MOVE, 30, 40).touch(MotionEvent.ACTION_UP, 50, 60);
    // getTouchEvents returns the same list each time, refilled on each call, so the assertion on
    // events has to come before the next drain.
    List<TouchEvent> events = input.getTouchEvents();
    host.touch(MotionEvent.ACTION_DOWN, 70, 80);
    // Only the buffered down at 70,80 is dropped; the drained list keeps its three events, and the
    // next drain is empty.
    input.clearTouchEvents();
    assertEquals("[touch down, 0,10,20, touch dragged, 0,30,40, touch up, 0,50,60]", events.toString());
    assertTrue(input.getTouchEvents().isEmpty());
  }

  @Test
  public void eachFrameUpdatesWithSecondsThenDraws()
  {
    Host host = new Host();
    List<String> calls = new ArrayList<>();
    host.activity.setScreen(new BaseScreen(host.activity)
    {
      public void update(float deltaTime) { calls.add("update " + deltaTime); }
      public void present() { calls.add("draw"); }
      public void pause() { }
      public String getTitle() { return null; }
    });
    host.frames(2);
    // deltaTime is the uptime gap in seconds, so 0.016 stands for 16 ms between frames.
    assertEquals(List.of("update 0.016", "draw", "update 0.016", "draw"), calls);
  }

  /** The opening track hands over to the middle one, which stays silent once it has ended. */
  @Test
  public void openingTrackSwitchesToMiddleWhichEnds()
  {
    Host.menu();
    Music opening = GameActivityTest.music("openingMusic");
    Music middle = GameActivityTest.music("middleMusic");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Host.TRACK_MS));
    assertFalse(opening.mediaPlayer.isPlaying());
    assertTrue(middle.mediaPlayer.isPlaying());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Host.TRACK_MS));
    GameAssets.startMusic();
    // The middle track has marked itself finished, and Music.update never starts a finished track.
    assertFalse(middle.mediaPlayer.isPlaying());
  }
}
