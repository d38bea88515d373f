/*
 * Text view that reports how much line spacing lies below the descent of its last visible line, so
 * that a parent can trim it. getExtraSpace compares the bounds of the last visible line with those
 * of the real last line. It returns a nonzero value only when the measured height equals the
 * layout height plus compound padding, minus the lines hidden by maxLines; otherwise it returns 0.
 * Because it reads the measured height, it is meant to be called after measure.
 */
package com.dangdang.buy2.widget.lastlinenospacetextview;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Description :(最后一行，没有多余的行间距)<br>
 * <p/>
 * 最后一行显示顶头，没有多余的行间距
 */
public class LastLineNoSpaceTextView extends AppCompatTextView implements LineSpaceProvider {
    public static ChangeQuickRedirect changeRedirect;

    private static final String LOG_TAG = "LastLineNoSpaceTextView";
    /**
     * Reused on each call so that measuring allocates no new Rects.
     */
    private Rect prevLineBounds = new Rect();
    private Rect lastLineBounds = new Rect();

    public LastLineNoSpaceTextView(Context context) {
        this(context, null);
    }

    public LastLineNoSpaceTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LastLineNoSpaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final int getExtraSpace() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22488, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        PatchProxyResult innerResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22489, new Class[0], Integer.TYPE);
        if (innerResult.isSupported) {
            return (Integer) innerResult.result;
        }
        int extraSpace = 0;
        int preLine = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The last visible line: with 5 lines and maxLines 3, preLine is 2 while lastLine is
            // 4.
            preLine = Math.min(getMaxLines(), getLineCount()) - 1;
        }
        int lastLine = getLineCount() - 1;
        // With no lines, preLine is -1 and the method returns 0.
        if (preLine >= 0) {
            Layout layout = getLayout();
            // getLineBounds returns the line's baseline, so prevLineTop holds a baseline, not a
            // top.
            int prevLineTop = getLineBounds(preLine, prevLineBounds);
            getLineBounds(lastLine, lastLineBounds);
            if (getMeasuredHeight() == getLayout().getHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom() - (lastLineBounds.bottom - prevLineBounds.bottom)) { // 源view未变化
                // Example: a baseline of 40, a descent of 8 and a line bottom of 56 give 8 pixels
                // of trailing spacing.
                extraSpace = (prevLineBounds.bottom - (prevLineTop + layout.getPaint().getFontMetricsInt().descent));
            }
        }
        Log.i(LOG_TAG, "extra space:" + extraSpace);
        return extraSpace;
    }
}
