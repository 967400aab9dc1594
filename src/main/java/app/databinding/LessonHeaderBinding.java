/*
 * Binds a lesson object to a header layout. setLesson stores the lesson, sets a dirty bit and
 * requests a rebind, and executeBindings later writes the creator name, the formatted update date
 * and the title into three text views. A 64-bit dirty mask, guarded by the object's lock, records
 * what changed: bit 0x1 means a new lesson and bit 0x2 means a full invalidation, and either one
 * triggers the text updates. The constructor maps the inflated views, clears their binding tags
 * and calls invalidateAll, so the first binding pass writes all three texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.dortevo.model.LessonType;
import com.melnovia.tanim.melnovia.utils.DateUtils;
import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters2;
import resources.ResourceIds;

public class LessonHeaderBinding extends LessonItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon view is located by resource id, and it lands in slot 4 of the bindings
        // array; the other slots come from the layout's binding tags.
        sViewsWithIds.put(ResourceIds.iconImage, 4);
    }
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first pass;
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public LessonHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the root view, and the private constructor
        // unpacks it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LessonHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root constraint layout, slot 4 the icon, and slots 2, 3 and 1 the three
        // text views, in the order the superclass constructor takes them.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[4]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[1]
            );
        // Clears the binding tags on the root and the text views once mapping is done; the icon is
        // not touched here.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask rather than ORing into it; the value 2 falls inside the 0x3
            // mask, so the next executeBindings rewrites all texts even if no lesson was ever set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and a field change never
        // causes a rebind.
        return false;
    }

    @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted, and it is cast to LessonType. A different object type
        // for id 13 throws ClassCastException, and any other id returns false without changing
        // anything.
        if (13 == variableId) {
            setLesson((LessonType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock, so a setLesson that arrives during this
        // pass sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lessonCreatorName = null;
        java.lang.String lessonTitle = null;
        LessonType lesson = lessonType;
        java.lang.String dateLastUpdate = null;
        java.lang.String txtOrganizedBy = null;
        java.lang.String strLessonUpdatedByCreationForPdatedAtTxtDateLastUpdate = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null lesson every read stays null, so the title view gets the text
                // "Organized By null" and null is passed for the detail text.
                if (lesson != null) {
                    // read  lesson.creatorName
                    lessonCreatorName = lesson.creatorName;
                    // read  lesson.title
                    lessonTitle = lesson.title;
                    // read  lesson.updatedAt
                    dateLastUpdate = lesson.updatedAt;
                }


                // read  ("Organized By ") + (lesson.creatorName)
                txtOrganizedBy = "Organized By " + lessonCreatorName;
                // read DateUtils.formatDate(lesson.updatedAt, "yyyy-MM-dd hh:mm:ss", "dd MMM yyyy")
                strLessonUpdatedByCreationForPdatedAtTxtDateLastUpdate = "Last Update: " + DateUtils.formatDate(dateLastUpdate, "yyyy-MM-dd hh:mm:ss", "dd MMM yyyy");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title view shows the organizer line, the subtitle view shows the formatted
            // update date, and the detail view shows the raw lesson title.
            BindingAdapters2.setText(this.titleText, txtOrganizedBy);
            BindingAdapters2.setText(this.subtitleText, strLessonUpdatedByCreationForPdatedAtTxtDateLastUpdate);
            BindingAdapters2.setText(this.detailText, lessonTitle);
        }
    }
    
    public void setLesson(@Nullable LessonType Lesson) {
        // The field is assigned before the dirty bit is set, so the pass scheduled by
        // requestRebind reads the new lesson.
        this.lessonType = Lesson;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    
}
