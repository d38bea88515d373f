/*
 * Animated error-state view that inflates the Lottie error layout into a parent and wires refresh,
 * action and upload-log clicks to listener objects holding this instance. It then loads one
 * animation source from LottieErrorView attributes. showError toggles the refresh and action views
 * and shows either a network-error message or the caller's text. Refresh and action clicks reach
 * the ListActionListener stored by setListener, while the upload-log click reads context and
 * uploadLogView. releaseAnimation stops the animation and drops its update listeners.
 */
package com.dangdang.buy2.widget.lottie;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.lib.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LottieErrorView2 implements StatusView {
    public static ChangeQuickRedirect quickRedirect;
    Context context;
    private LottieAnimationView animationView;
    private TextView errorText;
    private View refreshView;
    private View actionView;
    View uploadLogView;
    /**
     * Shared by the refresh and action click listeners. It is null until setListener is called, so
     * those clicks do nothing before then.
     */
    ListActionListener listener;

    public LottieErrorView2(Context context, AttributeSet attrs, ViewGroup rootView) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.lottie_common_error_view,
                rootView);
        this.animationView = ((LottieAnimationView) view.findViewById(R.id.error_lottie_animation_view));
        this.errorText = ((TextView) view.findViewById(R.id.error_text_tv));
        this.refreshView = view.findViewById(R.id.error_refresh_tv);
        this.actionView = view.findViewById(R.id.error_action_tv);
        this.uploadLogView = view.findViewById(R.id.upload_log_text);
        // Listeners are attached before the PatchProxy check, so they exist whether or not the
        // attribute parsing below runs.
        this.refreshView.setOnClickListener(new LottieErrorRefreshListener(this));
        this.actionView.setOnClickListener(new LottieErrorActionListener(this));
        this.uploadLogView.setOnClickListener(new LottieErrorUploadLogListener(this));
        if (!PatchProxy.proxy(new Object[]{attrs}, this, quickRedirect, false, 26650, new Class[]{AttributeSet.class},
                Void.TYPE)
                .isSupported) {
            TypedArray array = this.context.obtainStyledAttributes(attrs, R.styleable.LottieErrorView);
            // A null folder is passed when the attribute is absent.
            this.animationView.setImageAssetsFolder(array.getString(R.styleable.LottieErrorView_error_lottie_imageAssetsFolder));
            boolean hasRawRes = array.hasValue(R.styleable.LottieErrorView_error_lottie_rawRes);
            boolean hasFileName = array.hasValue(R.styleable.LottieErrorView_error_lottie_fileName);
            boolean hasUrl = array.hasValue(R.styleable.LottieErrorView_error_lottie_url);
            // Defining both a raw resource and a file name fails construction. With neither of
            // them, a URL is used, and with no source attribute at all no animation is set here.
            if ((hasRawRes) && (hasFileName)) {
                throw new IllegalArgumentException("lottie_rawRes and lottie_fileName cannot be used at the same " +
                        "time. Please use only one at once.");
            }
            if (hasRawRes) {
                int rawResId = array.getResourceId(R.styleable.LottieErrorView_error_lottie_rawRes, 0);
                // 0 is the fallback getResourceId returns for an attribute that is not a resource,
                // and it is skipped.
                if (rawResId != 0) {
                    this.animationView.setAnimation(rawResId);
                }
            } else if (hasFileName) {
                String fileName = array.getString(R.styleable.LottieErrorView_error_lottie_fileName);
                if (fileName != null) {
                    this.animationView.setAnimation(fileName);
                }
            } else if (hasUrl) {
                String url = array.getString(R.styleable.LottieErrorView_error_lottie_url);
                if (url != null) {
                    this.animationView.setAnimationFromUrl(url);
                }
            }
            array.recycle();
        }
    }

    @Override
    public final void showError(int textResId, int imageResId, boolean showRefresh, boolean showAction) {
        if (PatchProxy.proxy(new Object[]{textResId, imageResId, showRefresh ? (byte) 1 : (byte) 0, showAction ?
                (byte) 1 : (byte) 0}, this, quickRedirect, false, 26651, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE,
                Boolean.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Re-enabled on each call, which undoes the disable applied when a log upload starts.
        this.uploadLogView.setEnabled(true);
        this.refreshView.setVisibility(showRefresh ? View.VISIBLE : View.GONE);
        this.actionView.setVisibility(showAction ? View.VISIBLE : View.GONE);
        // Offline, a fixed network-error string replaces textResId, but the refresh and action
        // visibility set above still follow the flags. No image or animation is changed here.
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            this.errorText.setText(R.string.lottie_text_network_error);
            return;
        }
        this.errorText.setText(textResId);
    }

    @Override
    public final void setListener(ListActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void releaseAnimation() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26652, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Cancels the animation and removes all update listeners, and a null animationView is
        // skipped.
        if (this.animationView != null) {
            this.animationView.cancelAnimation();
            this.animationView.removeAllUpdateListeners();
        }
    }
}
