/*
 * Generated binding that shows one DorteVo on a detail screen. It writes the title and the type
 * badge text, and shows the divider and badge only when the exam has a type. setExam and
 * invalidateAll set dirty bits under the instance lock and request a rebind. executeBindings later
 * takes and clears those bits and writes the four bound views through helper adapters. Most views
 * of the layout are only looked up here, not bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.dortevo.model.DorteVo;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;

/**
 * Binds one DorteVo onto the detail layout. Dirty bits: 0x1 means the exam changed, 0x2 means a
 * full rebind requested by invalidateAll.
 */
public class DorteVoDetailBindingImpl extends ExamDetailBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps layout view ids to slots in the array from mapBindings. Slots 0 to 3 (the root
     * container and the three bound views) have no entry, and mapBindings finds them by their
     * binding tags instead.
     */
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final ConstraintLayout container;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(app.nav.ResourceIds.resourceId2131363141, 4);
        viewIds.put(app.nav.ResourceIds.resourceId2131362993, 5);
        viewIds.put(app.nav.ResourceIds.resourceId2131362947, 6);
        viewIds.put(app.nav.ResourceIds.resourceId2131362946, 7);
        viewIds.put(app.nav.ResourceIds.resourceId2131363129, 8);
        viewIds.put(app.nav.ResourceIds.resourceId2131363006, 9);
        viewIds.put(app.nav.ResourceIds.resourceId2131362058, 10);
        viewIds.put(app.nav.ResourceIds.resourceId2131362014, 11);
        viewIds.put(app.nav.ResourceIds.resourceId2131362026, 12);
        viewIds.put(app.nav.ResourceIds.resourceId2131363013, 13);
        viewIds.put(app.nav.ResourceIds.resourceId2131363143, 14);
        viewIds.put(app.nav.ResourceIds.resourceId2131362955, 15);
        viewIds.put(app.nav.ResourceIds.resourceId2131362959, 16);
        viewIds.put(app.nav.ResourceIds.resourceId2131363137, 17);
        viewIds.put(app.nav.ResourceIds.resourceId2131362350, 18);
        viewIds.put(app.nav.ResourceIds.resourceId2131362957, 19);
        viewIds.put(app.nav.ResourceIds.resourceId2131361986, 20);
    }

    public DorteVoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 is the slot count: the root, three tagged views and the seventeen ids above, 4
        // through 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewIds));
    }

    private DorteVoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent constructor by position. Many are TextViews, so a wrong index
        // still compiles and binds the wrong view. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[10], (android.view.View) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[18], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[13], (androidx.cardview.widget.CardView) bindings[8], (ConstraintLayout) bindings[17], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.view.View) bindings[14]);
        this.dirtyFlags = -1;
        this.examDivider.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.examRank.setTag(null);
        this.examBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Replacing the flags with 2 is enough, because the 0x3 mask in executeBindings treats it
        // the same as a changed exam.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch(variableId) {
            // 12 is the id setExam passes to notifyPropertyChanged. Any other id returns false, so
            // the caller knows the variable was not taken.
            case 12 :
                {
                    setExam(((DorteVo) (variable)));
                }
                break;
            default :
                {
                    z = false;
                }
                break;
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setExam that lands during binding
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DorteVo exam = this.exam;
        String examRank = null;
        java.lang.String type = null;
        boolean location = false;
        DorteVoType examBadge = null;
        // Both bits lead to the same work. After setExam the flags are 1 and 1 & 0x3 = 1; after
        // invalidateAll they are 2 and 2 & 0x3 = 2. Either way every bound view below is
        // rewritten.
        if ((dirtyFlags & 0x3) != 0) {
            if ((dirtyFlags & 0x3) != 0) {
                // With a null exam, the title, the type title and the visibility flag keep their
                // null or false defaults, so the texts are set to null and both views get false.
                if (exam != null) {
                    // read exam.type
                    examBadge = exam.getExamType();
                    // read exam.title
                    examRank = exam.getTitle();
                }
                // read exam.type.title
                type = examBadge != null ? examBadge.getTitle() : null;
                // read exam.type != null
                location = examBadge != null;
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            // location is true only when the exam has a type. The same flag drives the divider and
            // the badge, so they show or hide together.
            com.melnovia.tanim.melnovia.utils.ViewBindingUtils.setVisible(this.examDivider, location);
            adapters.BindingAdapters2.setText(this.examRank, examRank);
            adapters.BindingAdapters2.setText(this.examBadge, type);
            com.melnovia.tanim.melnovia.utils.ViewBindingUtils.setVisible(this.examBadge, location);
        }
    }

    public void setExam(DorteVo exam) {
        this.exam = exam;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
}
