/*
 * Draws its text one character at a time instead of calling the TextView drawing, so lines inside
 * a paragraph are stretched to the full width and each paragraph's last line follows the im_align
 * setting. setText raises textChanged. The next onLayout then breaks the text into lines, records
 * each paragraph's last line and measures an average line height with a separate TextView. onDraw
 * places every character from those cached values. setPadding and onLayout share
 * savedPaddingBottom and paddingApplied, so a bottom padding set from outside survives the padding
 * that onLayout reapplies.
 */
package com.dangdang.buy2.im.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dangdang.buy2.im.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class IMAlignTextView extends AppCompatTextView {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Extra vertical space per line, derived from the spacing multiplier and extra. onDraw
     * multiplies it by the line index, so the gap grows down the view.
     */
    private float lineSpacingOffset;
    private List<String> lines;
    /**
     * Indexes into lines of each paragraph's last line; onDraw does not stretch these lines and
     * positions them by align instead.
     */
    private List<Integer> justifiedLines;
    private int align;
    private boolean textChanged;
    private float lineSpacingMultiplier;
    private float lineSpacingExtra;
    private int availableWidth;
    private int measuredTextHeight;
    private int lineCount;
    private float lineHeight;
    /**
     * Bottom padding as set from outside. onLayout writes it back through setPadding, and
     * paddingApplied marks that internal call so it is not recorded as a new value.
     */
    private int savedPaddingBottom;
    private boolean paddingApplied;

    public IMAlignTextView(Context context, AttributeSet attr) {
        super(context, attr);
        this.lineSpacingOffset = 0.0f;
        this.lines = new ArrayList<>();
        this.justifiedLines = new ArrayList<>();
        this.align = AlignMode.LEFT;
        this.textChanged = true;
        this.lineSpacingMultiplier = 1.0f;
        this.lineSpacingExtra = 0.0f;
        this.measuredTextHeight = 0;
        this.lineCount = 0;
        this.savedPaddingBottom = 0;
        this.paddingApplied = false;
        this.setTextIsSelectable(false);
        // Index 0 of this array is read as a pixel dimension into lineSpacingExtra and index 1 as
        // a float into lineSpacingMultiplier, with defaults of 0 and 1.
        TypedArray androidAttributes = context.obtainStyledAttributes(attr, new int[]{16843287, 16843288});
        this.lineSpacingExtra = (float) androidAttributes.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = androidAttributes.getFloat(1, 1.0f);
        this.savedPaddingBottom = this.getPaddingBottom();
        androidAttributes.recycle();
        TypedArray attributes = context.obtainStyledAttributes(attr, R.styleable.IMAlignTextView);
        // The attribute values 0, 1 and 2 map to AlignMode LEFT, CENTER and RIGHT, and any other
        // value falls back to LEFT. The attribute numbers and the AlignMode constants differ, so
        // they cannot be compared directly.
        int alignValue = attributes.getInt(R.styleable.IMAlignTextView_im_align, 0);
        if (alignValue == 1) {
            this.align = AlignMode.CENTER;
        } else if (alignValue == 2) {
            this.align = AlignMode.RIGHT;
        } else {
            this.align = AlignMode.LEFT;
        }

        attributes.recycle();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (changed ? 1 : 0)), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}, this, patchRedirect, false, 15776, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onLayout(changed, left, top, right, bottom);
            // Lines and line height are rebuilt only after setText; later layout passes reuse the
            // cached lines.
            if (this.textChanged) {
                // Line breaking uses the measured width inside the left and right padding, the
                // same width that onDraw uses.
                this.availableWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
                String textString = this.getText().toString();
                TextPaint paint = this.getPaint();
                this.lines.clear();
                this.justifiedLines.clear();

                // Break each paragraph into lines that fit the available width
                for (String text : textString.split("\\n")) {
                    if (PatchProxy.proxy(new Object[]{paint, text}, this, patchRedirect, false, 15779, new Class[]{Paint.class, String.class}, Void.TYPE).isSupported) {
                        continue;
                    }
                    // String.split drops trailing empty strings, so only empty paragraphs before
                    // or between others reach here. Each one still takes a line, stored as a "\n"
                    // entry.
                    if (text.length() == 0) {
                        this.lines.add("\n");
                        continue;
                    }
                    // The width of one full-width character gives an estimate of how many
                    // characters fit, and maxChars (at least 1) seeds each line without measuring.
                    // Example: 600 px available and a 40 px character give 15.
                    float fontLen = paint.measureText("中");
                    int maxChars = Math.max(1, (int) ((float) this.availableWidth / fontLen));
                    StringBuilder line = new StringBuilder(text.substring(0, Math.min(maxChars, text.length())));
                    int start = 0;

                    // From maxChars onward, the line grows one character at a time until the text
                    // from start through j is wider than the available width, and the line is then
                    // cut before j. Example with 40 px characters, 600 px and 40 characters: lines
                    // of 15, 15 and 10 characters.
                    for (int j = maxChars; j < text.length(); ++j) {
                        if (paint.measureText(text.substring(start, j + 1)) > (float) this.availableWidth) {
                            this.lines.add(line.toString());
                            line = new StringBuilder();
                            // When what is left from j fits within maxChars, it becomes the final
                            // line and the loop stops. line is left empty, so it is not added a
                            // second time.
                            if (text.length() - j <= maxChars) {
                                this.lines.add(text.substring(j));
                                break;
                            }

                            // Otherwise the next line is seeded with maxChars characters. end
                            // stays inside the text because more than maxChars characters remain,
                            // and setting j to end - 1 makes the loop resume at end.
                            int end = j + maxChars;
                            line.append(text.substring(j, end));
                            start = j;
                            j = end - 1;
                        } else {
                            line.append(text.charAt(j));
                        }
                    }

                    if (line.length() > 0) {
                        this.lines.add(line.toString());
                    }

                    // Remember the last line of each paragraph
                    this.justifiedLines.add(this.lines.size() - 1);
                }

                float textSize = paint.getTextSize();
                int contentWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
                if (!PatchProxy.proxy(new Object[]{textString, Float.valueOf(textSize), Integer.valueOf(contentWidth)}, this, patchRedirect, false, 15782, new Class[]{String.class, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    // A plain TextView with the same text, pixel text size and content width gives
                    // the platform's line count and total height, which onLayout averages into
                    // lineHeight.
                    TextView tv = new TextView(this.getContext());
                    tv.setText(textString);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    tv.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    this.lineCount = tv.getLineCount();
                    this.measuredTextHeight = tv.getMeasuredHeight();
                }

                // Example: a measured height of 300 px over 5 lines gives a lineHeight of 60. With
                // a multiplier of 1.2 and an extra of 4 px, lineSpacingOffset is 60 * 0.2 + 4 =
                // 16.
                this.lineHeight = (float) this.measuredTextHeight * 1.0F / (float) this.lineCount;
                this.lineSpacingOffset = (this.lineHeight * (this.lineSpacingMultiplier - 1.0F) + this.lineSpacingExtra);
                this.lines.size();
                // The flag stops the setPadding override from recording this bottom value as new,
                // and the override clears the flag again.
                this.paddingApplied = true;
                this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingRight(), this.savedPaddingBottom);
                this.textChanged = false;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 15777, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            TextPaint paint = this.getPaint();
            paint.setColor(this.getCurrentTextColor());
            paint.drawableState = this.getDrawableState();
            this.availableWidth = this.getMeasuredWidth();
            float baseline;
            Paint.FontMetrics metric = paint.getFontMetrics();
            // This is the font's bottom-minus-descent plus ascent-minus-top, the room outside
            // ascent and descent. Subtracting it from the text size gives the first baseline.
            float vPosDiff = metric.bottom - metric.descent + metric.ascent - metric.top;
            baseline = (this.getTextSize() - vPosDiff);
            int padding = this.getGravity();
            if ((padding & 4096) == 0) {
                baseline += (this.lineHeight - baseline) / 2.0F;
            }

            padding = this.getPaddingTop();
            int paddingLeft = this.getPaddingLeft();
            int paddingRight = this.getPaddingRight();
            // Drawing uses the width inside the padding, as the line breaking in onLayout does.
            this.availableWidth -= paddingLeft;
            this.availableWidth -= paddingRight;

            for (int index = 0; index < this.lines.size(); ++index) {
                float lineIndex = (float) index;
                float vPos = this.lineHeight * lineIndex + baseline;
                String line = this.lines.get(index);
                float hPos = (float) paddingLeft;
                // vPosDiff is reused here as horizontal slack, the available width minus the
                // line's measured width. The slack is spread over the gaps between characters: for
                // example, 30 px of slack on a 16-character line adds 2 px per gap.
                vPosDiff = (float) this.availableWidth - paint.measureText(line);
                float words = vPosDiff / (float) (line.length() - 1);
                // A paragraph's last line gets no extra spacing. It is shifted right by half the
                // slack for CENTER or all of it for RIGHT, and LEFT leaves it at the left padding.
                if (this.justifiedLines.contains(index)) {
                    words = 0.0F;
                    if (this.align == AlignMode.CENTER) {
                        hPos += vPosDiff / 2.0F;
                    } else if (this.align == AlignMode.RIGHT) {
                        hPos += vPosDiff;
                    }
                }

                for (int charIndex = 0; charIndex < line.length(); ++charIndex) {
                    // Each character's x is the measured width of the characters before it plus
                    // the accumulated gaps. Its y adds the top padding, the line's baseline and
                    // the spacing offset accumulated for this line index.
                    float hOffset = paint.measureText(line.substring(0, charIndex)) + (float) charIndex * words;
                    canvas.drawText(line.substring(charIndex, charIndex + 1),
                            hOffset + hPos,
                            (float) padding + vPos + this.lineSpacingOffset * lineIndex,
                            paint);
                }
            }

        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!PatchProxy.proxy(new Object[]{text, type}, this, patchRedirect, false, 15780, new Class[]{CharSequence.class, BufferType.class}, Void.TYPE).isSupported) {
            // The flag is set before the text changes, so the next onLayout rebuilds lines for the
            // new text.
            this.textChanged = true;
            super.setText(text, type);
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}, this, patchRedirect, false, 15781, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Only calls made from outside onLayout record their bottom value. The flag then
            // resets, so the next outside call is recorded.
            if (!this.paddingApplied) {
                this.savedPaddingBottom = bottom;
            }

            this.paddingApplied = false;
            super.setPadding(left, top, right, bottom);
        }
    }

    /**
     * Values held in align and compared in onDraw to position each paragraph's last line.
     */
    public static final class AlignMode {
        public static final int LEFT = 1;
        public static final int CENTER = 2;
        public static final int RIGHT = 3;
        private static final int[] VALUES = {LEFT, CENTER, RIGHT};

        protected AlignMode() {
        }
    }
}
