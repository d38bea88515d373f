/*
 * Footer for the my-account page that inflates a progress bar, an info text, two side lines and an
 * icon, and prepares two mirrored rotations for the icon. clearAnimation stops whatever animation
 * is running on the icon.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.buy2.R;

/**
 * 我的当当底部View
 */
public class MyDDFooterView extends LinearLayout {
    private ProgressBar progressBar;
    private TextView infoText;
    private View leftLine;
    private View rightLine;
    private ImageView animIcon;
    private RotateAnimation rotateUpAnim;
    private RotateAnimation rotateDownAnim;
    private boolean loading = false;

    public MyDDFooterView(Context context) {
        this(context, null, 0);
    }

    public MyDDFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors pass null attributes and style 0 to this one.
     */
    public MyDDFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.footer_hulala, this);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_cpc_more);
        infoText = (TextView) view.findViewById(R.id.btn_cpc_more_info);
        leftLine = view.findViewById(R.id.v_cpc_more_left_line);
        rightLine = view.findViewById(R.id.v_cpc_more_right_line);
        animIcon = (ImageView) view.findViewById(R.id.iv_cpc_anim_icon);
        // Turns from 0 to -180 degrees, counter-clockwise, around the icon's centre over 300 ms at
        // constant speed. fillAfter keeps the final angle after the animation ends.
        rotateUpAnim = new RotateAnimation(0.0f, -180.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lir = new LinearInterpolator();
        rotateUpAnim.setInterpolator(lir);
        rotateUpAnim.setDuration(300);
        rotateUpAnim.setFillAfter(true);
        // The reverse turn, from -180 back to 0, uses the same centre, timing and fillAfter, so
        // the icon ends at its resting angle.
        rotateDownAnim = new RotateAnimation(-180.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnim.setInterpolator(new LinearInterpolator());
        rotateDownAnim.setDuration(300);
        rotateDownAnim.setFillAfter(true);
    }
    
    @Override
    public void clearAnimation() {
        // Only the icon's animation is stopped, and super is not called. invalidate redraws the
        // icon at its current pose.
        animIcon.clearAnimation();
        animIcon.invalidate();
    }
}
