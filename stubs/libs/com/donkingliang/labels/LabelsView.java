package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LabelsView (com.donkingliang, JitPack only, not served here): one TextView per
 * label, laid out in wrapping rows (it reuses the FlowLayout stand-in), with click and selection.
 * A selected label is setSelected(true); without app:labelBackground a label is a light
 * box with dark text, a selected one a blue box with white text. The
 * selection mode comes from setSelectType or the layout attribute app:selectType (NONE, SINGLE,
 * SINGLE_IRREVOCABLY, MULTI, or their enum values 1 to 4); app:maxSelect caps MULTI (0: no cap);
 * app:labelBackground is each label's background.
 */
public class LabelsView extends FlowLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public enum SelectType { NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private final List<CharSequence> labels = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;
    private int maxSelect;
    private int labelBackground;
    private OnLabelClickListener onLabelClickListener;
    private OnLabelSelectChangeListener onLabelSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) return;
        // Only selectType, maxSelect and labelBackground are read here; LabelsView's other
        // attributes, such as labelTextColor, labelTextSize and wordMargin, have no effect, and
        // label padding and spacing come from a fixed 8 dp gap.
        String type = attrs.getAttributeValue(APP_NS, "selectType");
        if (type != null) {
            selectType = type.matches("\\d+")
                    ? SelectType.values()[Math.max(0, Integer.parseInt(type) - 1) % 4]
                    : SelectType.valueOf(type);
        }
        maxSelect = attrs.getAttributeIntValue(APP_NS, "maxSelect", 0);
        labelBackground = attrs.getAttributeResourceValue(APP_NS, "labelBackground", 0);
    }

    public void setLabels(List<? extends CharSequence> labels) {
        this.labels.clear();
        removeAllViews();
        if (labels == null) return;
        this.labels.addAll(labels);
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setText(labels.get(i));
            int gap = (int) (8 * getResources().getDisplayMetrics().density);
            label.setPadding(gap, gap / 2, gap, gap / 2);
            if (labelBackground != 0) {
                label.setBackgroundResource(labelBackground);
            } else {
                StateListDrawable box = new StateListDrawable();
                box.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(0xFF1E88E5));
                box.addState(new int[]{}, new ColorDrawable(0xFFEEF0F4));
                label.setBackground(box);
                label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFFFFFFF, 0xFF333333}));
            }
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, gap, gap);
            final int position = i;
            label.setOnClickListener(v -> onLabelClicked(position));
            addView(label, lp);
        }
    }

    public List<? extends CharSequence> getLabels() {
        return labels;
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        clearAllSelect();
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.onLabelSelectChangeListener = listener;
    }

    public void setSelects(int[] positions) {
        clearAllSelect();
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) select(position, true);
            if (selectType == SelectType.SINGLE || selectType == SelectType.SINGLE_IRREVOCABLY) break;
        }
    }

    public void setSelects(List<Integer> positions) {
        int[] array = new int[positions.size()];
        for (int i = 0; i < array.length; i++) array[i] = positions.get(i);
        setSelects(array);
    }

    public int[] getSelects() {
        List<Integer> selected = getSelectLabels();
        int[] array = new int[selected.size()];
        for (int i = 0; i < array.length; i++) array[i] = selected.get(i);
        return array;
    }

    /** Positions of the selected labels, in label order. */
    public List<Integer> getSelectLabels() {
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) selected.add(i);
        }
        return selected;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> data = new ArrayList<>();
        // Each entry is the label's text as a String, whereas LabelsView returns the data objects
        // the labels were set from.
        for (int position : getSelectLabels()) data.add((T) labels.get(position).toString());
        return data;
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) select(i, false);
        }
    }

    private void onLabelClicked(int position) {
        TextView label = (TextView) getChildAt(position);
        if (onLabelClickListener != null) onLabelClickListener.onLabelClick(label, labels.get(position), position);
        boolean selected = label.isSelected();
        switch (selectType) {
            case SINGLE:
            case SINGLE_IRREVOCABLY:
                if (selected && selectType == SelectType.SINGLE_IRREVOCABLY) return;
                if (!selected) clearAllSelect();
                select(position, !selected);
                break;
            case MULTI:
                if (!selected && maxSelect > 0 && getSelectLabels().size() >= maxSelect) return;
                select(position, !selected);
                break;
            default:
                break;
        }
    }

    private void select(int position, boolean selected) {
        View label = getChildAt(position);
        label.setSelected(selected);
        if (onLabelSelectChangeListener != null) {
            onLabelSelectChangeListener.onLabelSelectChange((TextView) label, labels.get(position), selected, position);
        }
    }
}
