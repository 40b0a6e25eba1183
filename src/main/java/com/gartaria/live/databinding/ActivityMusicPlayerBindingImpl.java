/*
 * Binds the music player screen. Clicks on three views go through ClickCallback objects to handler
 * methods, the item's background image URL is loaded into one ImageView, and the view model's
 * musicPlayTime LiveData is formatted by DateUtil.getMinuteTime into a TextView. Each setter ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings snapshots and clears the flags under
 * the lock, then reruns only the blocks whose mask intersects the snapshot. Bit 0x1 comes from a
 * LiveData change; 0x2, 0x4 and 0x8 come from the handler, item and view-model setters; 0x10 comes
 * from invalidateAll.
 */
package com.gartaria.live.databinding;

import callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;

public class ActivityMusicPlayerBindingImpl extends ActivityMusicPlayerBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 5 and 6 are mapped by id. Slots 0 to 4 belong to the root and the four views
        // the bindings act on.
        sViewsWithIds.put(R.id.iv_play, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback29;

    public ActivityMusicPlayerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMusicPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 later tracks the view model's musicPlayTime LiveData through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new ClickCallback(this, 1);
        mCallback28 = new ClickCallback(this, 2);
        mCallback29 = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 intersects every mask tested in executeBindings (0x10, 0x14 and 0x19), so
                // this single bit makes the first rebind run all three blocks.
                mDirtyFlags = 0x10L;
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
        // 17 routes to setHandler, 25 to setItem and 52 to setViewModel. Unknown ids return false,
        // and a wrongly typed value fails at the cast.
        if (17 == variableId) {
            setHandler((com.gartaria.live.ui.view.home.sleep.MusicPlayerActivity) variable);
        }
        else if (25 == variableId) {
            setItem((com.gartaria.live.bean.entity.sleep.MusicEntity) variable);
        }
        else if (52 == variableId) {
            setViewModel((com.gartaria.live.viewmodel.sleep.SleepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.gartaria.live.ui.view.home.sleep.MusicPlayerActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No executeBindings mask contains 0x2, because the click callbacks read mHandler when
            // the click happens. A new handler takes effect without reattaching listeners.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs property listeners of id 17, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setItem(@Nullable com.gartaria.live.bean.entity.sleep.MusicEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 falls inside mask 0x14 (0x4 & 0x14 = 0x4), so the next rebind reloads the
            // background image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gartaria.live.viewmodel.sleep.SleepViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside mask 0x19, so the next rebind re-reads musicPlayTime, re-registers
            // it and refreshes the time text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because local field 0 is only registered with the
                // musicPlayTime LiveData.
                return onChangeViewModelMusicPlayTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMusicPlayTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMusicPlayTime, int fieldId) {
        // fieldId 0 reports a new LiveData value. Setting 0x1, which is inside mask 0x19, and
        // returning true lets the framework schedule a rebind that reformats the time.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so bits a setter raises during the rebind
        // survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartaria.live.ui.view.home.sleep.MusicPlayerActivity handler = mHandler;
        com.gartaria.live.bean.entity.sleep.MusicEntity item = mItem;
        java.lang.String javaLangStringItemBackgroundImageUrl = null;
        com.gartaria.live.viewmodel.sleep.SleepViewModel viewModel = mViewModel;
        java.lang.String utilsDateUtilGetMinuteTimeViewModelMusicPlayTimeAsJavaLangString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMusicPlayTime = null;
        java.lang.Integer viewModelMusicPlayTimeGetValue = null;

        // With a null item the URL stays null and is still passed to loadImage.
        if ((dirtyFlags & 0x14L) != 0) {
            if (item != null) {
                // read item.backgroundImageUrl
                javaLangStringItemBackgroundImageUrl = item.getBackgroundImageUrl();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {



                // Without a view model the LiveData stays null. Registering null at slot 0 drops
                // any earlier observation, and the formatted value is computed from a null
                // Integer.
                if (viewModel != null) {
                    // read viewModel.musicPlayTime
                    viewModelMusicPlayTime = viewModel.getMusicPlayTime();
                }
                // Registration comes before reading the value so that later changes call
                // onFieldChange for local field 0.
                updateLiveDataRegistration(0, viewModelMusicPlayTime);


                if (viewModelMusicPlayTime != null) {
                    // read viewModel.musicPlayTime.getValue()
                    viewModelMusicPlayTimeGetValue = viewModelMusicPlayTime.getValue();
                }

                // read utils.DateUtil.getMinuteTime(viewModel.musicPlayTime.getValue())
                utilsDateUtilGetMinuteTimeViewModelMusicPlayTimeAsJavaLangString = com.gartaria.live.utils.DateUtil.INSTANCE.getMinuteTime(viewModelMusicPlayTimeGetValue);
        }
        // Runs only when 0x10 is set, which happens on invalidateAll, including the call from the
        // constructor. The listeners depend on no variable.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivBack.setOnClickListener(mCallback29);
            this.mboundView1.setOnClickListener(mCallback27);
            this.mboundView2.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs when the item changed (0x4) or after a full invalidation (0x10).
            com.gartaria.live.ex.ImageVIewAttrAdapter.loadImage(this.mboundView1, javaLangStringItemBackgroundImageUrl, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on a LiveData change (0x1), a new view model (0x8) or a full invalidation
            // (0x10).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, utilsDateUtilGetMinuteTimeViewModelMusicPlayTimeAsJavaLangString);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.gartaria.live.ui.view.home.sleep.MusicPlayerActivity handler = mHandler;



        // sourceId is the id passed to each ClickCallback in the constructor. Every branch checks
        // the handler for null, so a click before setHandler does nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.playClick();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.setTimer();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
