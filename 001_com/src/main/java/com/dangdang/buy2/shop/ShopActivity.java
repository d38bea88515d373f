/*
 * Shows a RecyclerView shop page for links with activitytype 0 or 3, and for other types rewrites
 * the link to its old scheme and leaves. For type 3 (DDShop mode), loadDdShop wires a
 * DDShopPresenter, DDShopAdapter and DDShopViewDelegate straight away. Otherwise loadShop checks
 * the network, then sends a ShopInfoRequest whose ShopRequestCallback receives this activity.
 * setupShopPresenter picks ShopPresenter or ShopActivityPresenter from the activity id and does
 * the same wiring, and isActivityAlive reports whether the activity is still usable. Both of these
 * are static and take the activity as an argument. The presenter, adapter, view delegate and views
 * are package-visible fields shared by these paths, and onDestroy releases whichever presenter was
 * built.
 */
package com.dangdang.buy2.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.request.ShopInfoRequest;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.redenvelope.RedEnvelopeLinkHandler;
import com.dangdang.buy2.shop.adapter.DDShopAdapter;
import com.dangdang.buy2.shop.adapter.ShopAdapter;
import com.dangdang.buy2.shop.logic.DDShopPresenter;
import com.dangdang.buy2.shop.logic.ShopActivityPresenter;
import com.dangdang.buy2.shop.logic.ShopPresenter;
import com.dangdang.buy2.shop.logic.base.ShopBasePresenter;
import com.dangdang.buy2.shop.logic.view.ddshop.DDShopViewDelegate;
import com.dangdang.buy2.shop.logic.view.shop.ShopViewDelegate;
import com.dangdang.buy2.shop.logic.view.shop.ShopViewDelegateImpl;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.LoginHelper;
import com.dangdang.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class ShopActivity extends NormalActivity {

    /**
     * Patch hook passed to every PatchProxy.proxy call here; when a call reports isSupported, the
     * original body is skipped and, for isActivityAlive, the patch result is returned.
     */
    public static ChangeQuickRedirect quickRedirect;
    
    /**
     * Set by loadDdShop or setupShopPresenter. It stays null when no presenter was built, for
     * example when offline or on the redirect path, which the null checks in onActivityResult and
     * onDestroy allow for.
     */
    ShopBasePresenter presenter;
    View rootView;
    ShopViewDelegate viewDelegate;
    String shopId;
    String activityId;
    private String action;
    private String oldAction;
    private int activityType;
    private boolean ddShopMode;
    
    private View loadingErrorLayout;
    private Button retryButton;
    ShopAdapter shopAdapter;

    RecyclerView recyclerView;
    /**
     * Weak reference to this same activity, set in onCreate and read by isActivityAlive.
     */
    WeakReference<ShopActivity> activityRef;
    private LinearLayoutManager layoutManager = null;

    /**
     * Static, so code holding only the activity can check it; true while the referenced activity
     * exists and is not finishing. It reads activityRef directly, so it needs onCreate to have set
     * that field first.
     */
    static boolean isActivityAlive(ShopActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 16651,
                new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return activity.activityRef.get() != null && !activity.activityRef.get().isFinishing();
    }

    /**
     * A null or empty activityId gives ShopPresenter with "1", and any other value gives
     * ShopActivityPresenter for that activity. It needs recyclerView and rootView from initView.
     * The adapter is set before the delegate is attached and start() is called.
     */
    static void setupShopPresenter(ShopActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, quickRedirect, false, 16645,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        
        if (TextUtils.isEmpty(activity.activityId)) {
            activity.presenter = new ShopPresenter(activity, activity.shopId, "1");
        } else {
            activity.presenter = new ShopActivityPresenter(activity, activity.shopId, activity.activityId);
        }
        activity.shopAdapter = new ShopAdapter(activity, activity.presenter);
        activity.recyclerView.setAdapter(activity.shopAdapter);
        activity.viewDelegate = new ShopViewDelegateImpl(activity, activity.rootView, activity.presenter);
        activity.presenter.setView(activity.viewDelegate);
        activity.presenter.start();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, quickRedirect, false, 16639,
				new Class[] { Bundle.class }, Void.TYPE).isSupported) {
            NBSTraceEngine.exitMethod();
			return;
		}
        super.onCreate(savedInstanceState);
        // Set before setContentView and before the redirect branch, so isActivityAlive has a
        // reference once onCreate has run.
        activityRef = new WeakReference<ShopActivity>(this);
        setContentView(R.layout.activity_shop_layout);
        
        // Reads link_type and shop_id itself, so it runs whether or not the page is shown.
        recordOpen();
        
        activityType = getIntent().getIntExtra("activitytype", 0);
        action = getIntent().getStringExtra("action");
        oldAction = getIntent().getStringExtra("old_action");
        shopId = getIntent().getStringExtra("shop_id");
        activityId = getIntent().getStringExtra("activity_id");
        // Types 0 and 3 build the page, and 3 also sets ddShopMode. Any other type redirects and
        // returns at once, because loadContent needs the views that initView never created on that
        // path.
        if (activityType == 0 || 3 == activityType) {
            
            if (activityType == 3) {
                ddShopMode = true;
            }
            
            updatePvEvent();

            initView();
        } else {
            redirectToOldPage();
            NBSTraceEngine.exitMethod();
            return;
        }
        
        loadContent();
        NBSTraceEngine.exitMethod();
    }
	
	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16640,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onResume();
        AppLogger.onEvent(this, "shop_pv", null);
	}
	
    /**
     * Same link forwarding as in DDShopActivity: only shop_new: or ddshop_new: link types reach
     * the handler, as "<link_type>=<shop_id>".
     */
    private void recordOpen() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16652,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        
        String linkType = getIntent().getStringExtra("link_type");
        String sid = getIntent().getStringExtra("shop_id");
        if (!TextUtils.isEmpty(linkType) && (linkType.startsWith("shop_new:") || linkType.startsWith("ddshop_new:"))) {
            RedEnvelopeLinkHandler.getInstance().handleLink(this, linkType + "=" + sid);
        }

    }
    
    /**
     * Same page-id choice as DDShopActivity; shop 42 with activity id 7 gives 1086 and
     * "shopid=42#activityid=7". No detail presenter is started here.
     */
    private void updatePvEvent() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16642,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        
        if (ddShopMode) {
            setPageId(1080);
            setCurrentId("ddshopid=" + shopId + "#type=ddshop_new");
        } else if (TextUtils.isEmpty(activityId)) {
			setPageId(1080);
			setCurrentId("shopid=" + shopId + "#type=shop_new");
		} else {
			setPageId(1086);
			setCurrentId("shopid=" + shopId + "#activityid=" + activityId);
		}
    }
    
    /**
     * DDShop mode builds its presenter immediately; a plain shop goes through loadShop and its
     * network request instead.
     */
    final void loadContent() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16643,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        
        if (ddShopMode) {
            loadDdShop();
            return;
        }
        
        loadShop(shopId);
        
    }
    
    private void loadDdShop() {
        
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16644,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        
        // DDShop mode passes "2" where setupShopPresenter passes "1" to ShopPresenter.
        presenter = new DDShopPresenter(this, shopId, "2");
        shopAdapter = new DDShopAdapter(this, presenter);
        recyclerView.setAdapter(shopAdapter);

        
        viewDelegate = new DDShopViewDelegate(this, rootView, presenter);
        presenter.setView(viewDelegate);
        presenter.start();
        
    }

    /**
     * Must run before loadContent: it fills recyclerView and rootView, which every presenter setup
     * uses, and loadingErrorLayout, which loadShop shows when offline.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16641,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        
        loadingErrorLayout = findViewById(R.id.loading_error_layout);
        retryButton = (Button)loadingErrorLayout.findViewById(R.id.loading_error_btn);
        retryButton.setOnClickListener(new RetryClickListener(this));
        
        rootView = findViewById(R.id.shop_root_view);
        rootView.findViewById(R.id.shop_back).setOnClickListener(new ShopBackClickListener(this));
        layoutManager = new LinearLayoutManager(this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.shop_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
    }
    
    
    // Rewrites a new-style link to its old scheme and opens the old page instead
    final void redirectToOldPage() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16646,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        
        if (null != action) {
            if (action.startsWith("shop_new://")) {
                action = action.replace("shop_new://", "shop://");
            } else if (action.startsWith("ddshop_new://")) {
                action = action.replace("ddshop_new://", "ddshop://");
            } else if (action.startsWith("shop_activity_new://")) {
                action = action.replace("shop_activity_new://", "shop_activity://");
            } else if (action.startsWith("shopactivity_new://")) {
                action = action.replace("shopactivity_new://", "shopactivity://");
            }
            UrlDispatcher.getInstance().build(this, action + "&isold=true").navigate();
        }
        finish();
    }
    
    /**
     * The parameter shadows the field of the same name; loadContent passes the field.
     */
    private void loadShop(String shopId) {
        
        if (PatchProxy.proxy(new Object[] {shopId}, this, quickRedirect, false, 16647,
                new Class[] {String.class}, Void.TYPE).isSupported) {
            return;
        }
        
        // An empty network type counts as offline: the error layout and a toast are shown and no
        // request is sent, so presenter stays null.
        if (NetworkUtils.getNetworkType(mContext).equals("")) {
            ViewUtils.setViewVisibility(loadingErrorLayout, View.VISIBLE);
            ToastManager.showToast("抱歉网络错误，请稍后再试!");
            return;
        }
        
        // This method builds no presenter; presenter, adapter and delegate remain null until
        // another path such as setupShopPresenter sets them.
        ShopInfoRequest request = new ShopInfoRequest(this.mContext, shopId);
        ShopRequestCallback callback = new ShopRequestCallback(this, request);
        request.execute(callback);
        
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, quickRedirect, false, 16648,
                new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Same handling as DDShopActivity: only code 10000 with a presenter present is handled. A
        // non-OK result passes through unchanged for a logged-in user and becomes RESULT_CANCELED
        // otherwise.
        if (null != presenter && requestCode == 10000) {
            if (resultCode == RESULT_OK) {
                presenter.handleActivityResult(requestCode, resultCode);
            } else {
                if (LoginHelper.isLoggedIn(this)) {
                    presenter.handleActivityResult(requestCode, resultCode);
                } else {
                    presenter.handleActivityResult(requestCode, RESULT_CANCELED);
                }
            }
        }
    }
    
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16649,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
        // A showing category view takes the first back press; viewDelegate is null until a
        // presenter setup has run, and then back leaves directly.
        if (null != viewDelegate && viewDelegate.isCategoryShowing()) {
            viewDelegate.hideCategory();
        } else {
            super.onBackPressed();
        }
    }
    
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16650,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
        // The presenter is released after super.onDestroy, and only when one was created.
        super.onDestroy();
        if (null != presenter) {
            presenter.release();
        }
    }

    /**
     * These lifecycle overrides only report each step to the NetworkBench agent around the super
     * call and have no patch check.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
