/*
 * Exposes a list layout's RecyclerView together with the CategoryViewModel it binds against; a
 * generated subclass passes the view in, and the bindable view model field starts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quiz.CategoryViewModel;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    @Bindable
    protected CategoryViewModel mViewModel;
    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerListBinding2(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
