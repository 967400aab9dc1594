/*
 * Generated binding for one exam-type row. It shows the type's title, a status text and a
 * remaining-time text computed from a Date held in an observable of the loader. Four dirty bits
 * drive it: 0x1 when that observable changes, 0x2 when the type is set, 0x4 when the loader is set
 * and 0x8 from invalidateAll. executeBindings snapshots the bits and rewrites only the views whose
 * masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters2;
import app.exam.ui.ExamStatusViews;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.melnovia.tanim.melnovia.managers.ExamListState;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;

import java.util.Date;

public class DorteVoTypeBindingImpl extends DorteVoTypeItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(app.nav.ResourceIds.resourceId2131362347, 5);
        viewIds.put(app.nav.ResourceIds.resourceId2131362299, 6);
    }

    public DorteVoTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private DorteVoTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field slot, which updateRegistration(0, ...) uses for the
        // loader's observable.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (com.google.android.material.textview.MaterialTextView) bindings[2], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.countView.setTag(null);
        this.timeView.setTag(null);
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
            // 8 is the full-rebind bit. It falls inside both the 0xa and 0xf masks, so every bound
            // view is rewritten.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch(variableId) {
            case 7 :
                {
                    setLoader(((DataManager) (variable)));
                }
                break;
            case 13 :
                {
                    setExamType(((DorteVoType) (variable)));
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
        // Slot 0 is the only registered observable, so changes from any other slot are ignored.
        switch(localFieldId) {
            case 0 :
                return onChangeLoader(((ObservableField) object), fieldId);
        }
        return false;
    }

    private boolean onChangeLoader(ObservableField loader, int fieldId) {
        // Field id 0 is the whole-value change that an ObservableField sends on set, and only that
        // marks bit 0x1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DorteVoType item = this.examType;
        ExamListState loader = this.manager;
        Date time = null;
        String itemTitle = null;
        ObservableField l = null;
        // 0xa is 0x8 | 0x2. The title, status and time views depend only on the type, so a loader
        // change alone (flags 0x4, and 0x4 & 0xa = 0) skips them.
        if ((dirtyFlags & 0xa) != 0) {
            if ((dirtyFlags & 0xa) != 0) {
                // read item.getTitle()
                itemTitle = item != null ? item.getTitle() : null;
            }
        }
        // 0xf covers every bit, because the remaining time depends on both the type and the
        // loader's date.
        if ((dirtyFlags & 0xf) != 0) {
            l = loader != null ? loader.getSelectionObservable() : null;
            // Registering on each pass moves the listener to the current observable, or drops it
            // when the loader or its observable is null. Later set calls on that observable then
            // reach onChangeLoader.
            updateRegistration(0, l);
            // The observable's value is cast to Date. A null loader, observable or value passes
            // null as the time.
            time = l != null ? ((Date) (l.get())) : null;
        }
        if ((dirtyFlags & 0xa) != 0) {
            ViewBindingUtils.bindDorteVoType(this.titleView, item);
            ExamStatusViews.setStatusText(this.countView, item);
            BindingAdapters2.setText(this.timeView, itemTitle);
        }
        if ((dirtyFlags & 0xf) != 0) {
            ExamStatusViews.setRunningTimeLeft(this.subtitleView, time, item);
        }
    }

    public void setLoader(DataManager loader) {
        this.manager = loader;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setExamType(DorteVoType examType) {
        this.examType = examType;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
}
