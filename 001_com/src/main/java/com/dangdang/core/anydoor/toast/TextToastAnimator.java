/*
 * Builds the view for a ToastInfo: a TextView with white 14sp text on a translucent black rounded
 * background. The label is wrapped in a FrameLayout that fills its parent, so the info's gravity
 * can place it anywhere in the window. Sizes are given in dp and turned into pixels with the
 * display density.
 */
package com.dangdang.core.anydoor.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dangdang.core.anydoor.animation.BaseAnimationProvider;
import com.dangdang.core.anydoor.toast.model.ToastInfo;

/**
 * A plain text toast: a dark rounded label placed by the info's gravity over the whole window.
 */
public final class TextToastAnimator extends BaseAnimationProvider {
    private final ToastInfo info;

    public TextToastAnimator(ToastInfo info) {
        this.info = info;
    }

    public ToastInfo getInfo() {
        return info;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setText(info.getText());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        // dp to pixels. At density 2.0 this gives 32 px sideways and 20 px vertically. The cast
        // truncates, so density 1.5 gives 24 and 15.
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        textView.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(6 * density);
        textView.setBackground(background);

        FrameLayout frame = new FrameLayout(context);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, info.getGravity());
        // The label keeps 64 dp from the top and bottom edges and the horizontal padding from the
        // sides, so top or bottom gravity leaves a gap at the edge.
        int margin = (int) (64 * density);
        textParams.setMargins(padH, margin, padH, margin);
        frame.addView(textView, textParams);
        // MATCH_PARENT lets the frame cover the whole container, which the label's gravity relies
        // on.
        frame.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }
}
