/*
 * Concrete binding for the fragment_family layout that routes seven click targets to a
 * FamilyFragmentHandler. The constructor collects the views into a 20-slot array and fills the
 * parent's fields from it. It then creates one ClickCallback per click target, with source ids 1
 * to 7, and schedules a first bind. executeBindings attaches these callbacks only on the
 * full-rebind pass, and every click then lands in _internalCallbackOnClick, which reads the
 * current mHandler and calls the method picked by the source id. setHandler only swaps the stored
 * handler, so a new handler takes effect at the next click without any listener being reattached.
 */
package com.gartaria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.whoyx.health.app.device.R;

public class FragmentFamilyBindingImpl extends FragmentFamilyBinding implements ClickCallback.Listener {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 19 of the bindings array; slots 0 to 8 hold the views whose tags
     * the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 9);
        sViewsWithIds.put(R.id.tv_family_qy, 10);
        sViewsWithIds.put(R.id.ll_device_manager, 11);
        sViewsWithIds.put(R.id.smartRefreshLayout, 12);
        sViewsWithIds.put(R.id.rl_root, 13);
        sViewsWithIds.put(R.id.tv_title_content, 14);
        sViewsWithIds.put(R.id.tv_title_tips, 15);
        sViewsWithIds.put(R.id.ll_bottom, 16);
        sViewsWithIds.put(R.id.tv_share_family, 17);
        sViewsWithIds.put(R.id.rv_main, 18);
        sViewsWithIds.put(R.id.rl_follow_layout, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views have no public field in the parent, so they are kept privately here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback148;
    /**
     * Field names do not follow the source ids: mCallback146 through mCallback152 carry ids 1
     * through 7, as assigned in the constructor.
     */
    private final android.view.View.OnClickListener mCallback149;
    private final android.view.View.OnClickListener mCallback146;
    private final android.view.View.OnClickListener mCallback147;
    private final android.view.View.OnClickListener mCallback151;
    private final android.view.View.OnClickListener mCallback152;
    private final android.view.View.OnClickListener mCallback150;

    /**
     * mapBindings walks root and fills 20 slots: views whose ids appear in sViewsWithIds go to
     * their mapped slot, and tagged views go to the slot their tag names.
     */
    public FragmentFamilyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentFamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent's parameter order, so slot 9 becomes clHeader and slot
        // 1 becomes llShareFamily. The local field count is 0 because no observable fields are
        // tracked, which is also why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Clearing the binding tags frees each view's tag for other use, and setRootTag lets the
        // binding be looked up again from the root view.
        this.llShareFamily.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.shareFamily.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvTipsMaxCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new ClickCallback(this, 3);
        mCallback149 = new ClickCallback(this, 4);
        mCallback146 = new ClickCallback(this, 1);
        mCallback147 = new ClickCallback(this, 2);
        mCallback151 = new ClickCallback(this, 6);
        mCallback152 = new ClickCallback(this, 7);
        mCallback150 = new ClickCallback(this, 5);
        // Runs last so that all callback fields are assigned before any bind pass reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so the all-ones starting value of mDirtyFlags
                // collapses to the single full-rebind flag 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from setHandler or invalidateAll until executeBindings takes the flags;
            // for example, after setHandler the value is 0x1 until the next pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the handler variable's id, the same id setHandler passes to notifyPropertyChanged;
        // any other id changes nothing and returns false.
        if (15 == variableId) {
            setHandler((com.gartaria.live.ui.view.family.FamilyFragmentHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gartaria.live.ui.view.family.FamilyFragmentHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 0x1 is never tested in executeBindings, so the rebind requested here attaches
            // nothing new, and the new handler is picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so flags set by another thread during this
        // pass start the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind flag 0x2 attaches listeners, so this runs on the first pass and
        // after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llShareFamily.setOnClickListener(mCallback146);
            this.mboundView2.setOnClickListener(mCallback147);
            this.mboundView6.setOnClickListener(mCallback150);
            this.mboundView8.setOnClickListener(mCallback152);
            this.shareFamily.setOnClickListener(mCallback149);
            this.tvSubmit.setOnClickListener(mCallback151);
            this.tvTipsMaxCount.setOnClickListener(mCallback148);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.gartaria.live.ui.view.family.FamilyFragmentHandler handler = mHandler;



        // mHandler is copied into a local first, so a handler cleared on another thread between
        // the null test and the call cannot throw. With no handler every click is dropped, and an
        // id outside 1 to 7 matches no case and calls nothing.
        switch(sourceId) {
            // Source 1 comes from llShareFamily.
            case 1: {
                // handler.onShareClick()
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onShareClick();
                }
                break;
            }
            // Source 2 comes from mboundView2.
            case 2: {
                // handler.openBindMessage()
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.openBindMessage();
                }
                break;
            }
            // Source 3 comes from tvTipsMaxCount.
            case 3: {
                // handler.showPeopleLimitDialog()
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.showPeopleLimitDialog();
                }
                break;
            }
            // Source 4 comes from shareFamily, so this view and llShareFamily both reach
            // onShareClick.
            case 4: {
                // handler.onShareClick()
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onShareClick();
                }
                break;
            }
            // Source 5 comes from mboundView6.
            case 5: {
                // handler.openScanner()
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.openScanner();
                }
                break;
            }
            // Source 6 comes from tvSubmit.
            case 6: {
                // handler.onFollowClick()
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onFollowClick();
                }
                break;
            }
            // Source 7 comes from mboundView8, the only ImageView among the click targets.
            case 7: {
                // handler.onFollowLayoutClosed()
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onFollowLayoutClosed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
