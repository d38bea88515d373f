/*
 * Shows the user's cart items in a three-column grid so several can be picked and shared. onCreate
 * sets the layout, builds the views and adapter, and starts an asynchronous cart load whose
 * callback fills the adapter. It then wires the item, share and select-all listeners. Those
 * listeners share state with this activity through its package-visible fields: the adapter holds
 * the selection, allChecked records whether every item is selected, and the share button is
 * enabled only while something is selected. The lifecycle overrides report to NBS instrumentation
 * around the superclass calls.
 */
package com.dangdang.buy2.cart;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.cart.adapter.CartShareAdapter;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.request.CartListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import org.byteam.superadapter.RecyclerSupportAdapter;

/**
 * 购物车分享Activity。
 * <p>
 * 展示购物车商品列表，支持多选分享。
 * </p>
 *
 * @see CartShareAdapter
 */
@NBSInstrumented
public class CartShareActivity extends NormalActivity {
    /**
     * Static redirect slot passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Turned on or off by the item and select-all listeners, according to whether any item is
     * selected.
     */
    Button shareButton;
    /**
     * Assigned by the share click listener on the popup path and read by PopupShareCallback.
     */
    SharePopupWindow sharePopup;
    /**
     * Assigned by ShareCallbackListener on the fragment share path.
     */
    MobaShareFragment shareFragment;
    /**
     * Holds both the items and their selection state. It is created in initView, so it is null
     * before that step runs.
     */
    CartShareAdapter adapter;
    TextView checkAllView;

    /**
     * True when every item is selected. It decides which action the select-all button takes and
     * which label it shows, and both listeners keep it in step.
     */
    boolean allChecked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so both exit paths call activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 7111, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_share);
        setTitleInfo("选择购物车商品");
        initView();
        // initView must run first, because it creates the adapter that both the load callback and
        // initListener use.
        initData();
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * initView方法，初始化视图控件。
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7112, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.shareButton = findViewById(R.id.btn_share);
        this.checkAllView = findViewById(R.id.check_all_tv);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        View viewById = findViewById(R.id.title_divider);

        viewById.setBackgroundColor(getResources().getColor(R.color.fuxk_base_divide_line_color));
        this.adapter = new CartShareAdapter(this);
        // Items are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    /**
     * initData方法，加载数据。
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7114, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The province read from location prefs is passed as the region for the cart request.
        String regionIdForSdCart = new LocationPrefs(this).getCurrentProvince();
        CartListRequest cartListRequest = new CartListRequest(this, regionIdForSdCart);
        cartListRequest.setImgSize("b");
        // The callback receives the request itself, so it can read the response when the load
        // finishes.
        cartListRequest.asyncJsonRequest(new CartListCallback(this, cartListRequest));
    }

    /**
     * initListener方法，设置监听器。
     */
    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7113, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((RecyclerSupportAdapter) adapter).setOnItemClickListener(new CartShareItemClickListener(this));
        this.shareButton.setOnClickListener(new ShareButtonClickListener(this));
        this.checkAllView.setOnClickListener(new ToggleSelectAllListener(this));
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to instrumentation and then handled normally by the
        // superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override // android.app.Activity
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override // android.app.Activity
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
