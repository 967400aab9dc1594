package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.model.user.User;

/**
 * Base binding that holds a nullable User for subclasses. It declares no views.
 */
public abstract class UserProfileBaseBinding extends ViewDataBinding {
  protected User user;

  protected UserProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
