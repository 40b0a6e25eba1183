/*
 * Binds a health-profile screen: it fills nine text views from the view model's observed
 * health-info LiveData, and it routes ten clicks either to the handler activity or, for the last
 * button, to the view model. Setting the handler or the view model, or a change in the LiveData
 * value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and refreshes only the parts they cover. Text is recomputed on bits 0x1, 0x4 and 0x8,
 * while click listeners are attached only on 0x8. Clicks read mHandler and mViewModel when they
 * happen, so changing the handler needs no view refresh.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

import app.diet.AnalysisHelper;

import com.gartaria.live.ui.view.health.HealthInfoActivity;
import com.gartaria.live.viewmodel.HealthInfoViewModel;

/**
 * Acts as the listener handed to each ClickCallback; the numeric id given to each callback arrives
 * as sourceId in _internalCallbackOnClick.
 */
public class ActivityHealthInfoBindingImpl extends ActivityHealthInfoBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null: there are no included layouts and no views located by id, so mapBindings
        // finds all twenty views through their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit set of pending work: 0x1 means the health-info value changed, 0x2 the handler was set,
     * 0x4 the view model was set, and 0x8 a full rebind. It starts with all bits set, and the
     * constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Field suffixes match bindings-array indexes: LinearLayouts 1 to 17 (odd) and button 19 get
     * click listeners, TextViews 2 to 18 (even) get text, and mboundView0 is the root.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.LinearLayout mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.LinearLayout mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.LinearLayout mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.widget.LinearLayout mboundView17;
    private final android.widget.TextView mboundView18;
    private final androidx.appcompat.widget.AppCompatButton mboundView19;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback106;
    /**
     * Each listener carries the id it is built with in the constructor, from mCallback99 with id 1
     * up to mCallback108 with id 10; that id, not the field name, picks the branch in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback100;
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback103;
    private final android.view.View.OnClickListener mCallback101;

    public ActivityHealthInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for twenty slots, one for each view index 0 to 19 that the private constructor
        // reads and casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityHealthInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 holds the health-info LiveData that executeBindings
        // registers and onFieldChange handles.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been mapped into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatButton) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so later lookups of the root's binding return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback106 = new ClickCallback(this, 8);
        // Ids 1 to 10 must stay in step with the case labels in _internalCallbackOnClick; an id
        // with no case makes its click do nothing.
        mCallback104 = new ClickCallback(this, 6);
        mCallback102 = new ClickCallback(this, 4);
        mCallback100 = new ClickCallback(this, 2);
        mCallback99 = new ClickCallback(this, 1);
        mCallback108 = new ClickCallback(this, 10);
        mCallback107 = new ClickCallback(this, 9);
        mCallback105 = new ClickCallback(this, 7);
        mCallback103 = new ClickCallback(this, 5);
        mCallback101 = new ClickCallback(this, 3);
        // Runs last so that the first executeBindings sees 0x8, which both fills the text views
        // and attaches every click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x8 alone drives both branches of executeBindings
            // (0x8 & 0xd is nonzero), which makes the other bits redundant.
            mDirtyFlags = 0x8L;
        }
        // Only schedules the work; views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setHandler, even though 0x2 alone
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 15 and 49 are the ones setHandler and setViewModel pass to notifyPropertyChanged; a
        // value of the wrong type for its id throws ClassCastException at the cast.
        if (15 == variableId) {
            setHandler((HealthInfoActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((HealthInfoViewModel) variable);
        }
        else {
            // An unknown id is reported by returning false, not by throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable HealthInfoActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 lies outside mask 0xd, so this alone updates no view; clicks pick up the new
            // handler when they read mHandler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HealthInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside mask 0xd, so the next pass re-reads getHealthInfo() from the new
            // view model and moves the slot-0 observation there, or drops it when the view model
            // is null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field; any other slot returns false, so no rebind is
            // requested.
            case 0 :
                return onChangeViewModelHealthInfo((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.health.HealthInfoEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHealthInfo(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.health.HealthInfoEntity> ViewModelHealthInfo, int fieldId) {
        // Only fieldId 0 marks the value dirty with 0x1; any other field id is ignored.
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
        // Reads and clears the flags under the same lock, so a setter that runs during binding
        // sets fresh bits for another pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All results start null and stay null when the view model, its LiveData or the LiveData's
        // value is null; those nulls are still passed to AnalysisHelper and setText.
        java.lang.String viewModelHealthInfoSbpViewModelHealthInfoGetAppendedBpU = null;
        java.lang.String viewModelHealthInfoFbgViewModelHealthInfoGetAppendedBgU = null;
        java.lang.String viewModelHealthInfoPbgViewModelHealthInfoGetAppendedBgU = null;
        java.lang.String viewModelHealthInfoHeightViewModelHealthInfoGetAppendedHeightU = null;
        java.lang.String viewModelHealthInfoHbA1cViewModelHealthInfoGetAppendedHbA1cU = null;
        java.lang.String viewModelHealthInfoDbpViewModelHealthInfoGetAppendedBpU = null;
        com.gartaria.live.bean.entity.health.HealthInfoEntity viewModelHealthInfoGetValue = null;
        com.gartaria.live.viewmodel.HealthInfoViewModel viewModel = mViewModel;
        java.lang.Integer viewModelHealthInfoGetSbp = null;
        java.lang.Float viewModelHealthInfoGetWeight = null;
        androidx.lifecycle.LiveData<com.gartaria.live.bean.entity.health.HealthInfoEntity> viewModelHealthInfo = null;
        java.lang.String viewModelHealthInfoGetGenderName = null;
        java.lang.String viewModelHealthInfoBirth = null;
        java.lang.Integer viewModelHealthInfoGetDbp = null;
        java.lang.Float viewModelHealthInfoGetFbg = null;
        java.lang.String viewModelHealthInfoGetAppendedWeightU = null;
        java.lang.Float viewModelHealthInfoGetHbA1c = null;
        java.lang.Integer viewModelHealthInfoGetGender = null;
        java.lang.Float viewModelHealthInfoGetPbg = null;
        java.lang.Integer viewModelHealthInfoGetHeight = null;

        // Mask 0xd is 0x1 | 0x4 | 0x8. For example, after setViewModel the flags hold 0x4, and 0x4
        // & 0xd is 4, so all nine texts are recomputed. After setHandler they hold 0x2, and 0x2 &
        // 0xd is 0, so this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {


            // getHealthInfo() is read again on every pass, so a view model that swaps in another
            // LiveData object is picked up here.
            if (viewModel != null) {
                // read viewModel.healthInfo
                viewModelHealthInfo = viewModel.getHealthInfo();
            }
            // Runs even when viewModelHealthInfo is null, which clears any earlier observation in
            // slot 0; with a non-null LiveData, later value changes come back through
            // onFieldChange as bit 0x1.
            updateLiveDataRegistration(0, viewModelHealthInfo);


            // The value is read directly, so the texts show whatever the LiveData holds at binding
            // time, null if nothing has been set.
            if (viewModelHealthInfo != null) {
                // read viewModel.healthInfo.getValue()
                viewModelHealthInfoGetValue = viewModelHealthInfo.getValue();
            }


            // When the value is null every getter result stays null, yet the AnalysisHelper calls
            // below still run with those nulls.
            if (viewModelHealthInfoGetValue != null) {
                // read viewModel.healthInfo.getValue().getGender()
                viewModelHealthInfoGetGender = viewModelHealthInfoGetValue.getGender();
                // read viewModel.healthInfo.getValue().getWeight()
                viewModelHealthInfoGetWeight = viewModelHealthInfoGetValue.getWeight();
                // read viewModel.healthInfo.getValue().getSbp()
                viewModelHealthInfoGetSbp = viewModelHealthInfoGetValue.getSbp();
                // read viewModel.healthInfo.getValue().getPbg()
                viewModelHealthInfoGetPbg = viewModelHealthInfoGetValue.getPbg();
                // read viewModel.healthInfo.getValue().getHeight()
                viewModelHealthInfoGetHeight = viewModelHealthInfoGetValue.getHeight();
                // read viewModel.healthInfo.getValue().getFbg()
                viewModelHealthInfoGetFbg = viewModelHealthInfoGetValue.getFbg();
                // read viewModel.healthInfo.getValue().getDbp()
                viewModelHealthInfoGetDbp = viewModelHealthInfoGetValue.getDbp();
                // read viewModel.healthInfo.getValue().getHbA1c()
                viewModelHealthInfoGetHbA1c = viewModelHealthInfoGetValue.getHbA1c();
                // read viewModel.healthInfo.getValue().getBirth()
                viewModelHealthInfoBirth = viewModelHealthInfoGetValue.getBirth();
            }


            // read AnalysisHelper.INSTANCE.getGenderName(viewModel.healthInfo.getValue().getGender())
            viewModelHealthInfoGetGenderName = AnalysisHelper.INSTANCE.getGenderName(viewModelHealthInfoGetGender);
            // read AnalysisHelper.INSTANCE.appendUnit(viewModel.healthInfo.getValue().getWeight(), "kg")
            viewModelHealthInfoGetAppendedWeightU = AnalysisHelper.INSTANCE.appendUnit(viewModelHealthInfoGetWeight, "kg");
            // read AnalysisHelper.INSTANCE.appendUnit(viewModel.healthInfo.getValue().getSbp(), "mmHg")
            viewModelHealthInfoSbpViewModelHealthInfoGetAppendedBpU = AnalysisHelper.INSTANCE.appendUnit(viewModelHealthInfoGetSbp, "mmHg");
            // read AnalysisHelper.INSTANCE.appendUnit(viewModel.healthInfo.getValue().getPbg(), "mmol/L")
            viewModelHealthInfoPbgViewModelHealthInfoGetAppendedBgU = AnalysisHelper.INSTANCE.appendUnit(viewModelHealthInfoGetPbg, "mmol/L");
            // read AnalysisHelper.INSTANCE.appendUnit(viewModel.healthInfo.getValue().getHeight(), "cm")
            viewModelHealthInfoHeightViewModelHealthInfoGetAppendedHeightU = AnalysisHelper.INSTANCE.appendUnit(viewModelHealthInfoGetHeight, "cm");
            // read AnalysisHelper.INSTANCE.appendUnit(viewModel.healthInfo.getValue().getFbg(), "mmol/L")
            viewModelHealthInfoFbgViewModelHealthInfoGetAppendedBgU = AnalysisHelper.INSTANCE.appendUnit(viewModelHealthInfoGetFbg, "mmol/L");
            // read AnalysisHelper.INSTANCE.appendUnit(viewModel.healthInfo.getValue().getDbp(), "mmHg")
            viewModelHealthInfoDbpViewModelHealthInfoGetAppendedBpU = AnalysisHelper.INSTANCE.appendUnit(viewModelHealthInfoGetDbp, "mmHg");
            // read AnalysisHelper.INSTANCE.appendUnit(viewModel.healthInfo.getValue().getHbA1c(), "%")
            viewModelHealthInfoHbA1cViewModelHealthInfoGetAppendedHbA1cU = AnalysisHelper.INSTANCE.appendUnit(viewModelHealthInfoGetHbA1c, "%");
        }
        // Listeners are attached only on a full rebind; the ClickCallback objects are final, so
        // attaching them again on other changes would gain nothing.
        if ((dirtyFlags & 0x8L) != 0) {

            // Pairings of view to id: 1 to 1, 3 to 2, 5 to 3, 7 to 4, 9 to 5, 11 to 6, 13 to 7, 15
            // to 8, 17 to 9, and button 19 to 10.
            this.mboundView1.setOnClickListener(mCallback99);
            this.mboundView11.setOnClickListener(mCallback104);
            this.mboundView13.setOnClickListener(mCallback105);
            this.mboundView15.setOnClickListener(mCallback106);
            this.mboundView17.setOnClickListener(mCallback107);
            this.mboundView19.setOnClickListener(mCallback108);
            this.mboundView3.setOnClickListener(mCallback100);
            this.mboundView5.setOnClickListener(mCallback101);
            this.mboundView7.setOnClickListener(mCallback102);
            this.mboundView9.setOnClickListener(mCallback103);
        }
        // Uses the same mask as the read block, so texts are written only in a pass that computed
        // them; otherwise the locals would still be null.
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelHealthInfoSbpViewModelHealthInfoGetAppendedBpU);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelHealthInfoDbpViewModelHealthInfoGetAppendedBpU);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelHealthInfoFbgViewModelHealthInfoGetAppendedBgU);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelHealthInfoPbgViewModelHealthInfoGetAppendedBgU);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelHealthInfoHbA1cViewModelHealthInfoGetAppendedHbA1cU);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelHealthInfoGetGenderName);
            // Birth is shown exactly as getBirth() returns it, without going through
            // AnalysisHelper.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelHealthInfoBirth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelHealthInfoHeightViewModelHealthInfoGetAppendedHeightU);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelHealthInfoGetAppendedWeightU);
        }
    }
    /**
     * Reads both references once on entry, so each click uses whatever was last passed to
     * setHandler or setViewModel.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.gartaria.live.ui.view.health.HealthInfoActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gartaria.live.viewmodel.HealthInfoViewModel viewModel = mViewModel;



        // A null handler or view model makes the click a no-op; a sourceId outside 1 to 10 matches
        // no case and also does nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.showGenderPicker();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.showBirthDatePicker();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.editHeight();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.editWeight();
                }
                break;
            }
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.editSystolicPressure();
                }
                break;
            }
            case 6: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.editDiastolicPressure();
                }
                break;
            }
            case 7: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.editFastingGlucose();
                }
                break;
            }
            case 8: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.editPostMealGlucose();
                }
                break;
            }
            case 9: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.editHbA1c();
                }
                break;
            }
            // The save button calls the view model, not the handler, so it works when a view model
            // is set but no handler is.
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.saveHealthInfo();
                }
                break;
            }
        }
    }
}
