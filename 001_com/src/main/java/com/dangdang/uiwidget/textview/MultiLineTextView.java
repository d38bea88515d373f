/*
 * Shortens long text after a normal measure so it ends with an ellipsis inside the height it is
 * given. It acts only when the height is bounded, the text has at least five lines, and the last
 * line's bottom reaches the height. It then counts the lines whose top fits, keeps all but the
 * last two of those in full, and fits the remainder onto one line with TextUtils.ellipsize. The
 * shortened text is set from inside onMeasure.
 */
package com.dangdang.uiwidget.textview;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MultiLineTextView extends AppCompatTextView {
    public static ChangeQuickRedirect patchRedirect;
    private Paint paint;

    public MultiLineTextView(Context context) {
        super(context);
    }

    public MultiLineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, 38540, new Class[]{int.class, int.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED height has no limit to fit within.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            return;
        }
        if (paint == null) {
            paint = getPaint();
        }
        // Text under five lines, or text whose last line ends above the height, is left as it is.
        if (getLineCount() < 5 || getLayout().getLineBottom(getLineCount() - 1) < heightSize) {
            return;
        }
        int lineNum = 0;
        // Counts lines from the top while each line's top is within the height.
        for (int i = 0; i < getLineCount() && getLayout().getLineTop(i) <= heightSize; i++) {
            lineNum++;
        }
        if (lineNum > 0 && !TextUtils.isEmpty(getText())) {
            // Content width without horizontal padding is the width the ellipsized line may take.
            int width = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
            if (width <= 0) {
                return;
            }
            TextPaint textPaint = getPaint();
            CharSequence text = getText();
            int ln = lineNum - 1;
            // Ellipsize the text so that it ends within the visible lines.
            PatchProxyResult ellipsizeResult = PatchProxy.proxy(new Object[]{textPaint, text, new Integer(ln), new Integer(width)}, this, patchRedirect, false, 38541, new Class[]{TextPaint.class, CharSequence.class, Integer.TYPE, Integer.TYPE}, String.class);
            String newTxt;
            if (ellipsizeResult.isSupported) {
                newTxt = (String) ellipsizeResult.result;
            } else if (ln > 0 && getLayout().getLineCount() > ln) {
                int lineStart = getLayout().getLineStart(ln - 1);
                newTxt = new StringBuilder().append(text.subSequence(0, lineStart)).append(TextUtils.ellipsize(text.subSequence(lineStart, text.length()), textPaint, width, getEllipsize(), false, null)).toString();
            } else {
                // When ln is 0 or the layout has too few lines, the text is left unchanged.
                newTxt = null;
            }
            if (newTxt != null) {
                setText(newTxt);
            }
        }
    }
}
