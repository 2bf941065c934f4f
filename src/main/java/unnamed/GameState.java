/*
 * Game phases; GameStatusBanner maps each one except NONE to a frame.
 */
package unnamed;

public enum GameState
{
  NONE, READY, PAUSED, LEVEL_WON, GAME_OVER;
}
