/*
 * Animated implementation of EmptyViewDelegate that LottieEmptyView uses from Android 4.1 on. The
 * constructor inflates a layout with a Lottie view into the host, reads the LottieEmptyView
 * attributes to choose the animation source, the title and the button's look, and installs click
 * listeners for the root and the button. start, stop and release then drive the animation as the
 * host is attached, shown, hidden or detached, and actionListener holds the callback for button
 * taps.
 */
package com.dangdang.buy2.widget.lottie;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dangdang.buy2.widget.WidgetResources;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LottieEmptyDelegate implements EmptyViewDelegate {
    /**
     * README
     * 这是一个 空状态
     * 使用lottie动效显示
     */
    private TextView buttonView;
    private LottieAnimationView animationView;
    private TextView titleView;
    private View rootView;


    public LottieEmptyDelegate(Context context, AttributeSet attributeSet, ViewGroup main) {
        // init view
        rootView = LayoutInflater.from(context).inflate(WidgetResources.LayoutIds.lottieEmptyView, main);
        // inflate with main as root attaches the layout to the host and returns it, so these
        // lookups run over the host's tree.
        animationView = rootView.findViewById(WidgetResources.ViewIds.lottieView);
        titleView = rootView.findViewById(WidgetResources.ViewIds.titleText);
        buttonView = rootView.findViewById(WidgetResources.ViewIds.actionButton);
        // init parameters
        if (!PatchProxy.proxy(new Object[]{context, attributeSet}, this, patchRedirect, false, 22492, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            TypedArray a = context.obtainStyledAttributes(attributeSet, WidgetResources.Styleable.LottieEmptyView);
            String lottieStyle = a.getString(WidgetResources.Styleable.LottieEmptyView_lottieStyle);
            // lottieStyle is passed as the assets folder Lottie reads the animation's images from;
            // when the attribute is absent, getString yields null.
            animationView.setImageAssetsFolder(lottieStyle);
            // lottie view params
            boolean rawRes = a.hasValue(WidgetResources.Styleable.LottieEmptyView_lottieRawRes);
            boolean assetName = a.hasValue(WidgetResources.Styleable.LottieEmptyView_lottieFileName);
            boolean fileName = a.hasValue(WidgetResources.Styleable.LottieEmptyView_lottieFile);
            // Source precedence: setting both the raw resource and the asset name throws;
            // otherwise raw beats asset, and asset beats URL. For example, lottieRawRes plus
            // lottieFile loads the raw resource and ignores the file, and with none of the three
            // no animation is set.
            if (rawRes && assetName) {
                throw new IllegalArgumentException("lottie_rawRes and lottie_fileName cannot be used at the same time. Please use only one at once.");
            } else if (rawRes) {
                int rawResId = a.getResourceId(WidgetResources.Styleable.LottieEmptyView_lottieRawRes, 0);
                // A 0 id, the default for an unresolvable value, is skipped, so setAnimation only
                // receives a real resource id.
                if (rawResId != 0) {
                    animationView.setAnimation(rawResId);
                }
            } else if (assetName) {
                String assetStr = a.getString(WidgetResources.Styleable.LottieEmptyView_lottieFileName);
                if (assetStr != null) {
                    animationView.setAnimation(assetStr);
                }
            } else if (fileName) {
                String fileStr = a.getString(WidgetResources.Styleable.LottieEmptyView_lottieFile);
                if (fileStr != null) {
                    // The lottieFile value is loaded as a URL, not as a local asset name.
                    animationView.setAnimationFromUrl(fileStr);
                }
            }

            boolean hasTitle = a.hasValue(WidgetResources.Styleable.LottieEmptyView_title);
            boolean hasTitleSize = a.hasValue(WidgetResources.Styleable.LottieEmptyView_titleSize);

            // Title size is only applied together with a title; a size attribute alone has no
            // effect.
            if (hasTitle) {
                // title
                titleView.setText(a.getString(WidgetResources.Styleable.LottieEmptyView_title));
                if (hasTitleSize) {
                    // getDimensionPixelSize already converts to pixels, so the size is set in px
                    // to avoid scaling it again; for example, 16dp at density 3 is 48px and stays
                    // 48px.
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(WidgetResources.Styleable.LottieEmptyView_titleSize, CommonUtils.dpToPx(context, 16)));
                }
            } else {
                titleView.setText("");
            }

            // button
            buttonView.setTextColor(a.getColor(WidgetResources.Styleable.LottieEmptyView_buttonTextColor, Color.parseColor("#828282")));
            // Text color is set before this check, so it applies even when the button ends up
            // hidden; without a buttonText attribute the button is GONE.
            if (a.hasValue(WidgetResources.Styleable.LottieEmptyView_buttonText)) {
                buttonView.setText(a.getString(WidgetResources.Styleable.LottieEmptyView_buttonText));
                buttonView.setVisibility(View.VISIBLE);
            } else {
                buttonView.setVisibility(View.GONE);
            }
            if (a.hasValue(WidgetResources.Styleable.LottieEmptyView_buttonBackground)) {
                // The background is replaced only when the attribute is present; otherwise the
                // layout's own background stays.
                buttonView.setBackgroundResource(a.getResourceId(WidgetResources.Styleable.LottieEmptyView_buttonBackground, 0));
            }
            // container
            boolean lockToEnable = a.getBoolean(WidgetResources.Styleable.LottieEmptyView_interceptClick, true);
            // interceptClick defaults to true, so the root gets ContainerClickListener and
            // consumes taps unless a layout turns it off.
            if (lockToEnable) {
                rootView.setOnClickListener(new ContainerClickListener(this));
            }
            a.recycle();
        }
        // Installed outside the patch-guarded block, so the button gets its listener even if
        // attribute parsing was skipped.
        buttonView.setOnClickListener(new EmptyActionClickListener(this));
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void setTitle(String title) {
        // Each public method first asks PatchProxy; when the call is reported as supported, the
        // method returns without running its own body.
        if (PatchProxy.proxy(new Object[]{title}, this, patchRedirect, false, 22493, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(title);
    }

    @Override
    public final void setButtonText(String buttonText) {
        if (PatchProxy.proxy(new Object[]{buttonText}, this, patchRedirect, false, 22494, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        buttonView.setText(buttonText);
    }

    @Override
    public final void setButtonVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, patchRedirect, false, 22495, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        buttonView.setVisibility(visibility);
    }

    /**
     * Package-visible for the click listener; null until setActionListener runs, and each call
     * replaces the previous callback.
     */
    ActionCallback actionListener;

    @Override
    public final void setActionListener(ActionCallback callback) {
        this.actionListener = callback;
    }

    /**
     * 开始播放
     */
    @Override
    public final void start() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22496, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The host calls this on attach and on every change to VISIBLE, so it can run several
        // times in a row; isAnimating() gates the call to playAnimation().
        if (animationView != null && !animationView.isAnimating()) {
            animationView.playAnimation();
        }
    }

    /**
     * 停止播放
     */
    @Override
    public final void stop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22497, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling only while running means repeated stop calls, such as one for each
        // non-visible change from the host, do nothing extra.
        if (animationView != null && animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
    }

    /**
     * 释放播放器
     */
    @Override
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22498, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs on every detach of the host. Unlike stop(), cancelAnimation() is called here
        // without the isAnimating() check, and removeAllUpdateListeners() follows it.
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView.removeAllUpdateListeners();
        }
    }
}
