/*
 * Keeps the blood glucose entry screen in step with a BloodGlucoseViewModel and a
 * BloodGlucoseAddActivity handler. Bit 0x1 marks a change of the view model's glucose LiveData,
 * 0x2 the handler, 0x4 the view model and 0x8 a full rebind. Setters and the LiveData observer OR
 * these in, and executeBindings clears them and refreshes the glucose and remark text. Remark
 * edits are written into the current entity object, and four click sources reach handler methods
 * by callback id.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import callback.ClickCallback;

import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity;
import com.gartaria.live.viewmodel.BloodGlucoseViewModel;
import com.whoyx.health.app.device.R;

public class ActivityBloodGlucoseAddBindingImpl extends ActivityBloodGlucoseAddBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The date picker has an id but no expression, so it gets fixed slot 7 and goes to the
        // base class with nothing bound to it.
        sViewsWithIds.put(R.id.dtpv_date, 7);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * remarkInput sits in slot 5 and has no public field, so outside code reaches it only through
     * the view tree.
     */
    @NonNull
    private final EditText remarkInput;

    // Inverse Binding Event Handlers
    private InverseBindingListener remarkTextAttrChanged = new InverseBindingListener() {
        // Writes the remark straight into the entity the LiveData holds, without setValue. The
        // slot 0 observer is therefore not told and no rebind follows. When the view model, its
        // LiveData or the value is null, the edit is dropped.
        @Override
        public void onChange() {
            // text of remarkInput, written back to viewModel.bloodGlucoseEntity.getValue().remark
            String remarkInputGetText = TextViewBindingAdapter.getTextString(remarkInput);
            // viewModel
            BloodGlucoseViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bloodGlucoseEntity.getValue()
            BloodGlucoseEntity viewModelBloodGlucoseEntityGetValue = null;
            // viewModel.bloodGlucoseEntity.getValue() != null
            boolean viewModelBloodGlucoseEntityGetValueJavaLangObjectNull = false;
            // viewModel.bloodGlucoseEntity
            MutableLiveData<BloodGlucoseEntity> viewModelBloodGlucoseEntity = null;
            // viewModel.bloodGlucoseEntity != null
            boolean viewModelBloodGlucoseEntityJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBloodGlucoseEntity = viewModel.getGlucose();
                viewModelBloodGlucoseEntityJavaLangObjectNull = (viewModelBloodGlucoseEntity) != (null);
                if (viewModelBloodGlucoseEntityJavaLangObjectNull) {


                    viewModelBloodGlucoseEntityGetValue = viewModelBloodGlucoseEntity.getValue();
                    viewModelBloodGlucoseEntityGetValueJavaLangObjectNull = (viewModelBloodGlucoseEntityGetValue) != (null);
                    if (viewModelBloodGlucoseEntityGetValueJavaLangObjectNull) {


                        viewModelBloodGlucoseEntityGetValue.setRemark(remarkInputGetText);
                    }
                }
            }
        }
    };

    @NonNull
    private final View.OnClickListener onTimeClickListener;
    @NonNull
    private final View.OnClickListener onSaveTimeClickListener;
    @NonNull
    private final View.OnClickListener onValueClickListener;
    @NonNull
    private final View.OnClickListener onTypeClickListener;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityBloodGlucoseAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 and 3 row layouts, 2 time text, 4 glucose text, 5 remark input, 6
        // save button, 7 date picker.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityBloodGlucoseAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData observer slot, used for the glucose LiveData in onFieldChange case 0.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (com.gartaria.live.view.DateTimePickView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                );
        this.btnSave.setTag(null);
        this.etContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.remarkInput = (android.widget.EditText) bindings[5];
        this.remarkInput.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        onValueClickListener = new ClickCallback(this, 3);
        onSaveTimeClickListener = new ClickCallback(this, 4);
        onTimeClickListener = new ClickCallback(this, 1);
        onTypeClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x8 is in both masks executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // Variable id 15 is the handler and 49 the view model; any other id returns false.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseAddActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.BloodGlucoseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseAddActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 is in neither mask of executeBindings, so a handler change alone refreshes no
            // view; clicks read mHandler when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.BloodGlucoseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of mask 0xd, so a new view model re-reads its glucose LiveData and moves
            // observer slot 0 onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBloodGlucoseEntity((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBloodGlucoseEntity(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity> ViewModelBloodGlucoseEntity, int fieldId) {
        // Only fieldId 0, a change of the LiveData's whole value, marks bit 0x1; returning true
        // lets the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask inside one lock lets changes made during binding set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBloodGlucoseEntityGetValueRemark = null;
        com.gartaria.live.viewmodel.BloodGlucoseViewModel viewModel = mViewModel;
        com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity viewModelBloodGlucoseEntityGetValue = null;
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity> viewModelBloodGlucoseEntity = null;
        java.lang.String viewModelGlucoseViewEditTextContentAndroidDatabindingToolsFallbackString = null;
        java.lang.Object viewModelBloodGlucoseEntityGetValueGlucose = null;
        boolean viewModelBloodGlucoseEntityGetValueGlucoseJavaLangObjectNull = false;

        // 0xd is 0x1 plus 0x4 plus 0x8, so this runs for a new LiveData value, a new view model or
        // a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.bloodGlucoseEntity
                viewModelBloodGlucoseEntity = viewModel.getGlucose();
            }
            // Registering even null detaches slot 0 from a previous view model's LiveData.
            updateLiveDataRegistration(0, viewModelBloodGlucoseEntity);


            if (viewModelBloodGlucoseEntity != null) {
                // read viewModel.bloodGlucoseEntity.getValue()
                viewModelBloodGlucoseEntityGetValue = viewModelBloodGlucoseEntity.getValue();
            }


            // Glucose and remark stay null when the LiveData or its value is missing.
            if (viewModelBloodGlucoseEntityGetValue != null) {
                // read viewModel.bloodGlucoseEntity.getValue().glucose
                viewModelBloodGlucoseEntityGetValueGlucose = viewModelBloodGlucoseEntityGetValue.getGlucose();
                // read viewModel.bloodGlucoseEntity.getValue().remark
                viewModelBloodGlucoseEntityGetValueRemark = viewModelBloodGlucoseEntityGetValue.getRemark();
            }


            // read viewModel.bloodGlucoseEntity.getValue().glucose != null
            viewModelBloodGlucoseEntityGetValueGlucoseJavaLangObjectNull = (viewModelBloodGlucoseEntityGetValueGlucose) != (null);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelBloodGlucoseEntityGetValueGlucoseJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // glucose as text, or "" when there is no glucose value
            viewModelGlucoseViewEditTextContentAndroidDatabindingToolsFallbackString = String.valueOf(viewModelBloodGlucoseEntityGetValueGlucoseJavaLangObjectNull ? viewModelBloodGlucoseEntityGetValueGlucose : "");
        }
        // Listeners are attached only on a full rebind; the click path reads mHandler at tap time,
        // so they never need replacing.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSave.setOnClickListener(onSaveTimeClickListener);
            this.etContent.setOnClickListener(onValueClickListener);
            this.mboundView3.setOnClickListener(onTypeClickListener);
            // Attaches remarkTextAttrChanged as the only text-change listener on the remark field.
            TextViewBindingAdapter.setTextWatcher(this.remarkInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarkTextAttrChanged);
            this.tvTime.setOnClickListener(onTimeClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // etContent shows String.valueOf of the glucose object, so a Double 6.1 shows as "6.1"
            // and a missing glucose as an empty string; the remark itself may be null.
            TextViewBindingAdapter.setText(this.etContent, viewModelGlucoseViewEditTextContentAndroidDatabindingToolsFallbackString);
            // If this changes remarkInput's text, the watcher fires and writes the same remark
            // back into the entity; identical text is skipped by the adapter.
            TextViewBindingAdapter.setText(this.remarkInput, viewModelBloodGlucoseEntityGetValueRemark);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case checks the handler for null, so taps before setHandler do nothing.
        switch(sourceId) {
            case 1: {
                com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseAddActivity handler = mHandler;

                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Source 1, the time text, calls showTypePicker.
                    handler.showTypePicker();
                }
                break;
            }
            case 2: {
                com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseAddActivity handler = mHandler;

                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Source 2, the mboundView3 row, calls showValueInput.
                    handler.showValueInput();
                }
                break;
            }
            case 3: {
                com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseAddActivity handler = mHandler;

                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Source 3, the glucose text, also calls showValueInput.
                    handler.showValueInput();
                }
                break;
            }
            case 4: {
                com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseAddActivity handler = mHandler;

                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Source 4, the save button, calls submitRecord.
                    handler.submitRecord();
                }
                break;
            }
        }
    }

}
