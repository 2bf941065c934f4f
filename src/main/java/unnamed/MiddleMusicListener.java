/*
 * Middle-track completion callback; it does nothing, so no track follows.
 */
package unnamed;

final class MiddleMusicListener
  implements MusicCompletionListener
{
  @Override
  public final void onCompletion()
  {
  }
}
