package app.resources;

import androidx.lifecycle.v0_2;

/**
 * Builds a v0_2 from a single string argument.
 */
public interface ViewModelFactory {
  v0_2 create(String param);
}
