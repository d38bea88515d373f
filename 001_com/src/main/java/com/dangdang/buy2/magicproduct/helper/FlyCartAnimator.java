/*
 * Runs the add-to-cart animations for a MagicProductView host. startFlyToCart moves a view along a
 * curve, then FlyAnimatorListener calls startBounceAnim to pulse two cart views while
 * FadeStartListener hides the flown view. startScaleFade grows and lifts a view, and
 * FadeEndListener then fades it out. The bounce and fade sets are built on first use and reused
 * afterwards. After release, startFlyToCart must not be called, because it reads the host's
 * context.
 */
package com.dangdang.buy2.magicproduct.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.anim.AnimatorPath;
import com.dangdang.utils.anim.PathEvaluator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlyCartAnimator implements Releasable
{
    public static ChangeQuickRedirect patchRedirect;
    private MagicProductView host;
    private PathEvaluator pathEvaluator;
    public ObjectAnimator pathAnimator;
    /* package */ AnimatorSet bounceSet;
    private AnimationSet fadeSet;

    public FlyCartAnimator(MagicProductView host){
        this.host = host;
    }

    public final void startFlyToCart(View flyView, View origin, View container,
                                      View iconCartNum, View iconCart)
    {
        if (PatchProxy.proxy(new Object[]{flyView, origin, container, iconCartNum, iconCart}, this, patchRedirect, false, 15652, new Class[]{View.class, View.class, View.class, View.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pathEvaluator == null) pathEvaluator = new PathEvaluator();
        int startX;
        int startY;
        int endX;
        int endY;
        //--------------计算飞行终点-----------
        int[] cartLoc = new int[2];
        // All three views must already be laid out, otherwise getLocationOnScreen and the measured
        // sizes do not give real values.
        origin.getLocationOnScreen(cartLoc);
        int[] flyLoc = new int[2];
        flyView.getLocationOnScreen(flyLoc);
        int[] containerLoc = new int[2];
        container.getLocationOnScreen(containerLoc);
        startX = cartLoc[0];
        startY = containerLoc[0];
        // endX is the container's horizontal centre, computed from its screen x (held in startY)
        // plus half its width. endY is half a container height above its top. Example: a container
        // at (300, 1000) that is 200 wide and 80 high gives endX 400 and endY 960.
        endX = startY + container.getMeasuredWidth() / 2;
        endY = containerLoc[1] - container.getMeasuredHeight() / 2;


        // flyView's parent must be a FrameLayout, otherwise this cast fails. The margins place
        // flyView at (endX, endY) before it becomes visible.
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) flyView.getLayoutParams();
        flp.setMargins(endX, endY, 0, 0);
        flyView.setLayoutParams(flp);
        flyView.setVisibility(View.VISIBLE);//-------------displayed for animation---------------

        // Continuing the example with origin at x 100 and 40 wide: offsetX = 400 - 100 - 20 = 280.
        // At 2 px per dp, corrX = 28 / 2 = 14, so endXCorr = 294.
        int offsetX = endX - startX - origin.getMeasuredWidth() / 2;
        int corrX = CommonUtils.dpToPx(host.getContext(), 14) / 2;
        int endXCorr = offsetX + corrX;
        // With flyView 20 wide, endYCorr = (300 + 100 - 100 - 40 + 20) / 2 = 140, and dUp = 210.
        int endYCorr = (containerLoc[0] + container.getMeasuredWidth() / 2 - cartLoc[0] - origin.getMeasuredWidth() + flyView.getMeasuredWidth()) / 2;
        // 轨迹向上的高度
        int dUp = (int) (endYCorr * 1.5);
        // ----------构造放物线轨迹，开始动画----------
        AnimatorPath path = new AnimatorPath();
        // The path is relative to the starting point. It curves through the control points (0, 0)
        // and (-endYCorr, -dUp) to (-endXCorr, 0), so the view arcs upward and lands 294 px to the
        // left in the example.
        path.moveTo(0, 0);
        path.curveTo(0, 0, -endYCorr, -dUp, -endXCorr, 0);
        // ObjectAnimator sets the viewLoc property, so flyView's class must offer a setViewLoc
        // setter that accepts the evaluated path points.
        pathAnimator = ObjectAnimator.ofObject(flyView, "viewLoc", pathEvaluator, path.getPoints().toArray());
        pathAnimator.setInterpolator(new LinearInterpolator());
        pathAnimator.setDuration(450);
        pathAnimator.addListener(new FlyAnimatorListener(this ,flyView, iconCartNum, iconCart));
        pathAnimator.start();
        pathAnimator = null;
    }

    /**
     * 飞行结束后两个图标的弹跳缩放动画
     */
    void startBounceAnim(View flyView, View cartIcon, View cartNum)
    {
        if (PatchProxy.proxy(new Object[]{flyView, cartIcon, cartNum}, this, patchRedirect, false, 15653, new Class[]{View.class, View.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Built once. Later calls restart the same set with the views and listener from the first
        // call and ignore the views passed in.
        if (bounceSet == null)
        {
            bounceSet = new AnimatorSet();
            // Each scale runs 1.0, 1.4, 1.0, 1.2, 1.0 across the 1000 ms, giving a large bounce
            // and then a smaller one. The icon and the number pulse together.
            ObjectAnimator iconScaleX = ObjectAnimator.ofFloat(cartIcon, "scaleX", 1.0F, 1.4F, 1.0F, 1.2F, 1.0F);
            ObjectAnimator iconScaleY = ObjectAnimator.ofFloat(cartIcon, "scaleY", 1.0F, 1.4F, 1.0F, 1.2F, 1.0F);
            ObjectAnimator numScaleX = ObjectAnimator.ofFloat(cartNum, "scaleX", 1.0F, 1.4F, 1.0F, 1.2F, 1.0F);
            ObjectAnimator numScaleY = ObjectAnimator.ofFloat(cartNum, "scaleY", 1.0F, 1.4F, 1.0F, 1.2F, 1.0F);
            bounceSet.playTogether(iconScaleX, iconScaleY, numScaleX, numScaleY);
            bounceSet.setInterpolator(new AccelerateDecelerateInterpolator());
            bounceSet.addListener(new FadeStartListener(this, flyView));
            bounceSet.setDuration(1000);
        }
        bounceSet.start();
    }

    /**
     * 放大上移后淡出
     */
    public final void startScaleFade(final View origin, View container)
    {
        if (PatchProxy.proxy(new Object[]{origin, container}, this, patchRedirect, false, 15654, new Class[]{View.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Also built once. Only the listener is replaced on each call, so FadeEndListener gets
        // this call's origin view.
        if (fadeSet == null)
        {
            fadeSet = new AnimationSet(false);
            // Scales from 0 to 1.5 around the view's centre and moves it up by 1.2 of its own
            // height over 250 ms. Fill-after keeps the final frame.
            ScaleAnimation scale = new ScaleAnimation(0.0F, 1.5F, 0.0F, 1.5F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.2F);
            fadeSet.addAnimation(scale);
            fadeSet.addAnimation(translate);
            fadeSet.setInterpolator(new AccelerateInterpolator());
            fadeSet.setDuration(250);
            fadeSet.setFillAfter(true);
        }
        int[] origLoc = new int[2];
        container.getLocationOnScreen(origLoc);
        int startX = origLoc[0];
        int startY = origLoc[1];
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) origin.getLayoutParams();
        // Places origin at the container's left edge, one container height above its top. For
        // example, a container at (300, 1000) with height 80 gives margins (300, 920).
        flp.setMargins(startX, startY - container.getMeasuredHeight(), 0, 0);
        origin.setLayoutParams(flp);
        origin.setVisibility(View.VISIBLE);
        fadeSet.setAnimationListener(new FadeEndListener(this ,origin));
        origin.startAnimation(fadeSet);
    }

    @Override
    public final void release()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15655, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling bounceSet stops any running pulse. The set is then dropped, so the next
        // bounce builds a new one.
        if (bounceSet != null) bounceSet.cancel();
        if (pathAnimator != null) pathAnimator.cancel();
        bounceSet = null;
        pathAnimator = null;
        host = null;
        pathEvaluator = null;
    }
}
