/*
 * Five treasure kinds; declaration order fixes each constant's index.
 */
package unnamed;

public enum TreasureType {
	RING, CUP, CROWN, DIAMOND, MONEY_SACK
}
