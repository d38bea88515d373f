/*
 * Error-state view that inflates the loading error layout into a parent. It shows either a
 * network-unavailable message and image or a caller-supplied error text and image. The constructor
 * hands this instance to the refresh, action and upload-log click listeners. The package-visible
 * context, uploadLogView and listener fields are what those listener objects can reach.
 */
package com.dangdang.buy2.widget.lottie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.lib.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadingErrorView implements StatusView {

    public static ChangeQuickRedirect quickRedirect;
    Context context;
    private ImageView imageView;
    private TextView errorText;
    private View refreshView;
    private View actionView;
    View uploadLogView;
    /**
     * Set through setListener and null until then.
     */
    ListActionListener listener;

    public LoadingErrorView(Context context, ViewGroup rootView) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.loading_error_layout, rootView);
        this.imageView = ((ImageView) view.findViewById(R.id.loading_image));
        this.errorText = ((TextView) view.findViewById(R.id.loading_error_text));
        this.refreshView = view.findViewById(R.id.loading_error_btn);
        this.actionView = view.findViewById(R.id.back_to_main);
        this.uploadLogView = view.findViewById(R.id.upload_log_text);
        this.refreshView.setOnClickListener(new RefreshClickListener(this));
        this.actionView.setOnClickListener(new ActionClickListener(this));
        this.uploadLogView.setOnClickListener(new UploadClickListener(this));
    }

    @Override
    public final void showError(int textResId, int imageResId, boolean showRefresh, boolean showAction) {
        if (PatchProxy.proxy(new Object[]{textResId, imageResId, showRefresh ? (byte) 1 : (byte) 0, showAction
                ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 26656, new Class[]{Integer.TYPE, Integer.TYPE,
                Boolean.TYPE, Boolean.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Re-enabled on each call, so an upload view disabled by an earlier tap becomes usable
        // again when a new error is shown.
        this.uploadLogView.setEnabled(true);
        this.refreshView.setVisibility(showRefresh ? View.VISIBLE : View.GONE);
        this.actionView.setVisibility(showAction ? View.VISIBLE : View.GONE);
        // Visibility is set before the network check, so showRefresh and showAction still apply
        // when offline. In that case textResId and imageResId are ignored, and a fixed message and
        // image are shown instead.
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            this.errorText.setText(R.string.network_unable);
            this.imageView.setImageResource(R.drawable.loading_network_unable);
            return;
        }
        // Example: online, showError(x, -1, true, false) sets text x, keeps the previous image,
        // shows the refresh view and hides the action view.
        this.errorText.setText(textResId);
        // -1 keeps the current image
        if (imageResId != -1) {
            this.imageView.setImageResource(imageResId);
        }
    }

    @Override
    public final void setListener(ListActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void releaseAnimation() {
    }
}
