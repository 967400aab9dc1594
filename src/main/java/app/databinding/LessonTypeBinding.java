/*
 * Binds one lesson card: setting a LessonType marks the binding dirty, and the next
 * executeBindings pass writes an organizer line, a formatted last-update line and the title into
 * three text views. A long of dirty bits, guarded by synchronized blocks, records what changed
 * between a setter or invalidateAll and the next pass, which reads and clears it in one locked
 * step. Views come from mapBindings, which collects the layout's views, including the ids listed
 * in the static block, into one array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melnovia.tanim.melnovia.dortevo.model.LessonType;
import com.melnovia.tanim.melnovia.utils.DateUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters2;
import res.ViewIds;

public class LessonTypeBinding extends LessonItemBase {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final MaterialCardView mCardView;
    /**
     * Bit 1 means the lesson changed and bit 2 means a full rebind; the starting value of -1 is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LessonTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 is the card, and slots 4 to 6 are the ids mapped in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LessonTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (AppCompatImageView) bindings[5], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (MaterialTextView) bindings[1], (View) bindings[6]);
        this.mCardView = (MaterialCardView) bindings[0];
        this.mCardView.setTag(null);
        this.titleText.setTag(null);
        this.creatorText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // Forces the first pass to build every text, even if no lesson is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 13 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (13 != variableId) {
            return false;
        }
        setLessonType((LessonType) variable);
        return true;
    }

    public void setLessonType(@Nullable LessonType lessonType) {
        this.lesson = lessonType;
        // Bit 1 is set under the same lock that executeBindings uses to read and clear the bits,
        // so a pass already running cannot wipe it out unseen.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LessonType lesson = this.lesson;
        String organizedBy = null;
        // Bits 1 and 2 both require the texts; for example, after invalidateAll the flags are 2,
        // and 2 & 3 = 2, so the texts are rebuilt even with no lesson set.
        long lessonFlags = dirtyFlags & 3;
        String title;
        String lastUpdate;
        if (lessonFlags != 0) {
            String updatedAt;
            if (lesson != null) {
                organizedBy = lesson.creatorName;
                title = lesson.title;
                updatedAt = lesson.updatedAt;
            } else {
                title = null;
                updatedAt = null;
            }
            // A null lesson leaves organizedBy null, and Java string concatenation then appends
            // the word null to the prefix.
            organizedBy = "Organized By " + organizedBy;
            // The stored timestamp is handed to DateUtils.formatDate together with two date
            // patterns; a null lesson passes a null timestamp.
            lastUpdate = "Last Update: " + DateUtils.formatDate(updatedAt, "yyyy-MM-dd hh:mm:ss", "dd MMM yyyy");
        } else {
            title = null;
            lastUpdate = null;
        }
        // Views are untouched when neither bit is set, so a pass with no lesson-related bits
        // leaves the texts as they are.
        if (lessonFlags != 0) {
            BindingAdapters2.setTextValue(this.titleText, organizedBy);
            BindingAdapters2.setTextValue(this.creatorText, lastUpdate);
            BindingAdapters2.setTextValue(this.dateText, title);
        }
    }

    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 6 of the bindings array, matching the casts in the private
        // constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.innerLayout, 4);
        sViewsWithIds.put(ViewIds.iconImage, 5);
        sViewsWithIds.put(ViewIds.classDivider, 6);
    }
}
