/*
 * When the opening track completes, hands playback to the middle track.
 */
package unnamed;

final class OpeningMusicListener
  implements MusicCompletionListener
{
  @Override
  public final void onCompletion()
  {
    GameAssets.switchToMiddleMusic();
  }
}
