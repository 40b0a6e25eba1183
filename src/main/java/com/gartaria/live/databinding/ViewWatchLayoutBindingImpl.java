/*
 * Binds five MutableLiveData sleep values and one Boolean visibility flag onto a watch sleep panel
 * made of a placeholder ImageView, a DashboardView chart, a ConstraintLayout group and four
 * TextViews. Each setter stores its value, registers LiveData observation where needed, sets one
 * bit in mDirtyFlags and requests a rebind; LiveData value changes come back through onFieldChange
 * and set the same bit. executeBindings takes and clears that mask in one locked step, reads the
 * current LiveData values, formats durations with DateUtils.formatMillisToHm, and touches only the
 * views whose bits are set. Bits: 0x1 total, 0x2 deep, 0x4 list data, 0x8 light, 0x10 rem, 0x20
 * visibility, 0x40 full invalidation.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import com.gartaria.live.utils.DateUtils;
import com.gartaria.live.view.sleep.DashboardView;
import com.whoyx.health.app.device.R;

public class ViewWatchLayoutBindingImpl extends ViewWatchLayoutBinding {

    /**
     * Both tables are null, so there are no included layouts and no id-based lookups; all eight
     * bound views are found through their binding tags and land in bindings[0] to bindings[7].
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout mboundView0;
    /**
     * Placeholder image, shown when the watch visibility flag is false or null.
     */
    private final ImageView mboundView1;
    /**
     * Chart that receives all five LiveData values at once through bindSleepData.
     */
    private final DashboardView mboundView2;
    /**
     * Shown and hidden together with the chart.
     */
    private final ConstraintLayout mboundView3;
    /**
     * Light sleep text; mboundView5 shows total, mboundView6 deep and mboundView7 REM.
     */
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    /**
     * Starts with every bit set so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ViewWatchLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the number of tagged views, which sizes the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewWatchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching registration indices 0 to 4 used by
        // the LiveData setters; watchVisibility is a plain Boolean and is not observed.
        super(bindingComponent, root, 5
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag once the view is mapped keeps later tag lookups from mistaking it for
        // an unbound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DashboardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later; the
        // first full bind is then scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-invalidation bit; every mask tested in
                // executeBindings (0x5f, 0x41, 0x42, 0x48, 0x50, 0x60) contains 0x40, so every
                // view is refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false instead of throwing; a value of the wrong type for a known
        // id fails the cast with ClassCastException, while null is accepted.
        if (46 == variableId) {
            setTotal((MutableLiveData) variable);
        }
        else if (12 == variableId) {
            setDeep((MutableLiveData) variable);
        }
        else if (28 == variableId) {
            setListData((MutableLiveData) variable);
        }
        else if (27 == variableId) {
            setLight((MutableLiveData) variable);
        }
        else if (33 == variableId) {
            setRem((MutableLiveData) variable);
        }
        else if (51 == variableId) {
            setWatchVisibility((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotal(MutableLiveData Total) {
        // Moves the observer from the previous LiveData to this one at index 0; that index must
        // match case 0 in onFieldChange and the 0x1 bit.
        updateLiveDataRegistration(0, Total);
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding under the same id that setVariable dispatches on.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setDeep(MutableLiveData Deep) {
        // Index 1 and bit 0x2 pair with onChangeDeep; the remaining setters follow the same
        // index-to-bit pattern up to index 4 and bit 0x10.
        updateLiveDataRegistration(1, Deep);
        this.mDeep = Deep;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setListData(MutableLiveData ListData) {
        updateLiveDataRegistration(2, ListData);
        this.mListData = ListData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setLight(MutableLiveData Light) {
        updateLiveDataRegistration(3, Light);
        this.mLight = Light;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setRem(MutableLiveData Rem) {
        updateLiveDataRegistration(4, Rem);
        this.mRem = Rem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setWatchVisibility(Boolean WatchVisibility) {
        // Not registered as an observable, so the visibility only changes when this setter is
        // called again.
        this.mWatchVisibility = WatchVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index from the setters; returning true asks the
        // framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTotal((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeDeep((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeListData((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeLight((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeRem((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTotal(MutableLiveData Total, int fieldId) {
            // fieldId 0 is the whole-value change reported for LiveData; any other id is ignored
            // and no rebind is requested.
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
                return false;
        }
    private boolean onChangeDeep(MutableLiveData Deep, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
                return false;
        }
    private boolean onChangeListData(MutableLiveData ListData, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
                return false;
        }
    private boolean onChangeLight(MutableLiveData Light, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
                return false;
        }
    private boolean onChangeRem(MutableLiveData Rem, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
                return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the mask under the lock means a change arriving mid-bind sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        LiveData total = mTotal;
        LiveData deep = mDeep;
        LiveData listData = mListData;
        LiveData light = mLight;
        LiveData rem = mRem;
        Boolean watchVisibility = mWatchVisibility;
        String remText = null;
        String totalText;
        String deepText;
        String lightText;
        Object totalValue;
        Object deepValue;
        Object listDataValue;
        Object lightValue;
        Object remValue;
        // 0x5f covers the five LiveData bits plus full invalidation; all five values are read
        // together because the chart takes them all in one call.
        if ((dirtyFlags & 0x5fL) != 0) {
            // read Total.getValue()
            totalValue = total != null ? total.getValue() : null;
            // read Deep.getValue()
            deepValue = deep != null ? deep.getValue() : null;
            // read ListData.getValue()
            listDataValue = listData != null ? listData.getValue() : null;
            // read Light.getValue()
            lightValue = light != null ? light.getValue() : null;
            // read Rem.getValue()
            remValue = rem != null ? rem.getValue() : null;

            // Each text is formatted only when its own bit or 0x40 is set; a change to deep alone
            // (0x2) gives 0x2 & 0x41 = 0, so totalText stays null and its TextView is left
            // untouched.
            totalText = (dirtyFlags & 0x41L) != 0 ? DateUtils.INSTANCE.formatMillisToHm(totalValue) : null;
            deepText = (dirtyFlags & 0x42L) != 0 ? DateUtils.INSTANCE.formatMillisToHm(deepValue) : null;
            lightText = (dirtyFlags & 0x48L) != 0 ? DateUtils.INSTANCE.formatMillisToHm(lightValue) : null;
            if ((dirtyFlags & 0x50L) != 0) {
                remText = DateUtils.INSTANCE.formatMillisToHm(remValue);
            }
        } else {
            // These nulls are never applied to views, because every later use is guarded by a mask
            // that includes a bit from 0x5f.
            deepText = null;
            lightText = null;
            totalText = null;
            deepValue = null;
            lightValue = null;
            remValue = null;
            totalValue = null;
            listDataValue = null;
        }
        // the placeholder image is shown only while the watch data views are hidden
        int placeholderVisibility = View.VISIBLE;
        int dashboardVisibility;
        // 0x60 is the visibility bit or full invalidation; safeUnbox turns a null flag into false.
        if ((dirtyFlags & 0x60L) != 0) {
            boolean visible = ViewDataBinding.safeUnbox(watchVisibility);
            if (visible) {
                dirtyFlags |= 0x100L | 0x400L;
            } else {
                dirtyFlags |= 0x80L | 0x200L;
            }
            // true shows the chart and group and hides the placeholder; false hides the chart and
            // group (GONE, so they take no space) and shows the placeholder.
            dashboardVisibility = visible ? View.VISIBLE : View.GONE;
            if (visible) {
                placeholderVisibility = View.GONE;
            }
        } else {
            dashboardVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView1.setVisibility(placeholderVisibility);
            this.mboundView2.setVisibility(dashboardVisibility);
            this.mboundView3.setVisibility(dashboardVisibility);
        }
        if ((dirtyFlags & 0x5fL) != 0) {
            // The chart gets the raw LiveData values, not the formatted texts, and redraws when
            // any of the five changes.
            DashboardView.bindSleepData(this.mboundView2, deepValue, lightValue, remValue, totalValue, listDataValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The formatted light duration is shown with the localized label appended after a line
            // break.
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView4, lightText, null, "\n" + this.mboundView4.getResources().getString(R.string.sleep_light), null, 10);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView5, totalText, null, "\n" + this.mboundView5.getResources().getString(R.string.total_sleep), null, 10);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView6, deepText, null, "\n" + this.mboundView6.getResources().getString(R.string.deep_sleep), null, 10);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            com.gartaria.live.ex.TextViewEx.setValue(this.mboundView7, remText, null, "\n" + this.mboundView7.getResources().getString(R.string.rapid_eye_movement), null, 10);
        }
    }
}
