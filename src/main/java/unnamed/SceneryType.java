/*
 * Four scenery kinds; declaration order fixes each constant's index.
 */
package unnamed;

public enum SceneryType {
	TREE, GRAVE, CROSS, MAUSOLEUM
}
