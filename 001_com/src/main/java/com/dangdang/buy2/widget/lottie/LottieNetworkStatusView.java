/*
 * Status panel like the image variant but showing a Lottie animation, inflated from
 * lottieNetworkStatus into a parent. The constructor finds the views, wires reload, confirm and
 * upload listeners that read this object's package-private fields, and only then calls initAttrs,
 * which needs lottieView already found. initAttrs picks the animation source from XML attributes;
 * showState sets the text and action visibility, and stopAnimation cancels playback and drops
 * update listeners.
 */
package com.dangdang.buy2.widget.lottie;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.airbnb.lottie.LottieAnimationView;
import com.dangdang.core.res.CoreResources;
import com.dangdang.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LottieNetworkStatusView implements NetworkStatusView {

    public static ChangeQuickRedirect patchRedirect;
    StatusListener listener;
    Context context;
    private LottieAnimationView lottieView;
    private TextView messageView;
    private View reloadView;
    private View confirmView;
    View uploadButton;

    public LottieNetworkStatusView(Context context, AttributeSet attrs, ViewGroup parent) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(CoreResources.Layout.lottieNetworkStatus, parent);
        lottieView = (LottieAnimationView) view.findViewById(CoreResources.Id.lottieAnimation);
        messageView = (TextView) view.findViewById(CoreResources.Id.lottieStatusText);
        reloadView = view.findViewById(CoreResources.Id.lottieReload);
        confirmView = view.findViewById(CoreResources.Id.lottieConfirm);
        uploadButton = view.findViewById(CoreResources.Id.uploadLog);

        reloadView.setOnClickListener(new LottieReloadClickListener(this));
        confirmView.setOnClickListener(new LottieConfirmClickListener(this));
        uploadButton.setOnClickListener(new LottieUploadClickListener(this));

        initAttrs(attrs);
    }

    @Override
    public void showState(@StringRes int message, @DrawableRes int icon, boolean showReloadAction, boolean showConfirmAction) {
        if (PatchProxy.proxy(new Object[]{message, icon, new Byte(showReloadAction ? (byte) 1 : (byte) 0), new Byte(showConfirmAction ?
                (byte) 1 : (byte) 0)}, this, patchRedirect, false, 22506, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Re-enables the upload button that LottieUploadClickListener disables on a click.
        uploadButton.setEnabled(true);
        reloadView.setVisibility(showReloadAction ? View.VISIBLE : View.GONE);
        confirmView.setVisibility(showConfirmAction ? View.VISIBLE : View.GONE);
        // Offline, the fixed no-network string replaces the caller's message.
        if (!NetworkUtils.isNetworkConnected(context)) {
            messageView.setText(CoreResources.Strings.lottieNoNetwork);
        } else {
            messageView.setText(message);
        }
    }

    @Override
    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void stopAnimation() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22507, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView.removeAllUpdateListeners();
        }
    }

    /**
     * Reads the lottieStyleable attributes: the image assets folder is always applied, then at
     * most one animation source is chosen with precedence rawRes, then fileName, then url. Setting
     * both rawRes and fileName throws IllegalArgumentException. Example: rawRes and url both set
     * means the first test fails, the rawRes branch runs and url is never read.
     */
    private void initAttrs(AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{attrs}, this, patchRedirect, false, 22505, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, CoreResources.Styleable.lottieStyleable);
        // getString returns null when the attribute is absent, so null is passed as the folder in
        // that case.
        lottieView.setImageAssetsFolder(typedArray.getString(CoreResources.Styleable.imageAssetsFolder));

        boolean rawRes = typedArray.hasValue(CoreResources.Styleable.rawRes);
        boolean fileName = typedArray.hasValue(CoreResources.Styleable.fileName);
        boolean url = typedArray.hasValue(CoreResources.Styleable.url);
        if (rawRes && fileName) {
            throw new IllegalArgumentException("lottie_rawRes and lottie_fileName cannot be used at the same time. Please use only one at once.");
        } else if (rawRes) {
            // A default of 0 marks an unresolved resource, and no animation is set then.
            int rawRes2 = typedArray.getResourceId(CoreResources.Styleable.rawRes, 0);
            if (rawRes2 != 0) {
                lottieView.setAnimation(rawRes2);
            }
        } else if (fileName) {
            String fileName2 = typedArray.getString(CoreResources.Styleable.fileName);
            if (fileName2 != null) {
                lottieView.setAnimation(fileName2);
            }
        } else if (url) {
            String urlString = typedArray.getString(CoreResources.Styleable.url);
            if (urlString != null) {
                lottieView.setAnimationFromUrl(urlString);
            }
        }
        typedArray.recycle();
    }
}
