/*
 * Keeps the blood glucose notify time row in step with its item and its delete-enable flag. Each
 * setter stores its value, sets its own dirty bit, notifies listeners and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * inputs changed: the checkbox is checked when the item's status is 1, textView12 shows the remind
 * time, and ivDelete is visible only when delete is enabled. Text typed into textView12 flows back
 * to item.setRemindTime through the inverse listener, which is attached on a full invalidation.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.setting.NotifySettingEntity;
import com.whoyx.health.app.device.R;

public class ItemBloodGlucoseNotifyTimeBindingImpl extends ItemBloodGlucoseNotifyTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only textView13 and iv_edit are found by id. checkBox, ivDelete and textView12 fill
        // slots 1 to 3 through binding tags in the layout, which the constructor clears
        // afterwards.
        sViewsWithIds.put(R.id.textView13, 4);
        sViewsWithIds.put(R.id.iv_edit, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 means item changed, 0x2 means deleteEnable changed and 0x4 means full
     * invalidation. The masks 0x5 and 0x6 in executeBindings test one input's own bit together
     * with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemBloodGlucoseNotifyTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemBloodGlucoseNotifyTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]);
        this.checkBox.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView12.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 sets only the full-invalidation bit, which every mask in executeBindings
                // includes. The next pass therefore refreshes every bound view and attaches the
                // text listener.
                mDirtyFlags = 4;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 goes to setItem and id 13 to setDeleteEnable. Either cast throws if the object has
        // another type.
        if (23 == variableId) {
            setItem((NotifySettingEntity) variable);
        }
        else if (13 == variableId) {
            setDeleteEnable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeleteEnable(@Nullable Boolean DeleteEnable) {
        this.mDeleteEnable = DeleteEnable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under its property id before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable NotifySettingEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during this pass
            // then sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String remindTimeItemRemindTime = null;
        boolean itemStatusInt1 = false;
        int deleteEnableViewVisibleViewGone = 0;
        com.gartaria.live.bean.entity.setting.NotifySettingEntity item = mItem;
        java.lang.Boolean deleteEnable = mDeleteEnable;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item, the remind time stays null and the checkbox flag stays false.
                // safeUnbox turns a null status into 0. Example: status 1 yields true and checks
                // the box, while status 0, 2 or null yields false.
                if (item != null) {
                    // read item.remindTime
                    remindTimeItemRemindTime = item.getRemindTime();
                    // read item.getStatus()
                    java.lang.Integer itemStatus = item.getStatus();


                    // read safeUnbox(item.getStatus())
                    itemStatusInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(itemStatus)) == (1);
                }
        }
        // A null deleteEnable unboxes to false, so the delete icon is GONE unless the flag is
        // explicitly true.
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(deleteEnable)
                boolean safeUnboxDeleteEnable = androidx.databinding.ViewDataBinding.safeUnbox(deleteEnable);
            if((dirtyFlags & 0x6L) != 0) {
                if(safeUnboxDeleteEnable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(deleteEnable) ? View.VISIBLE : View.GONE
                deleteEnableViewVisibleViewGone = safeUnboxDeleteEnable ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both values are applied as computed, so a null item unchecks the box and sets null
            // text on textView12.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemStatusInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, remindTimeItemRemindTime);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidation, so the watcher is installed once per invalidateAll
            // rather than on every item change. Only the inverse listener is supplied; the three
            // typed callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView12androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Changes only when the flag or everything changed. GONE also removes the icon from
            // layout.
            this.ivDelete.setVisibility(deleteEnableViewVisibleViewGone);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textView12androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads textView12's current text and stores it in whatever item is set now. With no item
        // set, the typed text is kept nowhere.
        @Override
        public void onChange() {
            // Inverse of item.remindTime
            //         is item.setRemindTime((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // item
            com.gartaria.live.bean.entity.setting.NotifySettingEntity item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // textView12androidTextAttrChanged
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView12);



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setRemindTime(((java.lang.String) (callbackArg0)));
            }
        }
    };
}
