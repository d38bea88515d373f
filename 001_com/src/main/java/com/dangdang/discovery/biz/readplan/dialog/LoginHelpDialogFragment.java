package com.dangdang.discovery.biz.readplan.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.lib.R;
import com.dangdang.discovery.biz.readplan.manager.DialogManagerImp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class LoginHelpDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener, Animation.AnimationListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private EasyTextView etvClose; //关闭
    private ImageView  ivLogin; //前往登录


    /**
     * No Bundle is set because the dialog carries no data, so a recreated fragment has nothing to
     * restore.
     */
    public static LoginHelpDialogFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31323, new Class[0], LoginHelpDialogFragment.class);
        if (result.isSupported) {
            return (LoginHelpDialogFragment) result.result;
        }
        LoginHelpDialogFragment fragment = new LoginHelpDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31324, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // From API 21 the app's full-screen dialog style without a title is used; older versions
        // fall back to a frameless Holo Light theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            setStyle(STYLE_NO_TITLE, R.style.MagicScreenDialogFragment);
        } else {

            setStyle(STYLE_NO_FRAME,
                    android.R.style.Theme_Holo_Light);
        }
    }

    @Override
    public int getLayoutID() {
        return com.dangdang.discovery.R.layout.dialog_login;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31325, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // half-transparent black backdrop
            window.setBackgroundDrawable(new ColorDrawable(0x80000000));
            // Resize mode lets the window shrink when the soft keyboard opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Starts the slide-in; dismissDialog runs the matching slide-out.
        DialogManagerImp.slideToUp(mView);
        // The root view gets the same listener, so a tap on it closes the dialog just as the close
        // view does.
        mView.setOnClickListener(this);
        etvClose =  mView.findViewById(com.dangdang.discovery.R.id.etv_close);
        ivLogin =  mView.findViewById(com.dangdang.discovery.R.id.iv_login);
        etvClose.setOnClickListener(this);
        ivLogin.setOnClickListener(this);
    }



    @Override
    public int statusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31326, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A fully transparent status bar colour, with alpha 00.
        return Color.parseColor("#00000000");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The instrumentation enter and exit calls wrap the handler; every return path, the
        // patched one included, must call onClickEventExit and trackViewOnClick so the pair stays
        // balanced.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31327, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Root view and close view both close without any navigation.
        if (v == mView  || v == etvClose) {
            dismissDialog();
        }else if (v == ivLogin) {
            UrlDispatcher.getInstance().resolveAction(mContext, "login://").start();
            dismissDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }



    public void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passes this fragment as the animation listener for the slide-out; removal happens in
        // onAnimationEnd, not here.
        DialogManagerImp.slideToBottom(mView, this);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 31329, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // The state-loss variant lets the dismissal go through even if the animation ends after
        // the activity has saved its state, for example while the login page opens.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


}
