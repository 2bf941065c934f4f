/*
 * Score tiers; ZERO has no value or sprite in either score map.
 */
package unnamed;

public enum ScoreTier {
	ZERO, HUNDRED, TWO_HUNDRED, THREE_HUNDRED, FOUR_HUNDRED, FIVE_HUNDRED
}
