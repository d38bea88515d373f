/*
 * Fits OmitTextView's fullText into maxLines lines, or shortens it and appends "..." plus a
 * colored expand label. It lays the text out with a StaticLayout at the view's content width, so
 * the view must already be measured. It writes expanded and ellipsisText back onto the view, and
 * any exception falls back to showing the full text.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 省略文本排版执行任务。
 *
 */
public final class OmitTextLayoutTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final OmitTextView textView;

    OmitTextLayoutTask(OmitTextView textView) {
        this.textView = textView;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16784, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            TextPaint paint = textView.getPaint();
            // Content width is the measured width minus the left and right padding.
            int availableWidth = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            StaticLayout layout = new StaticLayout(textView.fullText, paint, availableWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            // Text that fits is shown whole and marked expanded.
            if (layout.getLineCount() <= textView.maxLines) {
                textView.setText(textView.fullText);
                textView.expanded = true;
            } else {
                textView.expanded = false;
                // 计算 "..." 与展开标签占用的字符数，据此截取文本
                float characterWidth = paint.measureText("一");
                float dotsWidth = paint.measureText("...");
                // Despite the name this is a character offset: the end of the second line, index
                // 1.
                int browsableWidth = layout.getLineEnd(1);
                int omittedWidth = (int) Math.max(1f, Math.ceil(dotsWidth / characterWidth));
                // Room for the dots and the label is taken off that offset; e.g. end 40, dots 2
                // and a 2-character label give 36, and substring below trims two more, keeping 34
                // characters.
                int omittedIndex = browsableWidth - omittedWidth - textView.expandLabel.length();
                // When the cut point falls outside the text, no ellipsis is applied and
                // ellipsisText equals the full text.
                if (OmitTextView.isOutOfRange(omittedIndex, textView.fullText.length())) {
                    textView.ellipsisText = textView.fullText;
                    textView.setText(textView.fullText);
                    return;
                }

                textView.ellipsisText = textView.fullText.substring(0, omittedIndex - 2);
                SpannableStringBuilder builder = new SpannableStringBuilder(textView.ellipsisText);
                builder.append("...").append(textView.expandLabel);
                // Only the appended label is colored #222222; the span covers the last
                // label-length characters of the builder.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), builder.length() - textView.expandLabel.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(builder);
            }
        } catch (Exception e) {
            textView.setText(textView.fullText);
        }

    }
}
