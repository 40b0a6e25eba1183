package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for hongyang's TagFlowLayout: a FlowLayout whose children come from a TagAdapter, with
 * a listener told which tag was tapped.
 */
public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        // null (the risk list's rows without symptoms) leaves no tags
        this.adapter = adapter;
        if (adapter != null) adapter.layout = this;
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        TagAdapter<Object> tags = (TagAdapter<Object>) adapter;
        if (tags == null) return;
        for (int i = 0; i < tags.getCount(); i++) {
            View view = tags.getView(this, i, tags.getItem(i));
            final int position = i;
            view.setOnClickListener(v -> {
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
            });
            addView(view);
        }
    }
}
