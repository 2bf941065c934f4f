package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A music track on a MediaPlayer. update() sets the volume and starts the track unless it is
 * paused; a track played to its end is finished and tells its listener.
 */
public final class Music implements MediaPlayer.OnCompletionListener
{
  final MediaPlayer mediaPlayer = new MediaPlayer();
  final MusicCompletionListener listener;
  boolean paused;
  boolean finished;

  Music(AssetFileDescriptor descriptor, MusicCompletionListener listener) throws IOException
  {
    this.listener = listener;
    mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    descriptor.close();
    mediaPlayer.prepare();
    mediaPlayer.setOnCompletionListener(this);
  }

  public final void setPaused(boolean paused)
  {
    this.paused = paused;
  }

  public final void update(float volume)
  {
    mediaPlayer.setVolume(volume, volume);
    if (!paused && !finished && !mediaPlayer.isPlaying())
      mediaPlayer.start();
  }

  public final void pause()
  {
    paused = true;
    if (mediaPlayer.isPlaying())
      mediaPlayer.pause();
  }

  public final void resume()
  {
    paused = false;
    mediaPlayer.start();
  }

  public final boolean isFinished()
  {
    return finished;
  }

  @Override
  public final void onCompletion(MediaPlayer player)
  {
    finished = true;
    listener.onCompletion();
  }
}
