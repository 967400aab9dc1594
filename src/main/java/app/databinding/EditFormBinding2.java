/*
 * Holds references to the views of a form built around a PackageViewModel: submit and cancel
 * buttons, an image button, a checkbox, a text input, a radio group, two progress bars, ten
 * numbered labels, an expandable description and layout containers. A subclass passes the views to
 * the protected constructor in a fixed order, and the constructor stores each in a public final
 * field. The nullable view model is for the subclass to set and read when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.views.ui.ReadMoreTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import app.subscription.PackageViewModel;

public abstract class EditFormBinding2 extends ViewDataBinding {

    /**
     * submitButton and cancelButton are both MaterialButton and come first and third in the
     * constructor, with imageButton between them.
     */
    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppCompatImageButton imageButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final AppCompatEditText inputText;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * progressBar and loadingBar share the ProgressBar type, so only their argument order
     * separates them.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final TextView titleText;

    /**
     * The ten labels, first to tenth, arrive as ten consecutive MaterialTextView arguments.
     * footerText is a further MaterialTextView near the end of the list.
     */
    @NonNull
    public final MaterialTextView firstLabel;

    @NonNull
    public final MaterialTextView secondLabel;

    @NonNull
    public final MaterialTextView thirdLabel;

    @NonNull
    public final MaterialTextView fourthLabel;

    @NonNull
    public final MaterialTextView fifthLabel;

    @NonNull
    public final MaterialTextView sixthLabel;

    @NonNull
    public final MaterialTextView seventhLabel;

    @NonNull
    public final MaterialTextView eighthLabel;

    @NonNull
    public final MaterialTextView ninthLabel;

    @NonNull
    public final MaterialTextView tenthLabel;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ReadMoreTextView description;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Null until a subclass stores one, because no setter is declared here.
     */
    @Nullable
    protected PackageViewModel viewModel;

    /**
     * Argument order must match the field list exactly. 24 views follow the three values handed to
     * ViewDataBinding, and a swap between arguments of the same type compiles without error.
     */
    protected EditFormBinding2(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton submitButton, AppCompatImageButton imageButton, MaterialButton cancelButton, MaterialCheckBox checkBox, AppCompatEditText inputText, AppCompatImageView imageView, ProgressBar progressBar, ProgressBar loadingBar, RadioGroup optionGroup, TextView titleText, MaterialTextView firstLabel, MaterialTextView secondLabel, MaterialTextView thirdLabel, MaterialTextView fourthLabel, MaterialTextView fifthLabel, MaterialTextView sixthLabel, MaterialTextView seventhLabel, MaterialTextView eighthLabel, MaterialTextView ninthLabel, MaterialTextView tenthLabel, AppCompatImageView icon, ReadMoreTextView description, MaterialTextView footerText, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.submitButton = submitButton;
        this.imageButton = imageButton;
        this.cancelButton = cancelButton;
        this.checkBox = checkBox;
        this.inputText = inputText;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.optionGroup = optionGroup;
        this.titleText = titleText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.icon = icon;
        this.description = description;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
    }

}
