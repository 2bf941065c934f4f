/*
 * Main menu phases, taken in order: load, one-update pause, splash fade, then the interactive
 * menu.
 */
package unnamed;

enum MainMenuState {
	loading, prepTransition, transition, loaded
}
