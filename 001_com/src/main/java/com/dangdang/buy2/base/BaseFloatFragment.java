/*
 * Base for a panel that slides in from the right over a background layer. The two views it
 * animates are looked up in the root passed by the caller: R.id.select_bg and
 * R.id.select_content_layout. showWithAnimation starts an enter animation on each of them.
 * hideWithAnimation starts only the content's exit animation, and it passes the background's exit
 * animation and this fragment to listener objects attached to the two animations. rootView and
 * context are captured in onViewCreated and onAttach for subclasses. PatchProxy can take over the
 * view-created, attach and animation methods and skip their bodies.
 */
package com.dangdang.buy2.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dangdang.core.lib.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 文件描述：基础右侧打开的筛选界面
 * <p/>
 * <p>Example Code：</p>
 * <pre class="prettyprint">
 *      public class RightOpenFragment extends BaseFloatFragment{
 *          public void init() {  }
 *      }
 * </pre>
 *
 */
public abstract class BaseFloatFragment extends Fragment {

    /**
     * Set in onViewCreated; it is null before that, and also when the redirect takes over
     * onViewCreated.
     */
    public View rootView;
    public Context context;
    /**
     * Looked up again from root on each show or hide call, so it refers to the last root passed
     * in.
     */
    private ViewGroup contentLayout;
    /**
     * Package-private, so other classes in this package can read it; each show or hide call
     * reassigns it.
     */
    ViewGroup bgLayout;

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The tracking call runs on both paths, so view creation is still recorded when the
        // redirect takes over.
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 8206, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8207, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    /**
     * 初始化
     */
    public abstract void init();

    /**
     * 右侧滑入效果，并改变背景
     *
     * @param root    动画执行主体
     * @param context 上下文
     */
    public final void showWithAnimation(View root, Context context) {
        if (PatchProxy.proxy(new Object[]{root, context}, this, changeQuickRedirect, false, 8210, new Class[]{View.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // A second dispatch, carrying an extra false argument, can also claim the call; the
        // animations run only when neither dispatch does.
        if (!PatchProxy.proxy(new Object[]{root, context, new Byte((byte) 0)}, this, changeQuickRedirect, false, 8208, new Class[]{View.class, Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.left_in);
            Animation bgAnimation = AnimationUtils.loadAnimation(context, R.anim.float_bg_in);

            // root must contain both ids, because findViewById returns null for a missing id and
            // the following startAnimation would then throw a NullPointerException.
            bgLayout = (ViewGroup) root.findViewById(R.id.select_bg);
            // The background and content animations start at once, each on its own view.
            bgLayout.startAnimation(bgAnimation);

            contentLayout = (ViewGroup) root.findViewById(R.id.select_content_layout);
            contentLayout.startAnimation(animation);
        }
    }

    /**
     * 右侧滑出效果,并改变背景
     *
     * @param root    动画执行主体
     * @param context 上下文
     */
    public final void hideWithAnimation(View root, Context context) {
        if (PatchProxy.proxy(new Object[]{root, context}, this, changeQuickRedirect, false, 8211, new Class[]{View.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{root, context, new Byte((byte) 0)}, this, changeQuickRedirect, false, 8209, new Class[]{View.class, Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.right_out);
            Animation bgAnimation = AnimationUtils.loadAnimation(context, R.anim.float_bg_out);

            // The background exit animation gets a listener that holds this fragment.
            bgAnimation.setAnimationListener(new FloatFragmentAnimationListener(this));
            // The content listener receives bgAnimation, and bgAnimation is not started anywhere
            // in this method; nothing here calls bgLayout.startAnimation.
            animation.setAnimationListener(new FloatAnimationListener(this, bgAnimation));

            // bgLayout is refreshed even though it is not animated here, so later readers of the
            // field see this root's background view.
            bgLayout = (ViewGroup) root.findViewById(R.id.select_bg);
            contentLayout = (ViewGroup) root.findViewById(R.id.select_content_layout);
            contentLayout.startAnimation(animation);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Static redirect shared by all instances and consulted by every PatchProxy.proxy call in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
