/*
 * Script steps for GraveyardLevel; after ends the scripted sequence.
 */
package unnamed;

enum GraveyardPhase {
	none, skull, grim, swamp, swampAir, zombie, zombieAir, after
}
