/*
 * A TextView that draws its own text. onDraw splits the private text field into lines at newlines
 * and wherever the summed character widths pass lineWidth, stores the wrapped height in the static
 * measuredHeight, and paints at most two lines, ending the second with "..." when there are more.
 * When the width or the text changes, fitTextSize shrinks the view's text size one step at a time
 * from maxTextSize toward minTextSize until the text fits. onMeasure asks for lineWidth by three
 * text sizes.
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
 */
public class MyView extends TextView {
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
    private float maxTextSize;
    /**
     * 每行宽度
     */
    private int lineWidth = 0;
    /**
     * 用于读取屏幕高度
     */
    private DDApplication app;
    /**
     * Static, so every MyView shares one value; each onDraw overwrites it with the line count
     * times the line height, plus 2.
     */
    public static int measuredHeight;

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        // Before the first layout getWidth() is 0, so calls from onTextChanged do nothing until
        // onSizeChanged passes a real width.
        if (width > 0) {
            int availableWidth = width - this.getPaddingLeft()
                    - this.getPaddingRight();
            float trySize = maxTextSize;
            paint.setTextSize(trySize);
            // Example: with maxTextSize 20 and minTextSize 12, text too wide at 20 and 19 but
            // fitting at 18 ends at 18; text that never fits stops at 12.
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
        // Copying the view's own paint picks up the fitted size, so the widths measured below
        // match what is drawn.
        paint.set(this.getPaint());
        int width = 0;
        int start = 0, end = 0, offset = 0;
        // The first baseline scales with screen height: 25 on an 800 pixel screen, 40 on 1280.
        int initY = app.screenHeight * 25 / 800;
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
            // A newline ends the piece without itself and the next piece starts after it; a
            // trailing newline adds no empty piece.
            if (character == '\n') { // 判断是否换行。
                offset++;
                paintedPieces.addElement(text.substring(start, i));
                start = i + 1;
                width = 0;
            } else {
                width += (int) (Math.ceil(widths[0]));
                // On overflow the piece ends before this character; i-- makes the loop measure it
                // again as the first width of the new line.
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
        // With three or more lines only two are drawn, and the second drops its last character to
        // make room for "...".
        if (offset > 2) {
            for (int i = 0, j = 0; i < 2; i++, j++) {
                if (i == 0) {
                    String subText = (String) paintedPieces.elementAt(i);
                    canvas.drawText(subText, 0, j * hight + initY, paint);
                } else {
                    String subText = (String) paintedPieces.elementAt(1);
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
        // Three text sizes tall, about two lines, e.g. 60 for size 20; the width is lineWidth
        // whatever the specs say.
        int hight = (int) (getTextSize() * 3);
        int width = lineWidth;
        setMeasuredDimension(width, hight);
        this.setLayoutParams(new LinearLayout.LayoutParams(width, hight));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a width change refits; a height-only change keeps the current size.
        if (w != oldw) {
            fitTextSize(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before,
                                 int after) {
        super.onTextChanged(text, start, before, after);
        fitTextSize(text.toString(), getWidth());
    }


}
