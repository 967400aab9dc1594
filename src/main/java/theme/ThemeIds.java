package theme;

/**
 * The style ID is static and not final, so reassigning it changes it for every reader.
 */
public abstract class ThemeIds {
	// Compiled resource ID.
	public static int styleRes = 2132083937;
}
