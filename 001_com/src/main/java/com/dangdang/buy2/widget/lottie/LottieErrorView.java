/*
 * Error-state view that forwards to one NetworkStatusView delegate chosen at construction: a
 * Lottie-based one from Android 4.1 on and an image-based one below, the latter built without
 * layout attributes. showState and setListener pass through, while showError and the several
 * listener setters are aliases that end in those two. Detaching stops the delegate's animation.
 */
package com.dangdang.buy2.widget.lottie;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LottieErrorView extends FrameLayout implements NetworkStatusView {
    /**
     * README
     * 这是一个 异常状态页
     * 支持毫无保留展示的空图片，也支持使用lottie动效显示
     */
    private NetworkStatusView delegate;

    public LottieErrorView(@NonNull Context context) {
        super(context);
        initDelegate(null);
    }

    public LottieErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDelegate(attrs);
    }

    public LottieErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDelegate(attrs);
    }

    private void initDelegate(AttributeSet attributeSet) {
        if (PatchProxy.proxy(new Object[]{attributeSet}, this, patchRedirect, false, 22534, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 4.1 以上 lottie
            this.delegate = new LottieNetworkStatusView(getContext(), attributeSet, this);
        } else {
            // This fallback takes only the context and the host, so XML attributes on this view
            // have no effect below 4.1.
            this.delegate = new ImageNetworkStatusView(getContext(), this);
        }
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void showState(int visibility, int mode, boolean showReload, boolean showConfirm) {
        // The booleans are boxed as Byte values 1 and 0 for the patch proxy's argument array.
        if (PatchProxy.proxy(new Object[]{new Integer(visibility), new Integer(mode), new Byte(showReload ? (byte) 1 : (byte) 0), new Byte(showConfirm ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 22535, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        delegate.showState(visibility, mode, showReload, showConfirm);
    }

    @Override
    public final void setListener(StatusListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 22536, new Class[]{StatusListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // delegate is null only when the patch proxy took over initDelegate; in that case this
        // setter and stopAnimation do nothing.
        if (delegate != null) {
            delegate.setListener(listener);
        }
    }

    /** The form NormalActivity calls showState in. */
    public final void showError(int message, int icon, boolean showReload, boolean showConfirm) {
        showState(message, icon, showReload, showConfirm);
    }

    /** Reload goes to onRefresh, confirm to onAction. */
    public final void setOnErrorClickListener(final ListActionListener listener) {
        // Each call builds a new StatusListener around listener and hands it on through
        // setListener.
        setListener(new StatusListener() {
            @Override
            public void onConfirm() {
                listener.onAction();
            }

            @Override
            public void onReload() {
                listener.onRefresh();
            }
        });
    }

    /** Other names that callers use for setListener. */
    public final void setOnRetryListener(StatusListener listener) {
        setListener(listener);
    }

    public final void setOnRefreshListener(StatusListener listener) {
        setListener(listener);
    }

    public final void setRetryListener(StatusListener listener) {
        setListener(listener);
    }

    public final void setRefreshListener(StatusListener listener) {
        setListener(listener);
    }

    /**
     * 停止播放动效
     */
    @Override
    public final void stopAnimation() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22537, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (delegate != null) {
            delegate.stopAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22538, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Detach only stops the animation; nothing here clears the field, so a re-attached view
        // keeps the same delegate.
        if (delegate != null) {
            delegate.stopAnimation();
        }
        super.onDetachedFromWindow();
    }
}
