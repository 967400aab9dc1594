/*
 * Wraps MainNavDirections factories: an int key yields merit-list directions, and a string yields
 * read-home directions.
 */
package app.home2;

import app.nav.MainNavDirections;

public abstract class ResourceFactory {

	public static MainNavDirections.ActionNavigateMeritList groupFor(int key) {
		return MainNavDirections.actionNavigateMeritList(key);
	}

	public static MainNavDirections.ActionNavigationReadHome keyFor(String dest) {
		return MainNavDirections.actionNavigationReadHome(dest);
	}
}
