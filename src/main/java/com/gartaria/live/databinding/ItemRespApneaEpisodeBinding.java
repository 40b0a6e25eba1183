/*
 * Gives typed access to the label and time text views of the item_resp_apnea_episode layout. It
 * offers factories that inflate the layout or bind to a view already inflated from it. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take one. The deprecated overloads hand the layout resource to the base class.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ItemRespApneaEpisodeBinding extends ViewDataBinding {
    /**
     * tvApneaLabel and tvApneaTime are both assigned once in the constructor. A subclass supplies
     * them in the order label, then time.
     */
    @NonNull
    public final TextView tvApneaLabel;

    @NonNull
    public final TextView tvApneaTime;

    protected ItemRespApneaEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvApneaLabel, TextView tvApneaTime
    ) {
        // The base stores only the view count and component. The two views arrive already located,
        // and this constructor keeps them as they are passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvApneaLabel = tvApneaLabel;
        this.tvApneaTime = tvApneaTime;
    }

    @NonNull
    public static ItemRespApneaEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root right away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRespApneaEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRespApneaEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRespApneaEpisodeBinding>inflateInternal(inflater, R.layout.item_resp_apnea_episode, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemRespApneaEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and never attaches, so the caller places getRoot() in a hierarchy.
        return ViewDataBinding.<ItemRespApneaEpisodeBinding>inflateInternal(inflater, R.layout.item_resp_apnea_episode, null, false, component);
    }
    @NonNull
    public static ItemRespApneaEpisodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRespApneaEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view that is the root of item_resp_apnea_episode.
        return (ItemRespApneaEpisodeBinding)bind(component, view, R.layout.item_resp_apnea_episode);
    }
}
