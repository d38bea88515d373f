/*
 * Shared base for the sign-in screens. Subclasses supply a layout and three init hooks, and this
 * class wires up the title bar, a background animation, and fragment-aware back handling. Each
 * instance joins a shared activity stack in onCreate and leaves it in onDestroy. After a sign-in,
 * handleLoginResult stores the session and recent user names, syncs the push registration, marks
 * the user logged in and sends a message check. It then opens a password screen, dispatches a
 * follow-up action or returns RESULT_OK, and finally sends a login broadcast limited to the app's
 * package. fetchUserInfo and its nested callback forward the returned cart count as a
 * package-local broadcast.
 */
package com.dangdang.loginplug.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.push.PushManager;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.callback.FragmentCallback;
import com.dangdang.loginplug.fragment.BaseFragment;
import com.dangdang.loginplug.b.ActivityStack;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.loginplug.request.DeviceClientUpdateRequest;
import com.dangdang.loginplug.request.NewMessageCheckRequest;
import com.dangdang.loginplug.request.PushTokenUpdateRequest;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.loginplug.view.TitleBarPosition;
import com.dangdang.loginplug.view.TitleBarListener;
import com.dangdang.loginplug.view.TopTitleBar;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public abstract class BaseActivity extends NormalActivity implements FragmentCallback,
        TitleBarListener {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Optional background image; a layout without iv_bg leaves it null, and setBGAnimator then
     * returns without animating.
     */
    private ImageView backgroundView;
    /**
     * Shared stack taken once per instance: onCreate pushes this activity, onDestroy removes it,
     * and clearLoginState calls finishAll on it.
     */
    private ActivityStack loginManager = ActivityStack.getInstance();
    protected TopTitleBar titleBar;
    /**
     * Set by fragments through onFragment, and given the first chance to consume a back press.
     */
    protected BaseFragment currentFragment;
    protected FragmentManager fragmentManager;

    /**
     * Layout that onCreate installs before initViews and the title bar lookup run.
     */
    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every PatchProxy check in this class works the same way: a supported patch replaces the
        // whole method. Here that means the layout, the init hooks and the stack registration are
        // all skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 35903, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        // The content view must be set first so that initViews and the findViewById calls below
        // can find the layout's views.
        setContentView(getLayoutId());
        initViews();
        titleBar = (TopTitleBar) findViewById(R.id.ttb_layout);
        backgroundView = (ImageView) findViewById(R.id.iv_bg);
        if (backgroundView != null) {
            backgroundView.setBackgroundColor(getResources().getColor(R.color.white));
        }

        setBGAnimator(backgroundView);

        // Subclass hooks run in a fixed order: views, then data, then listeners; the title bar
        // listener is attached after them.
        initData();
        initListeners();
        if (titleBar != null) {
            titleBar.setListener(this);
        }
        // Registration comes last, after all setup has finished, so clearLoginState can reach this
        // activity until onDestroy removes it.
        loginManager.push(this);

    }

    /**
     * 背景动画.
     */
    @SuppressLint("NewApi")
    public void setBGAnimator(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35904, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v == null)
            return;
        // The animator is inflated on each call, so every call starts a fresh animation on the
        // given view.
        Animator ShineAnim = AnimatorInflater.loadAnimator(mContext, R.animator.animator_bg_scale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // The pivot uses the screen width rather than the view's own width. On a
            // 1080-pixel-wide display the pivot is (1080, 0), so scaling stays anchored at the
            // right edge and the top.
            v.setPivotX(dm.widthPixels);
            v.setPivotY(0);
        }
        v.invalidate();
        ShineAnim.setTarget(v);
        ShineAnim.start();
    }

    public final void showToast(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 35905, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastManager.getInstance(mContext).show(text);
    }

    public final void showToast(int resid) {
        if (PatchProxy.proxy(new Object[]{resid}, this, patchRedirect, false, 35906, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The resource id is resolved to text here, so an unknown id fails in getString before any
        // toast is shown.
        ToastManager.getInstance(mContext).show(getResources().getString(resid));
    }

    @Override
    public final void onFragment(BaseFragment fragment) {
        currentFragment = fragment;
    }

    @Override
    public void setTitleOperate(TitleOperateSide mode) {
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35907, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // The current fragment decides first; only when it is null or returns false does the
            // activity act. It then pops its back stack, or closes the screen if that stack is
            // empty.
            if (currentFragment == null || !currentFragment.onBackPressed()) {
                if (fragmentManager.getBackStackEntryCount() == 0) {
                    super.onBackPressed();
                } else {
                    fragmentManager.popBackStackImmediate();
                }
            }
        } catch (Exception e) {
            // Any exception from the fragment or from the back stack is printed, and that press
            // has no further effect.
            e.printStackTrace();
        }

    }

    @Override
    public void onPositionClick(TitleBarPosition action) {
        if (PatchProxy.proxy(new Object[]{action}, this, patchRedirect, false, 35908, new Class[]{TitleBarPosition.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the left title bar position closes the screen; other positions do nothing unless a
        // subclass overrides this method.
        if (action == TitleBarPosition.Left) {
            finish();
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35909, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The activity leaves the shared stack after super.onDestroy, and then the soft keyboard
        // is hidden.
        loginManager.remove(this);
        KeyboardUtils.hideKeyboard((Context) this);
    }

    public final void clearLoginState() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35910, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loginManager.finishAll();
    }

    public final void syncMessageDomain(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 35911, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is sent while push is disabled. When is_new_message_domain is true, the push
        // token request is sent; otherwise the device client is registered with platform android.
        // Both requests run silently with no callback.
        if (PushManager.getInstance(context).isPushEnabled()) {
            if (KvStore.getInstance().getBoolean("is_new_message_domain")) {
                PushTokenUpdateRequest pushTokenRequest = new PushTokenUpdateRequest(context);
                pushTokenRequest.setShowLoading(false);
                pushTokenRequest.setShowToast(false);
                pushTokenRequest.asyncRequest(null);
            } else {
                DeviceClientUpdateRequest deviceClientRequest = new DeviceClientUpdateRequest(context, "android");
                deviceClientRequest.setShowLoading(false);
                deviceClientRequest.setShowToast(false);
                deviceClientRequest.asyncRequest(null);
            }
        }
    }

    public final void fetchUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35912, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ApiRequest request = new ApiRequest(this);
        request.setShowToast(false);
        request.setShowLoading(false);
        // The callback keeps the request so it can read the response once the call completes.
        request.asyncRequest(new UserInfoCallback(this, request), false);
    }

    public final void broadcastCartCount(int cartNum) {
        if (PatchProxy.proxy(new Object[]{cartNum}, this, patchRedirect, false, 35913, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("cartnum", cartNum);
        bundle.putBoolean("isAnimation", false);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setAction("com.dangdang.buy2.action.MAINTAB_UPDATE");
        // setPackage limits delivery to receivers in this app's package; the count is sent with
        // isAnimation false.
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }

    public final void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35914, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Steps run in a fixed order: login flag, persisted status, analytics event with the
        // stored customer id, then the success toast.
        DataHelper.setUserLoginStatus(mContext, true);
        LoginStore.getInstance(mContext).saveUserLoginStatus();
        AppLogger.logEvent(mContext, 1714, 4038, DataHelper.getCostomId(mContext), 0);
        showToast(R.string.login_success);
    }

    public final void handleLoginResult(LoginInfo loginInfo, String username,
            boolean isNeedTransferAction, String action, boolean needGetMainTab,
            boolean needPassWord) {
        // Booleans are handed to the proxy boxed as the bytes 1 or 0.
        if (PatchProxy.proxy(new Object[]{loginInfo, username, isNeedTransferAction ? (byte) 1 : (byte) 0, action, needGetMainTab ? (byte) 1 : (byte) 0, needPassWord ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 35916, new Class[]{LoginInfo.class, String.class, Boolean.TYPE, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // patch hook for the full login flow
        if (PatchProxy.proxy(new Object[]{loginInfo, username, isNeedTransferAction ? (byte) 1 : (byte) 0, action, needGetMainTab ? (byte) 1 : (byte) 0, needPassWord ? (byte) 1 : (byte) 0, (byte) 0}, this, patchRedirect, false, 35917, new Class[]{LoginInfo.class, String.class, Boolean.TYPE, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // keep the five most recent login names, newest first
        if (!PatchProxy.proxy(new Object[]{username}, this, patchRedirect, false, 35915, new Class[]{String.class}, Void.TYPE).isSupported) {
            // A null stored history starts from an empty list.
            ArrayList<String> history = LoginStore.getInstance(mContext).getUserHistory();
            if (history == null) {
                history = new ArrayList<String>();
            }
            // Only the first equal entry is removed, then the name is put in front. With [a, b, c,
            // d, e] and c, the list becomes [c, a, b, d, e]. A new name f gives six entries, and
            // the last one, e, is dropped.
            for (int i = 0; i < history.size(); i++) {
                if (history.get(i).equals(username)) {
                    history.remove(i);
                    break;
                }
            }
            history.add(0, username);
            if (history.size() > 5) {
                history.remove(history.size() - 1);
            }

            LoginStore.getInstance(mContext).saveUserHistory(history);
        }
        // Login info, nickname, customer id, token and login name are all stored before the push
        // sync, the message check and the navigation below run.
        LoginStore.getInstance(mContext).saveLoginInfo(loginInfo);
        DataHelper.saveUserNickname(mContext, loginInfo.getNickname());
        DataHelper.saveCostomId(mContext, loginInfo.getCustid());
        StringUtils.setTokenId(mContext, loginInfo.getToken_id());
        DataHelper.saveLoginName(mContext, username);
        syncMessageDomain(mContext);
        onLoginSuccess();
        // Unless its patch hook is supported, a message check is sent in the background with
        // caching, loading and toasts off.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35918, new Class[0], Void.TYPE).isSupported) {
            NewMessageCheckRequest newMessageRequest = new NewMessageCheckRequest(mContext);
            newMessageRequest.setCacheEnable(false);
            newMessageRequest.setShowLoading(false);
            newMessageRequest.setShowToast(false);
            newMessageRequest.asyncRequest(null);
        }
        // Three outcomes, checked in order. First, a password screen opens when needPassWord is
        // set, the platform is android and the phone number is not 11 characters long. Otherwise
        // the action is dispatched when isNeedTransferAction is set; otherwise RESULT_OK is
        // returned with the launching intent. With needPassWord true and a 10-digit phone, the
        // password screen wins and the action travels in its bundle.
        if (needPassWord && NetworkUtils.getPlatform(mContext).equals("android") && loginInfo.getPhone().length() != 11) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_FRAGMENT",
                    "FRAGMENT_REPASSWORD_NEW_PWD");
            bundle.putString("KEY_SECCUSS_FLAG",
                    getResources().getString(R.string.login_success));
            bundle.putBoolean("LOGIN_TRANSFER_FLAG", isNeedTransferAction);
            bundle.putBoolean("IS_PUSH_MSG", needGetMainTab);
            bundle.putString("ACTION", action);
            RePasswordActivity.start(mContext, bundle);
        } else if (isNeedTransferAction) {
            // needGetMainTab is passed on to execute.
            UrlDispatcher.getInstance().resolveAction(mContext, action).execute(needGetMainTab);
        } else {
            setResult(RESULT_OK, getIntent());
        }
        // This broadcast goes out on all three paths above.
        Intent intent = new Intent();
        intent.putExtra("action", 10001000);
        intent.setAction("dangdang.intent.push.login.flag");
        intent.setPackage(mContext.getPackageName());
        sendBroadcast(intent);
    }

    public final void handleLoginResult(LoginInfo loginInfo, String username) {
        if (PatchProxy.proxy(new Object[]{loginInfo, username}, this, patchRedirect, false, 35919, new Class[]{LoginInfo.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // With these defaults neither the password screen nor a dispatch happens, so the result is
        // RESULT_OK with the launching intent.
        handleLoginResult(loginInfo, username, false, null, false, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, 35921, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Answer to the user-info request sent after a sign-in: the cart count it carries goes to the
     * main tab's badge.
     */
    static final class UserInfoCallback implements ApiRequest.RequestCallback2 {
        final BaseActivity activity;
        final ApiRequest request;

        UserInfoCallback(BaseActivity activity, ApiRequest request) {
            this.activity = activity;
            this.request = request;
        }

        @Override
        public final void callBack() {
            // The response must pass its check and be non-null. A missing cart_total_count gives
            // optInt's default of 0.
            if (request.checkResponse() && request.getResponse() != null) {
                activity.broadcastCartCount(request.getResponse().optInt("cart_total_count"));
            }
        }
    }
}
