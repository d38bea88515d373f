/*
 * Vertical layout that renders a robot's rich reply as a stack of lines, each either styled text
 * or an image. showLines clears old content, stores the click listener and builds one child per
 * usable line; text lines get bold ranges and tappable coloured anchors, image lines get a sized,
 * centre-cropped image. AnchorClickSpan and ImageClickListener both read the listener field back
 * from this layout when tapped. The boolean result tells the caller whether at least one line was
 * shown.
 */
package com.dangdang.buy2.im.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.im.sdk.socket.message.body.data.RobotRichData;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class RobotRichLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gap in pixels (8dp) set above and below each child except above the first and below the
     * last; LinearLayout adds neighbouring margins, so adjacent lines end up 16dp apart.
     */
    private int margin;
    /**
     * Set by showLines and read by the click helpers at tap time; may be null.
     */
    OnRichClickListener listener;

    public interface OnRichClickListener {
        void onAnchorClick(String str, int i, String str2);

        void onImageClick(int i, String str);
    }

    public RobotRichLayout(Context context) {
        super(context);
        init();
    }

    public RobotRichLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public RobotRichLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13044, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        this.margin = DimensionUtil.dipToPx(getContext(), 8.0f);
    }

    /**
     * Returns false for a null list; otherwise true only if at least one text or image line was
     * added.
     */
    public final boolean showLines(ArrayList<RobotRichData.Line> arrayList, OnRichClickListener onRichClickListener) {
        boolean lineAdded;
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{arrayList, onRichClickListener}, this, changeQuickRedirect, false, 13045, new Class[]{ArrayList.class, OnRichClickListener.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Children are removed and the listener replaced before the null check, so a null list
        // both clears the view and stores the new listener.
        removeAllViews();
        this.listener = onRichClickListener;
        if (arrayList == null) {
            return false;
        }
        int size = arrayList.size();
        boolean anyAdded = false;
        for (RobotRichData.Line line : arrayList) {
            // Text wins when a line has both text and image, and a line with neither is skipped.
            // isFirst and isLast come from list position, not from lines actually added: if the
            // first of three lines is empty, the second child still gets an 8dp top margin.
            if (line.text != null) {
                lineAdded = addTextLine(line.text, i == 0, i == size + (-1));
            } else {
                lineAdded = line.image != null ? addImageLine(line.image, i == 0, i == size + (-1)) : false;
            }
            i++;
            if (lineAdded) {
                anyAdded = true;
            }
        }
        return anyAdded;
    }

    private boolean addTextLine(RobotRichData.Text text, boolean isFirst, boolean isLast) {
        Object[] objArr = {text, isFirst ? (byte) 1 : (byte) 0, isLast ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = RobotRichData.Text.class;
        Class booleanType = Boolean.TYPE;
        clsArr[1] = booleanType;
        clsArr[2] = booleanType;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, redirect, false, 13046, clsArr, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            // A null text.text makes this constructor throw; the catch below turns that into a
            // false result.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text.text);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = isFirst ? 0 : this.margin;
            layoutParams.bottomMargin = isLast ? 0 : this.margin;
            TextView textView = new TextView(getContext());
            textView.setTextColor(Color.parseColor("#FF141414"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
            if (text.strong != null) {
                for (RobotRichData.Range range : text.strong) {
                    // StyleSpan(1) is Typeface.BOLD. Ranges are start-inclusive, end-exclusive
                    // offsets into text.text, and a range outside the text makes setSpan throw,
                    // dropping the whole line.
                    spannableStringBuilder.setSpan(new StyleSpan(1), range.start, range.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            if (text.a != null) {
                for (RobotRichData.Anchor anchor : text.a) {
                    // Each anchor gets a click span and a blue foreground span over the same
                    // range; the click span keeps a reference to the full text so it can cut out
                    // the anchor's characters later.
                    spannableStringBuilder.setSpan(new AnchorClickSpan(this, text, anchor), anchor.start, anchor.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2FB2FF")), anchor.start, anchor.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            // LinkMovementMethod routes touches on the text to the AnchorClickSpan instances;
            // without it the anchors would not respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableStringBuilder);
            addView(textView, layoutParams);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    private boolean addImageLine(RobotRichData.Image image, boolean isFirst, boolean isLast) {
        Object[] objArr = {image, isFirst ? (byte) 1 : (byte) 0, isLast ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = RobotRichData.Image.class;
        Class booleanType = Boolean.TYPE;
        clsArr[1] = booleanType;
        clsArr[2] = booleanType;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, redirect, false, 13047, clsArr, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            // image width is 240/375 of the screen width, height keeps a 30:13 ratio
            float f = (getResources().getDisplayMetrics().widthPixels * 240.0f) / 375.0f;
            // On a 1080px-wide screen: 1080 * 240 / 375 = 691.2, so the width is 691 and the
            // height 691.2 * 13 / 30 = 299.52, truncated to 299.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) f, (int) ((13.0f * f) / 30.0f));
            layoutParams.topMargin = isFirst ? 0 : this.margin;
            layoutParams.bottomMargin = isLast ? 0 : this.margin;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The load is requested even for an empty url, while the click listener below is only
            // attached when the url is non-empty.
            ImageLoader.getInstance().load(getContext(), image.url, imageView);
            if (!TextUtils.isEmpty(image.url)) {
                imageView.setOnClickListener(new ImageClickListener(this, image));
            }
            addView(imageView, layoutParams);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }
}
