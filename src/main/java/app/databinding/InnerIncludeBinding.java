/*
 * A binding base with no exposed views, holding only a MembershipViewModel variable named
 * innerBinding that nothing here assigns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.subscription.MembershipViewModel;

public abstract class InnerIncludeBinding extends ViewDataBinding {

    protected MembershipViewModel innerBinding;

    protected InnerIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount
           ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
