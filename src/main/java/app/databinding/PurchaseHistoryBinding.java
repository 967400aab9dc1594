/*
 * Exposes five text views of a purchase-history row and holds the PurHistoryInfo the layout binds
 * against; a generated subclass supplies the views through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.model.packages.PurHistoryInfo;
import com.google.android.material.textview.MaterialTextView;

public abstract class PurchaseHistoryBinding extends ViewDataBinding {

    @Bindable
    protected PurHistoryInfo mPackageInfo;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView dateText;
    @NonNull
    public final MaterialTextView priceText;
    @NonNull
    public final MaterialTextView statusText;
    @NonNull
    public final MaterialTextView detailsText;

    /**
     * Stores each text view exactly as given; no view is looked up here.
     */
    protected PurchaseHistoryBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView titleText, MaterialTextView dateText, MaterialTextView priceText, MaterialTextView statusText, MaterialTextView detailsText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.detailsText = detailsText;
    }
}
