/*
 * Shows text cut to a line limit with an ellipsis and a bold expand label, and switches between
 * that short form and the full text followed by a collapse label. setCollapsibleText measures the
 * text with a StaticLayout at layoutWidth, builds both versions once and stores them in
 * collapsedText and fullText. toggle then swaps between them, either by changing the line limit
 * and text at once or by running a HeightAnimation between the stored heights. setLayoutWidth,
 * setMaxLines and the label setters change the built texts only on the next setCollapsibleText
 * call, so they belong before it. Most methods first pass the call to PatchProxy and return early,
 * or return its result, when that result reports isSupported.
 */
package com.dangdang.business.image.pictureviewer.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;

public class ExpandableTextView extends AppCompatTextView {
    /**
     * Passed to every PatchProxy.proxy call in this class, nested animation class aside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "ExpandableTextView";
    public static final String ELLIPSIS = new String(new char[]{'…'});
    private CharSequence originalText;
    /**
     * The whole text; when collapsible, an optional newline and the collapse label are appended.
     */
    SpannableStringBuilder fullText;
    /**
     * The longest prefix that still fits maxCollapsedLines, followed by ELLIPSIS and the expand
     * label.
     */
    SpannableStringBuilder collapsedText;
    Animation collapseAnimation;
    Animation expandAnimation;
    /**
     * Heights in pixels, vertical padding included, used as the start and end points of
     * HeightAnimation.
     */
    int expandedHeight;
    int collapsedHeight;
    /**
     * True only when the text needs more than maxCollapsedLines lines; toggle does nothing while
     * it is false.
     */
    boolean isCollapsible;
    private boolean toggleOnNewLine;
    @Nullable
    private SpannableString expandLabelSpan;
    @Nullable
    private SpannableString collapseLabelSpan;
    int labelColor;
    int highlightColor;
    private View.OnClickListener clickListener;
    public ExpandCallback expandCallback;
    /**
     * Set before an animation starts; while it is true, toggle starts no further animation.
     */
    volatile boolean isAnimating = false;
    /**
     * True while collapsedText is shown: setCollapsibleText sets it to isCollapsible and toggle
     * flips it.
     */
    boolean isExpanded = false;
    private boolean maxLinesApplied;
    /**
     * maxLinesApplied is still false when fields are initialised, so this starts at 3 until
     * setMaxLines replaces it.
     */
    int maxCollapsedLines = this.maxLinesApplied ? this.maxCollapsedLines : 3;
    /**
     * Stays 0 until setLayoutWidth is called, and buildLayout wraps text to this width minus
     * horizontal padding.
     */
    private int layoutWidth = 0;
    private TextBuilderProvider builderProvider;
    boolean animationEnabled = false;
    /**
     * Both labels start with a space; buildCollapseSpan leaves index 0 out of the clickable span.
     */
    private String expandLabel = " 展开";
    private String collapseLabel = " 收起";

    /**
     * These helpers go through setMaxLinesInternal, so they change the TextView limit and leave
     * maxCollapsedLines as it is.
     */
    static void clearMaxLines(ExpandableTextView view) {
        view.setMaxLinesInternal(Integer.MAX_VALUE);
    }

    static void applyMaxLines(ExpandableTextView view, int maxLines) {
        view.setMaxLinesInternal(maxLines);
    }

    /**
     * The direction follows the flipped isExpanded: true now means switch to the short text, false
     * means switch to the full text.
     */
    static void toggle(ExpandableTextView view) {
        if (PatchProxy.proxy(new Object[0], view, changeQuickRedirect, false, 1636, new Class[0], Void.TYPE).isSupported || !view.isCollapsible) {
            return;
        }
        view.isExpanded ^= true;
        if (view.isExpanded) {
            // show the shortened text
            if (PatchProxy.proxy(new Object[0], view, changeQuickRedirect, false, 1638, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Shrinks from expandedHeight to collapsedHeight. A collapsible text starts short, so
            // a switch to the full text, which measures expandedHeight, always comes before this
            // branch.
            if (view.animationEnabled) {
                if (PatchProxy.proxy(new Object[0], view, changeQuickRedirect, false, 1640, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Built once and cached; it keeps the heights it was created with until
                // setCollapsibleText sets it back to null.
                if (view.expandAnimation == null) {
                    view.expandAnimation = new HeightAnimation(view, view.expandedHeight, view.collapsedHeight);
                    view.expandAnimation.setFillAfter(true);
                    view.expandAnimation.setAnimationListener(new CollapseAnimationListener(view));
                }
                if (!view.isAnimating) {
                    view.isAnimating = true;
                    view.clearAnimation();
                    view.startAnimation(view.expandAnimation);
                }
                return;
            }
            // Without animation the change is immediate, and setMaxLinesInternal keeps
            // maxCollapsedLines unchanged.
            view.setMaxLinesInternal(view.maxCollapsedLines);
            view.setText(view.collapsedText);
            return;
        }
        // show the full text
        if (PatchProxy.proxy(new Object[0], view, changeQuickRedirect, false, 1637, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (view.animationEnabled) {
            // Measured on every switch, but a collapseAnimation already cached keeps the
            // expandedHeight it was built with.
            view.expandedHeight = view.buildLayout(view.fullText).getHeight() + view.getPaddingTop() + view.getPaddingBottom();
            if (PatchProxy.proxy(new Object[0], view, changeQuickRedirect, false, 1639, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (view.collapseAnimation == null) {
                view.collapseAnimation = new HeightAnimation(view, view.collapsedHeight, view.expandedHeight);
                view.collapseAnimation.setFillAfter(true);
                view.collapseAnimation.setAnimationListener(new ExpandAnimationListener(view));
            }
            if (!view.isAnimating) {
                view.isAnimating = true;
                view.clearAnimation();
                view.startAnimation(view.collapseAnimation);
            }
            return;
        }
        // Integer.MAX_VALUE lifts the limit so fullText, collapse label included, shows in full.
        view.setMaxLinesInternal(Integer.MAX_VALUE);
        view.setText(view.fullText);
    }

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    /**
     * Sets the label colours and builds both label spans so default labels exist before the first
     * setCollapsibleText. TextView delivers touches to spans only when a movement method is set.
     * Font padding is turned off here, and buildLayout reads the same setting, so measured and
     * shown heights agree.
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1633, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.labelColor = this.highlightColor = Color.parseColor("#F23030");
        this.setMovementMethod(LinkMovementHelper.getInstance());
        this.setIncludeFontPadding(false);
        this.buildExpandSpan();
        this.buildCollapseSpan();
    }

    public final void setCollapsibleText(CharSequence content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 1634, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every call starts from scratch: cached animations are dropped so later toggles use the
        // newly measured heights.
        this.originalText = content;
        this.isCollapsible = false;
        this.collapseAnimation = null;
        this.expandAnimation = null;
        this.collapsedText = new SpannableStringBuilder();
        int max = this.maxCollapsedLines;
        SpannableStringBuilder ssb = this.createBuilder(content);
        this.fullText = this.createBuilder(content);
        // A limit of -1 skips measuring, so the text is never collapsible and fullText is shown
        // unchanged.
        if (max != -1) {
            Layout layout = this.buildLayout(ssb);
            // For example, with max 3, a text that wraps to 5 lines is collapsible and one that
            // wraps to 3 is not.
            this.isCollapsible = layout.getLineCount() > max;
            if (this.isCollapsible) {
                if (this.toggleOnNewLine) {
                    this.fullText.append("\n");
                }

                if (this.collapseLabelSpan != null) {
                    this.fullText.append(this.collapseLabelSpan);
                }

                // Index just past the last allowed line; if the first three lines end at character
                // 60, the prefix is characters 0 to 59.
                int end = layout.getLineEnd(max - 1);
                if (content.length() <= end) {
                    this.collapsedText = this.createBuilder(content);
                } else {
                    this.collapsedText = this.createBuilder(content.subSequence(0, end));
                }
                SpannableStringBuilder sb = this.createBuilder(this.collapsedText).append(ELLIPSIS);
                if (this.expandLabelSpan != null) {
                    sb.append(this.expandLabelSpan);
                }

                // The prefix plus ELLIPSIS and label may still wrap past max lines, so each pass
                // drops one trailing character and measures again. A 60-character prefix that
                // spills onto a fourth line becomes 59, then 58, and so on, until the layout fits.
                for (layout = this.buildLayout(sb); layout.getLineCount() > max; layout = this.buildLayout(sb)) {
                    end = this.collapsedText.length() - 1;
                    // The prefix is already empty and cannot shrink further, so the loop stops
                    // even if the layout is still too tall.
                    if (end == -1) {
                        break;
                    }

                    if (content.length() <= end) {
                        this.collapsedText = this.createBuilder(content);
                    } else {
                        this.collapsedText = this.createBuilder(content.subSequence(0, end));
                    }

                    sb = this.createBuilder(this.collapsedText).append(ELLIPSIS);
                    if (this.expandLabelSpan != null) {
                        sb.append(this.expandLabelSpan);
                    }
                }

                // Cuts a further label length off the fitted prefix, and more when the cut
                // characters are printable ASCII. With the default label of 3 characters, a
                // 57-character prefix gives end 54. If characters 54 to 56 are "abc", that is 3
                // printable against the label's 1, so diff is 3 and the prefix becomes 51
                // characters. If they are CJK characters, diff is 0 and the prefix stays at 54.
                if (this.expandLabelSpan != null) {
                    end = this.collapsedText.length() - this.expandLabelSpan.length();
                    if (end >= 0 && content.length() > end) {
                        int labelLength = this.expandLabelSpan.length();
                        CharSequence lastChars = content.subSequence(end, end + labelLength);
                        int numCharsLastLine = this.countPrintableChars(lastChars);
                        int numLabelChars = this.countPrintableChars(this.expandLabelSpan);
                        int diff = numCharsLastLine - numLabelChars + 1;
                        if (diff > 0) {
                            end -= diff;
                        }

                        this.collapsedText = this.createBuilder(content.subSequence(0, end));
                    }
                }

                // Taken from the last layout of the loop, which already holds the ellipsis and the
                // label.
                this.collapsedHeight = layout.getHeight() + this.getPaddingTop() + this.getPaddingBottom();
                this.collapsedText.append(ELLIPSIS);
                if (this.expandLabelSpan != null) {
                    this.collapsedText.append(this.expandLabelSpan);
                }
            }
        }

        // A collapsible text always starts in its short form.
        this.isExpanded = this.isCollapsible;
        if (this.isCollapsible) {
            this.setText(this.collapsedText);
            // super is called because this class's setOnClickListener only stores the listener and
            // never installs it.
            super.setOnClickListener(new ToggleClickListener(this));
        } else {
            this.setText(this.fullText);
        }

    }

    /**
     * Counts characters from space through tilde, the printable ASCII range. The default label "
     * 展开" counts 1, for the space only.
     */
    private int countPrintableChars(CharSequence s) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 1635, new Class[]{CharSequence.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int numChars = 0;
            if (!TextUtils.isEmpty(s)) {
                for (int i = 0; i < s.length(); ++i) {
                    char c = s.charAt(i);
                    if (c >= ' ' && c <= '~') {
                        ++numChars;
                    }
                }
            }

            return numChars;
        }
    }

    public final void enableAnimation() {
        this.animationEnabled = true;
    }

    /**
     * Measures text the way this view would draw it, with the same paint, padding, line spacing
     * and font padding. Builder.setLineSpacing takes (extra, multiplier), while the StaticLayout
     * constructor takes (multiplier, extra).
     */
    private Layout buildLayout(SpannableStringBuilder ssb) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ssb}, this, changeQuickRedirect, false, 1641, new Class[]{SpannableStringBuilder.class}, Layout.class);
        if (result.isSupported) {
            return (Layout) result.result;
        } else {
            Layout layout;
            int contentWidth = this.layoutWidth - this.getPaddingLeft() - this.getPaddingRight();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder builder = StaticLayout.Builder.obtain(ssb, 0, ssb.length(), this.getPaint(), contentWidth);
                builder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                builder.setIncludePad(this.getIncludeFontPadding());
                builder.setLineSpacing(this.getLineSpacingExtra(), this.getLineSpacingMultiplier());
                layout = builder.build();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                layout = new StaticLayout(ssb, this.getPaint(), contentWidth, Layout.Alignment.ALIGN_NORMAL, this.getLineSpacingMultiplier(), this.getLineSpacingExtra(), this.getIncludeFontPadding());
            } else {
                // Below API 16 the spacing getters are not available, so TextView's private fields
                // are read by reflection, with defaults of 1.0 and 0.0.
                layout = new StaticLayout(ssb, this.getPaint(), contentWidth, Layout.Alignment.ALIGN_NORMAL, this.getFieldFloat("mSpacingMult", 1.0F), this.getFieldFloat("mSpacingAdd", 0.0F), this.getIncludeFontPadding());
            }

            return layout;
        }
    }

    /**
     * Looks up a float field by name among the declared fields of this class and its superclasses. An empty name, no match
     * or an access failure returns val.
     */
    private float getFieldFloat(String field, float val) {
        float value = val;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{field, val}, this, changeQuickRedirect, false, 1642, new Class[]{String.class, Float.TYPE}, Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        } else if (TextUtils.isEmpty(field)) {
            return val;
        } else {
            try {
                // Walks from the runtime class up to Object, and the first declared field with a
                // matching name wins.
                for (Class<?> cls = this.getClass(); cls != null; cls = cls.getSuperclass()) {
                    Field[] fields;
                    int count = (fields = cls.getDeclaredFields()).length;

                    for (int index = 0; index < count; ++index) {
                        Field f = fields[index];
                        if (TextUtils.equals(field, f.getName())) {
                            f.setAccessible(true);
                            return f.getFloat(this);
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            return value;
        }
    }

    /**
     * When a provider is set and returns a builder, that builder is returned as it is and text is
     * not used; otherwise a new builder holds a copy of text.
     */
    private SpannableStringBuilder createBuilder(@NonNull CharSequence text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1643, new Class[]{CharSequence.class}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        } else {
            SpannableStringBuilder builder = null;
            if (this.builderProvider != null) {
                builder = this.builderProvider.obtainBuilder();
            }

            if (builder == null) {
                builder = new SpannableStringBuilder(text);
            }

            return builder;
        }
    }

    /**
     * Needed before setCollapsibleText, because line counts depend on it.
     */
    public final void setLayoutWidth(int width) {
        this.layoutWidth = width;
    }

    /**
     * Records the limit for the next setCollapsibleText and applies it to the TextView now.
     */
    @Override
    public void setMaxLines(int maxLine) {
        if (PatchProxy.proxy(new Object[]{maxLine}, this, changeQuickRedirect, false, 1644, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.maxLinesApplied = true;
        this.maxCollapsedLines = maxLine;
        super.setMaxLines(maxLine);
    }

    /**
     * An empty or null string removes the expand label from later short texts.
     */
    public final void setExpandText(String expandString) {
        if (PatchProxy.proxy(new Object[]{expandString}, this, changeQuickRedirect, false, 1645, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.expandLabel = expandString;
        this.buildExpandSpan();
    }

    /**
     * Rebuilds the expand span, so the change appears on the next setCollapsibleText.
     */
    public final void setLabelColor(@ColorInt int color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 1646, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.labelColor = color;
        this.buildExpandSpan();
    }

    public final void setCollapseText(String collapseString) {
        if (PatchProxy.proxy(new Object[]{collapseString}, this, changeQuickRedirect, false, 1647, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.collapseLabel = collapseString;
        this.buildCollapseSpan();
    }

    /**
     * Also stops setCollapsibleText from putting a newline before the collapse label, and rebuilds
     * that label without its alignment span.
     */
    public final void disableLabelOnNewLine() {
        if (!PatchProxy.proxy(new Object[]{(byte) 0}, this, changeQuickRedirect, false, 1649, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.toggleOnNewLine = false;
            this.buildCollapseSpan();
        }
    }

    private void buildExpandSpan() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1650, new Class[0], Void.TYPE).isSupported) {
            if (TextUtils.isEmpty(this.expandLabel)) {
                this.expandLabelSpan = null;
            } else {
                this.expandLabelSpan = new SpannableString(this.expandLabel);
                // Bold covers the whole label. The ExpandSpan is inclusive at its end, so text
                // inserted right after it joins the span.
                this.expandLabelSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, this.expandLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.expandLabelSpan.setSpan(new ExpandSpan(this), 0, this.expandLabel.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
    }

    private void buildCollapseSpan() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1651, new Class[0], Void.TYPE).isSupported) {
            if (TextUtils.isEmpty(this.collapseLabel)) {
                this.collapseLabelSpan = null;
            } else {
                this.collapseLabelSpan = new SpannableString(this.collapseLabel);
                this.collapseLabelSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, this.collapseLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // With the label on its own line, aligning its first character to the opposite
                // edge pushes that line to the far side.
                if (this.toggleOnNewLine) {
                    AlignmentSpan alignSpan = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE);
                    this.collapseLabelSpan.setSpan(alignSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                CollapseSpan collapseSpan = new CollapseSpan(this);
                // Starts at index 1, so the leading space is not clickable; a one-character label
                // gets an empty span.
                this.collapseLabelSpan.setSpan(collapseSpan, 1, this.collapseLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * The listener is only stored, so a click listener set from outside does not replace the
     * toggle listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.clickListener = l;
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Returning false lets Android skip an offscreen buffer when alpha is applied to this
        // view.
        return false;
    }

    public interface ExpandCallback {
    }

    public interface TextBuilderProvider {
        @NonNull
        SpannableStringBuilder obtainBuilder();
    }

    /**
     * Changes the view's layout height over 400 ms; the two heights come from the caller.
     */
    static final class HeightAnimation extends Animation {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final View view;
        private final int startHeight;
        private final int endHeight;

        HeightAnimation(View v, int start, int end) {
            this.view = v;
            this.startHeight = start;
            this.endHeight = end;
            this.setDuration(400L);
        }

        @Override
        public final void applyTransformation(float interpolatedTime, Transformation t) {
            if (!PatchProxy.proxy(new Object[]{interpolatedTime, t}, this, changeQuickRedirect, false, 1659, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE).isSupported) {
                this.view.setScrollY(0);
                // Linear blend of the heights: from 120 to 300 at interpolatedTime 0.5 gives 210.
                // requestLayout is needed for the new height to take effect.
                this.view.getLayoutParams().height = (int) ((this.endHeight - this.startHeight) * interpolatedTime + this.startHeight);
                this.view.requestLayout();
            }
        }
    }

    /**
     * Calls the TextView method directly and skips the override, so maxCollapsedLines and
     * maxLinesApplied stay as they are.
     */
    private void setMaxLinesInternal(int maxLines) {
        super.setMaxLines(maxLines);
    }
}
