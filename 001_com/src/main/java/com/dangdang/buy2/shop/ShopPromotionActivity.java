/*
 * Shop promotion page that reads intent extras and then takes one of two paths. It either shows
 * shop activity content in a RecyclerView, or forwards to the older shop link and closes. For
 * activity types 0 and 3, onCreate sets page statistics and the link handler, wires the error
 * layout, back button and list, and requests the shop show type with a ShopPromotionDataCallback.
 * The static helpers isActivityAlive and initShopContent take the activity explicitly.
 * initShopContent builds the presenter, adapter and header view, and activity results and destroy
 * are later forwarded to that presenter. Views, link handler and presenter are only set on the
 * first path, so they stay null when the page forwards to the old link.
 */
package com.dangdang.buy2.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.redenvelope.RedEnvelopeManager;
import com.dangdang.buy2.shop.core.adapter.ShopAdapter;
import com.dangdang.buy2.shop.core.callback2.ShopSource;
import com.dangdang.buy2.shop.core.link.ShopLinkHandler;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.buy2.shop.core.view.shop.ShopHeaderView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.MixShopShowTypeRequest;
import com.dangdang.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;

/**
 * 店铺促销页面
 */
@NBSInstrumented
public class ShopPromotionActivity extends NormalActivity implements ShopSource {
    /**
     * Robust redirect slot. Every proxied method checks it first and returns early when it reports
     * the call as handled.
     */
    public static ChangeQuickRedirect patchRedirect;
    String shopId;
    /**
     * 为店铺活动的店铺页面
     **/
    String activityId;
    /**
     * activitytype为0或3时在本页展示，其余直接跳转旧店铺
     */
    private int activityType;
    /**
     * action为要跳转的老店铺的协议地址
     */
    private String action;
    private String oldAction;
    boolean isDdShop = false; // activitytype=3时为ddshop店铺
    /**
     * Created in initShopModel and returned by getLinkHandler. It stays null on the old-link path.
     */
    private ShopLinkHandler shopModel;
    private void initIntentData() {
        activityType = getIntent().getIntExtra("activitytype", 0);
        action = getIntent().getStringExtra("action");
        oldAction = getIntent().getStringExtra("old_action");
        shopId = getIntent().getStringExtra("shop_id");
        activityId = getIntent().getStringExtra("activity_id");
    }
    /**
     * Weak self reference set at the start of onCreate. isActivityAlive reads it, so it must exist
     * before any callback checks liveness.
     */
    WeakReference<ShopPromotionActivity> activityRef;
    /**
     * 店铺内容容器
     */
    View shopRootView;
    private View errorLayout;
    ShopPresenter presenter;
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager = null;
    private Button errorButton;
    ShopHeaderView shopView;

    /**
     * Returns true only while the referenced activity exists and is not finishing. A page that has
     * called finish already reports false, even before it is destroyed.
     */
    static boolean isActivityAlive(ShopPromotionActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 22902, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return activity.activityRef.get() != null && !activity.activityRef.get().isFinishing();
    }

    /**
     * 创建店铺活动的presenter和列表，activity_id无效时关闭页面
     */
    static void initShopContent(ShopPromotionActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 22897, new Class[0], Void.TYPE).isSupported) return;
        // An empty or missing activity_id closes the page without building the presenter or list.
        if (TextUtils.isEmpty(activity.activityId)) {
            activity.finish();
            return;
        }
        try {
            // Integer.valueOf throws for a non-numeric id such as "abc". The catch then closes the
            // page instead of crashing, and any other exception while building the list does the
            // same.
            activity.presenter = new com.dangdang.buy2.shop.core.presenter2.ShopPresenter(activity, activity.shopId,
                    Integer.valueOf(activity.activityId));
            ShopAdapter adapter = new ShopAdapter(activity, activity.presenter);
            activity.recyclerView.setAdapter(adapter);
            activity.shopView = new ShopHeaderView(activity, activity.shopRootView, activity.presenter);
            // The header view is attached to the presenter before loadData, so it is registered
            // when loading starts.
            activity.presenter.attachView(activity.shopView);
            activity.presenter.loadData();
        } catch (Exception e) {
            activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 22892, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // Set before anything else, so isActivityAlive works for callbacks started later in this
        // method.
        activityRef = new WeakReference<>(this);
        setContentView(R.layout.activity_shop_layout);
        initEventBus();
        initIntentData();
        // Any type other than 0 and 3, e.g. 2, forwards to the old shop link and returns before
        // views, link handler or presenter are set up.
        if (activityType != 0 && 3 != activityType) {
            openOldLink();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        if (activityType == 3) {
            isDdShop = true;
        }
        // Order matters here. The model sets page ids from the extras, and the views must be found
        // before loadShopData, because requestShopData may show the error layout.
        initShopModel();
        initViewAdapter();
        loadShopData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initEventBus() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22903, new Class[0], Void.TYPE).isSupported) return;
        // Only link types with the shop_new: or ddshop_new: prefix register. For example,
        // link_type "shop_new:a" with shop_id "12" registers the key "shop_new:a=12".
        String link_type = getIntent().getStringExtra("link_type");
        if (!TextUtils.isEmpty(link_type) && (link_type.startsWith("shop_new:") || link_type.startsWith("ddshop_new:"))) {
            String shop_id = getIntent().getStringExtra("shop_id");
            RedEnvelopeManager.getInstance().register(this, link_type + "=" + shop_id);
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22893, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    /**
     * 设置页面统计id并创建店铺数据模型
     */
    private void initShopModel() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22895, new Class[0], Void.TYPE).isSupported) return;
        // The ddshop flag takes priority over activityId. For example, shopId "12" with activityId
        // "7" gives current id "shopid=12#activityid=7" under page id 1086.
        if (isDdShop) {
            setPageId(1080);
            setCurrentId("ddshopid=" + shopId + "#type=ddshop_new");
        } else if (TextUtils.isEmpty(activityId)) {
            setPageId(1080);
            setCurrentId("shopid=" + shopId + "#type=shop_new");
        } else {
            setPageId(1086);
            setCurrentId("shopid=" + shopId + "#activityid=" + activityId);
        }
        shopModel = new ShopLinkHandler(this, isDdShop);
        shopModel.setShopId(shopId);
    }
    /**
     * 载入数据
     */
    final void loadShopData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22896, new Class[0], Void.TYPE).isSupported) return;
        // ddshop pages close here without any request; other pages request the show type for
        // shopId.
        if (isDdShop) {
            finish();
        } else {
            requestShopData(shopId);
        }
    }
    /**
     * 直接打开旧的店铺链接
     */
    final void openOldLink() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22898, new Class[0], Void.TYPE).isSupported) return;
        if (action != null) {
            if (action.startsWith("shop_new://")) {
                action = action.replace("shop_new://", "shop://");
            } else if (action.startsWith("ddshop_new://")) {
                action = action.replace("ddshop_new://", "ddshop://");
            } else if (action.startsWith("shop_activity_new://")) {
                action = action.replace("shop_activity_new://", "shop_activity://");
            } else if(action.startsWith("shopactivity_new://")) {
                action = action.replace("shopactivity_new://", "shopactivity://");
            }
            UrlDispatcher.getInstance().resolveAction(this, action + "&isold=true").start();
        }
        // The page finishes in every case, whether or not a link was dispatched.
        finish();
    }
    /**
     * 根据店铺id请求数据
     *
     * @param link_type 店铺id
     */
    private void requestShopData(String link_type) {
        if (PatchProxy.proxy(new Object[]{link_type}, this, patchRedirect, false, 22899, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // When the network check fails, the error layout and a toast are shown and no request is
        // sent. errorLayout must already have been found by initViewAdapter.
        if (NetworkUtils.getNetworkType(mContext).equals("")) {
            ViewUtils.setVisibility(errorLayout, View.VISIBLE);
            Toast.makeText(mContext, "抱歉网络错误，请稍后再试!", Toast.LENGTH_SHORT).show();
        } else {
            MixShopShowTypeRequest request = new MixShopShowTypeRequest(mContext, link_type);
            // The callback receives both this activity and the request, so it can read the result
            // when the async call completes.
            request.asyncJsonRequest(new ShopPromotionDataCallback(this, request));
        }
    }

    /**
     * 初始化错误页、返回按钮和RecyclerView
     */
    private void initViewAdapter() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22894, new Class[0], Void.TYPE).isSupported) return;
        errorLayout = findViewById(R.id.loading_error_layout);
        errorButton = (Button) errorLayout.findViewById(R.id.loading_error_btn);
        // The error button and the back button each get their own listener class, and each
        // listener holds this activity.
        errorButton.setOnClickListener(new ShopPromotionBackClickListener(this));
        shopRootView = findViewById(R.id.shop_root_view);
        shopRootView.findViewById(R.id.shop_back).setOnClickListener(new ShopPromotionFinishClickListener(this));
        layoutManager = new LinearLayoutManager(this);
        recyclerView = (RecyclerView) shopRootView.findViewById(R.id.shop_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 22900, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported)
            return;
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10000 is forwarded. A non-OK result is passed on unchanged for a
        // logged-in user and turned into RESULT_CANCELED otherwise.
        if (requestCode == 10000) {
            if (resultCode == RESULT_OK) {
                presenter.onActivityResult(requestCode, resultCode);
            } else {
                if (DataHelper.isUserLoggedIn(this)) {
                    presenter.onActivityResult(requestCode, resultCode);
                } else {
                    presenter.onActivityResult(requestCode, RESULT_CANCELED);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22901, new Class[0], Void.TYPE).isSupported)
            return;
        super.onDestroy();
        // presenter is null when the page forwarded to the old link or when initShopContent
        // failed, hence the check before release.
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public final ShopLinkHandler getLinkHandler() {
        return shopModel;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// This and the lifecycle overrides below only report key and lifecycle events to NBS
    	// around the superclass calls.
    	NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
       return super.onKeyDown(keyCode, event);
    }

	@Override
    protected void onRestart() {
    	NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
    	super.onRestart();
    	NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    protected void onStart() {
    	NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
    	super.onStart();
    	 NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
	protected void onStop() {
    	NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
