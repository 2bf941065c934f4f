package unnamed;

/**
 * Told when a music track has played to its end.
 */
public interface MusicCompletionListener
{
  void onCompletion();
}
