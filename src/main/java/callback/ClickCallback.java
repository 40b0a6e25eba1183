/*
 * Adapts View.OnClickListener to a shared Listener, passing along the fixed sourceId so one
 * listener serving many views can tell which one was clicked.
 */
package callback;

public final class ClickCallback implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Each click is forwarded at once, with no filtering.
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
