/*
 * Empty-state view that hands all work to one EmptyViewDelegate, chosen by Android version at
 * construction: a Lottie-based delegate from 4.1 on and an image-based one below. Each delegate
 * inflates its layout into this FrameLayout. Setters are forwarded unchanged, and the view's own
 * lifecycle drives playback: attach starts it, becoming visible starts it, any other visibility
 * stops it, and detach releases it.
 */
package com.dangdang.buy2.widget.lottie;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LottieEmptyView extends FrameLayout implements EmptyViewDelegate {
    /**
     * README
     * 这是一个 空状态
     * 支持毫无保留展示的空图片，也支持使用lottie动效显示
     */
    private EmptyViewDelegate delegate;

    public LottieEmptyView(@NonNull Context context) {
        super(context);
        // Passing null means the delegate gets no layout attributes, so only attribute defaults
        // apply, such as interceptClick being true.
        initDelegate(null);
    }

    public LottieEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDelegate(attrs);
    }

    public LottieEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDelegate(attrs);
    }

    /**
     * Runs in every constructor after super, so the delegate exists before any setter; if the
     * patch proxy takes over, delegate stays null and every forwarder below skips its call.
     */
    private void initDelegate(AttributeSet attributeSet) {
        if (PatchProxy.proxy(new Object[]{attributeSet}, this, patchRedirect, false, 22523, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        // JELLY_BEAN is API 16 (Android 4.1); the static-image delegate is used only below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 4.1 以上 lottie
            this.delegate = new LottieEmptyDelegate(getContext(), attributeSet, this);
        } else {
            // fallback to image
            this.delegate = new LegacyEmptyDelegate(getContext(), attributeSet, this);
        }
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, patchRedirect, false, 22524, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (delegate != null) {
            delegate.setTitle(title);
        }
    }

    @Override
    public final void setButtonText(String buttonText) {
        if (PatchProxy.proxy(new Object[]{buttonText}, this, patchRedirect, false, 22525, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (delegate != null) {
            delegate.setButtonText(buttonText);
        }
    }

    @Override
    public final void setButtonVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, patchRedirect, false, 22526, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (delegate != null) {
            delegate.setButtonVisibility(visibility);
        }
    }

    @Override
    public final void setActionListener(ActionCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, patchRedirect, false, 22527, new Class[]{ActionCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (delegate != null) {
            delegate.setActionListener(callback);
        }
    }

    /**
     * 开始播放
     */
    @Override
    public final void start() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22528, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (delegate != null) {
            delegate.start();
        }
    }

    /**
     * 停止播放
     */
    @Override
    public final void stop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22529, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (delegate != null) {
            delegate.stop();
        }
    }

    /**
     * 释放播放器
     */
    @Override
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super runs first, then playback starts; LottieEmptyDelegate.start skips playAnimation
        // while already running, so a following VISIBLE change that calls start again does not
        // restart it.
        super.onAttachedToWindow();
        if (delegate != null) {
            delegate.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (delegate != null) {
            // release runs before super, while the view is still attached; after it, re-attaching
            // calls start again from onAttachedToWindow.
            delegate.release();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        if (PatchProxy.proxy(new Object[]{changedView, new Integer(visibility)}, this, patchRedirect, false, 22533, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // onVisibilityChanged also fires when an ancestor's visibility changes, so changedView may
        // not be this view; the decision uses only the new visibility value.
        super.onVisibilityChanged(changedView, visibility);
        // VISIBLE starts playback; INVISIBLE and GONE both lead to stop, not release, so the
        // delegate keeps its update listeners while hidden.
        if (visibility == View.VISIBLE) {
            if (delegate != null) {
                delegate.start();
            }
        } else {
            if (delegate != null) {
                delegate.stop();
            }
        }
    }

}
