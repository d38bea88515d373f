/*
 * A TextView that draws its own text: onDraw splits the text field into lines at each newline, or
 * once the summed glyph widths pass maxWidth, and paints them top-down from a baseline scaled to
 * screen height. onMeasure counts lines the same way to size the view. Text changes and width
 * changes both run adjustTextSize, which lowers the text size in one-pixel steps between
 * maxTextSize and minTextSize until the text fits inside the padding. The paint field is shared:
 * onMeasure replaces it, adjustTextSize resizes it, and onDraw copies the view's own paint into it
 * before measuring.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Vector;

public class DanpingName extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint paint = null;
    private String text = "";
    private int maxWidth = 0;
    /**
     * Both start at the XML text size, and adjustTextSize never sets a size below minTextSize.
     */
    private float minTextSize, maxTextSize;
    private Context context;

    public DanpingName(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        this.maxTextSize = this.getTextSize();
        this.minTextSize = this.maxTextSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // When a Robust patch is installed for this method, the patch runs instead and the body
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 20950, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        canvas.drawColor(0);
        paint.set(this.getPaint());
        // The first line's baseline is 28/800 of the screen height, e.g. 56 px on a 1600 px
        // screen.
        int baseLineY = (CommonUtils.getScreenHeight(context) * 28) / 800;
        int lineCount = 0;
        Vector<String> vStr = new Vector<String>();
        int wCount = 0;
        int start = 0;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Row spacing is the glyph height from top to descent plus 4 px, e.g. top -28 and descent
        // 7 give 39.
        int lineHeight = (int) Math.ceil(fm.descent - fm.top) + 4;
        for (int i = 0; i < this.text.length(); i++) {
            char ch = this.text.charAt(i);
            float[] widths = new float[1];
            String srt = String.valueOf(ch);
            this.paint.getTextWidths(srt, widths);
            // A newline closes the current line without adding its own width, and the next line
            // starts just after it.
            if (ch == '\n') {
                lineCount++;
                String str = this.text.substring(start, i);
                vStr.addElement(str);
                start = i + 1;
                wCount = 0;
                continue;
            }
            // 换行应该在重新开始记录下一行的字的时候
            wCount += (int) Math.ceil(widths[0]); // 增加刚测了的字的宽度
            // On overflow the line ends before character i, and i-- makes the loop measure that
            // character again as the first of the next line. E.g. with maxWidth 100 and 30 px
            // glyphs, the fourth glyph brings wCount to 120, so three glyphs form the line.
            if (wCount > this.maxWidth) { // 超出行宽
                lineCount++;
                String str = this.text.substring(start, i);
                vStr.addElement(str);
                start = i;
                i--;
                wCount = 0;
            } else {
                // The last character flushes the remaining text as the final line.
                if (i == this.text.length() - 1) {
                    lineCount++;
                    String str = this.text.substring(start, this.text.length());
                    vStr.addElement(str);
                }
            }
        }

        int j = 0;
        for (int i = 0; i < lineCount; i++) {
            // Each line starts at x 0, one lineHeight below the previous one.
            canvas.drawText(vStr.elementAt(i), 0, lineHeight * j + baseLineY, paint);
            j++;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 20951, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float count = 0;
        paint.set(this.getPaint());
        int lineCount = 0;
        for (int i = 0; i < text.length(); i++) {
            String subText = this.text.substring(i, i + 1);
            char ch = text.charAt(i);
            float w = paint.measureText(subText);
            count += w;
            // The newline's measured width is added to count first, but the reset then discards
            // it.
            if (ch == '\n') {
                lineCount++;
                count = 0;
            } else {
                if (count > maxWidth) {
                    lineCount++;
                    count = 0;
                    i--;
                } else {
                    if (i == text.length() - 1) {
                        lineCount++;
                    }
                }
            }
        }

        double textSize = this.getTextSize();
        int w = maxWidth;
        // Each line gets 1.5 times the text size, e.g. 30 px text over 3 lines gives 135 px. The
        // width is maxWidth.
        int h = (int) (textSize * 1.5 * lineCount);
        this.setMeasuredDimension(w, h);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void adjustTextSize(String text, int viewWidth) {
        if (PatchProxy.proxy(new Object[]{text, new Integer(viewWidth)}, this, changeQuickRedirect, false, 20952, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported || viewWidth <= 0) {
            return;
        }

        int availableWidth = viewWidth - this.getPaddingLeft() - this.getPaddingRight();
        float textSize = this.maxTextSize;
        paint.setTextSize(textSize);
        // The loop measures at each size and stops at the first one that fits or at minTextSize.
        // E.g. with max 40 and min 30, text too wide at 40 and 39 but fitting at 38 ends at 38.
        while (textSize > this.minTextSize && paint.measureText(text) > availableWidth) {
            textSize--;
            if (textSize <= this.minTextSize) {
                textSize = this.minTextSize;
                break;
            }
            paint.setTextSize(textSize);
        }

        // COMPLEX_UNIT_PX applies the value as raw pixels, so it is not scaled again as sp.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        if (PatchProxy.proxy(new Object[]{text, new Integer(start), new Integer(before), new Integer(after)}, this, changeQuickRedirect, false, 20953, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onTextChanged(text, start, before, after);
        // Re-fits against the current width. Before layout getWidth() is 0, so adjustTextSize
        // returns early.
        this.adjustTextSize(text.toString(), this.getWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 20954, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only a width change can alter the fit, so height-only changes are ignored.
        if (w != oldw) {
            this.adjustTextSize(this.getText().toString(), w);
        }
    }
}
