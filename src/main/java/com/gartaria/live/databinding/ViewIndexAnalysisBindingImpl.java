/*
 * Fills a fixed tree of 63 bound views from one IndexAnalysisEntity, organised as six sections:
 * blood pressure, heart rate, blood glucose, weight, sleep and exercise. setItem and invalidateAll
 * set low bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the object lock, and when either low bit was set it re-reads the whole item and
 * rewrites every view. A section container is set to View.GONE when its analysis group is null.
 * Each row gets target, yesterday and last-week strings, plus compare views that receive a whole
 * result entity rather than a string.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartaria.live.bean.entity.health.HealthBloodGlucoseAnalysisEntity;
import com.gartaria.live.bean.entity.health.HealthBloodPressureAnalysisEntity;
import com.gartaria.live.bean.entity.health.HealthBloodPressureBpAnalysisEntity;
import com.gartaria.live.bean.entity.health.HealthHateAnalysisEntity;
import com.gartaria.live.bean.entity.health.HealthMotionAnalysisEntity;
import com.gartaria.live.bean.entity.health.HealthMotionAnalysisResultEntity;
import com.gartaria.live.bean.entity.health.HealthSleepAnalysisEntity;
import com.gartaria.live.bean.entity.health.IndexAnalysisEntity;

import app.diet.HomeConfig;

/**
 * Concrete binding for the ViewIndexAnalysisBinding layout; the parent class holds mItem, and this
 * class holds the cast view references and the dirty-bit bookkeeping that decides when
 * executeBindings rewrites them.
 */
public class ViewIndexAnalysisBindingImpl extends ViewIndexAnalysisBinding {

    /**
     * Null because the layout passes no included layouts to mapBindings, so every bound view comes
     * from this layout's own tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id alone; all 63 views are found by their binding tag
     * index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container for the blood pressure section; its visibility follows whether
     * getBloodPressureAnalysis returned null. mboundView0, the root, is never updated by
     * executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Container for the heart rate section, hidden with View.GONE when getHeartRateAnalysis
     * returns null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * First of the heart rate text cells; views 11 to 18 hold morning and evening target,
     * yesterday and last-week values plus two compare views.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Compare view for the morning heart rate row; it is given the whole result entity, not a
     * formatted string.
     */
    @NonNull
    private final com.gartaria.live.view.IndexAnalysisCompareView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final com.gartaria.live.view.IndexAnalysisCompareView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Container for the blood glucose section; views 20 to 35 inside it show four rows of target,
     * yesterday and last-week values.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * Shows the morning blood pressure target as one joined string; views 2, 4 and 8 are the
     * morning row and 3, 6 and 9 the evening row.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final com.gartaria.live.view.IndexAnalysisCompareView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final com.gartaria.live.view.IndexAnalysisCompareView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final com.gartaria.live.view.IndexAnalysisCompareView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final com.gartaria.live.view.IndexAnalysisCompareView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    /**
     * Container for the weight section; views 37 to 40 show its target, yesterday, compare and
     * last-week cells.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final com.gartaria.live.view.IndexAnalysisCompareView mboundView39;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView40;
    /**
     * Container for the sleep section; views 42 to 49 show deep and total sleep values and their
     * compare views.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView41;
    @NonNull
    private final android.widget.TextView mboundView42;
    @NonNull
    private final android.widget.TextView mboundView43;
    @NonNull
    private final android.widget.TextView mboundView44;
    @NonNull
    private final com.gartaria.live.view.IndexAnalysisCompareView mboundView45;
    @NonNull
    private final android.widget.TextView mboundView46;
    @NonNull
    private final com.gartaria.live.view.IndexAnalysisCompareView mboundView47;
    @NonNull
    private final android.widget.TextView mboundView48;
    @NonNull
    private final android.widget.TextView mboundView49;
    /**
     * Compare view for the morning blood pressure row; it is fed only the systolic result entity.
     */
    @NonNull
    private final com.gartaria.live.view.IndexAnalysisCompareView mboundView5;
    /**
     * Container for the exercise section; views 51 to 62 show duration, intensity and frequency
     * values and their compare views.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView50;
    @NonNull
    private final android.widget.TextView mboundView51;
    @NonNull
    private final android.widget.TextView mboundView52;
    @NonNull
    private final android.widget.TextView mboundView53;
    @NonNull
    private final android.widget.TextView mboundView54;
    @NonNull
    private final com.gartaria.live.view.IndexAnalysisCompareView mboundView55;
    @NonNull
    private final android.widget.TextView mboundView56;
    @NonNull
    private final com.gartaria.live.view.IndexAnalysisCompareView mboundView57;
    @NonNull
    private final android.widget.TextView mboundView58;
    @NonNull
    private final com.gartaria.live.view.IndexAnalysisCompareView mboundView59;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView60;
    @NonNull
    private final android.widget.TextView mboundView61;
    @NonNull
    private final android.widget.TextView mboundView62;
    /**
     * Compare view for the evening blood pressure row; like mboundView5 it gets only the systolic
     * result entity.
     */
    @NonNull
    private final com.gartaria.live.view.IndexAnalysisCompareView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Public entry used by the data binding runtime. It turns the inflated root into an array of
     * tagged views and hands that array to the private constructor.
     */
    public ViewIndexAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 63 is the number of bound views, so the array indices run from 0 to 62 and match the
        // mboundView field suffixes one to one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its field. A slot index must match the tag index in the layout, or
     * the cast fails with ClassCastException.
     */
    private ViewIndexAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields to track, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            );
        // The cast type here must agree with the view type in the layout; LinearLayout, TextView
        // and IndexAnalysisCompareView slots are not interchangeable.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag the library left on the view so later tag lookups do not see
        // stale binding data.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.gartaria.live.view.IndexAnalysisCompareView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.gartaria.live.view.IndexAnalysisCompareView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.gartaria.live.view.IndexAnalysisCompareView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.gartaria.live.view.IndexAnalysisCompareView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (com.gartaria.live.view.IndexAnalysisCompareView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (com.gartaria.live.view.IndexAnalysisCompareView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (com.gartaria.live.view.IndexAnalysisCompareView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.LinearLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (com.gartaria.live.view.IndexAnalysisCompareView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (com.gartaria.live.view.IndexAnalysisCompareView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (com.gartaria.live.view.IndexAnalysisCompareView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (android.widget.LinearLayout) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (com.gartaria.live.view.IndexAnalysisCompareView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.widget.TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (com.gartaria.live.view.IndexAnalysisCompareView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (android.widget.TextView) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (com.gartaria.live.view.IndexAnalysisCompareView) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView60 = (android.widget.TextView) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView61 = (android.widget.TextView) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (android.widget.TextView) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView7 = (com.gartaria.live.view.IndexAnalysisCompareView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the runtime can find the binding from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, even before any
        // item is set; with a null item that hides all six sections.
        invalidateAll();
    }

    /**
     * Forces a full rebind by setting the dirty bit that executeBindings checks with the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending 0x1 bit from setItem is replaced. That
                // is harmless because 0x2 alone already makes executeBindings recompute
                // everything.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row can be
        // handled by one rebind.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed. Any set bit in mDirtyFlags counts, and this binding
     * has no child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses to take and clear the flags, so a
            // concurrent clear is either fully seen or not seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the runtime. Only variable id 23, the same id setItem reports, is
     * accepted; the value must then be an IndexAnalysisEntity or the cast throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For id 23 the call delegates to setItem, so dirty marking and change notification happen
        // in one place.
        if (23 == variableId) {
            setItem((com.gartaria.live.bean.entity.health.IndexAnalysisEntity) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false, so the caller knows
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new item and asks for a rebind; setting the same item again still triggers a full
     * recompute, because no equality check is made.
     */
    @Override
    public void setItem(@Nullable IndexAnalysisEntity Item) {
        // Written outside the lock; executeBindings reads mItem only after it has taken the dirty
        // bits, so it sees the item stored by this call or a later one.
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any 0x2 bit from invalidateAll. For example, setItem right after
            // construction leaves 0x3, and one executeBindings pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property listeners under id 23 before the rebind is requested.
        notifyPropertyChanged(23);
        // Calls the base class requestRebind explicitly, so the rebind scheduling of the parent is
        // used.
        super.requestRebind();
    }

    /**
     * Returns false because the constructor registered zero observable fields, so no field change
     * can ever require a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Rewrites every view from mItem when bit 0x1 or 0x2 was set. It walks item, then the six
     * analysis groups, then their result entities, and then their strings. Each null step leaves
     * the values below it null. The strings are then turned into display text and pushed to the
     * views in one final block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setItem that arrives during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so one pass uses a single consistent entity even if
        // setItem runs meanwhile.
        IndexAnalysisEntity item = mItem;
        // All values start as null, so any branch that skips a getter leaves its views showing
        // null input.
        HealthMotionAnalysisResultEntity weightAnalysis = null;
        HealthMotionAnalysisResultEntity totalSleepAnalysis = null;
        HealthMotionAnalysisResultEntity deepSleepAnalysis = null;
        HealthMotionAnalysisResultEntity fbgAnalysis = null;
        HealthMotionAnalysisResultEntity pbgAnalysis = null;
        HealthMotionAnalysisResultEntity dbgWaveAnalysis = null;
        HealthMotionAnalysisResultEntity pbgWaveAnalysis = null;
        HealthMotionAnalysisResultEntity heartMorningAnalysis = null;
        HealthMotionAnalysisResultEntity heartEveningAnalysis = null;
        HealthMotionAnalysisResultEntity frequencyAnalysis = null;
        HealthMotionAnalysisResultEntity intensityAnalysis = null;
        HealthMotionAnalysisResultEntity durationAnalysis = null;
        HealthMotionAnalysisResultEntity bpMorningSbpAnalysis = null;
        HealthMotionAnalysisResultEntity bpEveningSbpAnalysis = null;
        // These start at 0, which is View.VISIBLE, but they are only applied inside the 0x3 block,
        // where they are always recomputed first.
        int bloodPressureAnalysisNullViewGONEViewVISIBLE = 0;
        int sleepingAnalysisNullViewGONEViewVISIBLE = 0;
        int bloodGlucoseAnalysisNullViewGONEViewVISIBLE = 0;
        int heartRateAnalysisNullViewGONEViewVISIBLE = 0;
        int exerciseAnalysisNullViewGONEViewVISIBLE = 0;
        int weightAnalysisNullViewGONEViewVISIBLE = 0;
        java.lang.String weightTarget = null;
        java.lang.String weightYesterday = null;
        java.lang.String weightLastWeek = null;
        java.lang.String totalSleepLastWeek = null;
        java.lang.String totalSleepTarget = null;
        java.lang.String totalSleepYesterday = null;
        java.lang.String deepSleepTarget = null;
        java.lang.String deepSleepYesterday = null;
        java.lang.String deepSleepLastWeek = null;
        java.lang.String pbgWaveYesterday = null;
        java.lang.String pbgWaveLastWeek = null;
        java.lang.String pbgWaveTarget = null;
        java.lang.String dbgWaveYesterday = null;
        java.lang.String dbgWaveTarget = null;
        java.lang.String dbgWaveLastWeek = null;
        java.lang.String pbgYesterday = null;
        java.lang.String pbgTarget = null;
        java.lang.String pbgLastWeek = null;
        java.lang.String fbgYesterday = null;
        java.lang.String fbgLastWeek = null;
        java.lang.String fbgTarget = null;
        java.lang.String heartMorningLastWeek = null;
        java.lang.String heartMorningYesterday = null;
        java.lang.String heartMorningTarget = null;
        java.lang.String heartEveningLastWeek = null;
        java.lang.String heartEveningYesterday = null;
        java.lang.String heartEveningTarget = null;
        java.lang.String frequencyYesterday = null;
        java.lang.String frequencyTarget = null;
        java.lang.String frequencyLastWeek = null;
        java.lang.String intensityYesterday = null;
        java.lang.String intensityTarget = null;
        java.lang.String intensityLastWeek = null;
        java.lang.String durationYesterday = null;
        java.lang.String durationLastWeek = null;
        java.lang.String durationTarget = null;
        java.lang.String bpEveningLastWeekText = null;
        java.lang.String bpEveningTargetText = null;
        java.lang.String bpEveningYesterdayText = null;
        java.lang.String bpMorningTargetText = null;
        java.lang.String bpMorningLastWeekText = null;
        java.lang.String bpMorningYesterdayText = null;
        // Each flag records whether one string was null; later it chooses between the raw string
        // and the placeholder.
        boolean weightTargetNull = false;
        boolean weightYesterdayNull = false;
        boolean weightLastWeekNull = false;
        boolean totalSleepLastWeekNull = false;
        boolean totalSleepTargetNull = false;
        boolean totalSleepYesterdayNull = false;
        boolean deepSleepTargetNull = false;
        boolean deepSleepYesterdayNull = false;
        boolean deepSleepLastWeekNull = false;
        boolean frequencyYesterdayNull = false;
        boolean frequencyTargetNull = false;
        boolean frequencyLastWeekNull = false;
        boolean intensityYesterdayNull = false;
        boolean intensityLastWeekNull = false;
        boolean durationYesterdayNull = false;
        boolean durationLastWeekNull = false;
        boolean durationTargetNull = false;

        // Bits 0x1 (setItem) and 0x2 (invalidateAll) are the only triggers. Any other bits are set
        // only in this local copy further down.
        if ((dirtyFlags & 0x3L) != 0) {
            HealthBloodPressureAnalysisEntity bloodPressureAnalysis = null;
            HealthSleepAnalysisEntity sleepingAnalysis = null;
            HealthBloodGlucoseAnalysisEntity bloodGlucoseAnalysis = null;
            HealthHateAnalysisEntity heartRateAnalysis = null;
            HealthMotionAnalysisEntity exerciseAnalysis = null;
            HealthBloodPressureBpAnalysisEntity bpEveningAnalysis = null;
            HealthBloodPressureBpAnalysisEntity bpMorningAnalysis = null;
            HealthMotionAnalysisResultEntity bpEveningDbpAnalysis = null;
            HealthMotionAnalysisResultEntity bpMorningDbpAnalysis = null;

                // With a null item all six groups stay null, so every section is hidden and every
                // nested value below stays null.
                if (item != null) {
                    bloodPressureAnalysis = item.getBloodPressureAnalysis();
                    sleepingAnalysis = item.getSleepingAnalysis();
                    bloodGlucoseAnalysis = item.getBloodGlucoseAnalysis();
                    heartRateAnalysis = item.getHeartRateAnalysis();
                    exerciseAnalysis = item.getExerciseAnalysis();
                    weightAnalysis = item.getWeightAnalysis();
                }
            // Morning and evening blood pressure come from the pressure group only; if that group
            // is null, both row entities and all four systolic and diastolic results stay null.
            if (bloodPressureAnalysis != null) {
                bpEveningAnalysis = bloodPressureAnalysis.getEveningAnalysis();
                bpMorningAnalysis = bloodPressureAnalysis.getMorningAnalysis();
            }
            // These six booleans drive both the section visibility and the bit pairs that follow.
            boolean bloodPressureAnalysisNull = bloodPressureAnalysis == null;
            boolean sleepingAnalysisNull = sleepingAnalysis == null;
            boolean bloodGlucoseAnalysisNull = bloodGlucoseAnalysis == null;
            boolean heartRateAnalysisNull = heartRateAnalysis == null;
            boolean exerciseAnalysisNull = exerciseAnalysis == null;
            boolean weightAnalysisNull = weightAnalysis == null;
            // Each ternary ORs one of two adjacent powers of two into the local copy, for example
            // 2^33 when the pressure group is null and 2^32 when it is not. Bits 0 and 1 are never
            // touched, so the repeated 0x3 test stays true inside this block.
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= bloodPressureAnalysisNull ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= sleepingAnalysisNull ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= bloodGlucoseAnalysisNull ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= heartRateAnalysisNull ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= exerciseAnalysisNull ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= weightAnalysisNull ? 2147483648L : 1073741824L;
            }
            // A present group can still yield null children. For example, a sleep group without
            // deep sleep data leaves deepSleepAnalysis null, and its three strings then fall back
            // to the placeholder.
            if (sleepingAnalysis != null) {
                totalSleepAnalysis = sleepingAnalysis.getTotalSleepAnalysis();
                deepSleepAnalysis = sleepingAnalysis.getDeepSleepAnalysis();
            }
            if (bloodGlucoseAnalysis != null) {
                pbgWaveAnalysis = bloodGlucoseAnalysis.getPbgWaveAnalysis();
                dbgWaveAnalysis = bloodGlucoseAnalysis.getDbgWaveAnalysis();
                pbgAnalysis = bloodGlucoseAnalysis.getPbgAnalysis();
                fbgAnalysis = bloodGlucoseAnalysis.getFbgAnalysis();
            }
            if (heartRateAnalysis != null) {
                heartMorningAnalysis = heartRateAnalysis.getMorningAnalysis();
                heartEveningAnalysis = heartRateAnalysis.getEveningAnalysis();
            }
            if (exerciseAnalysis != null) {
                frequencyAnalysis = exerciseAnalysis.getFrequencyAnalysis();
                intensityAnalysis = exerciseAnalysis.getIntensityAnalysis();
                durationAnalysis = exerciseAnalysis.getDurationAnalysis();
            }
            // The weight group is itself a result entity, so its three strings are read directly
            // and the same object is later given to the weight compare view.
            if (weightAnalysis != null) {
                weightTarget = weightAnalysis.getTargetValue();
                weightYesterday = weightAnalysis.getYesterdayValue();
                weightLastWeek = weightAnalysis.getLastWeekValue();
            }
            // Systolic and diastolic results are split per time of day; the systolic entity is
            // also kept outside this block for the compare views.
            if (bpEveningAnalysis != null) {
                bpEveningDbpAnalysis = bpEveningAnalysis.getDbpAnalysis();
                bpEveningSbpAnalysis = bpEveningAnalysis.getSbpAnalysis();
            }
            // The morning row reads the same two getters as the evening row above, in the other
            // order; the order has no effect because the getters only return values.
            if (bpMorningAnalysis != null) {
                bpMorningSbpAnalysis = bpMorningAnalysis.getSbpAnalysis();
                bpMorningDbpAnalysis = bpMorningAnalysis.getDbpAnalysis();
            }

                // GONE rather than INVISIBLE, so an empty section takes no space in the list.
                bloodPressureAnalysisNullViewGONEViewVISIBLE = bloodPressureAnalysisNull ? View.GONE : View.VISIBLE;
                sleepingAnalysisNullViewGONEViewVISIBLE = sleepingAnalysisNull ? View.GONE : View.VISIBLE;
                bloodGlucoseAnalysisNullViewGONEViewVISIBLE = bloodGlucoseAnalysisNull ? View.GONE : View.VISIBLE;
                heartRateAnalysisNullViewGONEViewVISIBLE = heartRateAnalysisNull ? View.GONE : View.VISIBLE;
                exerciseAnalysisNullViewGONEViewVISIBLE = exerciseAnalysisNull ? View.GONE : View.VISIBLE;
                weightAnalysisNullViewGONEViewVISIBLE = weightAnalysisNull ? View.GONE : View.VISIBLE;

            // Null checks on the weight strings happen here, after the values exist, because the
            // placeholder choice depends on them.
            weightTargetNull = weightTarget == null;
            weightYesterdayNull = weightYesterday == null;
            weightLastWeekNull = weightLastWeek == null;
            // Same bit-pair pattern as above, for example 2^43 for a null weight target and 2^42
            // otherwise; only the local copy changes.
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= weightTargetNull ? 8796093022208L : 4398046511104L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= weightYesterdayNull ? 8L : 4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= weightLastWeekNull ? 2048L : 1024L;
            }
            // Each nested result entity gives a target, a yesterday value and a last-week value; a
            // null entity leaves all three null.
            if (totalSleepAnalysis != null) {
                totalSleepLastWeek = totalSleepAnalysis.getLastWeekValue();
                totalSleepTarget = totalSleepAnalysis.getTargetValue();
                totalSleepYesterday = totalSleepAnalysis.getYesterdayValue();
            }
            if (deepSleepAnalysis != null) {
                deepSleepTarget = deepSleepAnalysis.getTargetValue();
                deepSleepYesterday = deepSleepAnalysis.getYesterdayValue();
                deepSleepLastWeek = deepSleepAnalysis.getLastWeekValue();
            }
            if (pbgWaveAnalysis != null) {
                pbgWaveYesterday = pbgWaveAnalysis.getYesterdayValue();
                pbgWaveLastWeek = pbgWaveAnalysis.getLastWeekValue();
                pbgWaveTarget = pbgWaveAnalysis.getTargetValue();
            }
            if (dbgWaveAnalysis != null) {
                dbgWaveYesterday = dbgWaveAnalysis.getYesterdayValue();
                dbgWaveTarget = dbgWaveAnalysis.getTargetValue();
                dbgWaveLastWeek = dbgWaveAnalysis.getLastWeekValue();
            }
            if (pbgAnalysis != null) {
                pbgYesterday = pbgAnalysis.getYesterdayValue();
                pbgTarget = pbgAnalysis.getTargetValue();
                pbgLastWeek = pbgAnalysis.getLastWeekValue();
            }
            if (fbgAnalysis != null) {
                fbgYesterday = fbgAnalysis.getYesterdayValue();
                fbgLastWeek = fbgAnalysis.getLastWeekValue();
                fbgTarget = fbgAnalysis.getTargetValue();
            }
            if (heartMorningAnalysis != null) {
                heartMorningLastWeek = heartMorningAnalysis.getLastWeekValue();
                heartMorningYesterday = heartMorningAnalysis.getYesterdayValue();
                heartMorningTarget = heartMorningAnalysis.getTargetValue();
            }
            if (heartEveningAnalysis != null) {
                heartEveningLastWeek = heartEveningAnalysis.getLastWeekValue();
                heartEveningYesterday = heartEveningAnalysis.getYesterdayValue();
                heartEveningTarget = heartEveningAnalysis.getTargetValue();
            }
            if (frequencyAnalysis != null) {
                frequencyYesterday = frequencyAnalysis.getYesterdayValue();
                frequencyTarget = frequencyAnalysis.getTargetValue();
                frequencyLastWeek = frequencyAnalysis.getLastWeekValue();
            }
            if (intensityAnalysis != null) {
                intensityYesterday = intensityAnalysis.getYesterdayValue();
                intensityTarget = intensityAnalysis.getTargetValue();
                intensityLastWeek = intensityAnalysis.getLastWeekValue();
            }
            if (durationAnalysis != null) {
                durationYesterday = durationAnalysis.getYesterdayValue();
                durationLastWeek = durationAnalysis.getLastWeekValue();
                durationTarget = durationAnalysis.getTargetValue();
            }
            // The blood pressure halves are local to this block because they are only needed to
            // build the joined strings below.
            java.lang.String bpEveningDbpLastWeek = null;
            java.lang.String bpEveningDbpTarget = null;
            java.lang.String bpEveningDbpYesterday = null;
            if (bpEveningDbpAnalysis != null) {
                bpEveningDbpTarget = bpEveningDbpAnalysis.getTargetValue();
                bpEveningDbpYesterday = bpEveningDbpAnalysis.getYesterdayValue();
                bpEveningDbpLastWeek = bpEveningDbpAnalysis.getLastWeekValue();
            }
            java.lang.String bpEveningSbpLastWeek = null;
            java.lang.String bpEveningSbpTarget = null;
            java.lang.String bpEveningSbpYesterday = null;
            if (bpEveningSbpAnalysis != null) {
                bpEveningSbpLastWeek = bpEveningSbpAnalysis.getLastWeekValue();
                bpEveningSbpTarget = bpEveningSbpAnalysis.getTargetValue();
                bpEveningSbpYesterday = bpEveningSbpAnalysis.getYesterdayValue();
            }
            java.lang.String bpMorningSbpTarget = null;
            java.lang.String bpMorningSbpLastWeek = null;
            java.lang.String bpMorningSbpYesterday = null;
            if (bpMorningSbpAnalysis != null) {
                bpMorningSbpTarget = bpMorningSbpAnalysis.getTargetValue();
                bpMorningSbpLastWeek = bpMorningSbpAnalysis.getLastWeekValue();
                bpMorningSbpYesterday = bpMorningSbpAnalysis.getYesterdayValue();
            }
            java.lang.String bpMorningDbpTarget = null;
            java.lang.String bpMorningDbpYesterday = null;
            java.lang.String bpMorningDbpLastWeek = null;
            if (bpMorningDbpAnalysis != null) {
                bpMorningDbpYesterday = bpMorningDbpAnalysis.getYesterdayValue();
                bpMorningDbpLastWeek = bpMorningDbpAnalysis.getLastWeekValue();
                bpMorningDbpTarget = bpMorningDbpAnalysis.getTargetValue();
            }
            // Null flags cover sleep and exercise strings; heart rate and glucose strings get no
            // such flag and are later passed on as they are.
            totalSleepLastWeekNull = totalSleepLastWeek == null;
            totalSleepTargetNull = totalSleepTarget == null;
            totalSleepYesterdayNull = totalSleepYesterday == null;
            deepSleepTargetNull = deepSleepTarget == null;
            deepSleepYesterdayNull = deepSleepYesterday == null;
            deepSleepLastWeekNull = deepSleepLastWeek == null;
            frequencyYesterdayNull = frequencyYesterday == null;
            frequencyTargetNull = frequencyTarget == null;
            frequencyLastWeekNull = frequencyLastWeek == null;
            intensityYesterdayNull = intensityYesterday == null;
            intensityLastWeekNull = intensityLastWeek == null;
            durationYesterdayNull = durationYesterday == null;
            durationLastWeekNull = durationLastWeek == null;
            durationTargetNull = durationTarget == null;
            // Again only adds bits to the local copy; the pair chosen, for example 2^9 or 2^8 for
            // total sleep last week, depends on the null check just made.
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= totalSleepLastWeekNull ? 512L : 256L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= totalSleepTargetNull ? 35184372088832L : 17592186044416L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= totalSleepYesterdayNull ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= deepSleepTargetNull ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= deepSleepYesterdayNull ? 128L : 64L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= deepSleepLastWeekNull ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= frequencyYesterdayNull ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= frequencyTargetNull ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= frequencyLastWeekNull ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= intensityYesterdayNull ? 32L : 16L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= intensityLastWeekNull ? 140737488355328L : 70368744177664L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= durationYesterdayNull ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= durationLastWeekNull ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= durationTargetNull ? 2199023255552L : 1099511627776L;
            }

            // blood pressure values are shown as "systolic/diastolic"
            HomeConfig formatter = HomeConfig.INSTANCE;
            // Every half goes through toSafeString before joining, so the joined text depends on
            // what that method returns for a null half.
            java.lang.String bpEveningDbpTargetText = formatter.toSafeString(bpEveningDbpTarget);
            java.lang.String bpEveningDbpYesterdayText = formatter.toSafeString(bpEveningDbpYesterday);
            java.lang.String bpEveningDbpLastWeekText = formatter.toSafeString(bpEveningDbpLastWeek);
            java.lang.String bpEveningSbpLastWeekText = formatter.toSafeString(bpEveningSbpLastWeek);
            java.lang.String bpEveningSbpTargetText = formatter.toSafeString(bpEveningSbpTarget);
            java.lang.String bpEveningSbpYesterdayText = formatter.toSafeString(bpEveningSbpYesterday);
            java.lang.String bpMorningSbpTargetText = formatter.toSafeString(bpMorningSbpTarget);
            java.lang.String bpMorningSbpLastWeekText = formatter.toSafeString(bpMorningSbpLastWeek);
            java.lang.String bpMorningSbpYesterdayText = formatter.toSafeString(bpMorningSbpYesterday);
            java.lang.String bpMorningDbpYesterdayText = formatter.toSafeString(bpMorningDbpYesterday);
            java.lang.String bpMorningDbpLastWeekText = formatter.toSafeString(bpMorningDbpLastWeek);
            java.lang.String bpMorningDbpTargetText = formatter.toSafeString(bpMorningDbpTarget);
            // Systolic comes first and diastolic second. If toSafeString returns 120 and 80, the
            // last-week cell shows 120/80.
            bpEveningLastWeekText = (bpEveningSbpLastWeekText + "/") + bpEveningDbpLastWeekText;
            bpEveningTargetText = (bpEveningSbpTargetText + "/") + bpEveningDbpTargetText;
            bpEveningYesterdayText = (bpEveningSbpYesterdayText + "/") + bpEveningDbpYesterdayText;
            bpMorningTargetText = (bpMorningSbpTargetText + "/") + bpMorningDbpTargetText;
            bpMorningLastWeekText = (bpMorningSbpLastWeekText + "/") + bpMorningDbpLastWeekText;
            bpMorningYesterdayText = (bpMorningSbpYesterdayText + "/") + bpMorningDbpYesterdayText;
        }

        // These display strings are declared outside the big block because the final view update
        // reads them.
        java.lang.String weightYesterdayText = null;
        java.lang.String intensityYesterdayText = null;
        java.lang.String weightLastWeekText = null;
        java.lang.String totalSleepYesterdayText = null;
        java.lang.String frequencyLastWeekText = null;
        java.lang.String frequencyTargetText = null;
        java.lang.String durationLastWeekText = null;
        java.lang.String frequencyYesterdayText = null;
        java.lang.String durationYesterdayText = null;
        java.lang.String intensityLastWeekText = null;
        java.lang.String deepSleepYesterdayText = null;
        java.lang.String durationTargetText = null;
        java.lang.String totalSleepLastWeekText = null;
        java.lang.String weightTargetText = null;
        java.lang.String deepSleepTargetText = null;
        java.lang.String deepSleepLastWeekText = null;
        java.lang.String totalSleepTargetText = null;
        // Same trigger as the block above, so the null flags used here were computed in this pass
        // rather than left at their false defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            // missing values show a placeholder text
            weightYesterdayText = weightYesterdayNull ? "\u65e0" : weightYesterday;
            // Each line picks the placeholder when its null flag is set. For example, a yesterday
            // intensity of 45 is shown as it is, and a null one shows the placeholder constant.
            intensityYesterdayText = intensityYesterdayNull ? "\u65e0" : intensityYesterday;
            weightLastWeekText = weightLastWeekNull ? "\u65e0" : weightLastWeek;
            totalSleepYesterdayText = totalSleepYesterdayNull ? "\u65e0" : totalSleepYesterday;
            frequencyLastWeekText = frequencyLastWeekNull ? "\u65e0" : frequencyLastWeek;
            frequencyTargetText = frequencyTargetNull ? "\u65e0" : frequencyTarget;
            durationLastWeekText = durationLastWeekNull ? "\u65e0" : durationLastWeek;
            frequencyYesterdayText = frequencyYesterdayNull ? "\u65e0" : frequencyYesterday;
            durationYesterdayText = durationYesterdayNull ? "\u65e0" : durationYesterday;
            intensityLastWeekText = intensityLastWeekNull ? "\u65e0" : intensityLastWeek;
            deepSleepYesterdayText = deepSleepYesterdayNull ? "\u65e0" : deepSleepYesterday;
            durationTargetText = durationTargetNull ? "\u65e0" : durationTarget;
            totalSleepLastWeekText = totalSleepLastWeekNull ? "\u65e0" : totalSleepLastWeek;
            weightTargetText = weightTargetNull ? "\u65e0" : weightTarget;
            deepSleepTargetText = deepSleepTargetNull ? "\u65e0" : deepSleepTarget;
            deepSleepLastWeekText = deepSleepLastWeekNull ? "\u65e0" : deepSleepLastWeek;
            totalSleepTargetText = totalSleepTargetNull ? "\u65e0" : totalSleepTarget;
        }
        // All view writes sit in one block keyed to the same bits, so a pass that recomputes
        // values also pushes every one of them.
        if ((dirtyFlags & 0x3L) != 0) {

            // Section visibility is set before the texts inside it, but hidden sections still get
            // their texts written.
            this.mboundView1.setVisibility(bloodPressureAnalysisNullViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(heartRateAnalysisNullViewGONEViewVISIBLE);
            // TextViewBindingAdapter.setText skips the write when the contents are unchanged, so
            // rebinding the same item does not reset the text of these views.
            TextViewBindingAdapter.setText(this.mboundView11, heartMorningTarget);
            TextViewBindingAdapter.setText(this.mboundView12, heartEveningTarget);
            TextViewBindingAdapter.setText(this.mboundView13, heartMorningYesterday);
            // Compare views get the result entity itself, so a null entity is what they receive
            // when its row has no data.
            this.mboundView14.setText(heartMorningAnalysis);
            TextViewBindingAdapter.setText(this.mboundView15, heartEveningYesterday);
            this.mboundView16.setText(heartEveningAnalysis);
            TextViewBindingAdapter.setText(this.mboundView17, heartMorningLastWeek);
            TextViewBindingAdapter.setText(this.mboundView18, heartEveningLastWeek);
            this.mboundView19.setVisibility(bloodGlucoseAnalysisNullViewGONEViewVISIBLE);
            // The morning blood pressure target uses the joined systolic/diastolic string built
            // above, not a raw value.
            TextViewBindingAdapter.setText(this.mboundView2, bpMorningTargetText);
            // Glucose strings are passed without placeholder substitution, so a null value reaches
            // the adapter as null.
            TextViewBindingAdapter.setText(this.mboundView20, fbgTarget);
            TextViewBindingAdapter.setText(this.mboundView21, pbgTarget);
            TextViewBindingAdapter.setText(this.mboundView22, dbgWaveTarget);
            TextViewBindingAdapter.setText(this.mboundView23, pbgWaveTarget);
            TextViewBindingAdapter.setText(this.mboundView24, fbgYesterday);
            this.mboundView25.setText(fbgAnalysis);
            TextViewBindingAdapter.setText(this.mboundView26, pbgYesterday);
            this.mboundView27.setText(pbgAnalysis);
            TextViewBindingAdapter.setText(this.mboundView28, dbgWaveYesterday);
            this.mboundView29.setText(dbgWaveAnalysis);
            TextViewBindingAdapter.setText(this.mboundView3, bpEveningTargetText);
            TextViewBindingAdapter.setText(this.mboundView30, pbgWaveYesterday);
            this.mboundView31.setText(pbgWaveAnalysis);
            TextViewBindingAdapter.setText(this.mboundView32, fbgLastWeek);
            TextViewBindingAdapter.setText(this.mboundView33, pbgLastWeek);
            TextViewBindingAdapter.setText(this.mboundView34, dbgWaveLastWeek);
            TextViewBindingAdapter.setText(this.mboundView35, pbgWaveLastWeek);
            // The weight section is shown whenever the weight entity exists, even when all three
            // of its strings fall back to the placeholder.
            this.mboundView36.setVisibility(weightAnalysisNullViewGONEViewVISIBLE);
            // Weight strings use the placeholder-resolved versions computed in the previous block.
            TextViewBindingAdapter.setText(this.mboundView37, weightTargetText);
            TextViewBindingAdapter.setText(this.mboundView38, weightYesterdayText);
            this.mboundView39.setText(weightAnalysis);
            TextViewBindingAdapter.setText(this.mboundView4, bpMorningYesterdayText);
            TextViewBindingAdapter.setText(this.mboundView40, weightLastWeekText);
            this.mboundView41.setVisibility(sleepingAnalysisNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView42, deepSleepTargetText);
            TextViewBindingAdapter.setText(this.mboundView43, totalSleepTargetText);
            TextViewBindingAdapter.setText(this.mboundView44, deepSleepYesterdayText);
            this.mboundView45.setText(deepSleepAnalysis);
            TextViewBindingAdapter.setText(this.mboundView46, totalSleepYesterdayText);
            this.mboundView47.setText(totalSleepAnalysis);
            TextViewBindingAdapter.setText(this.mboundView48, deepSleepLastWeekText);
            TextViewBindingAdapter.setText(this.mboundView49, totalSleepLastWeekText);
            // Fed bpMorningSbpAnalysis, the morning systolic result; it is null when the pressure
            // group or its morning entity is missing.
            this.mboundView5.setText(bpMorningSbpAnalysis);
            this.mboundView50.setVisibility(exerciseAnalysisNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView51, durationTargetText);
            TextViewBindingAdapter.setText(this.mboundView52, intensityTarget);
            TextViewBindingAdapter.setText(this.mboundView53, frequencyTargetText);
            TextViewBindingAdapter.setText(this.mboundView54, durationYesterdayText);
            this.mboundView55.setText(durationAnalysis);
            TextViewBindingAdapter.setText(this.mboundView56, intensityYesterdayText);
            this.mboundView57.setText(intensityAnalysis);
            TextViewBindingAdapter.setText(this.mboundView58, frequencyYesterdayText);
            this.mboundView59.setText(frequencyAnalysis);
            TextViewBindingAdapter.setText(this.mboundView6, bpEveningYesterdayText);
            TextViewBindingAdapter.setText(this.mboundView60, durationLastWeekText);
            TextViewBindingAdapter.setText(this.mboundView61, intensityLastWeekText);
            TextViewBindingAdapter.setText(this.mboundView62, frequencyLastWeekText);
            // Fed the evening systolic result, in the same way as the morning compare view above.
            this.mboundView7.setText(bpEveningSbpAnalysis);
            TextViewBindingAdapter.setText(this.mboundView8, bpMorningLastWeekText);
            TextViewBindingAdapter.setText(this.mboundView9, bpEveningLastWeekText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
