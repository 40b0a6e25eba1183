package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/** Stand-in for AndroidPicker's wheel listener, with the callbacks the app implements. */
public interface OnWheelChangedListener {
    void onScrolled(WheelView view, int positionOffset);

    void onSelected(WheelView view, int position);

    void onScrollStateChanged(WheelView view, int state);

    void onLoopFinished(WheelView view);
}
