/*
 * Animated empty-state view. The constructor inflates the Lottie empty layout into a parent, loads
 * one animation source plus the message and action styling from LottieEmptyView attributes, and
 * attaches root and action click listeners that refer back to this instance. startAnimation and
 * stopAnimation check isAnimating, so repeated calls neither restart playback nor cancel it again.
 * releaseAnimation cancels playback and drops the update listeners. The ActionListener stored by
 * setActionListener is read by LottieEmptyActionListener on each click of the action text.
 */
package com.dangdang.buy2.widget.lottie;

import com.dangdang.buy2.listener.ActionListener;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dangdang.buy2.widget.R;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LottieEmptyView2 implements EmptyView {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Package-visible for LottieEmptyActionListener. It is null until set, and until then action
     * clicks are ignored.
     */
    ActionListener actionListener;
    private View rootView;
    private LottieAnimationView animationView;
    private TextView messageText;
    private TextView actionText;

    public LottieEmptyView2(Context context, AttributeSet attrs, ViewGroup rootView) {
        // With a non-null parent, inflate attaches the layout and returns that parent, so
        // findViewById below searches within it.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.lottie_common_empty_view,
                rootView);
        this.animationView = ((LottieAnimationView) this.rootView.findViewById(R.id.empty_lottie_animation_view));
        this.messageText = ((TextView) this.rootView.findViewById(R.id.empty_text_tv));
        this.actionText = ((TextView) this.rootView.findViewById(R.id.empty_action_tv));
        // When a PatchProxy redirect handles this step, no attribute is applied and the root gets
        // no click listener. The action listener below is attached either way.
        if (!PatchProxy.proxy(new Object[]{context, attrs}, this, quickRedirect, false, 26637, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)
                .isSupported) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LottieEmptyView);
            // The assets folder is passed even when the attribute is absent, in which case
            // getString returns null.
            this.animationView.setImageAssetsFolder(array.getString(R.styleable.LottieEmptyView_empty_lottie_imageAssetsFolder));
            boolean hasRawRes = array.hasValue(R.styleable.LottieEmptyView_empty_lottie_rawRes);
            boolean hasFileName = array.hasValue(R.styleable.LottieEmptyView_empty_lottie_fileName);
            boolean hasUrl = array.hasValue(R.styleable.LottieEmptyView_empty_lottie_url);
            // Setting both a raw resource and a file name fails inflation with an exception. A URL
            // given together with either one is allowed but ignored, because the chain below
            // checks rawRes first, then fileName, then url.
            if ((hasRawRes) && (hasFileName)) {
                throw new IllegalArgumentException(
                        "lottie_rawRes and lottie_fileName cannot be used at the same time. Please use only one at once.");
            }
            if (hasRawRes) {
                int rawResId = array.getResourceId(R.styleable.LottieEmptyView_empty_lottie_rawRes, 0);
                // getResourceId falls back to 0 when the attribute does not resolve to a resource,
                // and then no animation is set.
                if (rawResId != 0) {
                    this.animationView.setAnimation(rawResId);
                }
            } else if (hasFileName) {
                String animationName = array.getString(R.styleable.LottieEmptyView_empty_lottie_fileName);
                if (animationName != null) {
                    this.animationView.setAnimation(animationName);
                }
            } else if (hasUrl) {
                String url = array.getString(R.styleable.LottieEmptyView_empty_lottie_url);
                if (url != null) {
                    this.animationView.setAnimationFromUrl(url);
                }
            }
            boolean hasMessage = array.hasValue(R.styleable.LottieEmptyView_empty_text);
            boolean hasMessageSize = array.hasValue(R.styleable.LottieEmptyView_empty_text_textSize);
            if (hasMessage) {
                this.messageText.setText(array.getString(R.styleable.LottieEmptyView_empty_text));
                // A text size is applied only together with a message, so a size given alone is
                // ignored. Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel value
                // returned by getDimensionPixelSize.
                if (hasMessageSize) {
                    this.messageText.setTextSize(0, array.getDimensionPixelSize(R.styleable.LottieEmptyView_empty_text_textSize,
                            StringUtils.dip2px(context, 16)));
                }
            } else {
                this.messageText.setText("");
            }
            // The color defaults to #828282 when the attribute is absent, and it is applied even
            // if the action text ends up hidden.
            this.actionText.setTextColor(array.getColor(R.styleable.LottieEmptyView_empty_action_text_color, Color
                    .parseColor("#828282")));
            if (array.hasValue(R.styleable.LottieEmptyView_empty_action_text)) {
                this.actionText.setText(array.getString(R.styleable.LottieEmptyView_empty_action_text));
                this.actionText.setVisibility(View.VISIBLE);
            } else {
                this.actionText.setVisibility(View.GONE);
            }
            // The background is replaced only when the attribute is present, otherwise the
            // layout's own background stays.
            if (array.hasValue(R.styleable.LottieEmptyView_empty_action_bg)) {
                this.actionText.setBackgroundResource(array.getResourceId(R.styleable.LottieEmptyView_empty_action_bg, 0));
            }
            // Defaults to true, so the root absorbs taps unless the attribute sets it to false.
            boolean clickable = array.getBoolean(R.styleable.LottieEmptyView_empty_clickable, true);
            if (clickable) {
                this.rootView.setOnClickListener(new LottieEmptyRootListener(this));
            }
            array.recycle();
        }
        this.actionText.setOnClickListener(new LottieEmptyActionListener(this));
    }

    @Override
    public final void setMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 26638, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        this.messageText.setText(message);
    }

    @Override
    public final void setActionText(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, quickRedirect, false, 26639, new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        this.actionText.setText(s);
    }

    @Override
    public final void setActionVisibility(int i) {
        if (PatchProxy.proxy(new Object[]{i}, this, quickRedirect, false, 26640, new Class[]{Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        this.actionText.setVisibility(i);
    }

    @Override
    public final void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public final void startAnimation() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26641, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Playback starts only when it is not already running, and a null animationView is
        // tolerated.
        if ((this.animationView != null) && (!this.animationView.isAnimating())) {
            this.animationView.playAnimation();
        }
    }

    @Override
    public final void stopAnimation() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26642, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Cancels only an animation that is currently running.
        if ((this.animationView != null) && (this.animationView.isAnimating())) {
            this.animationView.cancelAnimation();
        }
    }

    @Override
    public final void releaseAnimation() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26643, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Unlike stopAnimation, this cancels without checking isAnimating and also removes all
        // animator update listeners from the view.
        if (this.animationView != null) {
            this.animationView.cancelAnimation();
            this.animationView.removeAllUpdateListeners();
        }
    }
}
