/*
 * Hosts the order-submission page. onCreate builds a request parameter map from intent extras,
 * stored location ids, device identifiers and an ads tag. Then, based on the
 * checkout_bottom_style_ab_android flag, it shows either CheckoutFragment or CheckoutFragmentB in
 * the shell container. onCreate sets only one of the two fragment fields, and later callbacks test
 * both for null to forward results, key presses and events to whichever exists. While
 * paymentInProgress is true, leaving takes a second key press within five seconds. A close trigger
 * registered in onCreate is removed in onDestroy.
 */
package com.dangdang.buy2.checkout.viewmodel.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity;
import com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragment;
import com.dangdang.buy2.checkout.viewmodel.fragments.CheckoutFragmentB;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.Address;
import com.dangdang.model.YwtPayResult;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.HashMap;

/**
 * 订单提交Activity
 * <p/>
 */

@NBSInstrumented
public class CheckoutActivity extends CheckoutBasicActivity {
    /**
     * Set by onCreate when the style flag is off; null otherwise. Callers test this field first.
     */
    CheckoutFragment fragment = null;
    /**
     * Set by onCreate when the style flag is on; null otherwise. Used when fragment is null.
     */
    CheckoutFragmentB fragmentB = null;
    /**
     * Time in ms of the last press that showed the give-up-payment toast. It starts at 0, so once
     * the clock is past 5000 ms the first press while paying always shows the toast.
     */
    private long lastBackPressTime;
    /**
     * Read by onKeyDown and getCustomLoadingView. While true, leaving needs a confirming second
     * press, and the submit loading layout is used.
     */
    public boolean paymentInProgress = false;


    /**
     * Robust patch slot for this class, separate from the changeRedirect field of
     * CheckoutBasicActivity.
     */
    public static ChangeQuickRedirect changeRedirect9;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so the early-return path still ends the create
        // instrumentation.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect9, false, 8918, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // The current id is tagged checkoutBottomStyle=1 or 0 from the same flag that later picks
        // the fragment.
        setPageId(2200);
        if (KvStore.getInstance().getBoolean("checkout_bottom_style_ab_android")) {
            setCurrentId("checkoutBottomStyle=1");
        } else {
            setCurrentId("checkoutBottomStyle=0");
        }
        // The shell layout must be set before showFragment, which replaces into
        // R.id.fragment_shell from this layout.
        setContentView(R.layout.activity_for_checkout_fragment_shell);
        // The close listener is registered under this class name. onDestroy removes it under the
        // same key.
        DDApplication.getInstance().registerTrigger(CheckoutActivity.class.getName(), new CheckoutCloseListener(this));
        LocationPrefs prefs = new LocationPrefs(this);
        // Takes the caller's raw map, or an empty one when the extra is absent, so the puts below
        // always have a target. Keys put below overwrite any caller values under the same name.
        HashMap params = (HashMap) getIntent().getSerializableExtra("NEW_CHECKOUT_PARAMS_KEY_DATA");
        if (params == null) {
            params = new HashMap<String, String>();
        }
        // 定位地址信息
        params.put("appAddressId", prefs.getSelectedIdForCustomer());
        params.put("provinceId", prefs.getProvinceId());
        params.put("cityId", prefs.getCityId());
        params.put("townId", prefs.getTownId());
        params.put("quarterId", prefs.getStreetId());

        params.put("imei", StringUtils.nullToEmpty(CommonUtils.getDeviceId()));
        params.put("imsi", StringUtils.nullToEmpty(CommonUtils.getSubscriberId()));
        params.put("macaddress", StringUtils.nullToEmpty(CommonUtils.getUniqueId()));
        // 增加ads
        int sourceId = getIntent().getIntExtra("sourcePageId", 0);
        if (sourceId != 0) {
            params.put("sourcePageId", String.valueOf(sourceId));
        }
        // A non-empty stored ads value gets a ddapp_android| prefix; for example abc becomes
        // ddapp_android|abc. An empty or missing value adds no order_follow_source entry.
        String ads = getSharedPreferences("ads", Context.MODE_PRIVATE).getString("ads", "");
        {
            if (!TextUtils.isEmpty(ads)) {
                params.put("order_follow_source", "ddapp_android|" + StringUtils.nullToEmpty(ads));
            }
        }
        params.put("isClientRefresh", "1");
        // Reads the flag again to choose the fragment. Only one fragment is created, and it
        // receives the params map.
        boolean b = KvStore.getInstance().getBoolean("checkout_bottom_style_ab_android", false);
        if (b) {
            fragmentB = CheckoutFragmentB.newInstance(params);
            showFragment(fragmentB);
        } else {
            fragment = CheckoutFragment.newInstance(params);
            showFragment(fragment);
        }
        // Also reached on the normal path, so create tracing ends after the fragment transaction
        // is committed.
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Replaces whatever is in the shell container with fr. commit() schedules the transaction
     * rather than running it at once, so fr is not yet attached when this returns.
     */
    private void showFragment(Fragment fr) {
        if (PatchProxy.proxy(new Object[]{fr}, this, changeRedirect9, false, 8919, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_shell, fr).commit();
    }

    @Override
    public void onResume() {
        // Resume instrumentation brackets the patch check and the super call, and ends on both
        // paths.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeRedirect9, false, 8920, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeRedirect9, false, 8921, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4132: once the user is logged in, the existing fragment retries, or the activity
        // closes if neither fragment exists. If the user is not logged in, nothing happens here.
        if (requestCode == 4132) {
            if (AppPreferences.isUserLoggedIn(mContext)) {
                // 登录成功
                if (fragment != null) {
                    fragment.onRetry();
                } else if (fragmentB!=null){
                    fragmentB.onRetry();
                }else{
                    finish();
                }
            }
        }
        // An OK result with data carries an Address under ADDRESS. Each non-null fragment receives
        // it.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 100:// 选择地址
                    Address regAddr = (Address) data.getSerializableExtra("ADDRESS");
                    if (regAddr != null) {
                        if (fragment != null) {
                            fragment.updateAddress(regAddr);
                        }
                        if (fragmentB != null) {
                            fragmentB.updateAddress(regAddr);
                        }
                    }
                    break;
                case 101:// 同上
                    Address bAddr = (Address) data.getSerializableExtra("ADDRESS");
                    if (bAddr != null) {
                        // Request 101 sets the address action to add before forwarding; this is
                        // what sets it apart from request 100.
                        bAddr.action = "add";
                        if (fragment != null) {
                            fragment.updateAddress(bAddr);
                        }
                        if (fragmentB != null) {
                            fragmentB.updateAddress(bAddr);
                        }
                    }
                    break;
                default:
                    break;
            }
        } else if (requestCode == 101) {
            // Reached for request 101 when the result was not OK or had no data. The existing
            // fragment reloads the checkout, or the activity finishes if neither fragment exists.
            if (fragment != null) {
                fragment.reloadCheckout();
            } else if (fragmentB != null){
                fragmentB.reloadCheckout();
            }else{
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());

        // Key instrumentation runs before the patch check, and a claiming patch supplies the
        // boolean result directly.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeRedirect9, false, 8922, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Path for when CheckoutFragment is absent. It repeats the same confirm-to-leave steps as
        // the CheckoutFragment path below.
        if (fragment == null) {
            if (fragmentB != null) {
                long now = System.currentTimeMillis();
                // Back and KEYCODE_UNKNOWN go to the fragment first. If it consumes the key, page
                // stay is tracked and true keeps the activity open.
                if ((KeyEvent.KEYCODE_BACK == keyCode) || (keyCode == KeyEvent.KEYCODE_UNKNOWN)) {
                    boolean handled = fragmentB.handleKeyEvent(keyCode, event);
                    if(handled){
                        fragmentB.trackPageStay();
                        return true;
                    }else{
                        // Confirm-to-leave while paying: a press more than 5000 ms after the last
                        // toasted press shows the toast and swallows the key. A press within 5000
                        // ms tracks page stay, logs the cancel and finishes. For example, presses
                        // at 20000 and 23000 ms toast then finish, while presses at 20000 and
                        // 26000 ms toast twice.
                        if (paymentInProgress) {
                            if (now - lastBackPressTime > 5000) {
                                lastBackPressTime = now;
                                ToastManager.getInstance(mContext).showText("再次点击放弃支付");
                                return true;
                            } else {
                                fragmentB.trackPageStay();
                                // 用户中断了支付
                                DebugLog.reportWarning(mContext, "CheckoutPayCancel", String.format("用户中断支付"));
                                finish();
                                return false;
                            }
                        }
                        // When not paying, the key goes to the default activity handling.
                        return super.onKeyDown(keyCode, event);
                    }
                } else {
                    // Other keys skip the fragment, but while paying any key still goes through
                    // the confirm-to-leave check.
                    if (paymentInProgress) {
                        if (now - lastBackPressTime > 5000) {
                            lastBackPressTime = now;
                            ToastManager.getInstance(mContext).showText("再次点击放弃支付");
                            return true;
                        } else {
                            fragmentB.trackPageStay();
                            // 用户中断了支付
                            DebugLog.reportWarning(mContext, "CheckoutPayCancel", String.format("用户中断支付"));
                            finish();
                            return false;
                        }
                    }
                    return super.onKeyDown(keyCode, event);
                }
            } else {
                // Neither fragment exists, so only the payment confirmation applies. The
                // null-guarded trackPageStay calls below then call neither fragment.
                if (paymentInProgress) {
                    long now = System.currentTimeMillis();
                    if (now - lastBackPressTime > 5000) {
                        lastBackPressTime = now;
                        ToastManager.getInstance(mContext).showText("再次点击放弃支付");
                        return true;
                    } else {
                        if (fragment != null) {
                            fragment.trackPageStay();
                        }
                        if (fragmentB != null) {
                            fragmentB.trackPageStay();
                        }
                        // 用户中断了支付
                        DebugLog.reportWarning(mContext, "CheckoutPayCancel", String.format("用户中断支付"));
                        finish();
                        return false;
                    }
                }
                return super.onKeyDown(keyCode, event);
            }
        }
        // CheckoutFragment path in the same order: fragment first, then payment confirmation, then
        // default handling.
        if ((KeyEvent.KEYCODE_BACK == keyCode) || (keyCode == KeyEvent.KEYCODE_UNKNOWN)) {
            boolean handled = fragment.handleKeyEvent(keyCode, event);
            if (!handled) {
                if (paymentInProgress) {
                    long now = System.currentTimeMillis();
                    if (now - lastBackPressTime > 5000) {
                        lastBackPressTime = now;
                        ToastManager.getInstance(mContext).showText("再次点击放弃支付");
                        return true;
                    } else {
                        fragment.trackPageStay();
                        // 用户中断了支付
                        DebugLog.reportWarning(mContext, "CheckoutPayCancel", String.format("用户中断支付"));
                        finish();
                        return false;
                    }
                }
                return super.onKeyDown(keyCode, event);
            }
            // The fragment consumed the key, so page stay is recorded and the key is reported as
            // handled.
            fragment.trackPageStay();
            return true;
        } else {
            // Same confirm-to-leave timing for non-back keys: the toast comes first, and a second
            // press within 5000 ms finishes.
            if (paymentInProgress) {
                long now = System.currentTimeMillis();
                if (now - lastBackPressTime > 5000) {
                    lastBackPressTime = now;
                    ToastManager.getInstance(mContext).showText("再次点击放弃支付");
                    return true;
                } else {
                    if (fragment != null) {
                        fragment.trackPageStay();
                    }
                    if (fragmentB != null) {
                        fragmentB.trackPageStay();
                    }
                    // 用户中断了支付
                    DebugLog.reportWarning(mContext, "CheckoutPayCancel", String.format("用户中断支付"));
                    finish();
                    return false;
                }
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeRedirect9, false, 8923, new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // On ACTION_DOWN, a focused EditText loses focus when the touch falls outside its global
        // visible rect, checked with raw screen coordinates. The event still goes to super, so the
        // touched view gets it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && v instanceof EditText) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);

                if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                }

            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void onEventMainThread(YwtPayResult ywtPayResult) {
        if (PatchProxy.proxy(new Object[]{ywtPayResult}, this, changeRedirect9, false, 8924, new Class[]{YwtPayResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Forwards the payment result to whichever fragment exists. With neither fragment, the
        // result is dropped.
        if (fragment != null) {
            fragment.onEventMainThread(ywtPayResult);
        }
        if (fragmentB != null){
            fragmentB.onEventMainThread(ywtPayResult);
        }
    }

    public void onEventMainThread(OrdersEntity paramOrdersEntity) {
        if (PatchProxy.proxy(new Object[]{paramOrdersEntity}, this, changeRedirect9, false, 8925, new Class[]{OrdersEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only CheckoutFragmentB takes pick-up cabinet orders. When CheckoutFragment is shown,
        // this event has no effect.
        if (fragmentB != null){
            fragmentB.submitPickUpCabinet(paramOrdersEntity);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect9, false, 8926, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Trigger removal runs after super.onDestroy. Any exception is printed and swallowed so
        // teardown still finishes.
        try {
            DDApplication.getInstance().removeTrigger(CheckoutActivity.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getCustomLoadingView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect9, false, 8927, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (paymentInProgress) {
            return R.layout.checkout_submit_custom_loading_view;
        }
        return super.getCustomLoadingView();
    }

    @Override
    protected void onRestart() {
        // No patch check here: the restart instrumentation calls bracket super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }



    @Override
    protected void onStart() {
        // Start and stop are reported to the application state monitor before the super call. Only
        // onStart adds an end marker.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
