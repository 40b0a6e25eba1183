package com.gartaria.live.generated.callback;

/**
 * Forwards onChanged to a shared Listener, tagged with sourceId so one listener can tell
 * which binding fired.
 */
public final class TargetCardListener implements com.gartaria.live.view.TargetCard.OnCardChangedListener {
    final Listener mListener;
    final int mSourceId;
    public TargetCardListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onChanged(java.util.List<java.lang.String> value) {
        mListener._internalCallbackOnValueChanged(mSourceId , value);
    }
    public interface Listener {
        void _internalCallbackOnValueChanged(int sourceId , java.util.List<java.lang.String> value);
    }
}
