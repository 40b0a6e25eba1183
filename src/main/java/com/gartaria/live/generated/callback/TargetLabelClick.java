package com.gartaria.live.generated.callback;

/**
 * Forwards onLabelClick to a shared Listener, tagged with sourceId so one listener can tell which
 * binding fired.
 */
public final class TargetLabelClick implements com.gartaria.live.view.TargetCard.OnLabelClickListener {
    final Listener mListener;
    final int mSourceId;
    public TargetLabelClick(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onLabelClick(com.gartaria.live.view.TargetCard.LabelValues it) {
        mListener._internalCallbackOnClick1(mSourceId , it);
    }
    public interface Listener {
        void _internalCallbackOnClick1(int sourceId , com.gartaria.live.view.TargetCard.LabelValues it);
    }
}
