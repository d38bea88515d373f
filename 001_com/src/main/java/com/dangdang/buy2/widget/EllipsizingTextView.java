/*
 * Shows text cut to a line limit with a trailing "..." that it adds itself, while keeping the
 * untruncated text. Text changes and setMaxLines mark a relayout as needed, and the next onDraw
 * does the cutting before drawing. onDraw measures candidate strings with throwaway StaticLayouts
 * built from the current width, paint and line spacing, then swaps the shortened string in through
 * setText. The ignoreTextChange flag stops that swap from replacing the stored full text.
 * Registered listeners then learn whether the text was cut. Most methods first ask PatchProxy and
 * return at once when it reports the call as supported.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class EllipsizingTextView extends TextView {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Called in insertion order after every relayout in onDraw.
     */
    private final List<EllipsizeListener> ellipsizeListeners = new ArrayList();
    /**
     * Copied from setLineSpacing so that createLayout measures lines with the same spacing the
     * TextView draws with.
     */
    private float lineSpacingExtra = 0.0f;
    private float lineSpacingMultiplier = 1.0f;
    /**
     * Untruncated text as last set from outside; onDraw always cuts from this, never from the
     * displayed text.
     */
    private String fullText;
    /**
     * True only while onDraw's own setText runs, so onTextChanged does not overwrite fullText with
     * the truncated copy.
     */
    private boolean ignoreTextChange;
    private boolean ellipsized;
    /**
     * Set by text or line-limit changes and cleared after onDraw recomputes the displayed text.
     */
    private boolean relayoutNeeded;
    /**
     * Line limit, used only once maxLinesSet is true; otherwise there is no line limit. Neither
     * field has an initializer, so a value set during the TextView constructor is kept.
     */
    private int maxLines;
    private boolean maxLinesSet;

    public interface EllipsizeListener {
        void onEllipsizeChanged(boolean z);
    }

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void addEllipsizeListener(EllipsizeListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 21022, new Class[]{EllipsizeListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null is rejected here so the listener loop in onDraw never meets a null entry.
        if (listener == null) {
            throw new NullPointerException();
        }
        this.ellipsizeListeners.add(listener);
    }

    public final void removeEllipsizeListener(EllipsizeListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 21023, new Class[]{EllipsizeListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.ellipsizeListeners.remove(listener);
    }

    /**
     * Does nothing, so callers cannot turn on the TextView's built-in ellipsis; onDraw adds its
     * own "..." instead.
     */
    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
    }

    @Override
    public void setMaxLines(int maxlines) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(maxlines)}, this, quickRedirect, false, 21024, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass also applies the limit, so the drawn text is held to the same number of
        // lines.
        super.setMaxLines(maxlines);
        this.maxLines = maxlines;
        this.maxLinesSet = true;
        this.relayoutNeeded = true;
    }

    @Override
    public int getMaxLines() {
        // -1 means no limit; onDraw skips all truncation in that case.
        return this.maxLinesSet ? this.maxLines : -1;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(add), Float.valueOf(mult)}, this, quickRedirect, false, 21025, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = mult;
        // Fields are updated before the superclass call so createLayout and the drawn text agree
        // on spacing.
        super.setLineSpacing(add, mult);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        if (PatchProxy.proxy(new Object[]{text, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(after)}, this, quickRedirect, false, 21026, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onTextChanged(text, start, before, after);
        // A change coming from outside replaces the stored full text and forces the next onDraw to
        // cut it again.
        if (!this.ignoreTextChange) {
            this.fullText = text.toString();
            this.relayoutNeeded = true;
        }
    }

    @Override
    public void onDraw(Canvas c) {
        if (PatchProxy.proxy(new Object[]{c}, this, quickRedirect, false, 21027, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.relayoutNeeded) {
            // Clears any built-in ellipsis so it cannot shorten the text a second time on top of
            // the manual "...".
            super.setEllipsize(null);
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21028, new Class[0], Void.TYPE).isSupported) {
                int maxLines = getMaxLines();
                String workingText = this.fullText;
                boolean ellipsized = false;
                Layout layout2 = null;
                if (maxLines != -1) {
                    Layout layout = createLayout(workingText);
                    layout2 = layout;
                    if (layout.getLineCount() > maxLines) {
                        // Keeps only the text up to the end of the last allowed line. With
                        // maxLines 2 and a four-line layout, getLineEnd(1) is the offset after
                        // line two, so lines three and four are dropped.
                        workingText = this.fullText.substring(0, layout2.getLineEnd(maxLines - 1)).trim();
                        // Appending "..." can push the text onto a further line, so whole trailing
                        // words are removed, one space at a time, until text plus "..." fits.
                        while (createLayout(workingText + "...").getLineCount() > maxLines) {
                            int lastSpace = workingText.lastIndexOf(' ');
                            // With no space left there is nothing more to remove at a word
                            // boundary, so the loop stops and "..." is added even if the result
                            // still runs past the limit.
                            if (lastSpace == -1) {
                                break;
                            }
                            workingText = workingText.substring(0, lastSpace);
                        }
                        workingText = workingText + "...";
                        ellipsized = true;
                    }
                }
                // setText runs only when the result differs from what is shown, avoiding a text
                // change on every draw.
                if (!workingText.equals(getText())) {
                    this.ignoreTextChange = true;
                    // The finally block resets the flag even if setText throws, so later outside
                    // changes are still recorded.
                    try {
                        setText(workingText);
                    } finally {
                        this.ignoreTextChange = false;
                    }
                }
                this.relayoutNeeded = false;
                if (ellipsized != this.ellipsized) {
                    this.ellipsized = ellipsized;
                }
                // Listeners are called after every relayout, with the current state, whether or
                // not it changed.
                for (EllipsizeListener listener : this.ellipsizeListeners) {
                    listener.onEllipsizeChanged(ellipsized);
                }
            }
        }
        super.onDraw(c);
    }

    private Layout createLayout(String workingText) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{workingText}, this, quickRedirect, false, 21029, new Class[]{String.class}, Layout.class);
        if (proxyResult.isSupported) {
            return (Layout) proxyResult.result;
        }
        // Width is the view width minus left and right padding, the room the text actually has;
        // includepad is false.
        return new StaticLayout(workingText, getPaint(), (getWidth() - getPaddingLeft()) - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, false);
    }
}
