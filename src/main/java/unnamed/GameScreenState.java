package unnamed;

/** Specifies the different game states*/
public enum GameScreenState {
    /**
     * update() has no case for GAME_LEVEL_LOADING, so that state does nothing there.
     */
    GAME_READY,
    GAME_RUNNING,
    GAME_PAUSED, GAME_RESUMED, GAME_LEVEL_END, GAME_LEVEL_LOADING, GAME_OVER,
}
