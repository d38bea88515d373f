/*
 * A TextView that lays out its own text. onDraw breaks the private text field into pieces at
 * newlines and where the summed character widths pass lineWidth, writes the total height to the
 * static measuredHeight, and draws the first two pieces, cutting the second with "..." when more
 * follow. fitTextSize starts at textSize and lowers the size one step at a time, down to
 * minTextSize, until the text fits the width inside the padding; it runs on width and text
 * changes. onMeasure sizes the view lineWidth wide and one or two lines tall depending on
 * lineMode.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.helper.DDApplication;

import java.util.Vector;

/**
 * 自定义TextView类
 *
 */
public class MyView1 extends TextView {
    /**
     * 画笔
     */
    private Paint paint = new Paint();
    /**
     * 文字内容
     */
    private String text = "";
    /**
     * 最小字体大小
     */
    private float minTextSize;
    /**
     * 最大字体大小
     */
    private float textSize;
    /**
     * 每行宽度
     */
    private int lineWidth = 0;
    /**
     * 用于读取屏幕高度
     */
    private DDApplication app;
    /**
     * Shared by all MyView1 instances because it is static; the latest onDraw sets it to the piece
     * count times the line height plus 2.
     */
    public static int measuredHeight;
    /**
     * 行模式 1：一行，其他：两行
     */
    private int lineMode = 0;


    public MyView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The application object must be a DDApplication; its screenHeight places the first
        // baseline in onDraw.
        this.app = (DDApplication) context.getApplicationContext();
        this.setFocusable(true);
    }

    /**
     * 逐步缩小字号，直到文字能放进可用宽度
     *
     * @param text  文字内容
     * @param width 宽度
     */
    private void fitTextSize(String text, int width) {
        // A zero width, as before the first layout, skips fitting; onSizeChanged then refits once
        // the view has a size.
        if (width > 0) {
            int availableWidth = width - this.getPaddingLeft()
                    - this.getPaddingRight();
            float trySize = textSize;
            paint.setTextSize(trySize);
            // Example: textSize 18, minTextSize 12, text fitting only at 16 or below, so the loop
            // tries 17 and 16 and sets 16; text that never fits ends at 12.
            while ((trySize > minTextSize)
                    && (paint.measureText(text) > availableWidth)) {
                trySize -= 1;
                if (trySize <= minTextSize) {
                    trySize = minTextSize;
                    break;
                }
                paint.setTextSize(trySize);
            }
            this.setTextSize(trySize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.TRANSPARENT);
        // Taking the view's paint gives onDraw the fitted size, color and typeface for both
        // measuring and drawing.
        paint.set(this.getPaint());
        int width = 0;
        int start = 0, end = 0, offset = 0;
        // The first baseline is 28/800 of the screen height, e.g. 28 on 800 pixels or 44 on 1280
        // (integer division).
        int initY = app.screenHeight * (32 - 4) / 800;
        Vector paintedPieces = new Vector();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // 字体高度
        int hight = (int) Math.ceil(fm.descent - fm.top) + 4;
        end = text.length();
        for (int i = 0; i < end; i++) {
            char character = text.charAt(i); // 取得字符
            float[] widths = new float[1];
            String stringCharacter = String.valueOf(character);
            paint.getTextWidths(stringCharacter, widths);
            // A newline closes the piece before it and is itself dropped; the next piece begins at
            // the following character.
            if (character == '\n') { // 判断是否换行。
                offset++;
                paintedPieces.addElement(text.substring(start, i));
                start = i + 1;
                width = 0;
            } else {
                width += (int) (Math.ceil(widths[0]));
                // When a character overflows, the piece ends before it and i-- measures it again
                // at the start of the next line.
                if (width > lineWidth) {
                    paintedPieces.addElement(text.substring(start, i));
                    width = 0;
                    start = i;
                    offset++;
                    i--;
                } else if (i == end - 1) {
                    offset++;
                    paintedPieces.addElement(text.substring(start, text.length()));
                }
            }
        }

        measuredHeight = (offset * hight) + 2;
        // More than two pieces means only the first two are drawn, at baselines initY and initY
        // plus one line height.
        if (offset > 2) {
            for (int i = 0, j = 0; i < 2; i++, j++) {
                if (i == 0) {
                    String subText = (String) paintedPieces.elementAt(i);
                    canvas.drawText(subText, 0, j * hight + initY, paint);
                } else {
                    String subText = (String) paintedPieces.elementAt(1);
                    // The last character of the second piece is replaced by "..." to mark hidden
                    // text.
                    String subText1 = subText.substring(0, subText.length() - 1) + "...";
                    canvas.drawText(subText1, 0, j * hight + initY, paint);
                }
            }
        } else {
            for (int i = 0, j = 0; i < offset; i++, j++) {
                String subText = (String) paintedPieces.elementAt(i);
                canvas.drawText(subText, 0, j * hight + initY, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int hight;
        // lineMode 1 asks for 1.5 text sizes, about one line; any other value asks for 3, e.g. 30
        // or 60 for size 20.
        if (lineMode == 1) {
            hight = (int) (getTextSize() * 1.5);
        } else {
            hight = (int) (getTextSize() * 3);
        }
        int width = lineWidth;
        setMeasuredDimension(width, hight);
        this.setLayoutParams(new LinearLayout.LayoutParams(width, hight));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A change in height alone leaves the text size as it is.
        if (w != oldw) {
            fitTextSize(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before,
                                 int after) {
        super.onTextChanged(text, start, before, after);
        // Refits the new text at the current width, which does nothing while getWidth() is still
        // 0.
        fitTextSize(text.toString(), getWidth());
    }


}
