/*
 * Hosts the home screen: onCreate prepares the window and pops, starts any page named in the
 * launching intent, then initView builds the title, float-coupon and CMS binders and puts a
 * Home21Fragment into the container. The onEventMainThread overloads and the HomeDataView
 * callbacks route work to those binders, the fragment or the pop manager, and most binder and
 * fragment calls check for null first. Shared flags steer the flow: resumed gates onNewIntent,
 * pendingRefresh picks what refreshTopContent does, and exitPending, cleared by ExitResetRunnable,
 * makes the back key need two presses within two seconds.
 */
package com.dangdang.buy2.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.entity.TagMatcher;
import com.dangdang.business.model.CMSCouponBean;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.home.binder.Home21TitleBinder;
import com.dangdang.buy2.home.binder.HomeCmsBinder;
import com.dangdang.buy2.home.binder.HomeFloatCouponBinder;
import com.dangdang.buy2.home.event.CounterState;
import com.dangdang.buy2.home.main.HomeDataView;
import com.dangdang.buy2.home.pit.PitFloor;
import com.dangdang.buy2.home.pit.PitHomeModel;
import com.dangdang.buy2.home.fragment.Home21Fragment;
import com.dangdang.buy2.index.IndexPageConfig;
import com.dangdang.buy2.index.IndexSwitch;
import com.dangdang.buy2.index.PageJumpEvent;
import com.dangdang.buy2.redenvelope.RedEnvelopeManager;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.grayscale.Grayscalable;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.HomePopManager;
import com.dangdang.model.HomePop;
import com.dangdang.utils.PopDispatcher;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Most HomeDataView overrides below only forward to a binder or the fragment; refreshView,
 * refreshTopContent and the last-item pair carry their own rules.
 */
@NBSInstrumented
public class Home21Activity extends NormalActivity implements HomeDataView {
	/**
	 * Every PatchProxy.proxy call in this class passes this field; when the result reports
	 * isSupported, the patched code's result replaces the method body.
	 */
	public static ChangeQuickRedirect patchRedirect;
	private ImageView floatIconView;
	private EasyTextView floatCloseView;
	private Handler handler;
    private Home21TitleBinder titleBinder;
    private HomeFloatCouponBinder floatIconBinder;
	private HomeCmsBinder cmsBinder;
	private Home21Fragment homeFragment;
	/**
	 * Package-private so ExitResetRunnable can clear it; it is true from a first back press until
	 * the reset two seconds later.
	 */
	boolean exitPending = false;
	private String pageId;
	private View helloContainer;
	/**
	 * True from onResume until onPause; onNewIntent only schedules openIntentPage while it is
	 * true.
	 */
	private boolean resumed = false;
	/**
	 * Loaded once in initView from the KvStore key dd_main_tab_recommend_ab; the TagMatcher
	 * handler does nothing while it is false.
	 */
	private boolean recommendAbEnabled = false;
	/**
	 * Assigned only here and read once in initView to enable the float coupon binder.
	 */
	private boolean showFloatIcon = true;
	/**
	 * Set in markCmsReady and not reset in this class; it decides whether refreshTopContent
	 * refreshes the fragment or asks the CMS binder for coupons.
	 */
	private boolean pendingRefresh = false;
	/**
	 * Last view given to bindLastItemView, kept so an unbind for a different view leaves the
	 * fragment's header alone.
	 */
	private View lastItemView;
	/**
	 * A single shared instance, so every first back press posts the same task object.
	 */
	private final Runnable exitResetTask = new ExitResetRunnable(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before the patch check, so the early-return path below must also close it
		// with activityCreateEndIns.
		NBSTraceEngine.startTracing(this.getClass().getName());
		// 热更新
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 13624, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_21);
		setCurrentId("version=202103");

		// Posts from this handler run on the main thread; onNewIntent uses it and onDestroy drops
		// its pending posts.
		handler = new Handler(getMainLooper());

		StatusBarUtils2.setStatusBarTransparent(this, true);
		RedEnvelopeManager.getInstance().register(this);
		PopDispatcher.checkAndShowPop(getApplicationContext());

		// A page named by the PAGE_ID extra is started before initView creates the home fragment.
		openIntentPage();

		// 初始化view
		initView();

		NBSAppInstrumentation.activityCreateEndIns();
	}




	/**
	 * Replaces whatever sits in fragment_container with a new Home21Fragment built from the given
	 * bundle (null on first load, page arguments when called from the IndexPageConfig handler) and
	 * repoints homeFragment at it.
	 */
	private void showFragment(Bundle savedInstanceState) {
		  // 热更新
		 if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 13626, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
		     return  ;
		 }

		 FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		 homeFragment = Home21Fragment.newInstance(savedInstanceState);
		 // commitAllowingStateLoss lets this run from an event handler after state has been saved,
		 // at the cost of the change being lost if the activity is later restored.
		 ft.replace(R.id.fragment_container, homeFragment).commitAllowingStateLoss();
	}


	/**
	 * Package-private so IntentPageRunnable can call it after onNewIntent. It reads the PAGE_ID
	 * extra from getIntent(); a missing intent or an empty or absent extra does nothing, otherwise
	 * the value goes to UrlDispatcher and is started.
	 */
	final void openIntentPage() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13628, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		Intent intent = getIntent();
		if (intent != null) {
			String pageId = intent.getStringExtra("PAGE_ID");
			if (!TextUtils.isEmpty(pageId)) {
				UrlDispatcher.getInstance().resolveAction(mContext, pageId).start();
			}
		}
	}

	public void onEventMainThread(HomePop event) {
       // 热更新
       if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 13630, new Class[]{HomePop.class}, Void.TYPE).isSupported) {
           return  ;
       }


		// A null event or one without img_url is dropped before logging, so only pops with an
		// image are logged and shown.
		if (event == null || TextUtils.isEmpty(event.img_url)) {
			return;
		}
		// The one-argument URLEncoder.encode uses the platform default charset; the encoded URL is
		// the value logged with the event.
		String resType = URLEncoder.encode(event.img_url);
		AppLogger.logEvent(mContext, 1713, 9993, resType);
		HomePopManager.getInstance().showPop(this, event, 1002);
	}

	@Override
	public final void switchIndex(String index) {
		// The same page switch as an IndexPageConfig that carries this tab name.
		IndexPageConfig config = new IndexPageConfig();
		config.tabName = index;
		onEventMainThread(config);
	}

	/**
	 * Requests a new home fragment for a page. Nothing happens only when url, tabName and params
	 * are all empty or null. Otherwise the bundle gets page_id = url (possibly null) and
	 * page_preview = params with tabName added under key v. Example: url empty, tabName "book",
	 * params null gives params {v=book}, page_id null and a fresh fragment.
	 */
	public void onEventMainThread(IndexPageConfig event) {
         // 热更新
         if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 13631, new Class[]{IndexPageConfig.class}, Void.TYPE).isSupported) {
             return  ;
         }


		if (event == null) {
			return;
		}

		if (!(TextUtils.isEmpty(event.url) && TextUtils.isEmpty(event.tabName) && event.params == null)) {
			Bundle bundle = new Bundle();
			bundle.putString("page_id", event.url);

			if (!TextUtils.isEmpty(event.tabName)) {
				if (event.params == null) {
					// The event object itself is changed here: it keeps the new map and the v
					// entry after this call.
					event.params = new HashMap<>();
				}
				event.params.put("v", event.tabName);
			}
			bundle.putSerializable("page_preview", event.params);
			showFragment(bundle);
		}
	}

	public void onEventMainThread(PageJumpEvent event) {
     // 热更新
     if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 13632, new Class[]{PageJumpEvent.class}, Void.TYPE).isSupported) {
         return  ;
     }


		// The event is used without a null check; its target goes to the pop manager's coupon pop.
		HomePopManager.getInstance().showCouponPop(mContext, event.getTarget());
	}

	public void onEventMainThread(CMSCouponBean coupon) {
      // 热更新
      if (PatchProxy.proxy(new Object[]{coupon}, this, patchRedirect, false, 13633, new Class[]{CMSCouponBean.class}, Void.TYPE).isSupported) {
          return  ;
      }


		// Coupons that arrive before initView has created cmsBinder are dropped.
		if (cmsBinder != null) {
			cmsBinder.showCoupon(coupon);
		}
	}

	public void onEventMainThread(IndexSwitch event) {
       // 热更新
       if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 13634, new Class[]{IndexSwitch.class}, Void.TYPE).isSupported) {
           return  ;
       }


		// The refresh needs an enabled switch and a fragment that is still attached; otherwise the
		// event is ignored.
		if (event != null && event.isEnabled() && homeFragment != null && homeFragment.isAdded()) {
			homeFragment.refreshList();
		}
	}

	public void onEventMainThread(CounterState event) {
	      // 热更新
	      if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 13635, new Class[]{CounterState.class}, Void.TYPE).isSupported) {
	          return  ;
	      }


		// Only a value of 1 shows the notification guide; other values are ignored, and the event
		// is not null-checked.
		if (event.getValue() == 1) {
			HomePopManager.getInstance().showNotificationGuide(mContext);
		}
	}

	public void onEventMainThread(TagMatcher event) {
	      // 热更新
	      if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 13636, new Class[]{TagMatcher.class}, Void.TYPE).isSupported) {
	          return  ;
	      }


		// All four must hold: the recommend AB flag, a tag-index event, an existing fragment and a
		// visible one; then the fragment's back-to-top action runs.
		if (recommendAbEnabled && event.isTagIndex() && homeFragment != null && homeFragment.isVisible()) {
			homeFragment.onBackToTopClick();
		}
	}

	/**
	 * Runs once from onCreate: the AB flag is read, views are looked up, the three binders are
	 * built, then gray style and the fragment follow. initGrayStyle must come after floatIconView
	 * is found, since getDaCuView returns it.
	 */
	private void initView() {
		// 热更新
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13625, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// 初始化views
		recommendAbEnabled = KvStore.getInstance().getBoolean("dd_main_tab_recommend_ab");

		floatIconView = (ImageView)findViewById(R.id.home_float_icon_iv);
		floatCloseView =  (EasyTextView)findViewById(R.id.home_float_icon_close);
		helloContainer = findViewById(R.id.hello_home_container);
		View titleView = findViewById(R.id.home_title_layout);

		// 绑定数据bindViews
		titleBinder = new Home21TitleBinder(mContext, titleView);
		floatIconBinder = new HomeFloatCouponBinder(mContext, floatIconView, floatCloseView);
		floatIconBinder.setEnabled(showFloatIcon);
        cmsBinder = new HomeCmsBinder(this, helloContainer);

        // Title and CMS binders receive this activity's lifecycle events; the float coupon binder
        // is not registered.
        getLifecycle().addObserver(titleBinder);
        getLifecycle().addObserver(cmsBinder);

		// 设置Gray
		initGrayStyle();

		// The first fragment gets null arguments; IndexPageConfig events later replace it with one
		// carrying page_id and page_preview.
		showFragment(null);
	}

	private void initGrayStyle() {
		// 热更新
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13627, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// Defaults to not gray when the key is missing. Only views that implement Grayscalable
		// are tinted; others are left as they are.
		boolean isGray = KvStore.getInstance().getBoolean("hello_home_gray_style", false);
		if (helloContainer instanceof Grayscalable) {
			((Grayscalable) helloContainer).setGrayscale(isGray);
		}
		// This is floatIconView, so the float icon is tinted along with the container.
		View daCuView = getDaCuView();
		if (daCuView instanceof Grayscalable) {
			((Grayscalable) daCuView).setGrayscale(isGray);
		}
	}

	@Override
	public View getDaCuView() {
		// Null until initView has looked up the float icon view.
		return floatIconView;
	}

	@Override
	public void onResume() {
		// Begin and end instrumentation calls are paired on both the patched and the normal path.
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		// 热更新
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13637, new Class[0], Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityResumeEndIns();
			return;
		}

		super.onResume();
		this.resumed = true;
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onPause() {
      // 热更新
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13638, new Class[0], Void.TYPE).isSupported) {
          return  ;
      }


		super.onPause();
		this.resumed = false;
	}

	@Override
	public void onDestroy() {
      // 热更新
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13639, new Class[0], Void.TYPE).isSupported) {
          return  ;
      }


		super.onDestroy();
		// Dropping the fragment reference makes later fragment-forwarding callbacks skip their
		// work.
		homeFragment = null;
        if (handler != null) {
            // Pending posts such as an IntentPageRunnable from onNewIntent are removed, and
            // nulling the handler stops onNewIntent from posting again.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
	}

	@Override
	protected void onStart() {
        // These three lifecycle methods only report to the instrumentation and call super; they
        // have no patch check.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

	}

	@Override
	protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

	@Override
	protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

	}

	@Override
	public void onNewIntent(Intent intent) {
       // 热更新
       if (PatchProxy.proxy(new Object[]{intent}, this, patchRedirect, false, 13640, new Class[]{Intent.class}, Void.TYPE).isSupported) {
           return  ;
       }


		super.onNewIntent(intent);
		// The page is opened only while resumed, and is posted rather than run inline so it runs
		// after onNewIntent returns.
		if (resumed && handler != null) {
			handler.post(new IntentPageRunnable(this));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // 热更新
      if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 13641, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
          return  ;
      }


		super.onActivityResult(requestCode, resultCode, data);
		// Request code 4100 goes to the CMS binder's coupon result; any other code is passed to
		// the fragment tagged tag_home_coupon_dialog_fragment if it exists, else handling stops
		// after super.
		if (requestCode == 4100) {
			if(cmsBinder != null){
				cmsBinder.onCouponResult(requestCode, resultCode, data);
			}
		} else {
			Fragment fragment = getSupportFragmentManager().findFragmentByTag("tag_home_coupon_dialog_fragment");
			if (fragment != null) {
				fragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
      // 热更新
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, patchRedirect, false, 13642, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
      if (proxyResult.isSupported) {
          // A patch supplies the boolean directly, skipping the key handling below.
          return ((Boolean) proxyResult.result).booleanValue();
      }


		// Each back key down is consumed here and never reaches super, so the default back
		// handling does not run for it.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN ) {
			exit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Two-press exit. A first press sets exitPending, shows the prompt toast and posts
	 * exitResetTask for 2000 ms later; a press while the flag is still set finishes the activity.
	 * Example: presses at 0 s and 1.5 s finish it; presses at 0 s and 2.5 s show the toast twice,
	 * because the reset cleared the flag at 2 s.
	 */
	private void exit() {
      // 热更新
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13629, new Class[0], Void.TYPE).isSupported) {
          return  ;
      }


		if (!exitPending) {
			exitPending = true; // 一个退出键处于等待状态
			ToastManager.getInstance(mContext).showToast("再按一次退出程序");
			// The reset runs on the main looper, the same thread as key handling, so reads and
			// writes of exitPending need no locking.
			Handler exitHandler = new Handler(getMainLooper());
			exitHandler.postDelayed(exitResetTask, 2 * 1000);
		} else {
			removeDeeplinkBackView();
			this.finish();
		}
	}

	/**
	 * Opens the jump_link_url stored in global_config, with the floor parameter appended, unless
	 * the push_msg flag is set. The link itself is not cleared here.
	 */
	@Override
	public final void refreshView() {
       // 热更新
       if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13643, new Class[0], Void.TYPE).isSupported) {
           return  ;
       }


		String jumpLinkUrl = getSharedPreferences("global_config", MODE_PRIVATE).getString("jump_link_url", null);
		if (!TextUtils.isEmpty(jumpLinkUrl)) {
			SharedPreferences pushMsg = getSharedPreferences("push_msg", MODE_PRIVATE);
			boolean isPushMsg = pushMsg.getBoolean("push_msg", false);
			// The push_msg file is cleared whenever a link is present, before the flag is acted
			// on. Example: link set and push_msg true clears the file and opens nothing; the next
			// call reads false and opens the link.
			pushMsg.edit().clear().apply();
			if (!isPushMsg) {
				UrlDispatcher.getInstance()
						.resolveAction(mContext, jumpLinkUrl)
						.appendParams("floor=首页切屏").start();
			}
		}
	}

	@Override
	public final void openUrl(String url) {
      // 热更新
      if (PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 13644, new Class[]{String.class}, Void.TYPE).isSupported) {
          return  ;
      }


		// Null or empty URLs are ignored.
		if (!TextUtils.isEmpty(url)) {
			UrlDispatcher.getInstance().resolveAction(mContext, url).start();
		}
	}

    @Override
    public final void scrollToPosition(int position, int height) {
        // 热更新
        if (PatchProxy.proxy(new Object[]{position, height}, this, patchRedirect, false, 13645, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }


        if (titleBinder != null) {
            titleBinder.onOffsetChanged(position);
        }
	}

    @Override
    public final void openSearch() {
        // 热更新
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 13646, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }


		if (titleBinder != null) {
            titleBinder.openSearch();
		}
	}

	@Override
	public final void bindData(PitHomeModel contents) {
      // 热更新
      if (PatchProxy.proxy(new Object[]{contents}, this, patchRedirect, false, 13647, new Class[]{PitHomeModel.class}, Void.TYPE).isSupported) {
          return  ;
      }


        if (titleBinder != null) {
            titleBinder.bindData(contents);
        }
	}

	@Override
	public final void selectTab(int position) {
      // 热更新
      if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 13648, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
          return  ;
      }


        if (titleBinder != null) {
            titleBinder.setTitleAlpha(position);
        }
	}

	@Override
	public final void showPitFloor(PitFloor floor) {
      // 热更新
      if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 13649, new Class[]{PitFloor.class}, Void.TYPE).isSupported) {
          return  ;
      }


		if (floatIconBinder != null) {
			floatIconBinder.bindFloor(floor);
		}
	}

	@Override
	public final void removeTab(int position) {
      // 热更新
      if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 13650, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
          return  ;
      }


		// Forwarded only while the fragment is attached.
		if (homeFragment != null && homeFragment.isAdded()) {
			homeFragment.expandRecommendFooter(position);
		}
	}

	@Override
	public final FragmentManager getHomeFragmentManager() {
		// 热更新
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13651, new Class[0], FragmentManager.class);
        if (result.isSupported) {
            return (FragmentManager) result.result;
        }
		// Null before initView and after onDestroy, when there is no fragment.
		return homeFragment != null ? homeFragment.getChildFragmentManager() : null;
	}

    @Override
    public final void bindRecyclerView(RecyclerView recyclerView) {
      // 热更新
      if (PatchProxy.proxy(new Object[]{recyclerView}, this, patchRedirect, false, 13652, new Class[]{RecyclerView.class}, Void.TYPE).isSupported) {
          return  ;
      }


        if (homeFragment != null) {
            homeFragment.setNestedScrollView(recyclerView);
        }
    }

	@Override
	public void bindLastItemView(View view) {
      // 热更新
      if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13653, new Class[]{View.class}, Void.TYPE).isSupported) {
          return  ;
      }


		// Stored even without a fragment, so a later unbind still matches by reference.
		this.lastItemView = view;
		if (homeFragment != null) {
			homeFragment.setNestedHeaderView(view);
		}
	}

	@Override
	public void unbindLastItemView(View view) {
       // 热更新
       if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13654, new Class[]{View.class}, Void.TYPE).isSupported) {
           return  ;
       }


		// Identity comparison: only the currently bound view can clear the header. Example: bind
		// A, bind B, unbind A leaves B in place; unbind B clears it.
		if (this.lastItemView == view) {
			if (homeFragment != null) {
				homeFragment.setNestedHeaderView(null);
			}
			lastItemView = null;
		}
	}

    @Override
    public final void refreshTopContent() {
        // 热更新
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13655, new Class[0], Void.TYPE).isSupported) {
            return;
        }


		// Before markCmsReady this asks the CMS binder for coupons; after it, the fragment
		// presenter refreshes unless a coupon is showing, the inline patch check claims the step,
		// or the fragment is detached.
		if (pendingRefresh) {
			if (!isCouponShowing() && !PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13658, new Class[0], Void.TYPE).isSupported) {
				if (homeFragment != null && homeFragment.isAdded()) {
					homeFragment.refreshPresenter();
				}
			}
		} else if (cmsBinder != null) {
			cmsBinder.requestCmsCoupons();
		}
	}

    private boolean isCouponShowing() {
        // 热更新
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13656, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

		// No CMS binder counts as no coupon showing.
		return cmsBinder == null ? false : cmsBinder.isCouponShowing();
	}

	@Override
	public final void markCmsReady() {
		// No patch check; the flag stays true from here on, since nothing in this class clears it.
		pendingRefresh = true;
	}

	@Override
	public final void setSourcePage(String pageId) {
		this.pageId = pageId;
	}

	@Override
	public final String getSourcePage() {
      // 热更新
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13657, new Class[0], String.class);
      if (result.isSupported) {
          return (String) result.result;
      }

		// Callers get "" whenever StringUtils reports the stored id as empty.
		return StringUtils.isEmpty(pageId) ? "" : pageId;
	}

	@Override
	public final void setGrayscale(boolean isGray) {
	}
}
