/*
 * Exposes the seven views of the activity_agent_chat layout as final typed fields: a RecyclerView,
 * an EditText, two Buttons, a LinearLayout and two TextViews. The layout declares no variables, so
 * there is no handler getter or setter and callers work with the views directly. Every inflate and
 * bind overload routes to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_agent_chat. The short forms supply DataBindingUtil.getDefaultComponent() as
 * the component.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

@SuppressWarnings("unchecked")
public abstract class ActivityAgentChatBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final LinearLayout llRunPanel;

    @NonNull
    public final RecyclerView rvChat;

    @NonNull
    public final TextView tvRunStatus;

    @NonNull
    public final TextView tvRunSteps;

    /**
     * Parameters come in field-name order, not layout order. All seven fields are final and
     * assigned only here, so a subclass must pass each view to its matching parameter.
     */
    protected ActivityAgentChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCancel, Button btnSend, EditText etInput, LinearLayout llRunPanel, RecyclerView rvChat
        , TextView tvRunStatus, TextView tvRunSteps
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSend = btnSend;
        this.etInput = etInput;
        this.llRunPanel = llRunPanel;
        this.rvChat = rvChat;
        this.tvRunStatus = tvRunStatus;
        this.tvRunSteps = tvRunSteps;
    }

    @NonNull
    public static ActivityAgentChatBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component filled in. When attachToRoot
        // is true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAgentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAgentChatBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAgentChatBinding>inflateInternal(inflater, R.layout.activity_agent_chat, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityAgentChatBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Inflates with no parent and without attaching, for callers that place the root view
        // themselves, for example through Activity.setContentView.
        return ViewDataBinding.<ActivityAgentChatBinding>inflateInternal(inflater, R.layout.activity_agent_chat, null, false, component);
    }
    @NonNull
    public static ActivityAgentChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAgentChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_agent_chat layout.
        return (ActivityAgentChatBinding)bind(component, view, R.layout.activity_agent_chat);
    }
}
