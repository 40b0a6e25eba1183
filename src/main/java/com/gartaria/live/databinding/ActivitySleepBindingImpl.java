/*
 * Wires the sleep screen's views. Six included card layouts are kept as child bindings, and this
 * parent drives their invalidation, pending-state checks, lifecycle owner and rebinds. Two frame
 * layouts get click listeners that call previousDay or nextDay on the handler. The listeners are
 * two ClickCallback objects made once in the constructor, and the handler is read from mHandler
 * only when a click happens. executeBindings attaches the listeners on a full invalidation, then
 * runs each card's pending bindings in the same pass.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickCallback;

public class ActivitySleepBindingImpl extends ActivitySleepBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the size of the view array mapBindings fills, matching the count passed in the
        // public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Slot 1's container includes two summary-card layouts into slots 6 and 7, which the
        // constructor hands over as cardTotalSleep and cardNightHr.
        sIncludes.setIncludes(1, 
            new String[] {"view_sleep_summary_card", "view_sleep_summary_card"},
            new int[] {6, 7},
            new int[] {com.whoyx.health.app.device.R.layout.view_sleep_summary_card,
                com.whoyx.health.app.device.R.layout.view_sleep_summary_card});
        // Slot 4's container holds two stage cards in slots 8 and 9, which become cardDeepSleep
        // and cardLightSleep.
        sIncludes.setIncludes(4, 
            new String[] {"view_sleep_stage_card", "view_sleep_stage_card"},
            new int[] {8, 9},
            new int[] {com.whoyx.health.app.device.R.layout.view_sleep_stage_card,
                com.whoyx.health.app.device.R.layout.view_sleep_stage_card});
        // Slot 5's container holds stage cards in slots 10 and 11, which become cardRemSleep and
        // cardNightAwake.
        sIncludes.setIncludes(5, 
            new String[] {"view_sleep_stage_card", "view_sleep_stage_card"},
            new int[] {10, 11},
            new int[] {com.whoyx.health.app.device.R.layout.view_sleep_stage_card,
                com.whoyx.health.app.device.R.layout.view_sleep_stage_card});
        // These views carry only an id, not a binding tag, so they are mapped by id to slots 12 to
        // 20 and passed to the base class as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_chart_date, 12);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.chart_sleep_stage, 13);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.ll_chart_empty, 14);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_fall_asleep, 15);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_wake_up, 16);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_stats_time, 17);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.rv_sleep_records, 18);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_records_empty, 19);
        sViewsWithIds.put(com.whoyx.health.app.device.R.id.tv_no_more_records, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback109;

    public ActivitySleepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves one observed-field slot per card, matching onFieldChange cases 0 to 5.
        // The arguments follow the superclass parameter order, not slot order: for example
        // cardRemSleep is slot 10 while cardNightAwake is slot 11.
        super(bindingComponent, root, 6
            , (com.gartaria.live.databinding.ViewSleepStageCardBinding) bindings[8]
            , (com.gartaria.live.databinding.ViewSleepStageCardBinding) bindings[9]
            , (com.gartaria.live.databinding.ViewSleepStageCardBinding) bindings[11]
            , (com.gartaria.live.databinding.ViewSleepSummaryCardBinding) bindings[7]
            , (com.gartaria.live.databinding.ViewSleepStageCardBinding) bindings[10]
            , (com.gartaria.live.databinding.ViewSleepSummaryCardBinding) bindings[6]
            , (com.gartaria.live.ui.view.home.sleep.SleepStageChartView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        // Attaches each card binding to this one as its container.
        setContainedBinding(this.cardDeepSleep);
        setContainedBinding(this.cardLightSleep);
        setContainedBinding(this.cardNightAwake);
        setContainedBinding(this.cardNightHr);
        setContainedBinding(this.cardRemSleep);
        setContainedBinding(this.cardTotalSleep);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new ClickCallback(this, 2);
        mCallback109 = new ClickCallback(this, 1);
        // Comes after the callbacks are created, because the 0x80 pass it triggers installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the only bit executeBindings tests directly; the cards hold their own
                // dirty state and are invalidated one by one below.
                mDirtyFlags = 0x80L;
        }
        cardTotalSleep.invalidateAll();
        cardNightHr.invalidateAll();
        cardDeepSleep.invalidateAll();
        cardLightSleep.invalidateAll();
        cardRemSleep.invalidateAll();
        cardNightAwake.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any card still has unbound changes; this binding's own flags are
        // checked first, under the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardTotalSleep.hasPendingBindings()) {
            return true;
        }
        if (cardNightHr.hasPendingBindings()) {
            return true;
        }
        if (cardDeepSleep.hasPendingBindings()) {
            return true;
        }
        if (cardLightSleep.hasPendingBindings()) {
            return true;
        }
        if (cardRemSleep.hasPendingBindings()) {
            return true;
        }
        if (cardNightAwake.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is routed to setHandler and is also the id notified there; any other id returns
        // false.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.sleep.SleepActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.home.sleep.SleepActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No listener needs replacing, because the callbacks read mHandler at click time; a
            // new handler takes effect on the next click.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding keeps each card's LiveData expressions tied to the same lifecycle owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        cardTotalSleep.setLifecycleOwner(lifecycleOwner);
        cardNightHr.setLifecycleOwner(lifecycleOwner);
        cardDeepSleep.setLifecycleOwner(lifecycleOwner);
        cardLightSleep.setLifecycleOwner(lifecycleOwner);
        cardRemSleep.setLifecycleOwner(lifecycleOwner);
        cardNightAwake.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot from 0 to 5 belongs to one card and sets that card's bit; the cards' own views
        // are refreshed through executeBindingsOn.
        switch (localFieldId) {
            case 0 :
                return onChangeCardDeepSleep((com.gartaria.live.databinding.ViewSleepStageCardBinding) object, fieldId);
            case 1 :
                return onChangeCardLightSleep((com.gartaria.live.databinding.ViewSleepStageCardBinding) object, fieldId);
            case 2 :
                return onChangeCardNightAwake((com.gartaria.live.databinding.ViewSleepStageCardBinding) object, fieldId);
            case 3 :
                return onChangeCardTotalSleep((com.gartaria.live.databinding.ViewSleepSummaryCardBinding) object, fieldId);
            case 4 :
                return onChangeCardRemSleep((com.gartaria.live.databinding.ViewSleepStageCardBinding) object, fieldId);
            case 5 :
                return onChangeCardNightHr((com.gartaria.live.databinding.ViewSleepSummaryCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardDeepSleep(com.gartaria.live.databinding.ViewSleepStageCardBinding CardDeepSleep, int fieldId) {
        // Only fieldId 0, the change for the card binding as a whole, is recorded; the other
        // handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardLightSleep(com.gartaria.live.databinding.ViewSleepStageCardBinding CardLightSleep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardNightAwake(com.gartaria.live.databinding.ViewSleepStageCardBinding CardNightAwake, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardTotalSleep(com.gartaria.live.databinding.ViewSleepSummaryCardBinding CardTotalSleep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardRemSleep(com.gartaria.live.databinding.ViewSleepStageCardBinding CardRemSleep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardNightHr(com.gartaria.live.databinding.ViewSleepSummaryCardBinding CardNightHr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps changes made during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listeners never change after construction, so they are set only on a full
        // invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            // mboundView2 gets source id 1 (previousDay) and mboundView3 gets source id 2
            // (nextDay).
            this.mboundView2.setOnClickListener(mCallback109);
            this.mboundView3.setOnClickListener(mCallback110);
        }
        // Runs each card's bindings in this same pass, so the cards are updated together with the
        // parent.
        executeBindingsOn(cardTotalSleep);
        executeBindingsOn(cardNightHr);
        executeBindingsOn(cardDeepSleep);
        executeBindingsOn(cardLightSleep);
        executeBindingsOn(cardRemSleep);
        executeBindingsOn(cardNightAwake);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.gartaria.live.ui.view.home.sleep.SleepActivity handler = mHandler;



        // sourceId is the id given to ClickCallback in the constructor; any other value does
        // nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // With no handler set, the click is ignored.
                if (handlerJavaLangObjectNull) {




                    handler.previousDay();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // As with previousDay, a click while mHandler is null has no effect.
                if (handlerJavaLangObjectNull) {




                    handler.nextDay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardDeepSleep
        flag 1 (0x2L): cardLightSleep
        flag 2 (0x4L): cardNightAwake
        flag 3 (0x8L): cardTotalSleep
        flag 4 (0x10L): cardRemSleep
        flag 5 (0x20L): cardNightHr
        flag 6 (0x40L): handler
        flag 7 (0x80L): null
    flag mapping end*/
}
