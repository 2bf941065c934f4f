/*
 * Wraps the activity's AssetManager to open asset streams and to build Music and Sound objects
 * from asset files. Every Sound shares the one SoundPool made here, so its ids stay valid only
 * while this object lives. An IOException while loading becomes a RuntimeException that names the
 * file.
 */
package unnamed;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the game's assets and makes its music and sounds from them.
 */
public final class GameAudio
{
  final AssetManager assets;
  /**
   * Plays at most 20 sounds at once on the music stream; the last argument is 0.
   */
  final SoundPool soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);

  public GameAudio(Activity activity)
  {
    assets = activity.getAssets();
  }

  public InputStream open(String fileName) throws IOException
  {
    return assets.open(fileName);
  }

  public Music newMusic(String fileName, MusicCompletionListener listener)
  {
    try
    {
      // Music reads the descriptor and closes it itself.
      return new Music(assets.openFd(fileName), listener);
    }
    catch (IOException e)
    {
      throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
    }
  }

  public Sound newSound(String fileName)
  {
    try
    {
      AssetFileDescriptor descriptor = assets.openFd(fileName);
      // The returned id is what Sound.play later passes to this pool.
      int soundId = soundPool.load(descriptor, 1);
      descriptor.close();
      return new Sound(soundPool, soundId);
    }
    catch (IOException e)
    {
      throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
    }
  }
}
