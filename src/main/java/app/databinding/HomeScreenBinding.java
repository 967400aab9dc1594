/*
 * Base for a home screen binding that holds the screen's layouts, icons, labels and values as
 * public final fields, plus a protected view model for subclasses to read and set. It defines no
 * binding logic of its own; a subclass passes the found views into the constructor and performs
 * the updates.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home2.HomeViewModel;

public abstract class HomeScreenBinding extends ViewDataBinding {

    public final ConstraintLayout headerLayout;
    public final AppCompatImageView avatarImage;
    public final ConstraintLayout balanceLayout;
    public final ConstraintLayout menuLayout;
    public final ConstraintLayout footerLayout;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView valueOne;
    public final TextView valueTwo;




    /**
     * Stores each view exactly as received, in parameter order and with no null checks, after the
     * base class is given the component, the root and the local field count.
     */
    protected HomeScreenBinding(Object bindingComponent, View root, int localFieldCount,
                                ConstraintLayout headerLayout,
                                AppCompatImageView avatarImage,
                                ConstraintLayout balanceLayout,
                                ConstraintLayout menuLayout,
                                ConstraintLayout footerLayout,
                                AppCompatImageView iconOne,
                                AppCompatImageView iconTwo,
                                AppCompatImageView iconThree,
                                TextView labelOne,
                                TextView labelTwo,
                                TextView labelThree,
                                TextView valueOne,
                                TextView valueTwo
    ) {


        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.balanceLayout = balanceLayout;
        this.menuLayout = menuLayout;
        this.footerLayout = footerLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
    }

    /**
     * Left for subclasses to assign and read; nothing in this class sets it, so it stays null
     * until one does.
     */
    protected HomeViewModel viewModel;

}
