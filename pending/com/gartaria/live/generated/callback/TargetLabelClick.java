package com.gartaria.live.generated.callback;

/**
 * Forwards onClick to a shared Listener, tagged with sourceId so one listener can tell which
 * binding fired.
 */
public final class TargetLabelClick implements com.gartaria.live.view.TargetCard.TargetLabelClick {
    final Listener mListener;
    final int mSourceId;
    public TargetLabelClick(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(com.gartaria.live.view.TargetCard.TargetLabelObj it) {
        mListener._internalCallbackOnClick1(mSourceId , it);
    }
    public interface Listener {
        void _internalCallbackOnClick1(int sourceId , com.gartaria.live.view.TargetCard.TargetLabelObj it);
    }
}
