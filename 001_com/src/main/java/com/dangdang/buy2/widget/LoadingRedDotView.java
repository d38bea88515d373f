/*
 * Shows a loading animation: each constructor inflates a fixed layout into this frame and has the
 * image loader put an animated drawable resource into its image view.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 加载红点view
 */
public class LoadingRedDotView extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Falls back to a transparent drawable, so a missing or failing image leaves the spot empty
     * instead of showing a placeholder.
     */
    private RequestBuilder imageOptions = new RequestBuilder().setFallback(R.drawable.transparent).setErrorRes(R.drawable.transparent);

    public LoadingRedDotView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LoadingRedDotView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingRedDotView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21643, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.cart_custom_loading_view, this);
        // The inflated layout must contain this id as an ImageView, or the load call receives
        // null.
        ImageView loadingView = findViewById(R.id.cart_loading_gif);
        ImageLoader.getInstance().loadResourceWithOptions(getContext(), R.drawable.cart_loading_gif, loadingView, imageOptions);
    }
}
