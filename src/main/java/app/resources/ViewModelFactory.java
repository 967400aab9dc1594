package app.resources;

import androidx.lifecycle.ViewModel;

/**
 * Builds a ViewModel from a single string argument.
 */
public interface ViewModelFactory {
  ViewModel create(String param);
}
