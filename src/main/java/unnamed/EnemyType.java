/*
 * Six enemy kinds; declaration order fixes each constant's index.
 */
package unnamed;

public enum EnemyType {
	FLIES, SKULL, GAPPED_BATS, SKELETON_HAND, GRIM_REAPER, ZOMBIE
}
