/*
 * Base for dialog fragments on the magic product screen that fill the window and slide their
 * content up from the bottom. onAttach keeps the host activity and onCreate picks a title-less
 * full-screen style. onCreateView then inflates the subclass layout and reads the activity's
 * presenter into productManager. It also stretches the window, starts the slide-in, and calls
 * initViews, initData and initListeners in that order. Subclasses supply the layout and those
 * three hooks, call slideOut to play the reverse animation, and use isDataMissing to check that
 * the presenter, activity and product data are still there.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.R;
import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class MagicBaseDialogFragment extends DialogFragment {
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    protected View contentView;
    protected MagicProductActivity activity;
    protected MagicPageView productManager;

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 13272, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // The cast throws ClassCastException for any other host, so only MagicProductActivity can
        // host these dialogs.
        activity = (MagicProductActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 13273, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // API 21 and later use the app's full-screen theme with no title, and older versions fall
        // back to frameless Holo Light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(STYLE_NO_TITLE, R.style.BaseFullScreenDialogFragment);
        } else {
            setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        }
        // When used as an embedded fragment rather than a dialog, it dismisses itself at once.
        if (!getShowsDialog()) {
            dismiss();
            return;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 13274, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Window features must be requested before content is added to the dialog window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The presenter comes from the activity saved in onAttach, and it is read here before the
        // subclass hooks so they can use it.
        productManager = activity.getPresenter();
        contentView = inflater.inflate(getLayoutId(), container);
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        if (getDialog().getWindow() != null) {
            // Integer.MIN_VALUE is 0x80000000, black at alpha 0x80, a half-opaque backdrop behind
            // the sliding content.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        }
        // Uses the overridable getStatusBarColor, which is white unless a subclass changes it.
        NetworkUtils.setStatusBarColor(getDialog().getWindow(), getStatusBarColor());
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = window.getAttributes();
        // Both dimensions set to MATCH_PARENT make the dialog window cover the whole screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // The slide-in starts before the hooks run, so the views a subclass fills in initViews
        // appear inside content that is already moving.
        doSlideInAnim(contentView);
        // Views come first, then data that can fill them, then listeners on those views.
        initViews();
        initData();
        initListeners();
        return contentView;
    }

    /**
     * Slides the content view out of the current window
     * <p/>
     */
    public final void slideOut() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13277, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs the 200 ms downward slide on contentView, and whatever follows it is left to
        // SlideOutAnimationListener, which receives this fragment.
        doSlideOutAnim(contentView);
    }

    /**
     * 从底部滑入
     */
    private static void doSlideInAnim(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 13275, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Y moves from 1.0 to 0.0 of the view's own height, so the content starts one full height
        // below its place and ends there while X stays put. Fill-after keeps it at the end
        // position.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(250L);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        view.startAnimation(animation);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new SlideInAnimationListener());
    }

    /**
     * 向底部滑出
     */
    private void doSlideOutAnim(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13276, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The reverse move runs from 0.0 down to 1.0 of its height in 200 ms. With no fill-after,
        // the view is drawn back at its resting place when the animation ends.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(200L);
        view.startAnimation(animation);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new SlideOutAnimationListener(this));
    }

    /**
     * 子类需要实现的方法
     */
    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();

    /**
     * Subclasses override this to tint the status bar, and the default is white.
     */
    public int getStatusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13283, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return Color.parseColor("#ffffff");
    }

    public abstract int getLayoutId();

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13278, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, patchRedirect, false, 13279, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
		super.onSaveInstanceState(outState);
	}
    /**
     * Overwrite the method to show dialog
     * Prevent crashes when dialogue is displayed
     * <p/>
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, patchRedirect, false, 13280, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception from the base show is caught and dropped, so the dialog stays hidden and
        // the caller gets no signal.
        try {
            super.show(manager, tag);
        } catch(Exception e){
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13281, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setShowsDialog(false);
        super.onDestroyView();
    }

    public final boolean isDataMissing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13282, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // It returns true before onCreateView has set the presenter, while the activity is gone or
        // finishing, or when either product object is null. Subclasses can check it before they
        // use product data.
        if (productManager == null) {
            return true;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return true;
        }
        return productManager == null || productManager.getProduct() == null || productManager.getMagicProduct() == null;
    }
}
