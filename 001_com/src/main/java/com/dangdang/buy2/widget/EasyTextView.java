/*
 * Each real setter stores one field and calls apply(). apply() rebuilds the whole text as spans
 * from the four parts. Once any shape setter has run, apply() also replaces the background with a
 * new GradientDrawable on every call. Colours and sizes of 0 mean unset, so a part with 0 falls
 * back to the view's own text colour and size. The many alias methods forward to a small set of
 * real setters, so a change of behaviour belongs in those. The icon font is loaded once per
 * process and is shared by every instance.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view that lays out a left text, an icon-font glyph (iconfont.ttf), a content text and a
 * right text in one line, each with its own colour and size, on an optional rounded shape
 * background. Every setter redraws the view and returns it, so calls can be chained; apply() and
 * its other names redraw once more and return the view as well.
 */
public class EasyTextView extends TextView {
    /** Icon position: before the content text. */
    public static final int ICON_LEFT = 0;
    /** Icon position: after the content text. */
    public static final int ICON_RIGHT = 1;

    /**
     * Shared by every instance and loaded at most once per process by loadIconTypeface; it stays
     * null if the asset could not be read.
     */
    private static Typeface iconTypeface;
    /**
     * Set before the load is tried, so a failed load is not retried.
     */
    private static boolean iconTypefaceLoaded;

    private CharSequence leftText;
    private CharSequence iconText;
    private CharSequence contentText;
    private CharSequence rightText;
    /**
     * A part colour of 0 means unset: no colour span is added, and the view's own text colour
     * shows.
     */
    private int leftColor;
    private int iconColor;
    private int contentColor;
    private int rightColor;
    /**
     * Sizes are in pixels; 0 or less means unset, and the view's own text size applies.
     */
    private float leftSize;
    private float iconSize;
    private float contentSize;
    private float rightSize;
    /**
     * A Typeface style constant for the content text only; apply draws the left, icon and right
     * parts as NORMAL.
     */
    private int contentStyle;
    /**
     * Any value other than ICON_RIGHT places the icon before the content text.
     */
    private int iconPosition = ICON_LEFT;
    /**
     * Width in pixels of the gap beside the icon, rounded when drawn; 0 or less gives no gap.
     */
    private float iconPadding;

    /**
     * Fill of the shape background; 0 gives a transparent fill.
     */
    private int solidColor;
    private int strokeColor;
    /**
     * A width of 0 with a non-zero strokeColor still draws a 1px border.
     */
    private int strokeWidth;
    private float radius;
    /**
     * Set by any shape setter and never cleared, not even by clear(); once true, every apply
     * replaces the background.
     */
    private boolean hasShape;
    /**
     * 0 means unset, and apply then leaves the view's text colours as they are.
     */
    private int selectedTextColor;
    /**
     * Records whether the last apply put parts on screen, so apply can clear them once when all
     * parts go away without wiping text set by other means.
     */
    private boolean partsShown;

    public EasyTextView(Context context) {
        this(context, null);
    }

    public EasyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text from XML or the style becomes the content part, so it survives the first setter;
        // apply is not called here, so the text shows unstyled until then.
        CharSequence initial = getText();
        if (!TextUtils.isEmpty(initial)) {
            contentText = initial;
        }
    }

    // ---- texts ----

    public EasyTextView setContentText(CharSequence text) {
        // Null or empty drops the content part at the next build.
        contentText = text;
        return apply();
    }

    public EasyTextView setLeftText(CharSequence text) {
        leftText = text;
        return apply();
    }

    public EasyTextView setRightText(CharSequence text) {
        rightText = text;
        return apply();
    }

    public EasyTextView setIconText(CharSequence icon) {
        iconText = icon;
        return apply();
    }

    public EasyTextView setIconText(int iconRes) {
        // getText keeps any styling of the string resource.
        return setIconText(getContext().getText(iconRes));
    }

    /**
     * Every method of this group only sets the content text. appendValue, appendText, appendPrice
     * and addText also replace the content text rather than add to it, and setCount(int) turns the
     * number into its decimal string.
     */
    public EasyTextView setMainText(CharSequence text) { return setContentText(text); }
    public EasyTextView mainText(CharSequence text) { return setContentText(text); }
    public EasyTextView setLabelText(CharSequence text) { return setContentText(text); }
    public EasyTextView setLabel(CharSequence text) { return setContentText(text); }
    public EasyTextView label(CharSequence text) { return setContentText(text); }
    public EasyTextView setCenterText(CharSequence text) { return setContentText(text); }
    public EasyTextView centerText(CharSequence text) { return setContentText(text); }
    public EasyTextView setContent(CharSequence text) { return setContentText(text); }
    public EasyTextView setEasyText(CharSequence text) { return setContentText(text); }
    public EasyTextView setDisplayText(CharSequence text) { return setContentText(text); }
    public EasyTextView setTextContent(CharSequence text) { return setContentText(text); }
    public EasyTextView textContent(CharSequence text) { return setContentText(text); }
    public EasyTextView text(CharSequence text) { return setContentText(text); }
    public EasyTextView showText(CharSequence text) { return setContentText(text); }
    public EasyTextView updateText(CharSequence text) { return setContentText(text); }
    public EasyTextView setCharSequence(CharSequence text) { return setContentText(text); }
    public EasyTextView setTextValue(CharSequence text) { return setContentText(text); }
    public EasyTextView setTitle(CharSequence text) { return setContentText(text); }
    public EasyTextView setTitleText(CharSequence text) { return setContentText(text); }
    public EasyTextView setValue(CharSequence text) { return setContentText(text); }
    public EasyTextView setValueText(CharSequence text) { return setContentText(text); }
    public EasyTextView appendValue(CharSequence text) { return setContentText(text); }
    public EasyTextView appendText(CharSequence text) { return setContentText(text); }
    public EasyTextView setAmount(CharSequence text) { return setContentText(text); }
    public EasyTextView setDeductionAmount(CharSequence text) { return setContentText(text); }
    public EasyTextView setPrice(CharSequence text) { return setContentText(text); }
    public EasyTextView setPriceText(CharSequence text) { return setContentText(text); }
    public EasyTextView setPriceValue(CharSequence text) { return setContentText(text); }
    public EasyTextView appendPrice(CharSequence text) { return setContentText(text); }
    public EasyTextView setDiscountValue(CharSequence text) { return setContentText(text); }
    public EasyTextView setFormattedText(CharSequence text) { return setContentText(text); }
    public EasyTextView setRichText(CharSequence text) { return setContentText(text); }
    public EasyTextView setRichContent(CharSequence text) { return setContentText(text); }
    public EasyTextView setSpanText(CharSequence text) { return setContentText(text); }
    public EasyTextView setSpannableText(CharSequence text) { return setContentText(text); }
    public EasyTextView setSpannedText(CharSequence text) { return setContentText(text); }
    public EasyTextView setStyledText(CharSequence text) { return setContentText(text); }
    public EasyTextView setCount(CharSequence text) { return setContentText(text); }
    public EasyTextView setCount(int count) { return setContentText(String.valueOf(count)); }
    public EasyTextView setCountText(CharSequence text) { return setContentText(text); }
    public EasyTextView setTagText(CharSequence text) { return setContentText(text); }
    public EasyTextView setLinkText(CharSequence text) { return setContentText(text); }
    public EasyTextView setAreaInfo(CharSequence text) { return setContentText(text); }
    public EasyTextView setPrimaryText(CharSequence text) { return setContentText(text); }
    public EasyTextView setHighlightText(CharSequence text) { return setContentText(text); }
    public EasyTextView highlight(CharSequence text) { return setContentText(text); }
    public EasyTextView contentText(CharSequence text) { return setContentText(text); }
    public EasyTextView addText(CharSequence text) { return setContentText(text); }
    public EasyTextView applyText(CharSequence text) { return setContentText(text); }

    /**
     * Every method of this group sets the left text; spanTextRes reads it from a string resource.
     */
    public EasyTextView setStartText(CharSequence text) { return setLeftText(text); }
    public EasyTextView setTextLeft(CharSequence text) { return setLeftText(text); }
    public EasyTextView leftText(CharSequence text) { return setLeftText(text); }
    public EasyTextView beginText(CharSequence text) { return setLeftText(text); }
    public EasyTextView spanText(CharSequence text) { return setLeftText(text); }
    public EasyTextView spanTextRes(int textRes) { return setLeftText(getContext().getText(textRes)); }
    public EasyTextView withLeftText(CharSequence text) { return setLeftText(text); }
    public EasyTextView setPrefix(CharSequence text) { return setLeftText(text); }
    public EasyTextView setPrefixText(CharSequence text) { return setLeftText(text); }
    public EasyTextView appendPrefix(CharSequence text) { return setLeftText(text); }
    public EasyTextView appendSpan(CharSequence text) { return setLeftText(text); }

    /**
     * Every method of this group sets the right text; rightTextRes reads it from a string
     * resource.
     */
    public EasyTextView setEndText(CharSequence text) { return setRightText(text); }
    public EasyTextView setTextRight(CharSequence text) { return setRightText(text); }
    public EasyTextView rightText(CharSequence text) { return setRightText(text); }
    public EasyTextView setSuffix(CharSequence text) { return setRightText(text); }
    public EasyTextView setSuffixText(CharSequence text) { return setRightText(text); }
    public EasyTextView setUnit(CharSequence text) { return setRightText(text); }
    public EasyTextView setExtraText(CharSequence text) { return setRightText(text); }
    public EasyTextView setTailText(CharSequence text) { return setRightText(text); }
    public EasyTextView setTrailingText(CharSequence text) { return setRightText(text); }
    public EasyTextView setSubText(CharSequence text) { return setRightText(text); }
    public EasyTextView setSecondaryText(CharSequence text) { return setRightText(text); }
    public EasyTextView setDescText(CharSequence text) { return setRightText(text); }
    public EasyTextView desc(CharSequence text) { return setRightText(text); }
    public EasyTextView extraText(CharSequence text) { return setRightText(text); }
    public EasyTextView appendSubText(CharSequence text) { return setRightText(text); }
    public EasyTextView withRightText(CharSequence text) { return setRightText(text); }
    public EasyTextView rightTextRes(int textRes) { return setRightText(getContext().getText(textRes)); }

    // ---- icon ----

    public EasyTextView setIcon(CharSequence icon) { return setIconText(icon); }
    /**
     * Aliases that set the icon glyph and keep the current icon position.
     */
    public EasyTextView setIcon(int iconRes) { return setIconText(iconRes); }
    public EasyTextView icon(CharSequence icon) { return setIconText(icon); }
    public EasyTextView icon(int iconRes) { return setIconText(iconRes); }
    public EasyTextView iconText(CharSequence icon) { return setIconText(icon); }
    public EasyTextView setIconRes(int iconRes) { return setIconText(iconRes); }
    public EasyTextView iconRes(int iconRes) { return setIconText(iconRes); }
    public EasyTextView setIconTextRes(int iconRes) { return setIconText(iconRes); }
    public EasyTextView setIconResource(int iconRes) { return setIconText(iconRes); }
    public EasyTextView setIconFont(int iconRes) { return setIconText(iconRes); }
    public EasyTextView iconFont(int iconRes) { return setIconText(iconRes); }
    public EasyTextView appendRes(int iconRes) { return setIconText(iconRes); }
    public EasyTextView applyIcon(int iconRes) { return setIconText(iconRes); }

    /** Shows the icon before the content text. */
    public EasyTextView setLeadingIcon(CharSequence icon) {
        // The position is set before setIconText, so the apply inside setIconText already builds
        // with the icon in front.
        iconPosition = ICON_LEFT;
        return setIconText(icon);
    }

    public EasyTextView leftIcon(int iconRes) {
        iconPosition = ICON_LEFT;
        return setIconText(iconRes);
    }

    /** Shows the icon after the content text. */
    public EasyTextView rightIcon(int iconRes) {
        // The position is set first, so the single apply from setIconText draws the icon after the
        // content.
        iconPosition = ICON_RIGHT;
        return setIconText(iconRes);
    }

    public EasyTextView rightIcon(CharSequence icon) {
        iconPosition = ICON_RIGHT;
        return setIconText(icon);
    }

    /**
     * Each of these puts the icon after the content, as rightIcon(int) does, setTailTextRes
     * included.
     */
    public EasyTextView setRightIcon(int iconRes) { return rightIcon(iconRes); }
    public EasyTextView rightIconRes(int iconRes) { return rightIcon(iconRes); }
    public EasyTextView setRightIconText(int iconRes) { return rightIcon(iconRes); }
    public EasyTextView addIcon(int iconRes) { return rightIcon(iconRes); }
    public EasyTextView appendIcon(int iconRes) { return rightIcon(iconRes); }
    public EasyTextView setTailTextRes(int iconRes) { return rightIcon(iconRes); }

    public EasyTextView iconPosition(int position) {
        // Takes ICON_LEFT or ICON_RIGHT; apply treats any other value as ICON_LEFT.
        iconPosition = position;
        return apply();
    }

    public EasyTextView setIconMode(int mode) { return iconPosition(mode); }
    public EasyTextView setIconState(int state) { return iconPosition(state); }

    /** Gap between the icon and the texts, in pixels. */
    public EasyTextView setIconPadding(float padding) {
        // Pixels, rounded in appendGap: 5.5 gives 6.
        iconPadding = padding;
        return apply();
    }

    public EasyTextView iconPadding(float padding) { return setIconPadding(padding); }
    public EasyTextView spacing(float padding) { return setIconPadding(padding); }

    public EasyTextView setIconColor(int color) {
        iconColor = color;
        return apply();
    }

    public EasyTextView iconColor(int color) { return setIconColor(color); }
    public EasyTextView applyIconColor(int color) { return setIconColor(color); }
    /**
     * rightIconColor sets the same iconColor whatever the icon's position.
     */
    public EasyTextView rightIconColor(int color) { return setIconColor(color); }

    public EasyTextView iconSize(float px) {
        // Pixels; 0 leaves the icon at the view's text size.
        iconSize = px;
        return apply();
    }

    public EasyTextView setIconSizeInPx(float px) { return iconSize(px); }

    // ---- colours, sizes and style of the texts ----

    public EasyTextView setContentColor(int color) {
        contentColor = color;
        return apply();
    }

    /**
     * Every method of this group sets the content colour only; the left, icon and right parts keep
     * theirs.
     */
    public EasyTextView setContentTextColor(int color) { return setContentColor(color); }
    public EasyTextView setMainTextColor(int color) { return setContentColor(color); }
    public EasyTextView setCenterTextColor(int color) { return setContentColor(color); }
    public EasyTextView setTextContentColor(int color) { return setContentColor(color); }
    public EasyTextView setLabelColor(int color) { return setContentColor(color); }
    public EasyTextView setPrimaryColor(int color) { return setContentColor(color); }
    public EasyTextView setCountTextColor(int color) { return setContentColor(color); }
    public EasyTextView updateTextColor(int color) { return setContentColor(color); }
    public EasyTextView withTextColor(int color) { return setContentColor(color); }
    public EasyTextView contentColor(int color) { return setContentColor(color); }
    public EasyTextView centerTextColor(int color) { return setContentColor(color); }

    public EasyTextView setLeftTextColor(int color) {
        leftColor = color;
        return apply();
    }

    public EasyTextView setTextLeftColor(int color) { return setLeftTextColor(color); }
    public EasyTextView leftTextColor(int color) { return setLeftTextColor(color); }
    public EasyTextView setStartTextColor(int color) { return setLeftTextColor(color); }

    public EasyTextView setRightTextColor(int color) {
        rightColor = color;
        return apply();
    }

    public EasyTextView setTextRightColor(int color) { return setRightTextColor(color); }
    public EasyTextView setExtraTextColor(int color) { return setRightTextColor(color); }
    public EasyTextView setSecondaryColor(int color) { return setRightTextColor(color); }

    /** Sets the colour of the whole text, icon included. */
    public EasyTextView textColor(int color) {
        // Part colours are zeroed so that no colour span covers the new base colour, which every
        // part then shows.
        leftColor = 0;
        iconColor = 0;
        contentColor = 0;
        rightColor = 0;
        setTextColor(color);
        return apply();
    }

    public EasyTextView color(int color) { return textColor(color); }
    public EasyTextView applyColor(int color) { return textColor(color); }
    public EasyTextView applyTint(int color) { return textColor(color); }

    /** Text, icon and border take the one colour. */
    public EasyTextView setThemeColor(int color) {
        // Sets the border colour as well as the text colour; with strokeWidth still 0 the border
        // is drawn 1px wide.
        strokeColor = color;
        hasShape = true;
        return textColor(color);
    }

    /** Text colour while the view is selected. */
    public EasyTextView selectedTextColor(int color) {
        // Read in apply, which wraps the current default colour into a list of a selected colour
        // and a normal colour.
        selectedTextColor = color;
        return apply();
    }

    public EasyTextView shadowColor(int color) {
        // A 2px blur with no offset; colour 0 gives radius 0, which removes the shadow.
        setShadowLayer(color == 0 ? 0f : 2f, 0f, 0f, color);
        return apply();
    }

    public EasyTextView setMainTextSize(float px) {
        contentSize = px;
        return apply();
    }

    public EasyTextView setContentSize(float px) { return setMainTextSize(px); }

    public EasyTextView setTextLeftSize(float px) {
        leftSize = px;
        return apply();
    }

    public EasyTextView setPrefixTextSize(float px) { return setTextLeftSize(px); }

    /** Size of the left text and of the icon, in pixels. */
    public EasyTextView spanSize(float px) {
        // Sets iconSize directly, then lets setTextLeftSize run apply once for both sizes.
        iconSize = px;
        return setTextLeftSize(px);
    }

    /** Sets the size of every part, icon included, in pixels. */
    public EasyTextView setTextSizeInPx(float px) {
        // Part sizes are zeroed so the new base size reaches every part instead of being covered
        // by size spans.
        leftSize = 0;
        iconSize = 0;
        contentSize = 0;
        rightSize = 0;
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, px);
        return apply();
    }

    /** Typeface style of the content text: Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC. */
    public EasyTextView setTextStyle(int style) {
        contentStyle = style;
        return apply();
    }

    public EasyTextView setMainTextStyle(int style) { return setTextStyle(style); }
    public EasyTextView textStyle(int style) { return setTextStyle(style); }
    public EasyTextView style(int style) { return setTextStyle(style); }
    public EasyTextView applyStyle(int style) { return setTextStyle(style); }

    /** State 1 shows the view selected (see selectedTextColor), any other value unselected. */
    public EasyTextView setState(int state) {
        // Selection drives the colour list that apply builds when selectedTextColor is set.
        setSelected(state == 1);
        return apply();
    }

    // ---- shape background ----

    public EasyTextView setSolidColor(int color) {
        solidColor = color;
        // Marks the view as having a shape, so from then on apply swaps its background for a
        // GradientDrawable.
        hasShape = true;
        return apply();
    }

    public EasyTextView solidColor(int color) { return setSolidColor(color); }
    public EasyTextView setBgColor(int color) { return setSolidColor(color); }
    public EasyTextView setNormalColor(int color) { return setSolidColor(color); }

    public EasyTextView setStrokeColor(int color) {
        strokeColor = color;
        hasShape = true;
        return apply();
    }

    public EasyTextView strokeColor(int color) { return setStrokeColor(color); }

    public EasyTextView setStrokeWidth(int px) {
        strokeWidth = px;
        hasShape = true;
        return apply();
    }

    public EasyTextView strokeWidth(int px) { return setStrokeWidth(px); }

    public EasyTextView setRadius(float px) {
        radius = px;
        hasShape = true;
        return apply();
    }

    public EasyTextView setCornerRadius(float px) { return setRadius(px); }
    public EasyTextView cornerRadius(float px) { return setRadius(px); }

    // ---- reset and redraw ----

    /** Drops all parts and their colours, sizes and style; the shape background stays. */
    public EasyTextView clear() {
        // Keeps the shape settings, iconPadding and selectedTextColor; only the parts and their
        // looks are reset.
        leftText = null;
        iconText = null;
        contentText = null;
        rightText = null;
        leftColor = 0;
        iconColor = 0;
        contentColor = 0;
        rightColor = 0;
        leftSize = 0;
        iconSize = 0;
        contentSize = 0;
        rightSize = 0;
        contentStyle = Typeface.NORMAL;
        iconPosition = ICON_LEFT;
        // All parts are now null, so if parts were shown, apply sets empty text once and
        // partsShown turns false.
        return apply();
    }

    /**
     * Other names for clear().
     */
    public EasyTextView reset() { return clear(); }
    public EasyTextView prepare() { return clear(); }
    public EasyTextView resetStyle() { return clear(); }

    /** Redraws the text and the background from the parts set so far. */
    public EasyTextView apply() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Fixed order: left, icon when in front, content, icon when after, right.
        appendPart(builder, leftText, leftColor, leftSize, Typeface.NORMAL, null);
        if (iconPosition != ICON_RIGHT) {
            appendIcon(builder, false);
        }
        appendPart(builder, contentText, contentColor, contentSize, contentStyle, null);
        if (iconPosition == ICON_RIGHT) {
            appendIcon(builder, true);
        }
        appendPart(builder, rightText, rightColor, rightSize, Typeface.NORMAL, null);
        // An empty-string part also counts, though it adds nothing to the builder, so such a part
        // still makes apply replace the text.
        boolean hasParts = builder.length() > 0 || leftText != null || iconText != null || contentText != null || rightText != null;
        // Parts are written when there are some, or once more when the shown parts have just gone,
        // so they are cleared. Otherwise the view's existing text is left alone: text set by plain
        // setText, or from XML before any setter. For example, after clear() the next apply writes
        // "", and a later apply keeps whatever text was set in between.
        if (hasParts || partsShown) {
            super.setText(builder, BufferType.SPANNABLE);
        }
        partsShown = hasParts;
        if (selectedTextColor != 0) {
            // getDefaultColor gives the colour of the entry with the empty state set, so the
            // normal colour carries over when apply runs again.
            int normal = getTextColors().getDefaultColor();
            // The selected entry must come first, because the empty state set matches any state
            // and would win if listed earlier.
            setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{selectedTextColor, normal}));
        }
        if (hasShape) {
            // A new drawable is built each time from all the fields, so a shape setter only needs
            // to set its own field.
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(solidColor);
            shape.setCornerRadius(radius);
            if (strokeWidth > 0 || strokeColor != 0) {
                // A border colour without a width gets 1px; a width without a colour draws the
                // border in colour 0, which is transparent.
                shape.setStroke(strokeWidth > 0 ? strokeWidth : 1, strokeColor);
            }
            setBackground(shape);
        }
        return this;
    }

    /**
     * Other names for apply().
     */
    public EasyTextView commit() { return apply(); }
    public EasyTextView build() { return apply(); }
    public EasyTextView refresh() { return apply(); }
    public EasyTextView refreshIcon() { return apply(); }
    public EasyTextView applyText() { return apply(); }

    private void appendIcon(SpannableStringBuilder builder, boolean afterContent) {
        if (TextUtils.isEmpty(iconText)) {
            return;
        }
        // With the icon after the content, the gap follows whatever is already built, which is the
        // left text when no content is set.
        if (afterContent && builder.length() > 0) {
            appendGap(builder);
        }
        appendPart(builder, iconText, iconColor, iconSize, Typeface.NORMAL, loadIconTypeface());
        // With the icon in front, a gap follows only when content comes next, so no gap separates
        // the left text from the icon.
        if (!afterContent && !TextUtils.isEmpty(contentText)) {
            appendGap(builder);
        }
    }

    /** An empty stretch of iconPadding pixels. */
    private void appendGap(SpannableStringBuilder builder) {
        // A padding of 0 or less adds nothing.
        if (iconPadding <= 0) {
            return;
        }
        int start = builder.length();
        // A single space carries the span, and GapSpan replaces its width with the padding.
        builder.append(' ');
        builder.setSpan(new GapSpan(Math.round(iconPadding)), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static final class GapSpan extends ReplacementSpan {
        private final int width;

        GapSpan(int width) {
            this.width = width;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width is fixed and the font metrics are left untouched, so the line height comes
            // from the other parts.
            return width;
        }

        /**
         * Draws nothing, so the gap stays blank.
         */
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
        }
    }

    private void appendPart(SpannableStringBuilder builder, CharSequence part, int color, float sizePx,
                            int style, Typeface typeface) {
        // Null and empty parts add no text and no spans.
        if (TextUtils.isEmpty(part)) {
            return;
        }
        int start = builder.length();
        builder.append(part);
        int end = builder.length();
        if (color != 0) {
            // Exclusive-exclusive spans cover just this part and do not stretch over text appended
            // after it.
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (sizePx > 0) {
            // AbsoluteSizeSpan with an int takes pixels; 13.6 rounds to 14.
            builder.setSpan(new AbsoluteSizeSpan(Math.round(sizePx)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (style != Typeface.NORMAL) {
            builder.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (typeface != null) {
            // Only the icon passes a typeface; when the font could not be loaded it is null, and
            // the glyph then uses the view's font.
            builder.setSpan(new TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The app's icon font from assets, or null where the asset is missing. */
    private Typeface loadIconTypeface() {
        if (!iconTypefaceLoaded) {
            iconTypefaceLoaded = true;
            try {
                // createFromAsset throws a RuntimeException when the asset cannot be read, which
                // the next line catches.
                iconTypeface = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
            } catch (RuntimeException e) {
                iconTypeface = null;
            }
        }
        return iconTypeface;
    }
}
