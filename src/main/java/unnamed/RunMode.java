/*
 * Run modes; STANDARD is the only constant.
 */
package unnamed;

public enum RunMode {
	STANDARD
}
