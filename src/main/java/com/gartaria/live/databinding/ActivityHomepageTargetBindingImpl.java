/*
 * Binds the health targets screen: one UserViewModel LiveData holding a TargetResponse is unpacked
 * into six TargetCard views, and edits or label clicks on those cards are forwarded to a
 * TargetActivity handler. Setters and the LiveData observer only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes the bits under the lock, rereads the whole target tree
 * when any data bit is set, formats each number with HomeConfig.INSTANCE.toSafeString and rebinds
 * all six cards. Five value-change listeners and one label listener are built once in the
 * constructor with fixed ids that the two callback methods switch on.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.generated.callback.TargetCardListener;
import com.gartaria.live.generated.callback.TargetLabelClick;

import com.whoyx.health.app.device.R;

import app.diet.HomeConfig;

/**
 * Implementing both listener interfaces lets TargetCardListener ids 1 and 3 to 6 arrive in
 * _internalCallbackOnValueChanged and the TargetLabelClick id 2 arrive in
 * _internalCallbackOnClick1.
 */
public class ActivityHomepageTargetBindingImpl extends ActivityHomepageTargetBinding implements TargetCardListener.Listener, TargetLabelClick.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids table, every bound view is found by its binding tag alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final com.gartaria.live.view.TargetCard.OnCardChangedListener mCallback94;
    /**
     * Listener ids by card: 1 blood pressure, 3 weight, 4 the tcSao2 card, which shows the blood
     * lipid values, 5 blood glucose, 6 uric acid; 2 is the heart card's label click.
     */
    private final com.gartaria.live.view.TargetCard.OnCardChangedListener mCallback95;
    private final com.gartaria.live.view.TargetCard.OnCardChangedListener mCallback96;
    private final com.gartaria.live.view.TargetCard.OnCardChangedListener mCallback92;
    private final com.gartaria.live.view.TargetCard.OnCardChangedListener mCallback97;
    private final com.gartaria.live.view.TargetCard.OnLabelClickListener mCallback93;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityHomepageTargetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the NestedScrollView root and 1 to 6 are the cards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHomepageTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot, id 0, for the view model's target; cards are passed in the base
        // constructor's parameter order, not index order, so tcBloodglucose comes from index 5 and
        // tcBloodpressure from index 1.
        super(bindingComponent, root, 1
            , (com.gartaria.live.view.TargetCard) bindings[5]
            , (com.gartaria.live.view.TargetCard) bindings[1]
            , (com.gartaria.live.view.TargetCard) bindings[2]
            , (com.gartaria.live.view.TargetCard) bindings[4]
            , (com.gartaria.live.view.TargetCard) bindings[6]
            , (com.gartaria.live.view.TargetCard) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tcBloodglucose.setTag(null);
        this.tcBloodpressure.setTag(null);
        this.tcHeart.setTag(null);
        this.tcSao2.setTag(null);
        this.tcUric.setTag(null);
        this.tcWeight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new TargetCardListener(this, 3);
        mCallback95 = new TargetCardListener(this, 4);
        mCallback96 = new TargetCardListener(this, 5);
        mCallback92 = new TargetCardListener(this, 1);
        mCallback97 = new TargetCardListener(this, 6);
        // The only label listener; it is installed on tcHeart alone.
        mCallback93 = new TargetLabelClick(this, 2);
        // Called after the listeners exist, because the first pass hands them to the cards; it
        // sets bit 0x8, the only bit that installs the label listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks executeBindings tests, so a full invalidation rebinds every
                // card and reinstalls the label click.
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
        // Id 15 goes to setHandler and 49 to setViewModel; a value of the wrong class fails the
        // cast with ClassCastException, and any other id returns false.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.target.TargetActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.target.TargetActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is outside mask 0xd, so a new handler redraws nothing; both callbacks read
            // mHandler when an event arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.UserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so the next pass reads the new model's target and moves the
            // slot 0 observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTargetResp((androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.TargetResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTargetResp(androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.TargetResponse> ViewModelTargetResp, int fieldId) {
        // A LiveData update arrives with fieldId 0 and sets bit 0x1; returning true makes the base
        // class request a rebind.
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
        // Flags are copied and cleared under the lock so updates that arrive mid-pass stay set for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTargetRespHeartTargetFnSafeString = null;
        java.lang.String viewModelTargetRespBloodGlucoseHbA1cTargetFnSafeString = null;
        java.lang.Float viewModelTargetRespBloodGlucoseGetHbA1cTarget = null;
        java.lang.String viewModelTargetRespBloodLipidsHdlTargetFnSafeString = null;
        java.lang.Integer viewModelTargetRespBloodPressureGetSbpTarget = null;
        java.lang.Integer viewModelTargetRespBloodPressureDbpTarget = null;
        java.lang.Float viewModelTargetRespLossWeightTarget = null;
        java.lang.String viewModelTargetRespLossWeightTargetFnSafeString = null;
        java.lang.String viewModelTargetRespCurrentWeightFnSafeString = null;
        java.lang.String viewModelTargetRespBloodPressureSbpTargetFnSafeString = null;
        java.lang.Float viewModelTargetRespBloodLipidsTgTarget = null;
        java.lang.String viewModelTargetRespBloodUricAcidFnSafeString = null;
        java.lang.Float viewModelTargetRespBloodGlucoseFbgTarget = null;
        java.lang.Float viewModelTargetRespCurrentWeight = null;
        java.lang.String viewModelTargetRespBloodPressureDbpTargetFnSafeString = null;
        com.gartaria.live.bean.entity.BloodPressureTarget viewModelTargetRespBloodPressure = null;
        com.gartaria.live.bean.entity.BloodLipidTarget viewModelTargetRespBloodLipids = null;
        java.lang.String viewModelTargetRespBloodLipidsLdlTargetFnSafeString = null;
        java.lang.String viewModelTargetRespBloodLipidsTgTargetFnSafeString = null;
        androidx.lifecycle.MutableLiveData<com.gartaria.live.bean.entity.TargetResponse> viewModelTarget = null;
        java.lang.Float viewModelTargetRespBloodLipidsLdlTarget = null;
        com.gartaria.live.bean.entity.TargetResponse viewModelTargetRespGetValue = null;
        // Read once so every card in this pass comes from the same view model.
        com.gartaria.live.viewmodel.UserViewModel viewModel = mViewModel;
        java.lang.String viewModelTargetRespHeartTarget = null;
        java.lang.Float viewModelTargetRespBloodGlucosePbgTarget = null;
        java.lang.Float viewModelTargetRespBloodLipidsHdlTarget = null;
        com.gartaria.live.bean.entity.BloodGlucoseTarget viewModelTargetRespBloodGlucose = null;
        java.lang.String viewModelTargetRespBloodGlucoseFbgTargetFnSafeString = null;
        java.lang.String viewModelTargetRespBloodLipidsTcTargetFnSafeString = null;
        java.lang.Float viewModelTargetRespBloodLipidsTcTarget = null;
        java.lang.Float viewModelTargetRespBloodUricAcid = null;
        java.lang.String viewModelTargetRespBloodGlucosePbgTargetFnSafeString = null;

        // 0xd joins the target data bit, the view model bit and full invalidation; any of them
        // rereads the whole tree, since one TargetResponse feeds all six cards.
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null view model the target stays null, updateLiveDataRegistration clears
                // slot 0, and every value below stays null.
                if (viewModel != null) {
                    // read viewModel.target
                    viewModelTarget = viewModel.getTarget();
                }
                updateLiveDataRegistration(0, viewModelTarget);


                if (viewModelTarget != null) {
                    // read viewModel.target.getValue()
                    viewModelTargetRespGetValue = viewModelTarget.getValue();
                }


                // Each level is null-checked before it is read, so a missing response or
                // sub-object leaves its fields null instead of throwing.
                if (viewModelTargetRespGetValue != null) {
                    // read viewModel.target.getValue().getHeartTarget()
                    viewModelTargetRespHeartTarget = viewModelTargetRespGetValue.getHeartTarget();
                    // read viewModel.target.getValue().getBloodGlucose()
                    viewModelTargetRespBloodGlucose = viewModelTargetRespGetValue.getBloodGlucose();
                    // read viewModel.target.getValue().getBloodUricAcid()
                    viewModelTargetRespBloodUricAcid = viewModelTargetRespGetValue.getBloodUricAcid();
                    // read viewModel.target.getValue().getBloodPressure()
                    viewModelTargetRespBloodPressure = viewModelTargetRespGetValue.getBloodPressure();
                    // read viewModel.target.getValue().getBloodLipids()
                    viewModelTargetRespBloodLipids = viewModelTargetRespGetValue.getBloodLipids();
                    // read viewModel.target.getValue().getLossWeightTarget()
                    viewModelTargetRespLossWeightTarget = viewModelTargetRespGetValue.getLossWeightTarget();
                    // read viewModel.target.getValue().getCurrentWeight()
                    viewModelTargetRespCurrentWeight = viewModelTargetRespGetValue.getCurrentWeight();
                }


                // Glucose values go to the tcBloodglucose card in the order fbg, pbg, HbA1c,
                // matching that card's label order.
                if (viewModelTargetRespBloodGlucose != null) {
                    // read viewModel.target.getValue().getBloodGlucose().getHbA1cTarget()
                    viewModelTargetRespBloodGlucoseGetHbA1cTarget = viewModelTargetRespBloodGlucose.getHbA1cTarget();
                    // read viewModel.target.getValue().getBloodGlucose().getFbgTarget()
                    viewModelTargetRespBloodGlucoseFbgTarget = viewModelTargetRespBloodGlucose.getFbgTarget();
                    // read viewModel.target.getValue().getBloodGlucose().getPbgTarget()
                    viewModelTargetRespBloodGlucosePbgTarget = viewModelTargetRespBloodGlucose.getPbgTarget();
                }
                // Example: a blood pressure target with sbp 130 and dbp 85 yields Integers 130 and
                // 85 here, and whatever toSafeString returns for each becomes the card's first and
                // second value.
                if (viewModelTargetRespBloodPressure != null) {
                    // read viewModel.target.getValue().getBloodPressure().getDbpTarget()
                    viewModelTargetRespBloodPressureDbpTarget = viewModelTargetRespBloodPressure.getDbpTarget();
                    // read viewModel.target.getValue().getBloodPressure().getSbpTarget()
                    viewModelTargetRespBloodPressureGetSbpTarget = viewModelTargetRespBloodPressure.getSbpTarget();
                }
                // Lipid values go to the tcSao2 card in the order tg, tc, hdl, ldl, not the read
                // order here; that card passes "<" as its sign where the glucose and pressure
                // cards pass "≤".
                if (viewModelTargetRespBloodLipids != null) {
                    // read viewModel.target.getValue().getBloodLipids().getLdlTarget()
                    viewModelTargetRespBloodLipidsLdlTarget = viewModelTargetRespBloodLipids.getLdlTarget();
                    // read viewModel.target.getValue().getBloodLipids().getTgTarget()
                    viewModelTargetRespBloodLipidsTgTarget = viewModelTargetRespBloodLipids.getTgTarget();
                    // read viewModel.target.getValue().getBloodLipids().getHdlTarget()
                    viewModelTargetRespBloodLipidsHdlTarget = viewModelTargetRespBloodLipids.getHdlTarget();
                    // read viewModel.target.getValue().getBloodLipids().getTcTarget()
                    viewModelTargetRespBloodLipidsTcTarget = viewModelTargetRespBloodLipids.getTcTarget();
                }

                // read HomeConfig.INSTANCE.toSafeString(viewModel.target.getValue().getHeartTarget())
                viewModelTargetRespHeartTargetFnSafeString = HomeConfig.INSTANCE.toSafeString(viewModelTargetRespHeartTarget);
                // read HomeConfig.INSTANCE.toSafeString(viewModel.target.getValue().getBloodGlucose().getHbA1cTarget())
                viewModelTargetRespBloodGlucoseHbA1cTargetFnSafeString = HomeConfig.INSTANCE.toSafeString(viewModelTargetRespBloodGlucoseGetHbA1cTarget);
                // read HomeConfig.INSTANCE.toSafeString(viewModel.target.getValue().getBloodLipids().getHdlTarget())
                viewModelTargetRespBloodLipidsHdlTargetFnSafeString = HomeConfig.INSTANCE.toSafeString(viewModelTargetRespBloodLipidsHdlTarget);
                // read HomeConfig.INSTANCE.toSafeString(viewModel.target.getValue().getBloodPressure().getSbpTarget())
                viewModelTargetRespBloodPressureSbpTargetFnSafeString = HomeConfig.INSTANCE.toSafeString(viewModelTargetRespBloodPressureGetSbpTarget);
                // read HomeConfig.INSTANCE.toSafeString(viewModel.target.getValue().getLossWeightTarget())
                viewModelTargetRespLossWeightTargetFnSafeString = HomeConfig.INSTANCE.toSafeString(viewModelTargetRespLossWeightTarget);
                // read HomeConfig.INSTANCE.toSafeString(viewModel.target.getValue().getCurrentWeight())
                viewModelTargetRespCurrentWeightFnSafeString = HomeConfig.INSTANCE.toSafeString(viewModelTargetRespCurrentWeight);
                // read HomeConfig.INSTANCE.toSafeString(viewModel.target.getValue().getBloodUricAcid())
                viewModelTargetRespBloodUricAcidFnSafeString = HomeConfig.INSTANCE.toSafeString(viewModelTargetRespBloodUricAcid);
                // read HomeConfig.INSTANCE.toSafeString(viewModel.target.getValue().getBloodPressure().getDbpTarget())
                viewModelTargetRespBloodPressureDbpTargetFnSafeString = HomeConfig.INSTANCE.toSafeString(viewModelTargetRespBloodPressureDbpTarget);
                // read HomeConfig.INSTANCE.toSafeString(viewModel.target.getValue().getBloodGlucose().getFbgTarget())
                viewModelTargetRespBloodGlucoseFbgTargetFnSafeString = HomeConfig.INSTANCE.toSafeString(viewModelTargetRespBloodGlucoseFbgTarget);
                // read HomeConfig.INSTANCE.toSafeString(viewModel.target.getValue().getBloodGlucose().getPbgTarget())
                viewModelTargetRespBloodGlucosePbgTargetFnSafeString = HomeConfig.INSTANCE.toSafeString(viewModelTargetRespBloodGlucosePbgTarget);
                // read HomeConfig.INSTANCE.toSafeString(viewModel.target.getValue().getBloodLipids().getLdlTarget())
                viewModelTargetRespBloodLipidsLdlTargetFnSafeString = HomeConfig.INSTANCE.toSafeString(viewModelTargetRespBloodLipidsLdlTarget);
                // read HomeConfig.INSTANCE.toSafeString(viewModel.target.getValue().getBloodLipids().getTgTarget())
                viewModelTargetRespBloodLipidsTgTargetFnSafeString = HomeConfig.INSTANCE.toSafeString(viewModelTargetRespBloodLipidsTgTarget);
                // read HomeConfig.INSTANCE.toSafeString(viewModel.target.getValue().getBloodLipids().getTcTarget())
                viewModelTargetRespBloodLipidsTcTargetFnSafeString = HomeConfig.INSTANCE.toSafeString(viewModelTargetRespBloodLipidsTcTarget);
            }
        // Same mask as the read block, so cards are rebound exactly when their inputs were
        // recomputed; each bindTargetCard call takes the card, a title, four label slots, four
        // value slots, a sign, a unit, a Boolean, a code string and a listener, with unused slots
        // null. Only the weight card passes Boolean.TRUE, and the heart card passes no value
        // listener.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target value 'bindTargetCard'
            com.gartaria.live.view.TargetCard.bindTargetCard(this.tcBloodglucose, this.tcBloodglucose.getResources().getString(R.string.blood_glucose), "空腹血糖", "餐后血糖", "糖化血红蛋白(%)", null, viewModelTargetRespBloodGlucoseFbgTargetFnSafeString, viewModelTargetRespBloodGlucosePbgTargetFnSafeString, viewModelTargetRespBloodGlucoseHbA1cTargetFnSafeString, null, "≤", "mmol/L", null, "2v1", mCallback96);
            // api target value 'bindTargetCard'
            com.gartaria.live.view.TargetCard.bindTargetCard(this.tcBloodpressure, this.tcBloodpressure.getResources().getString(R.string.blood_pressure), this.tcBloodpressure.getResources().getString(R.string.systolic_pressure), this.tcBloodpressure.getResources().getString(R.string.diastolic_pressure), null, null, viewModelTargetRespBloodPressureSbpTargetFnSafeString, viewModelTargetRespBloodPressureDbpTargetFnSafeString, null, null, "≤", "mmHg", null, "3", mCallback92);
            // api target value 'bindTargetCard'
            com.gartaria.live.view.TargetCard.bindTargetCard(this.tcHeart, this.tcHeart.getResources().getString(R.string.heart_rate), this.tcHeart.getResources().getString(R.string.heart_rate), null, null, null, viewModelTargetRespHeartTargetFnSafeString, null, null, null, null, this.tcHeart.getResources().getString(R.string.times_minute), null, "3", null);
            // api target value 'bindTargetCard'
            com.gartaria.live.view.TargetCard.bindTargetCard(this.tcSao2, "血脂", "甘油三脂", "总胆固醇", "高密度脂蛋白", "低密度脂蛋白", viewModelTargetRespBloodLipidsTgTargetFnSafeString, viewModelTargetRespBloodLipidsTcTargetFnSafeString, viewModelTargetRespBloodLipidsHdlTargetFnSafeString, viewModelTargetRespBloodLipidsLdlTargetFnSafeString, "<", "mmol/L", null, "1v2", mCallback95);
            // api target value 'bindTargetCard'
            com.gartaria.live.view.TargetCard.bindTargetCard(this.tcUric, "尿酸", "血尿酸", null, null, null, viewModelTargetRespBloodUricAcidFnSafeString, null, null, null, null, "\u03bcmol/L", null, "3", mCallback97);
            // api target value 'bindTargetCard'
            com.gartaria.live.view.TargetCard.bindTargetCard(this.tcWeight, this.tcWeight.getResources().getString(R.string.weight), "最新体重", "本周减重", null, null, viewModelTargetRespCurrentWeightFnSafeString, viewModelTargetRespLossWeightTargetFnSafeString, null, null, null, "kg", java.lang.Boolean.TRUE, "3v1", mCallback94);
        }
        // Only bit 0x8, from the constructor or invalidateAll, sets the label click, so the heart
        // card keeps one listener across data updates.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target value 'setLabelClick'
            this.tcHeart.setLabelClick(mCallback93);
        }
    }
    /**
     * The list from the card is passed unchanged to the matching update method on the handler read
     * once from mHandler.
     */
    @Override
    public final void _internalCallbackOnValueChanged(int sourceId , java.util.List<java.lang.String> callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.gartaria.live.ui.view.target.TargetActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Ids match the TargetCardListener numbers set in the constructor. An unknown id falls through
        // and does nothing.
        switch(sourceId) {
            // Id 3 is the weight card; with no handler the edit is dropped, as in every case
            // below.
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.updateLossWeightTarget(callbackArg_0);
                }
                break;
            }
            // Id 4 is the tcSao2 card, which carries the lipid values, hence updateBloodLipids.
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.updateBloodLipids(callbackArg_0);
                }
                break;
            }
            // Id 5 is the blood glucose card.
            case 5: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.updateBloodGlucose(callbackArg_0);
                }
                break;
            }
            // Id 1 is the blood pressure card.
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.updateBloodPressure(callbackArg_0);
                }
                break;
            }
            // Id 6 is the uric acid card.
            case 6: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.updateBloodUricAcid(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Only the heart card's label listener, id 2, reaches here, so sourceId is not checked; the
     * LabelValues from the card go straight to openTargetPicker, and nothing happens when no
     * handler is set.
     */
    @Override
    public final void _internalCallbackOnClick1(int sourceId , com.gartaria.live.view.TargetCard.LabelValues callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.gartaria.live.ui.view.target.TargetActivity handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.openTargetPicker(callbackArg_0);
        }
    }
}
