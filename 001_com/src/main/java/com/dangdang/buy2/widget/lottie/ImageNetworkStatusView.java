/*
 * Status panel that inflates imageNetworkStatus into a parent and shows a message, an image and
 * optional reload and confirm actions. The constructor wires three click listeners that each hold
 * this view and read its package-private listener, context and uploadButton fields when clicked,
 * so setListener may be called at any time after construction. showState replaces the caller's
 * message and icon with fixed no-network ones when there is no connection.
 */
package com.dangdang.buy2.widget.lottie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dangdang.core.res.CoreResources;
import com.dangdang.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageNetworkStatusView implements NetworkStatusView {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read by the reload and confirm click listeners at click time; may stay null.
     */
    StatusListener listener;
    Context context;
    private ImageView imageView;
    private TextView messageView;
    private View reloadView;
    private View confirmView;
    /**
     * Package-private so the upload listener can disable it; showState enables it again.
     */
    View uploadButton;

    public ImageNetworkStatusView(Context context, ViewGroup parent) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(CoreResources.Layout.imageNetworkStatus, parent);
        imageView = (ImageView) view.findViewById(CoreResources.Id.statusImage);
        messageView = (TextView) view.findViewById(CoreResources.Id.imageStatusText);
        reloadView = view.findViewById(CoreResources.Id.imageReload);
        confirmView = view.findViewById(CoreResources.Id.imageConfirm);
        uploadButton = view.findViewById(CoreResources.Id.uploadLog);

        reloadView.setOnClickListener(new ImageReloadClickListener(this));
        confirmView.setOnClickListener(new ImageConfirmClickListener(this));
        uploadButton.setOnClickListener(new ImageUploadClickListener(this));
    }

    @Override
    public void stopAnimation() {

    }

    @Override
    public void showState(@StringRes int message, @DrawableRes int icon, boolean showReloadAction, boolean showConfirmAction) {
        if (PatchProxy.proxy(new Object[]{message, icon, new Byte(showReloadAction ? (byte) 1 : (byte) 0), new Byte(showConfirmAction ?
                (byte) 1 : (byte) 0)}, this, patchRedirect, false, 22511, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each new state re-enables the upload button, which an earlier upload click may have
        // disabled.
        uploadButton.setEnabled(true);
        reloadView.setVisibility(showReloadAction ? View.VISIBLE : View.GONE);
        confirmView.setVisibility(showConfirmAction ? View.VISIBLE : View.GONE);
        // Offline, the given message and icon are replaced by the fixed no-network text and image;
        // the action visibilities set above still apply.
        if (!NetworkUtils.isNetworkConnected(context)) {
            messageView.setText(CoreResources.Strings.imageNoNetwork);
            imageView.setImageResource(CoreResources.Drawable.noNetworkImage);
        } else {
            messageView.setText(message);
            // -1 keeps the current image
            if (icon != -1) {
                imageView.setImageResource(icon);
            }
        }
    }

    @Override
    public void setListener(StatusListener listener) {
        this.listener = listener;
    }
}
