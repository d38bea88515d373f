/*
 * Fits the OmitTextView's original text to its line limit. It lays the text out at the view's
 * content width and shows it whole when it fits within maxLines. Otherwise it cuts the text near
 * the end of the second line and appends an ellipsis plus a coloured suffix. It writes
 * allTextShown and hideText back on the view, and shows the full text on any exception.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OmitTextRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OmitTextView omitTextView;

    OmitTextRunnable(OmitTextView omitTextView) {
        this.omitTextView = omitTextView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19917, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            TextPaint paint = this.omitTextView.getPaint();
            int measuredWidth = (this.omitTextView.getMeasuredWidth() - this.omitTextView.getPaddingLeft()) - this.omitTextView.getPaddingRight();
            StaticLayout staticLayout = new StaticLayout(this.omitTextView.oriText, paint, measuredWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            if (staticLayout.getLineCount() <= this.omitTextView.maxLines) {
                this.omitTextView.setText(this.omitTextView.oriText);
                this.omitTextView.allTextShown = true;
                return;
            }
            this.omitTextView.allTextShown = false;
            // The width of one CJK character is the unit for reserving room. For example, 14px per
            // character and a 30px ellipsis give ceil(2.14) = 3 characters off the second line's
            // end, and never fewer than 1.
            float measureText = paint.measureText("一");
            float ellipsisWidth = paint.measureText("...");
            // Leave room on the second line for the ellipsis and the suffix
            int lineEnd = staticLayout.getLineEnd(1) - ((int) Math.max(1.0d, Math.ceil(ellipsisWidth / measureText)));
            int length = this.omitTextView.suffixText.length();
            if (OmitTextView.reachesEnd(lineEnd - length, this.omitTextView.oriText.length())) {
                this.omitTextView.hideText = this.omitTextView.oriText;
                this.omitTextView.setText(this.omitTextView.oriText);
            } else {
                // Cut example: a second line ending at index 40, with 1 reserved character and a
                // 4-character suffix, gives 35; two more characters are then dropped, keeping
                // indices 0 to 32.
                this.omitTextView.hideText = this.omitTextView.oriText.substring(0, (lineEnd - length) - 2);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.omitTextView.hideText);
                spannableStringBuilder.append((CharSequence) "...").append((CharSequence) this.omitTextView.suffixText);
                // Only the appended suffix gets this colour; the kept text and the ellipsis keep
                // the view's own colour.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), spannableStringBuilder.length() - this.omitTextView.suffixText.length(), spannableStringBuilder.length(), 33);
                this.omitTextView.setText(spannableStringBuilder);
            }
        } catch (Exception e) {
            this.omitTextView.setText(this.omitTextView.oriText);
        }
    }
}
