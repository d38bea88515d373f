/*
 * Runs the app's home screen. onCreate inflates the layout, binds the innovation product popup
 * panel, starts an update check and runs a server-time request handled by NewMainRefreshCallback.
 * onCmsDataLoaded then inserts the CMS container, hides the loading mask and follows any PAGE_ID
 * extra. Delayed messages 100, 101 and 10086 on the instance field handler come from onResume,
 * showInnovation and onKeyDown, and onPause drops all of them. The static helpers take the
 * activity explicitly and write its package-private fields. Preferences keep search history, the
 * daily innovation popup count and a push jump link across launches.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.cache.DataCacheManager;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.buy2.widget.IndexCmsViewContainer;
import com.dangdang.buy2.widget.IndexViewHeader;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.ReaderPromo;
import com.dangdang.buy2.update.ApkUpdater;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.DDCmsData;
import com.dangdang.model.InnovationProduct;
import com.dangdang.request.AddWishlistRequest2;
import com.dangdang.request.CmsDataRequest;
import com.dangdang.request.InnovationPopupRequest;
import com.dangdang.request.ServerTimeRequest;
import com.dangdang.utils.BrowseHistoryManager;
import com.dangdang.util.IndexEntryBinder;
import com.dangdang.util.IndexEntryViewFactory;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.tracking.agent.EventAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 新版首页
 */
public class ActivityNewMain extends NormalActivity {
	public static int RESULT_ONE_FLAG = 0;
	public static int RESULT_TWO_FLAG = 1;
	IndexCmsViewContainer cmsContainer;
	/**
	 * Receives the delayed what-codes 100, 101 and 10086 posted in this class; onPause removes
	 * every pending message and callback on it.
	 */
	public Handler handler = new NewMainHandler(this);

	private RelativeLayout storeContainer;
	private TextView closeButton;

	/**
	 * After fetchIndexData this always holds "0", added at most once.
	 */
	ArrayList<String> pageIds = new ArrayList<String>();

	private HashMap<String, LayoutInfo> layoutInfos = new HashMap<String, LayoutInfo>();
	/**
	 * Keyed by entry position; onResume looks up each position listed in headerIds here and stops
	 * that header's scrolling.
	 */
	HashMap<Integer, IndexViewHeader> headerViews = new HashMap<Integer, IndexViewHeader>();
	/**
	 * Holds the activity only weakly, so delayed posts do not keep a finished activity reachable.
	 * Runnables posted through uiHandler run by Handler's callback path and never reach
	 * handleMessage.
	 */
	private static final class MainHandler extends Handler {

		private final WeakReference<Activity> activityRef;

		public MainHandler(Activity activity) {
			super();
			activityRef = new WeakReference<Activity>(activity);
		}

		@Override
		public final void handleMessage(Message msg) {
			Activity activity = activityRef.get();
			if (activity == null) {
				return;
			}
		}
	};

	View maskView = null;
	RelativeLayout contentLayout = null;
	private ArrayList<Integer> headerIds = new ArrayList<Integer>();

	private int pendingCount = 0;

	Handler uiHandler = new MainHandler(this);

	private boolean skipRefresh = false;
	/**
	 * Set at the end of onCreate and cleared at the end of onResume, so the first onResume after
	 * creation skips rescheduling message 100.
	 */
	private boolean justCreated = false;

	/**
	 * Arms the double-back exit in onKeyDown; a second back press while true finishes the
	 * activity.
	 */
	boolean exitPending = false;

	long startTime;
	/**
	 * Ends up as milliseconds from onCreate to onCmsDataLoaded.
	 */
	long loadDuration;

	Context context;

	boolean paused = false;

	/**
	 * Static, so it is shared by every instance rather than tracked per activity.
	 */
	public static boolean resumed = false;
	
	
	SharedPreferences globalConfig;

	InnovationPopupRequest innovationRequest;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starting point for the load time that onCmsDataLoaded logs.
		startTime = System.currentTimeMillis();
		setContentView(R.layout.activity_index_main_5_1);
		context = this;
		maskView = findViewById(R.id.index_mask);
		contentLayout = (RelativeLayout) findViewById(R.id.normal_base_content);

		setPageId(1002);
		new ApkUpdater(context).checkAutoUpdate();
		
		
		
		// The offline tip is shown only when there is no connection and the stored tip setting is
		// "0". It runs 3 seconds later through uiHandler.
		if (!NetworkUtils.isConnected(context) && DataHelper.getShowNetTip(context).equals("0")) {
			uiHandler.postDelayed(new NetTipTask(this), 3000);
		}

		SharedPreferences pref = getSharedPreferences("dd_reader", MODE_PRIVATE);
		// The promo dialog appears only while this flag is unset. The same key is then passed to
		// setReadFlag.
		if (!pref.getBoolean("dd_reader_has_index",false)) {
			// 当当阅读推广
			ReaderPromo.getInstance().showPromoDialog(this, 1002);
			BrowseHistoryManager.setReadFlag(this, "dd_reader_has_index");
		}
		innovationImage = (ImageView) findViewById(R.id.dd_innovation_img);
		innovationName = (TextView) findViewById(R.id.dd_innovation_name);
		favourablePrice = (TextView) findViewById(R.id.dd_innovation_favourable_price);
		price = (TextView) findViewById(R.id.dd_innovation_price);
		storeCheckBox = (CheckBox) findViewById(R.id.dd_innovation_store);
		storeContainer = (RelativeLayout) findViewById(R.id.dd_innovation_store_container);
		closeButton = (TextView) findViewById(R.id.dd_innovation_close);

		innovationContainer = (RelativeLayout) findViewById(R.id.dd_innovation_container);
		topContainer = (RelativeLayout) findViewById(R.id.dd_innovation_top_container);
		closeButton.setOnClickListener(clickListener);
		storeContainer.setOnClickListener(clickListener);
		innovationContainer.setOnClickListener(clickListener);
		// ORing in STRIKE_THRU_TEXT_FLAG keeps the existing paint flags and crosses out the
		// original price.
		price.getPaint().setFlags(price.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
		enterAnimation = AnimationUtils.loadAnimation(context, R.anim.inno_left_in);
		exitAnimation = AnimationUtils.loadAnimation(context, R.anim.inno_right_out);
		exitAnimation.setAnimationListener(animationListener);

		// The checkbox only displays state set by setChecked; taps fall through to
		// storeContainer's listener.
		storeCheckBox.setClickable(false);

		fetchIndexData();
		// Set after fetchIndexData so the first onResume can tell it follows creation.
		justCreated = true;

	}

	/**
	 * If a jump URL is stored, the whole push_msg preference file is cleared first. The URL is
	 * opened and logged only when its push_msg flag was false. jump_link_url itself is left in
	 * global_config.
	 */
	public final void handlePushJump() {
		globalConfig = getSharedPreferences(
				"global_config", MODE_PRIVATE);
		String url = globalConfig.getString(
				"jump_link_url", null);
		if (!TextUtils.isEmpty(url)) {
			SharedPreferences config = getSharedPreferences(
					"push_msg", MODE_PRIVATE);
			boolean msg = config.getBoolean("push_msg", false);
			config.edit().clear().commit();
			if (!msg) {
				UrlRouter.openUrl(context, url);
				AppLogger.logEventFull(ActivityNewMain.this, 1002, 0,
						url, "0", 0, null);
			}
		}
	}

	/**
	 * Also the retry path from errorLayoutOnClick, so the contains check keeps "0" from being
	 * added twice. The request shows no loading UI and reports to NewMainRefreshCallback.
	 */
	private void fetchIndexData() {
		if (!pageIds.contains("0")) {
			pageIds.add("0");
		}

		AppLogger.error("DangDang", "fetchTime");
		ServerTimeRequest serverTimeRequest = new ServerTimeRequest(this);
		serverTimeRequest.setShowLoading(false);
		serverTimeRequest.setEnabled(false);
		serverTimeRequest.execute(new NewMainRefreshCallback(this), false);
	}

	/**
	 * Only the first entry is inspected. If it is an IndexConfigureView, a new container is built
	 * and added at child index 0, which draws beneath the layout's other children. The mask is
	 * hidden whatever the data held. Example: start 1000 ms, now 1850 ms, so the log shows 850ms.
	 */
	static void onCmsDataLoaded(ActivityNewMain main, DDCmsData data) {
		if (data.getEntryViewList().size() > 0) {
			EntryView entryView = (EntryView) data.getEntryViewList().get(0);
			if (entryView instanceof EntryView.IndexConfigureView) {
				main.configureView = (EntryView.IndexConfigureView) entryView;
				main.cmsContainer = new IndexCmsViewContainer(main);
				if (main.getIntent().getExtras() != null) {
					main.cmsContainer.setTitleView((EntryView) main.getIntent().getExtras().get("tilteData"));
				}
				main.cmsContainer.setConfigureView(main.configureView);
				main.contentLayout.addView(main.cmsContainer, 0);
			}
		}
		if (main.maskView.getVisibility() != View.GONE) {
			main.maskView.setVisibility(View.GONE);
		}
		// A non-numeric PAGE_ID is treated as a URL and routed.
		String pageId = main.getIntent().getStringExtra("PAGE_ID");
		if (!TextUtils.isEmpty(pageId)) {
			if (TextUtils.isDigitsOnly(pageId)) {
				main.pageIds.indexOf(pageId);
			} else {
				UrlRouter.openUrl(main.context, pageId);
			}
		}
		main.context.sendBroadcast(new Intent("com.dangdang.buy2.action.UPLOAD_LOG"));
		main.loadDuration = System.currentTimeMillis();
		main.loadDuration -= main.startTime;
		AppLogger.debug(main.getClass().getSimpleName(), "page finish:" + main.loadDuration + "ms");
	}

	/**
	 * History is one comma-joined string under "key" in the "matches" preferences, and matching is
	 * exact on the trimmed text. An empty keyword matches the lone "" that "".split(",") yields,
	 * so it is never stored.
	 */
	static void doSearch(ActivityNewMain main, String keyword) {
		boolean exists = false;
		EventAgent.onEvent(main, "Searchclick", "Search");
		AppLogger.logEvent(main, 1002, 4002, "", 0, 0);
		String text = keyword.trim();
		SharedPreferences sharedPreferences = main.getSharedPreferences("matches", MODE_PRIVATE);
		String history = sharedPreferences.getString("key", "");
		String[] items = history.split(",");
		for (int i = 0; i < items.length; i++) {
			if (items[i].equals(text)) {
				exists = true;
				break;
			}
		}
		// 搜索历史超过50条时只保留本次关键词
		if (!exists) {
			// Example: history "a,b" and text "c" gives "a,b,c". With 51 or more stored items the
			// history becomes just "c".
			String newHistory = history.equals("") ? text
					: history.split(",").length > 50 ? text : history + "," + text;
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("key", newHistory);
			editor.commit();
		}
		// The search arguments go both as an ordered list under "args" and as separate cid, action
		// and keyword extras.
		ArrayList<String> args = new ArrayList<String>();
		args.add("all_search");
		args.add("00");
		args.add(text);
		Intent intent = new Intent(main, NewProductListActivity.class);
		intent.putExtra("activity_id", NewProductListActivity.class.getName());
		Intent listIntent = new Intent(main.context, NewProductListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("args", args);
		intent.putExtras(bundle);
		bundle.putString("cid", "00");
		bundle.putString("action", "all_search");
		bundle.putString("keyword", text);
		listIntent.putExtras(bundle);
		// putExtras copies the bundle at call time; this second call adds cid, action and keyword,
		// which were put after the first copy.
		intent.putExtras(bundle);
		UrlRouter.startActivity(main, intent);
	}

	/**
	 * Clears the double-back flag and always returns false.
	 */
	static boolean resetExitPending(ActivityNewMain main) {
		main.exitPending = false;
		return false;
	}

	/**
	 * Does nothing unless global_config's home_pop_div is true. It counts popup requests per day:
	 * a stored time earlier than today's midnight resets the count to 0, and each call then adds
	 * one and stores the current time. The request runs only for counts 1 through 20.
	 */
	static void requestInnovation(ActivityNewMain main) {
		main.globalConfig = main.getSharedPreferences("global_config", MODE_PRIVATE);
		if (main.globalConfig.getBoolean("home_pop_div", false)) {
			SharedPreferences sharedPreferences = main.getSharedPreferences("inovation_index", MODE_PRIVATE);
			long lastTime = sharedPreferences.getLong("inovation_index_time", -1L);
			if (lastTime != -1L) {
				// 上次展示早于今天零点则重置计数
				Calendar today = Calendar.getInstance();
				today.set(Calendar.MINUTE, 0);
				today.set(Calendar.SECOND, 0);
				today.set(Calendar.MILLISECOND, 0);
				today.set(Calendar.HOUR_OF_DAY, 0);
				if (today.getTimeInMillis() - lastTime > 0L) {
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putInt("inovation_index_count", 0);
					editor.commit();
				}
			}
			int count = sharedPreferences.getInt("inovation_index_count", 0) + 1;
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putLong("inovation_index_time", System.currentTimeMillis());
			editor.putInt("inovation_index_count", count);
			editor.commit();
			Log.d("info", "computeInovationIndex:" + count);
			if (count > 0 && count <= 20) {
				main.innovationRequest = new InnovationPopupRequest(main);
				main.innovationRequest.setCount(count);
				main.innovationRequest.execute(new InnovationPopupCallback(main), false);
			}
		}
	}

	/**
	 * The panel is filled and animated in only when the request has a result whose product has a
	 * non-empty id. Message 101 is queued 8 seconds later, and the product is stored as the
	 * container's tag. Message 100 is queued 38 seconds later when the request status is not 1 and
	 * none is already pending.
	 */
	static void showInnovation(ActivityNewMain main) {
		if (main.innovationRequest != null && main.innovationRequest.hasResult()
				&& main.innovationRequest.product != null
				&& !TextUtils.isEmpty(main.innovationRequest.product.product_id)) {
			main.topContainer.setVisibility(View.VISIBLE);
			main.handler.sendEmptyMessageDelayed(101, 8000);
			main.topContainer.startAnimation(main.enterAnimation);
			InnovationProduct product = main.innovationRequest.product;
			main.innovationContainer.setTag(product);
			ImageLoader.getInstance();
			ImageLoader.loadImage(main, product.img_url, main.innovationImage);
			main.innovationName.setText(product.product_name);
			main.favourablePrice.setText(main.getString(R.string.dd_money_mark) + product.ddprice);
			main.price.setText(main.getString(R.string.dd_money_mark) + product.original_price);
			main.storeCheckBox.setChecked(product.in_wishlist);
		}
		if (main.innovationRequest != null && main.innovationRequest.getStatus() != 1
				&& !main.handler.hasMessages(100)) {
			main.handler.sendEmptyMessageDelayed(100, 38000);
		}
	}

	/**
	 * Safe to call when the dialog was never created or is already hidden.
	 */
	static void dismissProgress(ActivityNewMain main) {
		if (main.progressDialog != null && main.progressDialog.isShowing()) {
			main.progressDialog.dismiss();
		}
	}

	public interface Callback {

	}

	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide side) {
	}



	/**
	 * Removing every message cancels pending 100, 101 and 10086 while the activity is not visible.
	 * The panel animates out only if it is not already gone.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		resumed = false;
		handler.removeCallbacksAndMessages(null);
		if (topContainer.getVisibility() != View.GONE) {
			topContainer.startAnimation(exitAnimation);
		}
	}

	Animation enterAnimation;
	Animation exitAnimation;
	CheckBox storeCheckBox;
	RelativeLayout innovationContainer;
	RelativeLayout topContainer;
	ImageView innovationImage;
	TextView innovationName;
	TextView favourablePrice;
	TextView price;

	EntryView.IndexConfigureView configureView;

	/**
	 * Except on the first resume after creation, any pending 100 is removed and a new one is
	 * queued 30 seconds later while today's popup count is under 20.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Iterator<Integer> iterator = headerIds.iterator();
		while (iterator.hasNext()) {
			Integer entryPosition = iterator.next();
			View header = headerViews.get(entryPosition);
			if (header != null && header instanceof IndexViewHeader) {
				IndexViewHeader indexViewHeader = (IndexViewHeader) header;
				indexViewHeader.stopUpScroll();
			}
		}
		ActivityNewMain.resumed = true;
		paused = false;
		if (!justCreated && !skipRefresh) {
			handler.removeMessages(100);
			SharedPreferences preferences = getSharedPreferences(
					"inovation_index", MODE_PRIVATE);
			int count = preferences.getInt("inovation_index_count", 0);
			Log.d("info", "getInovationIndex:" + count);
			if (count < 20)
				handler.sendEmptyMessageDelayed(
						100, 30000);
		}
		justCreated = false;
		AppLogger.logEventFull(ActivityNewMain.this, 1002, 6000, "",
				"", 0, "");
	}

	@Override
	public void errorLayoutOnClick() {
		fetchIndexData();
	}

	/**
	 * Shows the mask with the error layout and hides the mask's loading content.
	 */
	public final void showErrorState() {
		if (maskView.getVisibility() != View.VISIBLE)
			maskView.setVisibility(View.VISIBLE);
		visibleErrorLayout();
		maskView.findViewById(R.id.loading_content).setVisibility(View.GONE);
	}

	/**
	 * Back is always consumed. The first press arms exitPending, shows a toast and queues 10086
	 * two seconds later. A press while armed sends UPLOAD_LOG with stop, clears caches and
	 * application state, resets launchTime and finishes. Other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (!exitPending) {
				exitPending = true;
				showNormalToast(true, "再按一次退出程序");
				handler.sendEmptyMessageDelayed(10086, 2000);
			} else {
				DDApplication application = (DDApplication) context
						.getApplicationContext();
				application.resetTimers();
				Intent intent = new Intent(
						"com.dangdang.buy2.action.UPLOAD_LOG");
				intent.putExtra("stop", true);
				sendBroadcast(intent);
				DataCacheManager.getInstance(context).clear();
				ImageLoader.getInstance().clearMemoryCache();
				IndexEntryBinder.getInstance(context).reset();
				IndexEntryViewFactory.getInstance(context)
						.release();
				application.clearAllState();
				application.launchTime = 0;
				finish();
			}
			return true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * Posts LoadingStateTask to the UI thread first, then requests CMS data for page "0" with "b".
	 * CmsDataLoadCallback receives the request and the given context.
	 */
	public final void loadInnovation(Context context) {
		runOnUiThread(new LoadingStateTask(this));
		CmsDataRequest request = new CmsDataRequest(this, "0", "b");
		request.execute(
				new CmsDataLoadCallback(this, request, context), false);
	}

	/**
	 * Same routing as the PAGE_ID handling in onCmsDataLoaded: non-numeric values are opened as
	 * URLs.
	 */
	public final void openPageOrLink(String pageId) {
		if (!TextUtils.isEmpty(pageId)) {
			if (TextUtils.isDigitsOnly(pageId)) {
				pageIds.indexOf(pageId);
			} else {
				UrlRouter.openUrl(context, pageId);
			}
		}
	}

	/**
	 * Creates the progress dialog once and reuses it; dismissProgress hides it. It then runs an
	 * AddWishlistRequest2 for the product, reported to InnovationLoadCallback.
	 */
	public final void fetchWithProgress(String productId) {
		if (progressDialog == null) {
			progressDialog = new Dialog(context,
					R.style.prompt_progress_dailog);
			progressDialog.setContentView(R.layout.dd_global_progress_layout);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		AddWishlistRequest2 request = new AddWishlistRequest2(context,
				productId);
		request.setEnabled(false);
		request.execute(new InnovationLoadCallback(this, request), false);
	}

	Dialog progressDialog;

	/**
	 * Only RESULT_OK is handled. For 1001 the speech results become a single-choice list with
	 * nothing preselected, and empty or null results toast and return. For 1002 the header refresh
	 * runs 3 seconds later. For 1003 the returned product_id goes to fetchWithProgress.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1001) {
				ArrayList<String> results = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				Context context = this.context;
				if (results == null || results.isEmpty()) {
					ToastManager.showMessage(context,
							getString(R.string.hot_tip),
							getString(R.string.voicereco_retry));
					return;
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(getString(R.string.voicereco_result));

				try {
					CharSequence[] items = results
							.toArray(new CharSequence[results.size()]);
					if (items.length == 0) {
						ToastManager.showMessage(context,
								getString(R.string.hot_tip),
								getString(R.string.voicereco_retry));
					}
					builder.setSingleChoiceItems(items, -1,
							new CityChoiceClickListener(this, results));
				} catch (Exception ex) {
					ToastManager.showMessage(context,
							getString(R.string.hot_tip),
							getString(R.string.voicereco_record));
				}
				builder.create().show();
			} else if (requestCode == 1002) {
				uiHandler.postDelayed(new IndexHeaderRefreshTask(this), 3000);
			} else if (requestCode == 1003) {
				if (data != null) {
					fetchWithProgress(data.getStringExtra("product_id"));
				}
			}
		}
	}
	
	/**
	 * getIntent() is not replaced here, so the new intent is handed to PageIdNavigateTask
	 * directly.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		uiHandler.post(new PageIdNavigateTask(this, intent));
	}
	
	
	 /**
	  * Built at field initialisation with this activity; onCreate attaches it to exitAnimation.
	  */
	 private Animation.AnimationListener animationListener =  new HideAnimationListener(this);
	 
	 /**
	  * Shared by the close button, the store area and the innovation container.
	  */
	 private View.OnClickListener clickListener = new InnovationClickListener(this);

}
