/*
 * Keeps a process-wide initialized flag that markInitialized sets to true; the class is a
 * singleton reached through INSTANCE, with a private constructor.
 */
package app.core.init;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class InitializationState {
  public static final InitializationState INSTANCE = new InitializationState();

  private static final Set references =
    Collections.newSetFromMap(new WeakHashMap<>());

  private static boolean initialized;

  public static final void markInitialized() {
    initialized = true;
  }

  private InitializationState() {
  }
}
