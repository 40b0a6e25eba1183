package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidPicker's WheelView (JitPack only, not served here): a scrolling wheel of
 * items, shown with the platform's NumberPicker. Items are shown through the formatter (or as
 * text), and the position the user scrolls to is the current one.
 */
public class WheelView extends FrameLayout {
    protected final NumberPicker picker;
    private List<Object> data = new ArrayList<>();
    private WheelFormatter formatter;
    private OnWheelChangedListener listener;
    private int defaultPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Only selection and scroll-state changes reach the listener, so onScrolled and
        // onLoopFinished are never called by this stub, while the library's wheel also reports
        // scroll offsets as it moves.
        picker.setOnValueChangedListener((view, oldValue, newValue) -> {
            if (listener != null) listener.onSelected(this, newValue);
        });
        picker.setOnScrollListener((view, state) -> {
            if (listener != null) listener.onScrollStateChanged(this, state);
        });
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        refresh(defaultPosition);
    }

    public List<?> getData() {
        return data;
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        refresh(getCurrentPosition());
    }

    public String formatItem(Object item) {
        return formatter != null ? formatter.formatItem(item) : String.valueOf(item);
    }

    public void setDefaultPosition(int position) {
        defaultPosition = position;
        picker.setValue(Math.max(0, Math.min(position, data.size() - 1)));
    }

    public int getDefaultPosition() {
        return defaultPosition;
    }

    /** Selects the item equal to value (numbers compare by value); unknown values change nothing. */
    public void setDefaultValue(Object value) {
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            boolean same = item instanceof Number && value instanceof Number
                    ? ((Number) item).doubleValue() == ((Number) value).doubleValue()
                    : item != null && item.equals(value);
            if (same) {
                setDefaultPosition(i);
                return;
            }
        }
    }

    public int getCurrentPosition() {
        return data.isEmpty() ? 0 : picker.getValue();
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(getCurrentPosition());
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private void refresh(int position) {
        String[] labels = new String[Math.max(1, data.size())];
        labels[0] = "";
        for (int i = 0; i < data.size(); i++) labels[i] = formatItem(data.get(i));
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.max(0, Math.min(position, labels.length - 1)));
    }
}
