package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalvizo.horrorrun.framework.impl.GLGame;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Test host: builds GameActivity (use @Config(qualifiers = "w800dp-h480dp-land") for 800x480),
 * plays the GL thread's part with the GL10 stand-in, sends touches at view pixels and runs frames
 * of 16 ms (each one idles the main looper by that much first).
 */
final class Host
{
  /** Length the media stand-in gives every track. */
  static final int TRACK_MS = 60000;

  final ActivityController<GameActivity> controller;
  final GameActivity activity;
  final GLStub gl = new GLStub();
  final View view;

  /** Builds, starts and resumes the activity, then plays its first surface. */
  Host()
  {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
    controller = Robolectric.buildActivity(GameActivity.class).setup();
    activity = controller.get();
    view = activity.getGraphics().glView;
    surface();
  }

  /** A new Host run to the loaded menu: splash, load and fade. */
  static Host menu()
  {
    return new Host().frames(60);
  }

  /** Surface created and changed, as the GL thread does. */
  Host surface()
  {
    activity.onSurfaceCreated(gl.gl, null);
    activity.onSurfaceChanged(gl.gl, view.getWidth(), view.getHeight());
    return this;
  }

  Host frames(int count)
  {
    for (int i = 0; i < count; i++)
    {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      activity.onDrawFrame(gl.gl);
    }
    return this;
  }

  /** Sends one MotionEvent (MotionEvent.ACTION_DOWN, ACTION_UP or ACTION_MOVE) to the view. */
  Host touch(int action, float x, float y)
  {
    long now = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
    return this;
  }

  /** Down, a frame, up, a frame. */
  Host tap(float x, float y)
  {
    return touch(MotionEvent.ACTION_DOWN, x, y).frames(1).touch(MotionEvent.ACTION_UP, x, y).frames(1);
  }

  /** Leaves the app: the activity pauses. */
  Host leave()
  {
    controller.pause();
    return this;
  }

  /** Comes back: the activity resumes and its surface is made again. */
  Host back()
  {
    controller.resume();
    return surface();
  }

  /** The screen the game shows. */
  BaseScreen screen()
  {
    return (BaseScreen) field(GLGame.class, activity, "screen");
  }

  /** Reads a field the test cannot see, e.g. field(GameAssets.class, null, "currentMusic"). */
  static Object field(Class<?> owner, Object object, String name)
  {
    try
    {
      Field field = owner.getDeclaredField(name);
      field.setAccessible(true);
      return field.get(object);
    }
    catch (ReflectiveOperationException e)
    {
      throw new RuntimeException(e);
    }
  }
}
