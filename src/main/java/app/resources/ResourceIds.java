/*
 * Holds a single public, mutable static integer resource identifier.
 */
package app.resources;

public abstract class ResourceIds {
  public static int resourceId = 2131362501;
}
