/*
 * Connects the warning-screen layout to a ForewarningFragment handler. The constructor collects 44
 * view slots. It keeps the eleven clickable views and builds eleven ClickCallback listeners, each
 * with this binding as its Listener and a source id from 1 to 11. invalidateAll sets flag 0x4, and
 * the first executeBindings pass that follows attaches every listener to its view. setHandler only
 * stores the handler and sets flag 0x1, so no listener is re-attached. A click reaches
 * _internalCallbackOnClick with its source id; that method reads mHandler at that moment and calls
 * the matching fragment method, or does nothing when no handler is set.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class FragmentForewaningBindingImpl extends FragmentForewaningBinding implements ClickCallback.Listener {

    /**
     * No included sub-layouts are declared, so mapBindings is passed null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to their index in the bindings array that mapBindings fills. Indices 13
     * through 43 come from this table, and indices 0 to 12 are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forewarning_ai_disclaimer, 13);
        sViewsWithIds.put(R.id.cl_header, 14);
        sViewsWithIds.put(R.id.cl_header_view, 15);
        sViewsWithIds.put(R.id.ll_fm_root, 16);
        sViewsWithIds.put(R.id.tv_fm_name, 17);
        sViewsWithIds.put(R.id.img_fm_leave, 18);
        sViewsWithIds.put(R.id.ll_title_group, 19);
        sViewsWithIds.put(R.id.ll_right_menu, 20);
        sViewsWithIds.put(R.id.smartRefreshLayout, 21);
        sViewsWithIds.put(R.id.coordinator, 22);
        sViewsWithIds.put(R.id.appbar, 23);
        sViewsWithIds.put(R.id.ll_date_ecg, 24);
        sViewsWithIds.put(R.id.tv_seek_date, 25);
        sViewsWithIds.put(R.id.calendarLayout, 26);
        sViewsWithIds.put(R.id.calendarView, 27);
        sViewsWithIds.put(R.id.ecg_history, 28);
        sViewsWithIds.put(R.id.ll_warning_content, 29);
        sViewsWithIds.put(R.id.ll_bottom, 30);
        sViewsWithIds.put(R.id.img_warning, 31);
        sViewsWithIds.put(R.id.tv_warning_name, 32);
        sViewsWithIds.put(R.id.ll_warning_zc, 33);
        sViewsWithIds.put(R.id.tv_warning_count, 34);
        sViewsWithIds.put(R.id.tv_suggestion, 35);
        sViewsWithIds.put(R.id.timeColorProgressBar, 36);
        sViewsWithIds.put(R.id.ll_call_and_video, 37);
        sViewsWithIds.put(R.id.iv_phone, 38);
        sViewsWithIds.put(R.id.iv_doctor, 39);
        sViewsWithIds.put(R.id.tv_tips, 40);
        sViewsWithIds.put(R.id.tabLayout, 41);
        sViewsWithIds.put(R.id.rv_warnings_type, 42);
        // 43 is the highest index, so it must stay below the array size of 44 given to
        // mapBindings; adding a view here means raising that size.
        sViewsWithIds.put(R.id.rv_main, 43);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView11 and mboundView12 have no public field; the binding keeps them so it can attach
     * mCallback187 (source 10) and mCallback188 (source 11).
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    /**
     * mboundView3 receives mCallback180, which is source id 3 and opens the VIP screen.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback188;
    private final android.view.View.OnClickListener mCallback184;
    private final android.view.View.OnClickListener mCallback180;
    private final android.view.View.OnClickListener mCallback185;
    private final android.view.View.OnClickListener mCallback181;
    private final android.view.View.OnClickListener mCallback178;
    private final android.view.View.OnClickListener mCallback186;
    private final android.view.View.OnClickListener mCallback182;
    private final android.view.View.OnClickListener mCallback179;
    private final android.view.View.OnClickListener mCallback187;
    private final android.view.View.OnClickListener mCallback183;

    /**
     * mapBindings walks the inflated root and returns a 44-element array, which the private
     * constructor then reads by index.
     */
    public FragmentForewaningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentForewaningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views must be passed in the order the base constructor declares its parameters, so
        // each cast picks a specific slot. The local field count of 0 means no observable fields
        // are registered.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[23]
            , (com.haibin.calendarview.CalendarLayout) bindings[26]
            , (com.haibin.calendarview.CalendarView) bindings[27]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[22]
            , (com.gartaria.live.ecgview.ECGShowView) bindings[28]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[21]
            , (com.google.android.material.tabs.TabLayout) bindings[41]
            , (com.gartaria.live.view.TimeColorProgressBar) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            );
        // Tags are cleared only on views taken from slots 0 to 12; views found by id through
        // sViewsWithIds keep whatever tag they have.
        this.imgCan.setTag(null);
        this.imgCanMessage.setTag(null);
        this.imgFmHead.setTag(null);
        this.imgReport.setTag(null);
        this.imgSetting.setTag(null);
        this.imgTips.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvIcon.setTag(null);
        // Ties the root view to this binding, so later lookups of a binding from that root return
        // this instance.
        setRootTag(root);
        // listeners
        mCallback188 = new ClickCallback(this, 11);
        mCallback184 = new ClickCallback(this, 7);
        mCallback180 = new ClickCallback(this, 3);
        mCallback185 = new ClickCallback(this, 8);
        mCallback181 = new ClickCallback(this, 4);
        mCallback178 = new ClickCallback(this, 1);
        mCallback186 = new ClickCallback(this, 9);
        mCallback182 = new ClickCallback(this, 5);
        mCallback179 = new ClickCallback(this, 2);
        mCallback187 = new ClickCallback(this, 10);
        mCallback183 = new ClickCallback(this, 6);
        // Sets flag 0x4 and requests a rebind; without this call the listeners would never be
        // attached.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it, which drops a pending 0x1. That loses nothing, because
     * executeBindings acts only on 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * 15 and 49 are the binding-variable ids for handler and viewModel. Any other id returns false
     * so the caller knows it was not consumed, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.ForewarningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Listeners read mHandler when a click happens, so a new handler takes effect at once. The 0x1
     * flag and the rebind do not re-attach anything.
     */
    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Only stores the view model: it sets no dirty flag, sends no notification and requests no
     * rebind, and executeBindings never reads it.
     */
    @Override
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.ForewarningViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Always false, since the binding was built with zero observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a setter that runs during the pass sets
     * fresh flags and gets another pass. Example: the first pass sees 0x4 and attaches all eleven
     * listeners, while a later pass after setHandler sees only 0x1 and changes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // imgCan (source 5) and imgCanMessage (source 7) both end in openCalendarPicker.
            this.imgCan.setOnClickListener(mCallback182);
            this.imgCanMessage.setOnClickListener(mCallback184);
            this.imgFmHead.setOnClickListener(mCallback179);
            this.imgReport.setOnClickListener(mCallback181);
            this.imgSetting.setOnClickListener(mCallback183);
            this.imgTips.setOnClickListener(mCallback186);
            this.ivBack.setOnClickListener(mCallback178);
            this.mboundView11.setOnClickListener(mCallback187);
            this.mboundView12.setOnClickListener(mCallback188);
            this.mboundView3.setOnClickListener(mCallback180);
            this.tvIcon.setOnClickListener(mCallback185);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the ClickCallback that fired. An id outside 1 to 11 matches no case
        // and is ignored.
        switch(sourceId) {
            // Source 1 is ivBack. The handler is copied into a local once, so a concurrent
            // setHandler(null) cannot clear it between the null check and the call.
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment handler = mHandler;



                // With no handler set, the click is dropped silently; the same holds for every
                // case below.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.refreshWarnActivity();
                }
                break;
            }
            // Source 2 is imgFmHead.
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.openFamilyList();
                }
                break;
            }
            // Source 3 is the LinearLayout mboundView3.
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.openVip();
                }
                break;
            }
            // Source 4 is imgReport, which leads to openEcgAnalysis rather than openReport.
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.openEcgAnalysis();
                }
                break;
            }
            // Source 5 is imgCan.
            case 5: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.openCalendarPicker();
                }
                break;
            }
            // Source 6 is imgSetting.
            case 6: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.openSettings();
                }
                break;
            }
            // Source 7 is imgCanMessage, which calls the same method as source 5.
            case 7: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.openCalendarPicker();
                }
                break;
            }
            // Source 8 is tvIcon, which leads to openReport.
            case 8: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.openReport();
                }
                break;
            }
            // Source 9 is imgTips.
            case 9: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.showWarningTips();
                }
                break;
            }
            // Source 10 is the RelativeLayout mboundView11.
            case 10: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.showHotlineDialog();
                }
                break;
            }
            // Source 11 is the RelativeLayout mboundView12.
            case 11: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.gartaria.live.ui.view.forewarning.fragment.ForewarningFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.showDevelopingToast();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
