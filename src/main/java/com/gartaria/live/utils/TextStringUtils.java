/*
 * Builds one TextView text from several segments, each a clickable span that reports its index to
 * a ClickListener, with optional per-segment colour and size. setText joins the segments, finds
 * each one with indexOf, and layers the spans over the same ranges before turning on link movement
 * for the view. Clickable draws its text white without an underline.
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

public class TextStringUtils {
    /**
     * mColor and mTextSize may be null or empty to skip them; otherwise each needs at least as
     * many entries as mText, or get(i) throws.
     */
    public static void setText(Context context, TextView tv, ArrayList<String> mText, ArrayList<Integer> mColor, ArrayList<Float> mTextSize, ClickListener clickListener) {
        //将设置的字符串拼接
        StringBuffer sbff = new StringBuffer();
        for (int i = 0; i < mText.size(); i++) {
            sbff.append(mText.get(i));
        }

        SpannableString spannableString = new SpannableString(sbff.toString());
        //增加点击事件
        for (int i = 0; i < mText.size(); i++) {
            // Positions come from indexOf, the first match in the joined text: with segments "ab"
            // and "b" the text is "abb", and the second segment's spans cover index 1 to 2.
            int start = sbff.toString().indexOf(mText.get(i));
            int end = start + mText.get(i).length();
            spannableString.setSpan(new Clickable(clickListener, i), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        //判断是否需要设置字体颜色
        if (mColor != null && mColor.size() > 0) {
            ArrayList<ForegroundColorSpan> colorSpan = new ArrayList<>();
            for (int i = 0; i < mColor.size(); i++) {
                colorSpan.add(new ForegroundColorSpan(mColor.get(i)));
            }
            //设置字体颜色
            for (int i = 0; i < mText.size(); i++) {
                int start = sbff.toString().indexOf(mText.get(i));
                int end = start + mText.get(i).length();
                spannableString.setSpan(colorSpan.get(i), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        //判断是否需要设置字体大小
        if (mTextSize != null && mTextSize.size() > 0) {
            ArrayList<AbsoluteSizeSpan> sizeSpen = new ArrayList<>();
            for (int i = 0; i < mTextSize.size(); i++) {
                sizeSpen.add(new AbsoluteSizeSpan(sp2px(context, mTextSize.get(i))));
            }
            //设置字体大小
            for (int i = 0; i < mText.size(); i++) {
                int start = sbff.toString().indexOf(mText.get(i));
                int end = start + mText.get(i).length();
                spannableString.setSpan(sizeSpen.get(i), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        //刷新
        tv.setHighlightColor(Color.TRANSPARENT);
        tv.setClickable(true);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannableString);
    }

    public interface ClickListener {
        /**
         * 点击事件
         *
         * @param position 位置
         */
        void click(int position);
    }

    static class Clickable extends ClickableSpan implements View.OnClickListener {
        private ClickListener clickListener;
        private int position;

        public Clickable(ClickListener clickListener, int position) {
            this.clickListener = clickListener;
            this.position = position;

        }

        @Override
        public void onClick(View v) {
            clickListener.click(position);

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            //去掉默认的下划线
            super.updateDrawState(ds);
            // Set after the base style is applied, so every clickable segment is drawn white with
            // no underline.
            ds.setColor(Color.WHITE);
            ds.setUnderlineText(false);
        }
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest pixel: 14 sp at a scaled density of 2.75 is 38.5, plus 0.5 gives
        // 39.
        return (int) (spValue * fontScale + 0.5f);
    }
}
