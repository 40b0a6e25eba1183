package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.Arrays;

/** Stand-in for AndroidPicker's OptionPicker: a modal wheel of options; ok reports the one picked. */
public class OptionPicker extends ModalDialog {
    public interface OnOptionPickedListener {
        void onOptionPicked(int position, Object item);
    }

    private OptionWheelLayout wheelLayout;
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new OptionWheelLayout(activity);
        return wheelLayout;
    }

    public void setData(Object... data) {
        wheelLayout.setData(Arrays.asList(data));
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onOk() {
        if (listener != null) {
            listener.onOptionPicked(wheelLayout.getWheelView().getCurrentPosition(), wheelLayout.getWheelView().getCurrentItem());
        }
    }

    @Override
    protected void onCancel() {
    }
}
