/*
 * Holds an action button, a progress bar and a RecyclerView for a list screen, plus a nullable
 * TopicViewModel field named adapter for subclasses. The constructor stores the three views and
 * forwards the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.topics.TopicViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class RecyclerBinding extends ViewDataBinding {
  
  
  @NonNull
  public final MaterialButton actionButton;
  
  
  @NonNull
  public final ProgressBar progressBar;
  
  
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Never assigned in this class, so it stays null until a subclass sets it.
   */
  @Nullable
  protected TopicViewModel adapter;
  
  
  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton actionButton, ProgressBar progressBar, RecyclerView recyclerView ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

}
