/*
 * Builds a debug screen whose controls flip stored flags, reset saved popup and banner state, and
 * show sample toasts and dialogs. onCreate wires each control to a private handler. Two toggles
 * persist through DataHelper and KvStore. The bt1 button flips useNetwork, which the bt2 and bt3
 * handlers read to choose between a POST to a fixed URL and local fixed text. The bt3 path also
 * advances tapCount, whose value mod 3 picks one of three dialog layouts, both locally and when a
 * response arrives. The Volley queue made in onCreate is stopped in onDestroy.
 */
package com.dangdang.setting.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ParsedResponse;
import com.android.volley.toolbox.PostStringRequest;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.Volley;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.setting.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class SetIndexTestActivity extends NormalActivity {
    /**
     * Handed to each guarded PatchProxy.proxy call below. When the result reports isSupported, the
     * method runs none of its own body, though click handlers still record the click.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Starts at 1 and is raised before each bt3 use. The first tap gives 2 % 3 = 2 (the two-button
     * dialog), the next gives 0, then 1, and the cycle repeats.
     */
    private int tapCount = 1;
    /**
     * False at start, so bt1 first reads "本地" and bt2 and bt3 act locally until bt1 is tapped.
     */
    private boolean useNetwork = false;
    /**
     * Kept only so onDestroy can stop it. The click lambdas capture the same queue through the
     * local variable.
     */
    private RequestQueue requestQueue;

    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // If a patch takes over onCreate, all screen setup is skipped, but the create-end marker
        // is still recorded so the trace started above is closed.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 38067, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.set_index_text_layout);
            setTitleInfo("测试");
            TextView patchText = (TextView) findViewById(R.id.test_patch);
            patchText.setVisibility(View.VISIBLE);
            patchText.setText("patch_successful");
            ToggleButton tb4home = (ToggleButton) findViewById(R.id.home_tb);
            // The initial state is set before the listener is attached, so restoring it does not
            // fire toggleHomeSwitch or write the value back.
            tb4home.setChecked(DataHelper.isDdHelloHome(this));
            tb4home.setOnCheckedChangeListener((buttonView, isChecked) -> toggleHomeSwitch(buttonView, isChecked));
            ToggleButton cartTb = (ToggleButton) findViewById(R.id.cart_tb);
            // Same ordering as the home toggle. The key read here is the one
            // saveCartDiscountSwitch writes.
            cartTb.setChecked(KvStore.getInstance().getBoolean("dd_cart_discount_detail"));
            cartTb.setOnCheckedChangeListener((buttonView, isChecked) -> saveCartDiscountSwitch(buttonView, isChecked));
            // One queue serves both bt2 and bt3. newRequestQueue starts it, and onDestroy stops
            // it.
            RequestQueue queue = Volley.newRequestQueue(this, (BaseHttpStack) null);
            this.requestQueue = queue;
            ((Button) findViewById(R.id.bt2)).setOnClickListener(view -> onFetchClick(queue, view));
            ((Button) findViewById(R.id.bt3)).setOnClickListener(view -> onCycleClick(queue, view));
            Button networkSwitchButton = (Button) findViewById(R.id.bt1);
            // The label mirrors the current mode, and toggleNetworkMode rewrites it on each tap.
            networkSwitchButton.setText(this.useNetwork ? "网络" : "本地");
            // The captured button is the one whose text toggleNetworkMode updates.
            networkSwitchButton.setOnClickListener(view -> toggleNetworkMode(networkSwitchButton, view));
            NBSAppInstrumentation.activityCreateEndIns();
        }
    }

    @SensorsDataInstrumented
    private void toggleHomeSwitch(CompoundButton buttonView, boolean isChecked) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to pass through PatchProxy's
        // Object array. On a patched call only the click is tracked.
        if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : 0)}, this, patchRedirect, false, 38081, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }
        // Persists the new state at once; onCreate reads it back the next time the screen opens.
        DataHelper.setDdHelloHome(this, isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @SensorsDataInstrumented
    private static void saveCartDiscountSwitch(CompoundButton buttonView, boolean isChecked) {
        // Being static, it passes null as the instance and true as the static flag to PatchProxy.
        if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : 0)}, null, patchRedirect, true, 38080, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }
        // Same key the cart toggle is initialised from in onCreate.
        KvStore.getInstance().putBoolean("dd_cart_discount_detail", isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @SensorsDataInstrumented
    private void onFetchClick(RequestQueue queue, View view) {
        if (PatchProxy.proxy(new Object[]{queue, view}, this, patchRedirect, false, 38078, new Class[]{RequestQueue.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Network mode posts to a fixed URL and toasts the response through showResponseToast.
        // Local mode shows a fixed toast at once, with no request.
        if (this.useNetwork) {
            queue.add(new PostStringRequest("http://www.baidu.com", result -> showResponseToast(result)));
        } else {
            ToastManager.with(getApplicationContext()).show("单次购买不得超过限购数量.");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs when the posted request delivers a result, and shows its result field as a toast. A
     * patched call shows nothing.
     */
    private void showResponseToast(ParsedResponse<String> result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 38079, new Class[]{ParsedResponse.class}, Void.TYPE).isSupported) {
            ToastManager.with(getApplicationContext()).show((CharSequence) result.result);
        }
    }

    @SensorsDataInstrumented
    private void onCycleClick(RequestQueue queue, View view) {
        if (PatchProxy.proxy(new Object[]{queue, view}, this, patchRedirect, false, 38076, new Class[]{RequestQueue.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Incremented before the branch in both modes, so the local dialog and any later response
        // dialog see the updated count.
        this.tapCount++;
        if (this.useNetwork) {
            // showResponseDialog reads tapCount when the reply arrives, not when the request was
            // queued. Further taps before the reply change which layout it uses.
            queue.add(new PostStringRequest("http://www.baidu.com", result -> showResponseDialog(result)));
        } else {
            // Example starting from 1: the first tap makes tapCount 2, giving the message with 确定
            // and 取消. The second makes 3, and 3 % 3 = 0 gives the titled dialog with 知道了. The
            // third makes 4, case 1, a message with a single 确定.
            switch (tapCount % 3) {
                case 0:
                    new CommonDialog.CommonDialogBuilder(this).setTitle("未获得授权使用摄像头未获得授权使用摄像头").setMessage("取消订单后，该商品的折扣您都无法享受了.").setNeutralButton("知道了", (dialog1, which) -> onUnderstoodClick(dialog1, which)).show();
                    break;
                case 1:
                    new CommonDialog.CommonDialogBuilder(this).setMessage("取消订单后，该商品的折扣您都无法享受了.").setNeutralButton("确定", (dialog1, which) -> onConfirmCameraClick(dialog1, which)).show();
                    break;
                case 2:
                    new CommonDialog.CommonDialogBuilder(this).setMessage("取消订单后，该商品的折扣您都无法享受了.").setPositiveButton("确定", (dialog12, which) -> onConfirmOrderClick(dialog12, which)).setNegativeButton("取消", (dialog13, which) -> onCancelOrderClick(dialog13, which)).show();
                    break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showResponseDialog(ParsedResponse<String> result) {
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 38077, new Class[]{ParsedResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same three layouts as the local branch of onCycleClick, with the response body in place
        // of the fixed message.
        switch (tapCount % 3) {
            case 0:
                new CommonDialog.CommonDialogBuilder(this).setTitle("未获得授权使用摄像头未获得授权使用摄像头").setMessage((String) result.result).setNeutralButton("知道了", (dialog, which) -> onUnderstoodResponseClick(dialog, which)).show();
                return;
            case 1:
                new CommonDialog.CommonDialogBuilder(this).setMessage((String) result.result).setNeutralButton("确定", (dialog1, which) -> onConfirmResponseClick(dialog1, which)).show();
                return;
            case 2:
                new CommonDialog.CommonDialogBuilder(this).setMessage((String) result.result).setPositiveButton("确定", (dialog12, which) -> onConfirmResponseDialogClick(dialog12, which)).setNegativeButton("取消", (dialog13, which) -> onCancelResponseClick(dialog13, which)).show();
                break;
        }
    }

    /**
     * This and the seven handlers below only pass the dialog and the pressed button index to
     * trackDialog.
     */
    @SensorsDataInstrumented
    private static void onUnderstoodResponseClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onConfirmResponseClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onConfirmResponseDialogClick(DialogInterface dialog12, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog12, which);
    }

    @SensorsDataInstrumented
    private static void onCancelResponseClick(DialogInterface dialog13, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog13, which);
    }

    @SensorsDataInstrumented
    private static void onUnderstoodClick(DialogInterface dialog1, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
    }

    @SensorsDataInstrumented
    private static void onConfirmCameraClick(DialogInterface dialog1, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
    }

    @SensorsDataInstrumented
    private static void onConfirmOrderClick(DialogInterface dialog12, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog12, which);
    }

    @SensorsDataInstrumented
    private static void onCancelOrderClick(DialogInterface dialog13, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog13, which);
    }

    @SensorsDataInstrumented
    private void toggleNetworkMode(Button networkSwitchButton, View view) {
        if (PatchProxy.proxy(new Object[]{networkSwitchButton, view}, this, patchRedirect, false, 38075, new Class[]{Button.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Flips the mode that onFetchClick and onCycleClick read on their next tap. Requests
        // already queued keep the callbacks they were created with.
        this.useNetwork = !this.useNetwork;
        networkSwitchButton.setText(this.useNetwork ? "网络" : "本地");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void resetHomePop(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 38068, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The popup count goes to 0 and the popup id to an empty string together.
        KvStore.putCommon("pop_showInt", 0);
        KvStore.putCommon("pop_id", "");
    }

    public void resetNotifications(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 38069, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        KvStore.putCommon("notifications_switch_version_code", 1);
    }

    public void resetRedEnvelope(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 38070, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE. clear() removes every key in that preferences file, and
        // apply() commits the change asynchronously.
        mContext.getSharedPreferences("red_envelope", 0).edit().clear().apply();
    }

    public void resetPriceOffPopup(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 38071, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The L suffix selects the long overload of putCommon for both keys.
        KvStore.putCommon("home_price_off_date", 0L);
        KvStore.putCommon("float_index_recommend", 0L);
    }

    public void resetSuperBanner(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 38072, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        KvStore.putCommon("home_super_banner_date", 0L);
    }

    public void resetCartDiscountDetailDate(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 38073, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writes a fixed millisecond constant rather than zero, unlike the other date resets on
        // this screen.
        KvStore.putCommon("cart_discount_detail_date", 1570640400000L);
    }

    public void resetMixCategory(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 38074, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        KvStore.putCommon("mix_page_category_animation", false);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press with the NBS instrumentation before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        // Begin and end markers bracket the superclass call so its duration is measured.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        // Start and stop are reported to the application state monitor so it can track foreground
        // activity.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    protected void onDestroy() {
        // The null check covers a patched onCreate that skipped creating the queue. stop() halts
        // its dispatchers so they do not outlive the activity.
        if (this.requestQueue != null) {
            this.requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Empty override: nothing is done for the title side passed in.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleOperate) {}
}
