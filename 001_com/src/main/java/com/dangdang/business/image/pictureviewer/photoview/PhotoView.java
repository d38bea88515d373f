/*
 * An ImageView that keeps the base view in MATRIX scale mode and hands zooming, its matrix, its
 * scale type and its tap and long-click listeners to a PhotoViewAttacher. The attacher is created
 * during construction, rebuilt on attach if it is absent, and cleaned up, released and dropped on
 * detach. Between detach and reattach, the delegating methods fall back to defaults or do nothing.
 * Every change of image or frame calls attacher.update() after the base class has applied it. A
 * scale type requested before an attacher exists is remembered and applied once one is made.
 */
package com.dangdang.business.image.pictureviewer.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PhotoView extends ImageView implements Zoomable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PhotoViewAttacher attacher;
    /**
     * Holds a scale type set while attacher is null. ImageView's own constructor can call
     * setScaleType from XML attributes before this class has built its attacher, and this field
     * has no initializer, so that value survives until initialize() reads it.
     */
    private ScaleType pendingScaleType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // Calls the superclass directly and bypasses this class's override, so the base ImageView
        // always draws through a matrix while requested types go to the attacher.
        super.setScaleType(ScaleType.MATRIX);
        initialize();
    }

    private void initialize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1519, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ensureAttacher();
        // Applying it here lets a scaleType from XML take effect. Clearing it stops a later
        // initialize() on reattach from applying it again.
        if (pendingScaleType != null) {
            setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }

    private void ensureAttacher() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1520, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Also replaces an attacher whose image view is null, so a stale attacher is never kept.
        if (attacher == null || attacher.getImageView() == null) {
            attacher = new PhotoViewAttacher(this);
        }
    }

    public final float getScale() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1530, new Class[0], Float.TYPE);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        if (attacher != null) {
            return attacher.getScale();
        }
        // Returns 0 rather than 1 when no attacher exists, for example after detach.
        return 0.0f;
    }

    @Override //android.widget.ImageView
    public ScaleType getScaleType() {
        ScaleType scaleType = null;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1531, new Class[0], ScaleType.class);
        if (proxy.isSupported) {
            return (ScaleType) proxy.result;
        }
        // Unlike the base ImageView, this returns null while no attacher exists, so callers must
        // check.
        if (attacher != null) {
            scaleType = attacher.getScaleType();
        }
        return scaleType;
    }

    @Override //android.widget.ImageView
    public Matrix getImageMatrix() {
        Matrix matrix = null;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1532, new Class[0], Matrix.class);
        if (proxy.isSupported) {
            return (Matrix) proxy.result;
        }
        // Likewise returns null while no attacher exists.
        if (attacher != null) {
            matrix = attacher.getImageMatrix();
        }
        return matrix;
    }

    @Override // android.view.View
    public void setOnLongClickListener(View.OnLongClickListener l) {
        // The listener goes to the attacher rather than to View, and it is dropped if no attacher
        // exists at that moment.
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 1543, new Class[]{View.OnLongClickListener.class}, Void.TYPE).isSupported || attacher == null) {
            return;
        }
        attacher.setOnLongClickListener(l);
    }

    @Override // android.widget.ImageView
    public void setImageDrawable(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 1538, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setImageDrawable(drawable);
        // The attacher is told after the base class has swapped the drawable, so it sees the new
        // image; the resource and URI setters below follow the same order.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override // android.widget.ImageView
    public void setImageResource(int resId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, 1539, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override // android.widget.ImageView
    public void setImageURI(Uri uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 1540, new Class[]{Uri.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override // android.widget.ImageView, android.view.View
    public boolean setFrame(int l, int t, int r, int b) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b)}, this, changeQuickRedirect, false, 1541, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Runs super first, so the new bounds are in place before update(); the return value is
        // super's report of whether the frame changed.
        boolean changed = super.setFrame(l, t, r, b);
        if (attacher != null) {
            attacher.update();
        }
        return changed;
    }

    public final void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 1545, new Class[]{PhotoViewAttacher.OnViewTapListener.class}, Void.TYPE).isSupported || attacher == null) {
            return;
        }
        attacher.setOnViewTapListener(listener);
    }

    public final void resetZoom() {
        // The first check is made with 1 and true, the same arguments the attacher-level check
        // below uses.
        if (PatchProxy.proxy(new Object[]{Float.valueOf(1.0f), (byte) 1}, this, changeQuickRedirect, false, 1547, new Class[]{Float.TYPE, Boolean.TYPE}, Void.TYPE).isSupported || attacher == null) {
            return;
        }
        // Scale back to 1 around the centre of the view
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(1.0f), (byte) 1}, attacher, PhotoViewAttacher.changeQuickRedirect, false, 1582, new Class[]{Float.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            ImageView imageView = attacher.getImageView();
            if (imageView != null) {
                // Integer division picks the focus. With right 1081 and bottom 1920 it is (540,
                // 960), which matches the view's centre only when its left and top are 0.
                attacher.setScale(1.0f, imageView.getRight() / 2, imageView.getBottom() / 2);
            }
        }
    }

    @Override // android.widget.ImageView
    public void setScaleType(ScaleType scaleType) {
        if (PatchProxy.proxy(new Object[]{scaleType}, this, changeQuickRedirect, false, 1549, new Class[]{ScaleType.class}, Void.TYPE).isSupported) {
            return;
        }
        if (attacher != null) {
            attacher.setScaleType(scaleType);
        } else {
            // attacher is null during the superclass constructor and after detach, so the type is
            // stored and the next initialize() applies it.
            pendingScaleType = scaleType;
        }
    }

    public final void stopAnimation() {
        if (PatchProxy.proxy(new Object[]{(byte) 0}, this, changeQuickRedirect, false, 1550, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (attacher != null) {
            // Only turns zooming off through setZoomable(false); nothing else changes here.
            attacher.setZoomable(false);
        }
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1556, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // cleanup() runs before release(), and the field is then nulled, so initialize() in
        // onAttachedToWindow builds a fresh attacher. Listeners given to the old attacher are not
        // copied to the new one here.
        if (attacher != null) {
            attacher.cleanup();
            attacher.release();
            attacher = null;
            super.onDetachedFromWindow();
        }
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1557, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Rebuilds the attacher before the base class handles the attach, so it already exists
        // while that runs.
        initialize();
        super.onAttachedToWindow();
    }
}
