package unnamed;

import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs the game on an 800x480 landscape display from a script of touches (view pixels), one step a
 * line: tap X Y, press X Y, release X Y, drag X Y, wait N (frames), leave, return; # comments.
 * Each touch runs one frame. After each step it prints what the game shows.
 * mvn -q test -Dtest=Start -Dscript=scripts/start.txt
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class Start
{
  @Test
  public void run() throws IOException
  {
    Host host = new Host();
    try (BufferedReader script = new BufferedReader(new FileReader(System.getProperty("script", "scripts/start.txt"))))
    {
      for (String line; (line = script.readLine()) != null;)
      {
        String[] step = line.trim().split("\\s+");
        if (step[0].isEmpty() || step[0].startsWith("#"))
          continue;
        int x = step.length > 2 ? Integer.parseInt(step[1]) : 0;
        int y = step.length > 2 ? Integer.parseInt(step[2]) : 0;
        switch (step[0])
        {
        case "tap": host.tap(x, y); break;
        case "press": host.touch(MotionEvent.ACTION_DOWN, x, y).frames(1); break;
        case "release": host.touch(MotionEvent.ACTION_UP, x, y).frames(1); break;
        case "drag": host.touch(MotionEvent.ACTION_MOVE, x, y).frames(1); break;
        case "wait": host.frames(Integer.parseInt(step[1])); break;
        case "leave": host.leave(); break;
        case "return": host.back(); break;
        default: throw new IllegalArgumentException(line);
        }
        System.out.println(String.format("%-14s", line.trim()) + shows(host.screen()));
      }
    }
  }

  static String shows(BaseScreen screen)
  {
    String shown = screen.getTitle();
    if (screen instanceof GameScreen)
    {
      GameScreen game = (GameScreen) screen;
      shown += " " + game.state + " distance " + game.gameLogic.getDistance() + " coins " + game.gameLogic.getCoins()
          + " lives " + game.gameLogic.getLives();
    }
    return shown + " sound " + (AppPreferences.isSoundEnabled() ? "on" : "off");
  }
}
