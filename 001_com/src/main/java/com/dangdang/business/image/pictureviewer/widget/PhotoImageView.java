/*
 * A FrameLayout that inflates a zoomable image and a bottom view from a layout, then loads
 * pictures by URL into the image. Each finished load resets the zoom through an ImageLoadListener.
 * The gifEnabled flag, set by enableGif, decides on each loadImage call whether ImageLoader loads
 * an animated or a still picture. resetZoom and releaseZoom pass on to the inner image view and do
 * nothing when it is missing.
 */
package com.dangdang.business.image.pictureviewer.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.R;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PhotoImageView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept from the constructor, because ImageLoader needs a context on every loadImage call.
     */
    private Context context;
    ZoomImageView photoView;
    private View bottomView;
    private boolean gifEnabled;

    public PhotoImageView(@NonNull Context context) {
        super(context);
        this.context = context;
        this.initViews(context);
    }

    public PhotoImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initViews(context);
    }

    public PhotoImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initViews(context);
    }

    /**
     * Runs in every constructor. When PatchProxy takes the call, photoView stays null and the null
     * checks below turn each call into a no-op.
     */
    private void initViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1664, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Attaching to this FrameLayout makes view this layout itself, so the lookups search the
        // inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_photo_image_view, this, true);
        photoView = (ZoomImageView) view.findViewById(R.id.img_photo);
        bottomView = view.findViewById(R.id.view_bottom);
        photoView.setImageLoadListener(new ImageLoadListener(this));
    }

    /** Each new picture starts fitted, not at the zoom of the one before. */
    static final class ImageLoadListener implements ZoomImageView.OnImageLoadListener {
        final PhotoImageView view;

        ImageLoadListener(PhotoImageView view) {
            this.view = view;
        }

        @Override
        public void onImageLoaded(Drawable drawable) {
            view.resetZoom();
        }
    }

    /** Later loads play animated pictures (GIF). */
    public final void enableGif() {
        gifEnabled = true;
    }

    /**
     * Calls the inner view's resetZoom, which ImageLoadListener also calls after each load.
     */
    public final void resetZoom() {
        if (!PatchProxy.proxy(new Object[]{(byte) 1, 0.5F}, this, changeQuickRedirect, false, 1665, new Class[]{Boolean.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            if (photoView != null) {
                photoView.resetZoom();
            }
        }
    }

    public final void releaseZoom() {
        if (PatchProxy.proxy(new Object[]{(byte) 0}, this, changeQuickRedirect, false, 1666, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (photoView != null) {
            photoView.releaseZoom();
        }
    }

    /**
     * enableGif has to come before this call; a picture loaded while the flag is false goes
     * through the still-image path.
     */
    public final void loadImage(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1667, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (photoView != null) {
            if (gifEnabled) {
                ImageLoader.getInstance().loadAnimated(context, url, photoView);
            } else {
                ImageLoader.getInstance().load(context, url, photoView);
            }
        }
    }
}
