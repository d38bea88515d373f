/*
 * A title bar with a left text, a title and a right text, inflated from a layout and configured
 * from the TitleAttrs styleable when attrs are given. The constructor reads every attribute first,
 * then applies them in a fixed order, so later steps can undo earlier ones on the same view. After
 * construction, callers can only replace the title text or attach a click listener to the right
 * view. Each method first asks PatchProxy and returns early when it reports isSupported. In the
 * constructor, that early return also skips inflation and leaves the child view fields unset.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NormalTitleView extends RelativeLayout {
    public static ChangeQuickRedirect redirectPatch;
    private RelativeLayout contentLayout;
    private TextView leftText;
    private TextView titleText;
    private TextView rightText;

    public NormalTitleView(Context context) {
        this(context, null);
    }

    public NormalTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, redirectPatch, false, 25663, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }

        LayoutInflater.from(context).inflate(R.layout.v_titleview_normal, this);
        leftText = findViewById(R.id.tv_left);
        titleText = findViewById(R.id.tv_title_name);
        rightText = findViewById(R.id.tv_right);
        contentLayout = findViewById(R.id.rl_content_title_view);

        // With no attrs, as from the one-argument constructor, nothing is configured and the
        // inflated layout's own texts and visibilities stand.
        if (!(attrs == null)) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleAttrs);
            String name = typedArray.getString(R.styleable.TitleAttrs_titleName);
            // With a default of 2, the back listener is attached only when the attribute is
            // explicitly 1. Any other value leaves the left view without a click listener from
            // here.
            boolean shouldCloseCurPage = typedArray.getInt(R.styleable.TitleAttrs_titleLeftClose, 2) == 1;
            int leftVisibility = typedArray.getInt(R.styleable.TitleAttrs_titleLeftVisibility, 1);
            int rightVisibility = typedArray.getInt(R.styleable.TitleAttrs_titleRightVisibility, 1);
            Drawable rightImg = typedArray.getDrawable(R.styleable.TitleAttrs_titleRightImg);
            Drawable titleBg = typedArray.getDrawable(R.styleable.TitleAttrs_titleBg);
            String leftTxt = typedArray.getString(R.styleable.TitleAttrs_titleLeftTxt);
            String rightTxt = typedArray.getString(R.styleable.TitleAttrs_titleRightTxt);
            Drawable leftImg = typedArray.getDrawable(R.styleable.TitleAttrs_titleLeftImg);
            titleText.setText(name);

            if (shouldCloseCurPage) {
                leftText.setOnClickListener(new BackClickListener(this));
            }

            // Visibility codes: 1 shows the view, 2 hides it but keeps its space, and 3 removes it
            // from layout. A missing attribute gives 1, and any other value leaves the layout's
            // own visibility.
            switch (leftVisibility) {
                case 1:
                    leftText.setVisibility(VISIBLE);
                    break;
                case 2:
                    leftText.setVisibility(INVISIBLE);
                    break;
                case 3:
                    leftText.setVisibility(GONE);
                    break;
                default:
            }

            // Same 1/2/3 mapping as for the left view, applied to the right view.
            switch (rightVisibility) {
                case 1:
                    rightText.setVisibility(VISIBLE);
                    break;
                case 2:
                    rightText.setVisibility(INVISIBLE);
                    break;
                case 3:
                    rightText.setVisibility(GONE);
                    break;
                default:
            }

            // The right image is set before the right text is applied. When both are given, the
            // text step below clears the image again on API 17 and above.
            if (rightImg != null) {
                // Relative drawables put the image on the start side, which follows layout
                // direction. That call exists only from API 17 (JELLY_BEAN_MR1).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(rightImg, null, null, null);
                } else {
                    rightText.setCompoundDrawables(null, null, null, null);
                }
            }

            if (titleBg != null) {
                // setBackground exists from API 16; older versions use setBackgroundDrawable to
                // the same effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    contentLayout.setBackground(titleBg);
                } else {
                    contentLayout.setBackgroundDrawable(titleBg);
                }
            }

            // A left text clears any compound drawable on the left view so only the text shows. An
            // empty or missing string keeps the layout's default.
            if (!(TextUtils.isEmpty(leftTxt))) {
                leftText.setText(leftTxt);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    leftText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                } else {
                    leftText.setCompoundDrawables(null, null, null, null);
                }
            }

            if (!(TextUtils.isEmpty(rightTxt))) {
                rightText.setText(rightTxt);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                } else {
                    rightText.setCompoundDrawables(null, null, null, null);
                }
            }

            // This runs after the left text step, so a left image is applied after that clearing
            // and both text and image can show.
            if (leftImg != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    leftText.setCompoundDrawablesRelativeWithIntrinsicBounds(leftImg, null, null, null);
                } else {
                    leftText.setCompoundDrawables(null, null, null, null);
                }
            }

            // The array is recycled only here, after every value has been read, and must not be
            // used afterwards.
            typedArray.recycle();
        }
    }

    public final void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, redirectPatch, false, 25666, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Null or empty titles are ignored, so the current title is kept rather than blanked.
        if (!(TextUtils.isEmpty(title))) {
            titleText.setText(title);
        }
    }

    public final void setRightClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, redirectPatch, false, 25667, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces any listener already on the right view; passing null removes it.
        rightText.setOnClickListener(clickListener);
    }
}
