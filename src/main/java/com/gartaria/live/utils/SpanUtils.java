/*
 * Joins a list of text pieces into one TextView string. Each piece becomes a clickable span that
 * reports its list index to a SpanClickListener, optionally with its own colour and absolute text
 * size. colors and ptList are matched to contents by index, so when given they need at least as
 * many entries as contents.
 */
package com.gartaria.live.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * @description: 点击部分文字
 */
public class SpanUtils {

    public static void setClickableSpans(Context context, TextView textView, ArrayList<String> contents, ArrayList<Integer> colors, ArrayList<Float> ptList, SpanClickListener listener) {

        StringBuffer sbs = new StringBuffer();
        for (int i = 0; i < contents.size(); i++) {
            sbs.append(contents.get(i));
        }

        SpannableString spValue = new SpannableString(sbs.toString());
        for (int i = 0; i < contents.size(); i++) {
            // Each piece is located with indexOf on the joined text, which finds its first
            // occurrence. For example, contents ["Read ", "terms"] gives spans 0–5 and 5–10.
            int pos = sbs.toString().indexOf(contents.get(i));
            int end = pos + contents.get(i).length();
            spValue.setSpan(new ClickSpan(listener, i), pos, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 字体颜色
        if (colors != null && colors.size() > 0) {
            ArrayList<ForegroundColorSpan> spConfiglist = new ArrayList<>();
            for (int i = 0; i < colors.size(); i++) {
                spConfiglist.add(new ForegroundColorSpan(colors.get(i)));
            }

            for (int i = 0; i < contents.size(); i++) {
                int pos = sbs.toString().indexOf(contents.get(i));
                int end = pos + contents.get(i).length();
                spValue.setSpan(spConfiglist.get(i), pos, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // 字体大小
        if (ptList != null && ptList.size() > 0) {
            ArrayList<AbsoluteSizeSpan> spConfiglist = new ArrayList<>();
            for (int i = 0; i < ptList.size(); i++) {
                // Sizes are given in sp and converted to pixels here, because AbsoluteSizeSpan
                // with one argument takes pixels.
                spConfiglist.add(new AbsoluteSizeSpan(spToPx(context, ptList.get(i))));
            }
            for (int i = 0; i < contents.size(); i++) {
                int pos = sbs.toString().indexOf(contents.get(i));
                int end = pos + contents.get(i).length();
                spValue.setSpan(spConfiglist.get(i), pos, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }


        // 设置点击后的颜色为透明
        textView.setHighlightColor(Color.TRANSPARENT);
        // 开始响应点击事件
        textView.setClickable(true);
        // Without a movement method, taps are not passed to ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spValue);

    }

    public static int spToPx(Context mContext, float spValue) {
        final float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 14 sp at
        // scaledDensity 2.75 gives 38.5 + 0.5, which becomes 39 px.
        return (int) (spValue * fontScale + 0.5f);
    }


    /**
     * The one onClick method satisfies both ClickableSpan and View.OnClickListener;
     * LinkMovementMethod calls it with the TextView.
     */
    static class ClickSpan extends ClickableSpan implements View.OnClickListener {

        private int index;
        private final SpanClickListener listener;

        public ClickSpan(SpanClickListener listener, int index) {
            this.listener = listener;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            listener.onSpanClick(index);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super first applies the default link colour and underline, which the next two calls
            // then override on every draw.
            super.updateDrawState(ds);
            // 设置颜色
            ds.setColor(Color.WHITE);
            // 去掉下划线
            ds.setUnderlineText(false);
        }
    }

    public interface SpanClickListener {

        void onSpanClick(int pos);
    }

}
