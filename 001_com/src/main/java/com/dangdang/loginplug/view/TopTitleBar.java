/*
 * Builds a title bar from XML attributes: a centred title plus a left and a right slot, each
 * holding a text button and an image view. The constructor runs its steps in a fixed order.
 * initAttribute reads the styled attributes into fields, initialView creates the children and
 * applies those values, layout adds them at their positions, and setOnClick wires four click
 * listeners. Those listeners forward taps to the TitleBarListener given to setListener, and
 * setTitle can change the title text later.
 */
package com.dangdang.loginplug.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopTitleBar extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;
    private Button leftButton;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private Button rightButton;
    /**
     * Each is reused for both children of its side, so after layout these hold the params of the
     * image views, not the buttons.
     */
    private RelativeLayout.LayoutParams leftParams;
    private RelativeLayout.LayoutParams rightParams;
    private RelativeLayout.LayoutParams titleParams;

    private Context context;

    /**
     * These values are read once from XML in initAttribute and applied in initialView. Changing
     * them afterwards does not touch the views.
     */
    private String titleText;
    private int titleColor;
    /**
     * Stored in pixels, not sp. initialView applies it with COMPLEX_UNIT_PX.
     */
    private int titleSize;

    private String leftText;
    private Drawable leftDrawable;
    private int leftTextColor;

    private String rightText;
    private Drawable rightDrawable;
    private int rightTextColor;

    private int backgroundColor;


    /**
     * Package-visible so the four click listener classes can read it at click time. While it is
     * null, taps on the bar do nothing.
     */
    TitleBarListener listener;

    /**
     * Only the text changes. If initialView hid the title because the XML gave no title text, it
     * stays GONE.
     */
    public final void setTitle(String titleString) {
        if (PatchProxy.proxy(new Object[]{titleString}, this, changeQuickRedirect, false, 31746, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (titleView != null) {
            titleView.setText(titleString);
        }
    }

    public final void setListener(TitleBarListener listener) {
        this.listener = listener;
    }

    /**
     * This is the only constructor, so the bar needs an AttributeSet, as it has when inflated from
     * XML. initAttribute must run before initialView, which reads the fields it fills.
     */
    public TopTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttribute(attrs);
        initialView();
        layout();
        setOnClick();

    }

    private void initAttribute(AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 31749, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        // Attributes come from the LoginTopBar styleable. The array is recycled at the end, so it
        // must not be read after that.
        TypedArray a = this.context.obtainStyledAttributes(attrs, R.styleable.LoginTopBar);

        //左文字
        leftTextColor = a.getColor(R.styleable.LoginTopBar_leftTextColor, getResources().getColor(R.color.white));
        leftDrawable = a.getDrawable(R.styleable.LoginTopBar_leftSrc);
        leftText = a.getString(R.styleable.LoginTopBar_leftText);

        //右文字
        rightTextColor = a.getColor(R.styleable.LoginTopBar_rightTextColor, getResources().getColor(R.color.white));
        rightDrawable = a.getDrawable(R.styleable.LoginTopBar_rightSrc);
        rightText = a.getString(R.styleable.LoginTopBar_rightText);

        //标题
        titleColor = a.getColor(R.styleable.LoginTopBar_titleColor, getResources().getColor(R.color.white));
        titleText = a.getString(R.styleable.LoginTopBar_titleText);
        // When the attribute is absent, the fallback is 16sp, converted to pixels.
        titleSize = (int) a.getDimension(R.styleable.LoginTopBar_titleSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, getResources().getDisplayMetrics()));
        // Missing colours fall back to white for the three texts and to transparent for the
        // background.
        backgroundColor = a.getColor(R.styleable.LoginTopBar_bgColor, getResources().getColor(R.color.transparent));
        // Every value needed later has already been copied into fields, so the TypedArray can be
        // returned for reuse here.
        a.recycle();
    }

    private void initialView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31750, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All five views are created even if they end up hidden. layout can therefore add them
        // unconditionally, and setOnClick never meets a null view.
        titleView = new TextView(context);
        leftButton = new Button(context);
        leftImageView = new ImageView(context);
        rightImageView = new ImageView(context);
        rightButton = new Button(context);

        // An absent or empty title hides the title view. Size, colour and gravity are applied only
        // when there is text.
        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setText(titleText);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            titleView.setTextColor(titleColor);
            titleView.setGravity(Gravity.CENTER_VERTICAL);
        }

        // Text takes precedence over a drawable on each side. With neither, both children are
        // GONE. With text, the button shows it and the image view stays visible but empty. With
        // only a drawable, the image view shows it and the button stays visible with no text.
        if (TextUtils.isEmpty(leftText) && leftDrawable == null) {
            leftButton.setVisibility(GONE);
            leftImageView.setVisibility(GONE);
        } else if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
            leftButton.setTextColor(leftTextColor);
            leftButton.setGravity(Gravity.CENTER_VERTICAL);
        } else if (leftDrawable != null) {
            leftImageView.setImageDrawable(leftDrawable);
        }

        if (TextUtils.isEmpty(rightText) && rightDrawable == null) {
            rightButton.setVisibility(GONE);
            rightImageView.setVisibility(GONE);
        } else if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
            rightButton.setTextColor(rightTextColor);
            rightButton.setGravity(Gravity.CENTER_VERTICAL);
        } else if (rightDrawable != null) {
            rightImageView.setImageDrawable(rightDrawable);
        }
        // Removing the buttons' default backgrounds lets the bar's own background colour show
        // behind their text.
        leftButton.setBackgroundDrawable(null);
        rightButton.setBackgroundDrawable(null);
        setBackgroundColor(backgroundColor);
    }


    /**
     * Children are added in a fixed order: left button, left image, right button, right image,
     * title. Where they overlap, later children draw above earlier ones.
     */
    private void layout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31751, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        leftParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT equals RelativeLayout.TRUE (-1), so passing it switches the
        // ALIGN_PARENT_LEFT rule on.
        leftParams.addRule(ALIGN_PARENT_LEFT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(leftButton, leftParams);

        leftParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // This is 8 raw pixels, not converted for screen density, unlike the title's top margin.
        leftParams.leftMargin = 8;
        addView(leftImageView, leftParams);

        rightParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(rightButton, rightParams);

        rightParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rightParams.rightMargin = 8;
        addView(rightImageView, rightParams);

        titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The title is centred and moved down by the pixel value CommonUtils.dpToPx gives for 2.
        titleParams.setMargins(0, CommonUtils.dpToPx(context, 2), 0, 0);
        addView(titleView, titleParams);
    }

    /**
     * Both children on a side get their own listener, and both send the same position: Left for
     * the left pair, Right for the right pair.
     */
    private void setOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31752, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        leftButton.setOnClickListener(new TopTitleBarLeftTextClickListener(this));

        leftImageView.setOnClickListener(new TopTitleBarLeftImageClickListener(this));

        rightButton.setOnClickListener(new TopTitleBarRightTextClickListener(this));

        rightImageView.setOnClickListener(new TopTitleBarRightImageClickListener(this));
    }

}
