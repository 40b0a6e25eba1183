/*
 * Fills a home-page health summary card from an IndexAnalysisEntity, showing a value, a reference
 * text, and a coloured status text for each of eight measures: heart rate, sbp, dbp, BMI, blood
 * oxygen, pbg, sleep and ECG. Setters store the entity or Context, raise a bit in mDirtyFlags and
 * ask the data binding framework to rebind. The framework later calls executeBindings, which
 * snapshots and clears the bits and rewrites only the views those bits touch. Values, references,
 * colours and visibility need only the entity, while status texts need both the entity and the
 * Context, so the two groups are written under separate masks.
 */
package com.gartaria.live.databinding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.diet.AnalysisHelper;

import com.gartaria.live.bean.entity.health.BMIEntity;
import com.gartaria.live.bean.entity.health.HealthAnalysisEntity;
import com.gartaria.live.bean.entity.health.HealthfbgAnalysisEntity;
import com.gartaria.live.bean.entity.health.IndexAnalysisEntity;
import com.gartaria.live.bean.entity.health.SleepAnalysisEntity;

public class LayoutHomepageHealthAyalysisFaoutViewBindingImpl extends LayoutHomepageHealthAyalysisFaoutViewBinding  {

    /**
     * No included layouts are declared for this layout, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. The ids listed here fill slots 26 to 45
        // and are views reached by id only, while slots 0 to 25 are found through their binding
        // tags. These slot numbers must match the indices the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.rl_heart, 26);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.btn_heart, 27);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.rl_sbp, 28);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.btn_sbp, 29);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.rl_dbp, 30);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.btn_dbp, 31);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.rl_bmi, 32);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.btn_bmi, 33);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.rl_blood, 34);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.btn_blood, 35);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.rl_fbg, 36);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.btn_fbg, 37);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.rl_sleep, 38);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.btn_sleep, 39);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.ll_all_ds, 40);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_ds_content, 41);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_text, 42);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.ll_deepseek, 43);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.img_refresh, 44);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_under_analysis, 45);
    }
    /**
     * Pending-rebind bits, guarded by synchronized(this): 0x1 means the entity changed, 0x2 the
     * Context changed, and 0x8 a full invalidation. It starts as -1L, with every bit set, so the
     * object already counts as having pending bindings before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Views held only by this class and not by the base: the reference and status text views of
     * each measure plus the ECG container, all taken from tagged slots below 26.
     */
    @NonNull
    private final TextView bmiReferenceView;
    @NonNull
    private final TextView bmiStatusView;
    @NonNull
    private final TextView bloodOxygenReferenceView;
    @NonNull
    private final TextView bloodOxygenStatusView;
    @NonNull
    private final TextView pbgReferenceView;
    @NonNull
    private final TextView pbgStatusView;
    @NonNull
    private final LinearLayout ecgContainer;
    @NonNull
    private final TextView heartRateReferenceView;
    @NonNull
    private final TextView ecgReferenceView;
    @NonNull
    private final TextView sleepReferenceView;
    @NonNull
    private final TextView sleepStatusView;
    @NonNull
    private final TextView heartRateStatusView;
    @NonNull
    private final TextView sbpReferenceView;
    @NonNull
    private final TextView sbpStatusView;
    @NonNull
    private final TextView dbpReferenceView;
    @NonNull
    private final TextView dbpStatusView;

    /**
     * mapBindings walks the root view into a 46-slot array, covering slots 0 to 45 since 45 is the
     * highest slot in sViewsWithIds, and passes it to the private constructor.
     */
    public LayoutHomepageHealthAyalysisFaoutViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private LayoutHomepageHealthAyalysisFaoutViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the id-only views and the value text views to the base class. The 0 is the number
        // of observable fields, which agrees with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[45]
            );
        // Each view picked up from a tagged slot has its tag cleared right after, so the layout's
        // binding tags are not left on the views.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bmiReferenceView = (android.widget.TextView) bindings[11];
        this.bmiReferenceView.setTag(null);
        this.bmiStatusView = (android.widget.TextView) bindings[12];
        this.bmiStatusView.setTag(null);
        this.bloodOxygenReferenceView = (android.widget.TextView) bindings[14];
        this.bloodOxygenReferenceView.setTag(null);
        this.bloodOxygenStatusView = (android.widget.TextView) bindings[15];
        this.bloodOxygenStatusView.setTag(null);
        this.pbgReferenceView = (android.widget.TextView) bindings[17];
        this.pbgReferenceView.setTag(null);
        this.pbgStatusView = (android.widget.TextView) bindings[18];
        this.pbgStatusView.setTag(null);
        this.ecgContainer = (android.widget.LinearLayout) bindings[19];
        this.ecgContainer.setTag(null);
        this.heartRateReferenceView = (android.widget.TextView) bindings[2];
        this.heartRateReferenceView.setTag(null);
        this.ecgReferenceView = (android.widget.TextView) bindings[21];
        this.ecgReferenceView.setTag(null);
        this.sleepReferenceView = (android.widget.TextView) bindings[24];
        this.sleepReferenceView.setTag(null);
        this.sleepStatusView = (android.widget.TextView) bindings[25];
        this.sleepStatusView.setTag(null);
        this.heartRateStatusView = (android.widget.TextView) bindings[3];
        this.heartRateStatusView.setTag(null);
        this.sbpReferenceView = (android.widget.TextView) bindings[5];
        this.sbpReferenceView.setTag(null);
        this.sbpStatusView = (android.widget.TextView) bindings[6];
        this.sbpStatusView.setTag(null);
        this.dbpReferenceView = (android.widget.TextView) bindings[8];
        this.dbpReferenceView.setTag(null);
        this.dbpStatusView = (android.widget.TextView) bindings[9];
        this.dbpStatusView.setTag(null);
        // The base-class views that the bindings write to get the same tag clearing; views reached
        // only by id get no setTag call.
        this.tvBlood.setTag(null);
        this.tvBmi.setTag(null);
        this.tvDbp.setTag(null);
        this.tvEcg.setTag(null);
        this.tvHeart.setTag(null);
        this.tvPbg.setTag(null);
        this.tvSbp.setTag(null);
        this.tvSleep.setTag(null);
        this.tvToView.setTag(null);
        // Marks the root as owned by this binding, then invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x8 lies inside both masks 0x9 and 0xb, this
                // bit alone makes executeBindings rewrite every view, whatever other bits were
                // pending.
                mDirtyFlags = 0x8L;
        }
        // requestRebind runs outside the lock; the actual view updates happen later, when the
        // framework calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 maps to the analysis entity, 9 to the Context and 49 to the view model. A value of
        // the wrong type for a known id makes the cast throw ClassCastException.
        if (5 == variableId) {
            setAnalysisEntity((com.gartaria.live.bean.entity.health.IndexAnalysisEntity) variable);
        }
        else if (9 == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.HealthInfoViewModel) variable);
        }
        else {
            // Unknown ids are reported as not set, so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnalysisEntity(@Nullable IndexAnalysisEntity AnalysisEntity) {
        // The field is written before the bit is raised, so a bind that sees 0x1 also sees the new
        // entity. Passing null clears every measure on the next bind.
        this.mAnalysisEntity = AnalysisEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 5 first, then schedules the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // The Context only affects status texts, so its bit 0x2 is inside mask 0xb but outside
            // 0x9.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.HealthInfoViewModel ViewModel) {
        // Only stores the reference. No bit is set and no rebind is requested, so calling this
        // alone leaves every view as it was.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs while binding is in progress
        // raises its bit again and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so a single pass works on one consistent entity and
        // Context.
        IndexAnalysisEntity analysisEntity = mAnalysisEntity;
        Context context = mContext;
        int heartRateStatusColor = 0;
        int sbpStatusColor = 0;
        int dbpStatusColor = 0;
        int bmiStatusColor = 0;
        int bloodOxygenStatusColor = 0;
        int pbgStatusColor = 0;
        int sleepStatusColor = 0;
        int ecgStatusColor = 0;
        int heartRateVisibility = 0;
        int sbpVisibility = 0;
        int dbpVisibility = 0;
        int bmiVisibility = 0;
        int bloodOxygenVisibility = 0;
        int pbgVisibility = 0;
        int sleepVisibility = 0;
        int ecgContainerVisibility = 0;
        String heartRateReference = null;
        String sbpReference = null;
        String dbpReference = null;
        String bmiReference = null;
        String bloodOxygenReference = null;
        String pbgReference = null;
        String sleepReference = null;
        String ecgReference = null;
        String heartRateValue = null;
        String sbpValue = null;
        String dbpValue = null;
        String bmiValue = null;
        String bloodOxygenValue = null;
        String pbgValue = null;
        String sleepValue = null;
        String ecgValue = null;
        String heartRateStatusText = null;
        String sbpStatusText = null;
        String dbpStatusText = null;
        String bmiStatusText = null;
        String bloodOxygenStatusText = null;
        String pbgStatusText = null;
        String sleepStatusText = null;
        String ecgStatusText = null;

        // Mask 0xb covers entity, Context or full invalidation. For example, setContext alone
        // leaves the flags at 0x2. Since 0x2 & 0xb is 2, this block runs, but 0x2 & 0x9 is 0, so
        // only the status texts are rebuilt and values and colours are left alone.
        if ((dirtyFlags & 0xbL) != 0) {
            HealthfbgAnalysisEntity pbgAnalysis = null;
            SleepAnalysisEntity sleepAnalysis = null;
            HealthAnalysisEntity heartRateAnalysis = null;
            HealthAnalysisEntity bloodOxygenAnalysis = null;
            HealthAnalysisEntity dbpAnalysis = null;
            HealthAnalysisEntity ecgAnalysis = null;
            HealthAnalysisEntity sbpAnalysis = null;
            BMIEntity bmiAnalysis = null;

            // With a null entity all eight sub-analyses stay null, so every measure falls back to
            // null text, status 0 and a hidden value view.
            if (analysisEntity != null) {
                pbgAnalysis = analysisEntity.getPbgAnalysis();
                sleepAnalysis = analysisEntity.getSleepAnalysis();
                heartRateAnalysis = analysisEntity.getHeartRateAnalysis();
                bloodOxygenAnalysis = analysisEntity.getBloodOxygenAnalysis();
                dbpAnalysis = analysisEntity.getDbpAnalysis();
                ecgAnalysis = analysisEntity.getEcgAnalysis();
                sbpAnalysis = analysisEntity.getSbpAnalysis();
                bmiAnalysis = analysisEntity.getBmiAnalysis();
            }

            // values, references and colors depend only on the analysis entity
            if ((dirtyFlags & 0x9L) != 0) {
                // Status 0 is the default when a sub-analysis is missing. It still goes through
                // getStatusTextColor, so a missing measure gets whatever colour that helper
                // returns for status 0.
                int pbgStatus = 0;
                int sleepStatus = 0;
                int heartRateStatus = 0;
                int bloodOxygenStatus = 0;
                int dbpStatus = 0;
                int ecgStatus = 0;
                int sbpStatus = 0;
                int bmiStatus = 0;

                // Value, reference and status of a measure are all read from the same
                // sub-analysis, and only when that sub-analysis exists.
                if (pbgAnalysis != null) {
                    pbgValue = pbgAnalysis.getDataValue();
                    pbgReference = pbgAnalysis.getReferenceValue();
                    pbgStatus = pbgAnalysis.getStatus();
                }
                if (sleepAnalysis != null) {
                    sleepValue = sleepAnalysis.getDataValue();
                    sleepStatus = sleepAnalysis.getStatus();
                    sleepReference = sleepAnalysis.getReferenceValue();
                }
                if (heartRateAnalysis != null) {
                    heartRateReference = heartRateAnalysis.getReferenceValue();
                    heartRateStatus = heartRateAnalysis.getStatus();
                    heartRateValue = heartRateAnalysis.getDataValue();
                }
                if (bloodOxygenAnalysis != null) {
                    bloodOxygenStatus = bloodOxygenAnalysis.getStatus();
                    bloodOxygenReference = bloodOxygenAnalysis.getReferenceValue();
                    bloodOxygenValue = bloodOxygenAnalysis.getDataValue();
                }
                if (dbpAnalysis != null) {
                    dbpValue = dbpAnalysis.getDataValue();
                    dbpReference = dbpAnalysis.getReferenceValue();
                    dbpStatus = dbpAnalysis.getStatus();
                }
                if (ecgAnalysis != null) {
                    ecgReference = ecgAnalysis.getReferenceValue();
                    ecgValue = ecgAnalysis.getDataValue();
                    ecgStatus = ecgAnalysis.getStatus();
                }
                // ECG is the only measure whose visibility depends on its sub-analysis being
                // absent, not on its value text being null.
                boolean ecgAnalysisIsNull = ecgAnalysis == null;
                if ((dirtyFlags & 0x9L) != 0) {
                    if (ecgAnalysisIsNull) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if (sbpAnalysis != null) {
                    sbpReference = sbpAnalysis.getReferenceValue();
                    sbpStatus = sbpAnalysis.getStatus();
                    sbpValue = sbpAnalysis.getDataValue();
                }
                if (bmiAnalysis != null) {
                    bmiValue = bmiAnalysis.getDataValue();
                    bmiReference = bmiAnalysis.getReferenceValue();
                    bmiStatus = bmiAnalysis.getStatus();
                }

                // The other seven measures hide their value view when the value text is null, even
                // if the sub-analysis exists. For example, a heart-rate analysis whose data value
                // is null gives heartRateValueIsNull true and heartRateVisibility GONE, while a
                // data value of "72" gives VISIBLE.
                boolean pbgValueIsNull = pbgValue == null;
                pbgStatusColor = AnalysisHelper.INSTANCE.getStatusTextColor(pbgStatus);
                boolean sleepValueIsNull = sleepValue == null;
                sleepStatusColor = AnalysisHelper.INSTANCE.getStatusTextColor(sleepStatus);
                heartRateStatusColor = AnalysisHelper.INSTANCE.getStatusTextColor(heartRateStatus);
                boolean heartRateValueIsNull = heartRateValue == null;
                bloodOxygenStatusColor = AnalysisHelper.INSTANCE.getStatusTextColor(bloodOxygenStatus);
                boolean bloodOxygenValueIsNull = bloodOxygenValue == null;
                boolean dbpValueIsNull = dbpValue == null;
                dbpStatusColor = AnalysisHelper.INSTANCE.getStatusTextColor(dbpStatus);
                ecgStatusColor = AnalysisHelper.INSTANCE.getStatusTextColor(ecgStatus);
                // GONE takes the whole ECG row out of the layout. tvEcg never gets a visibility of
                // its own, so this container is what shows or hides the ECG value.
                ecgContainerVisibility = ecgAnalysisIsNull ? View.GONE : View.VISIBLE;
                sbpStatusColor = AnalysisHelper.INSTANCE.getStatusTextColor(sbpStatus);
                boolean sbpValueIsNull = sbpValue == null;
                boolean bmiValueIsNull = bmiValue == null;
                bmiStatusColor = AnalysisHelper.INSTANCE.getStatusTextColor(bmiStatus);

                if ((dirtyFlags & 0x9L) != 0) {
                    if (pbgValueIsNull) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (sleepValueIsNull) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (heartRateValueIsNull) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (bloodOxygenValueIsNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (dbpValueIsNull) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (sbpValueIsNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (bmiValueIsNull) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // GONE rather than INVISIBLE, so a hidden value view takes no space in its row.
                pbgVisibility = pbgValueIsNull ? View.GONE : View.VISIBLE;
                sleepVisibility = sleepValueIsNull ? View.GONE : View.VISIBLE;
                heartRateVisibility = heartRateValueIsNull ? View.GONE : View.VISIBLE;
                bloodOxygenVisibility = bloodOxygenValueIsNull ? View.GONE : View.VISIBLE;
                dbpVisibility = dbpValueIsNull ? View.GONE : View.VISIBLE;
                sbpVisibility = sbpValueIsNull ? View.GONE : View.VISIBLE;
                bmiVisibility = bmiValueIsNull ? View.GONE : View.VISIBLE;
            }

            // status texts depend on both the analysis entity and the context
            String pbgStatusValue = pbgAnalysis != null ? pbgAnalysis.getStatusValue() : null;
            // Each status value is read only when its analysis exists. Otherwise null is handed on
            // to getStatusText, which shows it as an empty text.
            String sleepStatusValue = sleepAnalysis != null ? sleepAnalysis.getStatusValue() : null;
            String heartRateStatusValue = heartRateAnalysis != null ? heartRateAnalysis.getStatusValue() : null;
            String bloodOxygenStatusValue = bloodOxygenAnalysis != null ? bloodOxygenAnalysis.getStatusValue() : null;
            String dbpStatusValue = dbpAnalysis != null ? dbpAnalysis.getStatusValue() : null;
            String ecgStatusValue = ecgAnalysis != null ? ecgAnalysis.getStatusValue() : null;
            String sbpStatusValue = sbpAnalysis != null ? sbpAnalysis.getStatusValue() : null;
            String bmiStatusValue = bmiAnalysis != null ? bmiAnalysis.getStatusValue() : null;

            // The Context goes to the helper as it stands, so status texts built before setContext
            // are rebuilt once it is set through bit 0x2.
            pbgStatusText = AnalysisHelper.INSTANCE.getStatusText(context, pbgStatusValue);
            sleepStatusText = AnalysisHelper.INSTANCE.getStatusText(context, sleepStatusValue);
            heartRateStatusText = AnalysisHelper.INSTANCE.getStatusText(context, heartRateStatusValue);
            bloodOxygenStatusText = AnalysisHelper.INSTANCE.getStatusText(context, bloodOxygenStatusValue);
            dbpStatusText = AnalysisHelper.INSTANCE.getStatusText(context, dbpStatusValue);
            ecgStatusText = AnalysisHelper.INSTANCE.getStatusText(context, ecgStatusValue);
            sbpStatusText = AnalysisHelper.INSTANCE.getStatusText(context, sbpStatusValue);
            bmiStatusText = AnalysisHelper.INSTANCE.getStatusText(context, bmiStatusValue);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // TextViewBindingAdapter.setText only calls setText when the text actually differs, so
            // repeated binds with the same strings do not reset the views.
            TextViewBindingAdapter.setText(this.bmiReferenceView, bmiReference);
            this.bmiStatusView.setTextColor(bmiStatusColor);
            TextViewBindingAdapter.setText(this.bloodOxygenReferenceView, bloodOxygenReference);
            this.bloodOxygenStatusView.setTextColor(bloodOxygenStatusColor);
            TextViewBindingAdapter.setText(this.pbgReferenceView, pbgReference);
            this.pbgStatusView.setTextColor(pbgStatusColor);
            this.ecgContainer.setVisibility(ecgContainerVisibility);
            TextViewBindingAdapter.setText(this.heartRateReferenceView, heartRateReference);
            TextViewBindingAdapter.setText(this.ecgReferenceView, ecgReference);
            TextViewBindingAdapter.setText(this.sleepReferenceView, sleepReference);
            this.sleepStatusView.setTextColor(sleepStatusColor);
            this.heartRateStatusView.setTextColor(heartRateStatusColor);
            TextViewBindingAdapter.setText(this.sbpReferenceView, sbpReference);
            this.sbpStatusView.setTextColor(sbpStatusColor);
            TextViewBindingAdapter.setText(this.dbpReferenceView, dbpReference);
            this.dbpStatusView.setTextColor(dbpStatusColor);
            TextViewBindingAdapter.setText(this.tvBlood, bloodOxygenValue);
            this.tvBlood.setVisibility(bloodOxygenVisibility);
            TextViewBindingAdapter.setText(this.tvBmi, bmiValue);
            this.tvBmi.setVisibility(bmiVisibility);
            TextViewBindingAdapter.setText(this.tvDbp, dbpValue);
            this.tvDbp.setVisibility(dbpVisibility);
            // The ECG value is written with no visibility change of its own; its row is shown or
            // hidden through ecgContainer.
            TextViewBindingAdapter.setText(this.tvEcg, ecgValue);
            TextViewBindingAdapter.setText(this.tvHeart, heartRateValue);
            this.tvHeart.setVisibility(heartRateVisibility);
            TextViewBindingAdapter.setText(this.tvPbg, pbgValue);
            this.tvPbg.setVisibility(pbgVisibility);
            TextViewBindingAdapter.setText(this.tvSbp, sbpValue);
            this.tvSbp.setVisibility(sbpVisibility);
            TextViewBindingAdapter.setText(this.tvSleep, sleepValue);
            this.tvSleep.setVisibility(sleepVisibility);
            // tvToView carries the ECG status. Its colour is set here and its text in the next
            // block, so it does for ECG what the status views do for the other measures.
            this.tvToView.setTextColor(ecgStatusColor);
        }
        // Status texts are written under 0xb, so a change to the Context alone refreshes them
        // without touching values, colours or visibility.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.bmiStatusView, bmiStatusText);
            TextViewBindingAdapter.setText(this.bloodOxygenStatusView, bloodOxygenStatusText);
            TextViewBindingAdapter.setText(this.pbgStatusView, pbgStatusText);
            TextViewBindingAdapter.setText(this.sleepStatusView, sleepStatusText);
            TextViewBindingAdapter.setText(this.heartRateStatusView, heartRateStatusText);
            TextViewBindingAdapter.setText(this.sbpStatusView, sbpStatusText);
            TextViewBindingAdapter.setText(this.dbpStatusView, dbpStatusText);
            // The ECG status text goes to tvToView, the same view whose colour was set from
            // ecgStatusColor above.
            TextViewBindingAdapter.setText(this.tvToView, ecgStatusText);
        }
    }
}
