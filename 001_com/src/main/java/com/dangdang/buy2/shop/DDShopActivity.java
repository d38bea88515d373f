/*
 * Shows a shop page for links with activitytype 0 or 3, and sends any other type back to an older
 * page by rewriting its link scheme. onCreate reads the shop and activity ids from the intent and
 * sets the page-view ids. It then starts a ShopActivityDetailPresenter for the activity id and
 * sizes the header images. Only in DDShop mode (type 3) does it wire a ShopMainPresenter to a
 * ShopMainViewDelegate inside the drawer layout; for type 0 the activity finishes once that setup
 * is done. As the DDShopView, it forwards visibility calls to that delegate and swaps the header
 * background when given a URL. Most methods first ask PatchProxy whether a hot patch takes over,
 * and return early if so.
 */
package com.dangdang.buy2.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.redenvelope.RedEnvelopeLinkHandler;
import com.dangdang.buy2.shop.logic.ShopMainPresenter;
import com.dangdang.buy2.shop.logic.view.main.ShopMainViewDelegate;
import com.dangdang.buy2.shop.logic.detail.ShopActivityDetailPresenter;
import com.dangdang.buy2.shop.logic.contract.DDShopView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.LoginHelper;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class DDShopActivity extends NormalActivity implements DDShopView {

	/**
	 * Patch hook passed to every PatchProxy.proxy call in this class; when a call reports
	 * isSupported, the original method body is skipped.
	 */
	public static ChangeQuickRedirect quickRedirect;
    
	private DrawerLayout drawerLayout;
	private ShopMainViewDelegate mainViewDelegate;
	private ShopMainPresenter mainPresenter;
	
	private String shopId;
	private String activityId;
	private String action;
    private String oldAction;
	/**
	 * Values 0 and 3 build this page, and 3 also sets ddShopMode; any other value takes the
	 * redirectToOldPage path.
	 */
	private int activityType;
	private boolean ddShopMode;
	
	/**
	 * Built in updatePvEvent for both accepted types and exposed through getPresenter.
	 */
	private ShopActivityDetailPresenter presenter;

	private ImageView backgroundImage;
	private ImageView backgroundCoverImage;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		// A hot patch may replace onCreate entirely, so the trace is still closed before
		// returning.
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, quickRedirect, false, 16624,
				new Class[] { Bundle.class }, Void.TYPE).isSupported) {
			NBSTraceEngine.exitMethod();
			return;
		}
		
	    // Emptying the bundle before super.onCreate means nothing from a previous instance is
	    // restored, so the page is rebuilt from the intent extras each time.
	    if (null != savedInstanceState) {
	        savedInstanceState.clear();
	    }
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ddshop_layout);
		
        // Reads link_type and shop_id from the intent itself, so it does not depend on the fields
        // filled below.
        recordOpen();
		
		activityType = getIntent().getIntExtra("activitytype", 0);
		action = getIntent().getStringExtra("action");
		oldAction = getIntent().getStringExtra("old_action");
		shopId = getIntent().getStringExtra("shop_id");
		activityId = getIntent().getStringExtra("activity_id");
		if (activityType == 0 || 3 == activityType) {
		    
		    if (activityType == 3) {
		        ddShopMode = true;
		    }
		    
		    // Order matters: updatePvEvent creates the detail presenter, initView fills
		    // drawerLayout, and initMainPresenter hands drawerLayout to the view delegate, so it
		    // comes last.
		    updatePvEvent();

		    initView();
		    
	        initMainPresenter();
	        
		} else {
			redirectToOldPage();
		}
		NBSTraceEngine.exitMethod();
	}
	
	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16625, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		super.onResume();
		AppLogger.onEvent(this, "shop_pv", null);
	}
	
    /**
     * Only link types starting with shop_new: or ddshop_new: reach the handler, joined to the shop
     * id; link_type "shop_new:x" with shop_id "42" gives "shop_new:x=42", and a missing shop_id is
     * appended as the text null.
     */
    private void recordOpen() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16637, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        
        String linkType = getIntent().getStringExtra("link_type");
        String sid = getIntent().getStringExtra("shop_id");
        if (!TextUtils.isEmpty(linkType) && (linkType.startsWith("shop_new:") || linkType.startsWith("ddshop_new:"))) {
            RedEnvelopeLinkHandler.getInstance().handleLink(this, linkType + "=" + sid);
        }

    }
	
	/**
	 * DDShop mode gives page 1080 and "ddshopid=42#type=ddshop_new". A plain shop with no activity
	 * id gives 1080 and "shopid=42#type=shop_new". With activity id 7 it gives 1086 and
	 * "shopid=42#activityid=7". The detail presenter is then started for every accepted type.
	 */
	private void updatePvEvent() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16627, new Class[0],
				Void.TYPE).isSupported) {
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
		initActivityDetail();
	}
	
	/**
	 * Has no patch check of its own and runs only through updatePvEvent; activityId may be null or
	 * empty when the link carries none.
	 */
	private void initActivityDetail() {
	    presenter = new ShopActivityDetailPresenter(this);
        presenter.loadDetail(activityId);
	}
	
	// Rewrites a new-style link to its old scheme and opens the old page instead
	private void redirectToOldPage() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16630, new Class[0],
                Void.TYPE).isSupported) {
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

	private void initView() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16626, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		
		// Header height keeps a 648:750 ratio to the screen width using integer division; a
		// 1080-pixel-wide screen gives 1080*648/750 = 933.
		int backInHeight = getResources().getDisplayMetrics().widthPixels * 648 / 750;

		drawerLayout = (DrawerLayout) findViewById(R.id.shop_drawer_layout);

        backgroundImage = (ImageView) findViewById(R.id.shop_main_bg);
        backgroundCoverImage = (ImageView)findViewById(R.id.shop_main_bg_cover);
        backgroundImage.getLayoutParams().height = backInHeight;
        backgroundCoverImage.getLayoutParams().height = backInHeight;
        // The bundled default header stays until setBackgroundImage receives a non-empty URL.
        ImageLoader.getInstance().loadImage(this, R.drawable.shop_header_default_bg, backgroundImage);
		
		findViewById(R.id.shop_custom_service).setVisibility(View.GONE);
		findViewById(R.id.shop_back).setOnClickListener(new DDShopBackClickListener(this));
	}
	
	
	private void initMainPresenter() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16628, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
	    
        // Only DDShop mode gets a main presenter, guarded by a second patch check. For type 0 the
        // activity finishes here, after the detail presenter and views were already set up.
        if (ddShopMode) {
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16629, new Class[0],
                    Void.TYPE).isSupported) {
                mainPresenter = new ShopMainPresenter(this, shopId, "2");
                mainViewDelegate = new ShopMainViewDelegate(this, drawerLayout, mainPresenter);
                
                // The delegate is attached before start(), the same order ShopActivity uses.
                mainPresenter.setView(mainViewDelegate);
                mainPresenter.start();
            }
        } else {
            finish();
        }
	    
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, quickRedirect, false, 16631,
				new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 10000 is handled, and only once a main presenter exists. A non-OK
		// result is forwarded unchanged when LoginHelper reports a login, otherwise as
		// RESULT_CANCELED; a custom code 5 with no login arrives as RESULT_CANCELED.
		if (null != mainPresenter && requestCode == 10000) {
			if (resultCode == RESULT_OK) {
				mainPresenter.handleActivityResult(requestCode, resultCode);
			} else {
				if (LoginHelper.isLoggedIn(this)) {
					mainPresenter.handleActivityResult(requestCode, resultCode);
				} else {
					mainPresenter.handleActivityResult(requestCode, RESULT_CANCELED);
				}
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16632, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		// An open end-side drawer takes the first back press; only with the drawer closed does the
		// activity go back.
		if (drawerLayout.isDrawerOpen(Gravity.END)) {
			drawerLayout.closeDrawer(Gravity.END);
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16633, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
	}
	
	/**
	 * Both visibility callbacks use mainViewDelegate, which exists only after initMainPresenter
	 * ran in DDShop mode.
	 */
	@Override
	public final void setLoadingVisible(boolean visible) {
		if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 16634,
				new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		mainViewDelegate.setErrorLayoutVisible(visible);
	}

	@Override
	public final void setContentVisible(boolean visible) {
		if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 16635,
				new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		mainViewDelegate.setGoTopVisible(visible);

	}

	@Override
	public final void setBackgroundImage(String url) {
		if (PatchProxy.proxy(new Object[]{url}, this, quickRedirect, false, 16636, new Class[]{String.class},
				Void.TYPE).isSupported) {
			return;
		}
		// A null or empty URL is ignored, leaving the current header image.
		if (!TextUtils.isEmpty(url)) {
			ImageLoader.getInstance().loadImage(this, url, backgroundImage);
		}
	}
	public final ShopActivityDetailPresenter getPresenter() {
	    return presenter;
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
