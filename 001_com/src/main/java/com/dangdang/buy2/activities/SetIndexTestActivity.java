/*
 * Builds a test screen whose toggles, buttons and reset methods change stored flags behind
 * home-page, cart and other popups. onCreate sets two toggles from stored booleans and gives one
 * Volley request queue to two request buttons. The queue is also kept in a field so onDestroy can
 * stop it. Each reset method overwrites or clears preference entries through CommonPrefs or a
 * private SharedPreferences file. Every patchable method first asks the hot-patch proxy whether a
 * loaded patch replaces it.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.core.utils.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class SetIndexTestActivity extends NormalActivity {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; when a loaded patch claims a
     * method, the call reports isSupported and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    int mode = 1;
    /**
     * Read once in onCreate only to choose the network button's first label; false gives the local
     * label.
     */
    boolean useNetwork = false;
    private boolean patchApplied = true;
    private com.android.volley.RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so the patched early return must also call
        // activityCreateEndIns, as the normal path does at the end.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5315, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_index_text_layout);
        setTitleInfo("测试");
        // patchApplied starts true and nothing in this class changes it, so the label is shown
        // whenever the normal body of onCreate runs.
        if (patchApplied) {
            TextView patchTv = (TextView) findViewById(R.id.test_patch);
            patchTv.setVisibility(View.VISIBLE);
            patchTv.setText("patch_successful");
        }

        ToggleButton toggleButton = (ToggleButton) findViewById(R.id.home_tb);
        // The checked state is set before the listener is attached, so loading it from
        // AppPreferences does not fire SetIndexCheckListener.
        toggleButton.setChecked(AppPreferences.isHelloHome(this));
        toggleButton.setOnCheckedChangeListener(new SetIndexCheckListener(this));

        ToggleButton cartTb = (ToggleButton) findViewById(R.id.cart_tb);
        // Same order as the home toggle: the stored KvStore value is applied first, and only later
        // user changes reach SetIndexPreferenceListener.
        cartTb.setChecked(KvStore.getInstance().getBoolean("dd_cart_discount_detail"));
        cartTb.setOnCheckedChangeListener(new SetIndexPreferenceListener(this));
        // A null BaseHttpStack lets Volley choose its default stack; newRequestQueue also starts
        // the queue, so its dispatcher threads run until onDestroy stops them.
        final com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this, (com.android.volley.toolbox.BaseHttpStack) null);
        // The same queue instance is handed to both request buttons' listeners below; the field
        // exists so onDestroy can reach it.
        this.requestQueue = requestQueue;

        ((Button) findViewById(R.id.bt2)).setOnClickListener(new SetIndexRequestClickListener(this, requestQueue));
        ((Button) findViewById(R.id.bt3)).setOnClickListener(new IndexTestClickListener(this, requestQueue));

        final Button networkSwitchButton = (Button) findViewById(R.id.bt1);
        networkSwitchButton.setText(useNetwork ? "网络" : "本地");

        networkSwitchButton.setOnClickListener(new NetworkToggleClickListener(this, networkSwitchButton));

        ((Button) findViewById(R.id.bt4)).setOnClickListener(new NoOpClickListener(this));
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide operate) {

    }

    /**
     * 重置首页弹框
     */
    public void resetHomePop(View view) {
        // Same hot-patch guard as onCreate; a patched version replaces the whole reset.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5316, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        CommonPrefs prefs = CommonPrefs.getInstance(mContext);
        prefs.put("pop_showInt", 0);
        prefs.put("pop_id", "");
    }

    /**
     * 重置我的消息推送开关一次弹框
     */
    public void resetNotifications(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5317, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        CommonPrefs prefs = CommonPrefs.getInstance(mContext);
        int code = 1;
        prefs.put("notifications_switch_version_code", code);

    }

    /**
     * 重置红包浮层
     */
    public void resetRedEnvelope(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5318, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clears every entry in the private red_envelope file, not a single key; apply() writes
        // asynchronously, so the disk write may finish after this method returns.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("red_envelope", Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().apply();
    }

    /**
     * 重置商品降价弹层及推荐浮层
     */
    public void resetPriceOffPopup(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5319, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both keys go back to 0L; the l suffix makes the stored value a long, not an int.
        CommonPrefs.getInstance(mContext).put("home_price_off_date", 0l);
        CommonPrefs.getInstance(mContext).put("float_index_recommend", 0l);
    }

    /**
     * 重置超级banner
     */
    public void resetSuperBanner(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5320, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        CommonPrefs.getInstance(mContext).put("home_super_banner_date", 0l);
    }

    /**
     * 重置购物车优惠明细浮层
     */
    public void resetCartDiscountDetailDate(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5321, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the other date resets, this writes a fixed non-zero long constant instead of 0L.
        CommonPrefs.getInstance(mContext).put("cart_discount_detail_date", 1570640400000l);
    }

    /**
     * 重置mix分类介绍图动画引导
     */
    public void resetMixCategory(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5322, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writes false, whereas the other resets write numbers, an empty string or clear a whole
        // file.
        CommonPrefs.getInstance(mContext).put("mix_page_category_animation", false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation before normal key handling; the result of
        // super is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode,event);
    }


    @Override
    protected void onRestart() {
        // Begin and end markers surround super.onRestart, so the measured span covers only that
        // call.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The start is reported to the state monitor before super.onStart and the end marker after
        // it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super.onStop, with no matching end marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a patched onCreate that returned before the queue was created;
        // stop halts the dispatcher threads that newRequestQueue started.
        if (this.requestQueue != null) {
            this.requestQueue.stop();
        }
        super.onDestroy();
    }
}
