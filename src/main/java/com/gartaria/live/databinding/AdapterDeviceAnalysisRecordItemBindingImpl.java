/*
 * Binds one ECG analysis record to a list row. The constructor maps the row's views into an array,
 * hands them to the parent and requests a first bind. setModel stores the record, sets dirty bit
 * 0x1 and asks for a rebind. executeBindings then takes and clears the dirty bits under the lock.
 * It writes the start time into mboundView1 and a normal or abnormal label and background into
 * tvType. Bit 0x2 is the invalidate-all bit, and both bits lead to the same full rebind because
 * the check uses mask 0x3.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.whoyx.health.app.device.R;


public class AdapterDeviceAnalysisRecordItemBindingImpl extends AdapterDeviceAnalysisRecordItemBinding {

    /**
     * The row has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 2 hold the root, mboundView1
     * and tvType, which are not listed here, so the id slots start at 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_quality_poor, 3);
        sViewsWithIds.put(R.id.tv_pending_analysis, 4);
        sViewsWithIds.put(R.id.tv_channel, 5);
        sViewsWithIds.put(R.id.ll_have, 6);
        sViewsWithIds.put(R.id.tv_item, 7);
        sViewsWithIds.put(R.id.tv_heart, 8);
        sViewsWithIds.put(R.id.ll_no_have, 9);
        sViewsWithIds.put(R.id.iv_no_have_icon, 10);
        sViewsWithIds.put(R.id.tv_default, 11);
        sViewsWithIds.put(R.id.tv_default_des, 12);
        sViewsWithIds.put(R.id.rl_doctor, 13);
        sViewsWithIds.put(R.id.img_head, 14);
        sViewsWithIds.put(R.id.tv_doctor_des, 15);
        sViewsWithIds.put(R.id.iv_interpret_badge, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the record's start time in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * 17 is the array size, covering slots 0 through 16.
     */
    public AdapterDeviceAnalysisRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AdapterDeviceAnalysisRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order. Putting two views of the
        // same type in the wrong order would wire the wrong view without any error. The local
        // field count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The bound views' tags are cleared after lookup so no binding marker stays on them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvType.setTag(null);
        // Records this binding on the root view so a later bind or getBinding call on that view
        // finds it.
        setRootTag(root);
        // Makes the first pass run even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. The 0x3 mask in executeBindings still takes
                // the model branch with a null model. That pass leaves the time empty and, since
                // abnormalCount stays 0, shows the normal label.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setModel or invalidateAll call until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the only id routed here, to setModel. Any other id returns false so the caller
        // knows this layout has no such variable. A value of the wrong type fails at the cast with
        // ClassCastException.
        if (29 == variableId) {
            setModel((com.gartaria.live.bean.entity.device.DeviceECGAnalysisRecordEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gartaria.live.bean.entity.device.DeviceECGAnalysisRecordEntity Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit. notifyPropertyChanged(29) then tells listeners on
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so a new model only shows after setModel is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setModel that lands during this pass
        // sets bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so the whole pass works on one consistent reference.
        com.gartaria.live.bean.entity.device.DeviceECGAnalysisRecordEntity model = mModel;
        java.lang.String modelStartTimeJavaLangObjectNullInt0 = null;
        java.lang.String tvTypeModelIsQualityShowJavaLangStringTrueAndTrueFalse = null;
        boolean modelIsQualityShow = false;
        long modelAbnormalCount = 0;
        android.graphics.drawable.Drawable tvTypeModelIsQualityShowJavaLangObjectNullInt0TvTypeAndroidDrawableBgRecordSymptomTvTypeAndroidDrawableBgRecordHavaSymptom = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the count stays 0 and the start time stays null.
                if (model != null) {
                    // read model.abnormalCount
                    modelAbnormalCount = model.getAbnormalCount();
                    // read model.startTime
                    modelStartTimeJavaLangObjectNullInt0 = model.getStartTime();
                }


                // read model.abnormalCount == 0
                modelIsQualityShow = (modelAbnormalCount) == (((long) 0));
            // Sets bits in the local copy only, marking which arm of the two ternaries below
            // applies.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsQualityShow) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read (model.abnormalCount == 0) ? @string/normal : @string/abnormal
                tvTypeModelIsQualityShowJavaLangStringTrueAndTrueFalse = ((modelIsQualityShow) ? (tvType.getResources().getString(R.string.normal)) : (tvType.getResources().getString(R.string.abnormal)));
                // read (model.abnormalCount == 0) ? @drawable/bg_record_symptom : @drawable/bg_record_hava_symptom
                tvTypeModelIsQualityShowJavaLangObjectNullInt0TvTypeAndroidDrawableBgRecordSymptomTvTypeAndroidDrawableBgRecordHavaSymptom = modelIsQualityShow ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvType.getContext(), R.drawable.bg_record_symptom) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvType.getContext(), R.drawable.bg_record_hava_symptom);
        }

        // Views are written only when bit 0x1 or 0x2 was set, so a pass with no changes writes
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null start time clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelStartTimeJavaLangObjectNullInt0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvType, tvTypeModelIsQualityShowJavaLangObjectNullInt0TvTypeAndroidDrawableBgRecordSymptomTvTypeAndroidDrawableBgRecordHavaSymptom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, tvTypeModelIsQualityShowJavaLangStringTrueAndTrueFalse);


        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
