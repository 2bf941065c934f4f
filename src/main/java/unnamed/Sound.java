package unnamed;

import android.media.SoundPool;

/**
 * One sound effect loaded into the shared SoundPool.
 */
public final class Sound
{
  final SoundPool soundPool;
  final int soundId;

  Sound(SoundPool soundPool, int soundId)
  {
    this.soundPool = soundPool;
    this.soundId = soundId;
  }

  public final void play()
  {
    soundPool.play(soundId, 1.0F, 1.0F, 0, 0, 1.0F);
  }
}
