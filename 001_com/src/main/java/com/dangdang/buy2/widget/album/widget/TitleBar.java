/*
 * Title bar built from an inflated layout holding a left icon and text, a centre title, and a
 * right icon and text. The constructor inflates the views, then applies XML attributes, then
 * installs a default left-icon click handler when the context is an Activity. That order matters
 * because the later steps use the views found by initView. Callers can replace the left or right
 * handlers, set the title and its colour, or attach an activity afterwards. getRootView and
 * getRightText expose the inflated views.
 */
package com.dangdang.buy2.widget.album.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TitleBar extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by setActivity in this class and null until then.
     */
    Activity activity;
    private RelativeLayout rootLayout;
    private TextView leftText;
    private ImageView leftIcon;
    private TextView rightText;
    private TextView titleText;
    private ImageView rightIcon;

    /**
     * Hold whichever handler was installed last; several methods overwrite them, so the most
     * recent call wins.
     */
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first: initAttribute and initEvent dereference the child views it
        // looks up and would throw NullPointerException otherwise.
        initView(context);
        initAttribute(context, attrs, defStyleAttr);
        initEvent(context, attrs, defStyleAttr);
    }

    public final void setActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 26405, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity = activity;
        // Replaces any handler initEvent installed; like initEvent it covers only the icon, while
        // setLeftClickListener also covers the left text.
        leftClickListener = new TitleBackClickListener(this);
        leftIcon.setOnClickListener(leftClickListener);
    }

    public final void setLeftClickListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 26407, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        leftClickListener = listener;
        leftIcon.setOnClickListener(leftClickListener);
        leftText.setOnClickListener(leftClickListener);
    }

    public final void setRightClickListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 26408, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        rightClickListener = listener;
        rightIcon.setOnClickListener(rightClickListener);
        rightText.setOnClickListener(rightClickListener);
    }

    public final void setTitle(String t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 26409, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty title is ignored, leaving the current text and visibility; a non-empty
        // one also makes the title visible.
        if (!TextUtils.isEmpty(t)) {
            titleText.setText(t);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    public final void setTitleColor(int color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 26410, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Setting a colour makes the title visible, even when no text has been set.
        titleText.setTextColor(color);
        titleText.setVisibility(View.VISIBLE);
    }

    private void initAttribute(Context context, AttributeSet attrs, int defStyleAttr) {
        if (PatchProxy.proxy(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, 26413, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Declared outside try so finally can recycle it; it stays null if obtainStyledAttributes
        // throws, hence the null check.
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            // An attribute missing from XML reads as null, so the setters below leave the matching
            // views as the layout defined them.
            String left = ta.getString(R.styleable.TitleBar_mtb_leftTxt);
            String title = ta.getString(R.styleable.TitleBar_mtb_title);
            String right = ta.getString(R.styleable.TitleBar_mtb_rightTxt);
            Drawable leftIconDrawable = ta.getDrawable(R.styleable.TitleBar_mtb_left_icon);
            Drawable rightIconDrawable = ta.getDrawable(R.styleable.TitleBar_mtb_right_icon);
            // The click-listener arguments are null here; handlers come from initEvent or the
            // public setters.
            setLeft(leftIconDrawable, left, null);
            setTitle(title);
            setRight(rightIconDrawable, right, null);
        } finally {
            if (null != ta) {
                ta.recycle();
            }
        }
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 26414, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated without a parent, so the root's XML layout parameters are not applied; addView
        // gives it this FrameLayout's default parameters.
        rootLayout = (RelativeLayout) View.inflate(context, R.layout.album_view_titlebar, null);
        leftIcon = (ImageView) rootLayout.findViewById(R.id.iv_left);
        leftText = (TextView) rootLayout.findViewById(R.id.tv_left);

        titleText = (TextView) rootLayout.findViewById(R.id.tv_title);

        rightIcon = (ImageView) rootLayout.findViewById(R.id.iv_right);
        rightText = (TextView) rootLayout.findViewById(R.id.tv_right);

        addView(rootLayout);
    }

    private void initEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        if (PatchProxy.proxy(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, 26406, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only an Activity context gets a default handler; other contexts leave the left icon
        // without one until a setter is called.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            leftClickListener = new ActivityFinishClickListener(this, activity);
            leftIcon.setOnClickListener(leftClickListener);
        }
    }

    private void setLeft(Drawable drawableLeft, String txtLeft, OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{drawableLeft, txtLeft, clickListener}, this, changeQuickRedirect, false, 26411, new Class[]{Drawable.class, String.class, OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The icon takes priority: given both an icon and text, only the icon shows; given
        // neither, visibility stays as inflated.
        if (drawableLeft != null) {
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setImageDrawable(drawableLeft);
            leftText.setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(txtLeft)) {
            leftText.setVisibility(View.VISIBLE);
            leftText.setText(txtLeft);
            leftIcon.setVisibility(View.GONE);

        }
    }

    private void setRight(Drawable drawableRight, String txtRight, OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{drawableRight, txtRight, clickListener}, this, changeQuickRedirect, false, 26412, new Class[]{Drawable.class, String.class, OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The reverse priority of setLeft: text wins over the icon, so a bar given both shows only
        // the right text.
        if (!TextUtils.isEmpty(txtRight)) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(txtRight);
            rightIcon.setVisibility(View.GONE);

        } else if (drawableRight != null) {
            rightIcon.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            rightIcon.setImageDrawable(drawableRight);
        }
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }

    public final TextView getRightText() {
        return this.rightText;
    }
}
