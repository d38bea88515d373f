/*
 * Shows a book's cover, an optional title and a scrollable description in a full-screen dialog
 * that fades in when shown and fades out when closed. newInstance stores the image URL,
 * description, title flag and title text in the arguments bundle under the keys that init later
 * reads back. A tap on the backdrop starts a 200 ms fade-out with this fragment as its listener.
 * The dialog is dismissed only in onAnimationEnd, so the view is already transparent when the
 * window closes.
 */
package com.dangdang.buy2.author.dialog;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 图书简介弹窗
 */
@NBSInstrumented
public class AuthorBookDesDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener, Animation.AnimationListener {
    /**
     * Patch hook used by every guarded method. Each one first asks PatchProxy whether a patch
     * registered here handles the call; if so, it returns the patch's result and skips its own
     * body.
     */
    public static ChangeQuickRedirect quickRedirect;
    private EasyTextView closeView;

    public static AuthorBookDesDialogFragment newInstance(String url, String des, boolean isShow,String content) {
        // isShow is boxed as byte 1 or 0 only for the patch lookup; the bundle itself keeps the
        // plain boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, des, isShow ? (byte) 1 : (byte) 0, content}, null, quickRedirect, true, 7914, new Class[]{String.class, String.class, boolean.class, String.class}, AuthorBookDesDialogFragment.class);
        if (result.isSupported) {
            return (AuthorBookDesDialogFragment) result.result;
        }
        AuthorBookDesDialogFragment fragment = new AuthorBookDesDialogFragment();
        Bundle bunder = new Bundle();
        bunder.putString("url", url);
        bunder.putString("des", des);
        bunder.putBoolean("isShow", isShow);
        bunder.putString("content", content);
        fragment.setArguments(bunder);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 7915, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // On API 21 and later the app's dialog style is used with no title bar; older devices fall
        // back to a frameless Holo Light theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(STYLE_NO_TITLE, R.style.MagicScreenDialogFragment);
        } else {
            setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        }
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7916, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Fades the whole layout in. The same root view is the backdrop whose taps close the
        // dialog in onClick.
        initOpenAnimation(mView);
        mView.setOnClickListener(this);
        RoundedImageView imageView = (RoundedImageView) mView.findViewById(R.id.ric_book);
        TextView tvTitle = (TextView) mView.findViewById(R.id.tv_title);
        // Setting a null listener still marks the content view clickable. Taps inside the content
        // are therefore consumed and never reach the root's close handler.
        mView.findViewById(R.id.ll_content).setOnClickListener(null);
        imageView.setCornerRadius(StringUtils.dip2px(mContext, 12));
        TextView tvDes = (TextView) mView.findViewById(R.id.tv_des);
        // Lets a description taller than the text view scroll inside it instead of being cut off.
        tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
        Bundle bunder = getArguments();
        // With no arguments, every view keeps what the layout defines.
        if (null != bunder) {
            String url = bunder.getString("url");
            String des = bunder.getString("des");
            boolean isShow = bunder.getBoolean("isShow");
            String content = bunder.getString("content");
            ImageLoader.getInstance().load(getContext(), url, imageView);
            tvDes.setText(des);
            // isShow false hides the title. Non-empty content replaces the title text; otherwise
            // the layout's own text stays.
            tvTitle.setVisibility(!isShow ? View.GONE : View.VISIBLE);
            if (!StringUtils.isEmpty(content))tvTitle.setText(content);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.author_book_des_dialog;
    }

    @Override
    public int statusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7917, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // ARGB value: alpha 0x80 is 128 of 255, so this is black at about 50 % opacity.
        return Color.parseColor("#80000000");
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 7918, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the root view or closeView starts the fade-out. Passing this fragment as the
        // listener makes onAnimationEnd perform the actual dismiss.
        if (v == mView || v == closeView) {
            // A second patch point can replace just the close step, while the click tracking
            // around it still runs.
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7919, new Class[0], Void.TYPE).isSupported) {
                initCloseAnimation(mView,this);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 7920, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // State-loss-tolerant dismiss, because the animation may end after the host has already
        // saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public static void initOpenAnimation(final View view) {
        if (!PatchProxy.proxy(new Object[]{view}, null, quickRedirect, true, 7921, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Goes from fully transparent to opaque over 250 ms. Fill-after with fill enabled
            // keeps alpha at 1 after the end instead of snapping back.
            AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
            alphaAnim.setDuration(250);
            alphaAnim.setFillAfter(true);
            alphaAnim.setFillEnabled(true);
            view.startAnimation(alphaAnim);
            alphaAnim.setInterpolator(new LinearInterpolator());
        }
    }

    public static void initCloseAnimation(final View view, AlphaAnimation.AnimationListener listener) {
        if (!PatchProxy.proxy(new Object[]{view, listener}, null, quickRedirect, true, 7922, new Class[]{View.class, Animation.AnimationListener.class}, Void.TYPE).isSupported) {
            // Goes from opaque to transparent over 200 ms. The listener then gets onAnimationEnd,
            // which for this fragment dismisses the dialog.
            AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
            alphaAnim.setDuration(200);
            view.startAnimation(alphaAnim);
            alphaAnim.setInterpolator(new LinearInterpolator());
            alphaAnim.setAnimationListener(listener);
        }
    }
}
