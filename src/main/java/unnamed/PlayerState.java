/*
 * Player states; JUMP, ROLL and LOSE also serve as queued action requests.
 */
package unnamed;

public enum PlayerState {
	RUN,
	JUMP,
	DOUBLE_JUMP,
	ROLL,
	DIVE,
	LOSE
}
