/*
 * Listener for an animation on a BaseFloatFragment. It also holds a second Animation, given at
 * construction, which it starts on the fragment's bgLayout. The callbacks' parameter is the
 * listened animation, while the field is the background one.
 */
package com.dangdang.buy2.base;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/*
 * 浮层动画开始时同时启动背景动画，结束后保持最终状态
 */
public final class FloatAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect quickRedirect;
    final BaseFloatFragment fragment;

    @Override
    public final void onAnimationStart(Animation animation) {


        if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 8213, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // This starts the field passed to the constructor, not the callback parameter. The two are
        // different objects unless the caller passes the same one.
        this.fragment.bgLayout.startAnimation(this.animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {


        if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 8214, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // setFillAfter is applied to the listened animation, not to the background animation.
        animation.setFillAfter(true);
    }

    FloatAnimationListener(BaseFloatFragment fragment, Animation animation) {
        super();
        this.fragment = fragment;
        this.animation = animation;
    }

    /**
     * Although declared after the constructor, this final field is assigned there before any
     * callback can read it.
     */
    final Animation animation;
}
