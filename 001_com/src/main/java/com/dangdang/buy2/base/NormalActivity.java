/*
 * Base screen that wraps each subclass's content view in an extra overlay layer when one is
 * needed, and logs page analytics. setContentView uses static flags, string resources and a
 * key-value store to decide whether to insert a FrameLayout carrying a promo entrance icon, an ad
 * flag, a return-to-browser strip or a reading-plan countdown badge. onCreate reads the page id
 * and the id and task fields from the intent, and sets mContext, which setContentView depends on,
 * so subclasses must call super.onCreate before setting content. A chain of at most three
 * referring sources travels forward through intents, and lifecycle callbacks log page opens and
 * stay time. Loading, error and title-bar helpers act on views that subclass layouts supply under
 * fixed ids.
 */
package com.dangdang.buy2.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.event.ShareResultEvent;
import com.dangdang.buy2.model.ReferModel;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.core.lib.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.log.Countly;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.DeepLinkPrefs;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.widget.PromoEntranceImageView;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ShowLoadingEvent;
import com.dangdang.request.ReadingPlanTaskRequest;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class NormalActivity extends FragmentActivity implements PageIdProvider {

	/**
	 * Static, so shared by every screen built on this class. When true, setContentView adds the
	 * return strip, and onResume hides an existing strip once the flag has turned false.
	 */
	public static boolean showBaiduBrowser = false;
	/**
	 * Static and shared across screens: set by parseDeeplinkParams and cleared by
	 * removeDeeplinkBackView. For a deeplink type other than the two handled, parseDeeplinkParams
	 * leaves it unchanged.
	 */
	public static boolean showDeeplinkBack = false;
	public FragmentManager fragmentManager;
	public Context mContext;
	/**
	 * Created on every setContentView(View, params) call, but installed as the content only when
	 * an overlay is needed; otherwise it stays empty and unattached.
	 */
	protected FrameLayout frameLayout;
	private boolean isPreview;
	private LinearLayout llDeeplinkBack;
	private TextView tvDeeplinkBack;
	private TextView tvDeeplinkBackDescription;
	/**
	 * 百度浏览器端过来的，返回需要直接跳转到之前的wap页面
	 */
	View backBaiduBrowserView;
	private View backDeepLinkBrowserView;
	View backView;
	View closeView;

	View mLoadingView;

	/**
	 * Only passed to setTitleOperate, whose body here is empty, so any meaning comes from
	 * subclasses.
	 */
	public enum TitleOperateSide {
		LEFT, RIGHT, TOP_LEFT, TOP_RIGHT, TOP_CENTER, BOTTOM_LEFT, BOTTOM_RIGHT;
	}


	/**
	 * When false, onResume skips the page-open event but still resets session time.
	 */
	public void setAutoIndexShow(boolean mADIndexShow) {
		this.autoIndexShow = mADIndexShow;
	}


	/** 引用来源 */
	public String getReferToString() {
		return referToString;
	}

	public void setReferToString(String referToString) {
		this.referToString = referToString;
	}

	/** 设置时间统计 */
	public void setGetDuration(boolean isGetDuration) {
		// Controls both the session-time reset in onResume and the duration event in onPause.
		this.isGetDuration = isGetDuration;
	}

	/** ID,eg:书籍ID，广告ID */
	public String getCurrentId() {
		return currentId;
	}

	/** ID,eg:书籍ID，广告ID */
	public void setCurrentId(String currentId) {
		this.currentId = currentId;
	}

	/** 来源页面类型 */
	public int getSourcePageID() {
		return sourcePageID;
	}

	/** 来源资源ID */
	public String getSourceId() {
		return sourceId;
	}

	/** 备用字段 */
	public String getOthers() {
		return others;
	}

	/** 备用字段 */
	public void setOthers(String others) {
		this.others = others;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	/**
	 * Overrides the value onCreate read from the "pageid" string resource; onResume and onPause
	 * only log for values above 1.
	 */
	public void setPageId(int mPageID) {
		this.pageID = mPageID;
	}

	// --------

	/** 界面类型 */
	public int pageID = 0;
	/** id信息：eg:书的ID，广告ID . */
	private String currentId = "";
	/** 来源界面类型 */
	private int sourcePageID = 0;
	/** 来源 id */
	private String sourceId = "";
	/** 专题id */
	private String subjectId = "";
	/** 备用字段 */
	private String others = "";

	/**
	 * Ordered oldest first, newest last, and trimmed to REFER_MAX entries by initRefer.
	 */
	private ArrayList<ReferModel> refer;
	private String referToString;

	private boolean isGetDuration = true;
	/**
	 * Sent as the last argument of the page-open event in onResume.
	 */
	public String indexShowOther;

	private boolean autoIndexShow = true;

	/**
	 * Hex of this instance's identity hash, set in onCreate. Loading events are matched against
	 * it, and onDestroy cancels queued requests under it.
	 */
	public String pageTag = "";


	@Override
	public int getPageID() {
		return pageID;
	}

	public String getPageTag() {
		return pageTag;
	}

	/**
	 * When set before setTitleBack runs, it replaces the default back-button click handler.
	 */
	public View.OnClickListener listener = null;

	String activityId = "";
	String taskId = "";
	private String from = "";
	private String taskType = "";
	private String backUrl = "";
	private String backName = "";
	private String deeplinkType = "";
	/**
	 * Seconds taken from the "count_down" extra. The badge needs a value above 0, and the rotation
	 * lasts this many seconds times 1000 ms.
	 */
	private int countDownTime;
	View flBrowseTaskContainer;

	private ImageView adFlagImage;
	/**
	 * @return ADFlag
	 */
	public ImageView getAdFlagImage() {
		return adFlagImage;
	}

	private boolean isDaCuAdd() {

		// Reads the "dacu" string resource; only a case-insensitive "true" passes
		// Boolean.parseBoolean, so an absent or other value gives false.
		String dacu = StringUtils.getStringByName(mContext, "dacu");
		if(dacu != null && Boolean.parseBoolean(dacu)){
			return true;
		}

		return false;
	}

	/** 大促入口控件 */
	public View getDaCuView() {
		return peIV;
	}

	/**
	 * 添加大促入口
	 */
	public void addDaCu(FrameLayout contentView) {
		if (!isDaCuAdd()){
			return;
		}

		// 大促入口曝光
		AppLogger.logEvent(mContext, 1792, 6403, "", "", 0, "");

		peIV = new PromoEntranceImageView(this);
		peIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
		int dimen = getResources().getDimensionPixelSize(R.dimen.dd_dimen_100px);
		int bottomMargin = getResources().getDimensionPixelSize(R.dimen.dd_dimen_360px);
		int rightMargin = getResources().getDimensionPixelSize(R.dimen.dd_dimen_14px);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dimen, dimen);
		params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		params.bottomMargin = bottomMargin;
		params.rightMargin = rightMargin;

		int margin = 0;
		// The "dacumarginbottom" string is parsed as a dimension resource id, not as a pixel
		// count; when it is absent or 0, the 360px default margin stays.
		String marginString = StringUtils.getStringByName(mContext, "dacumarginbottom");
		if (marginString != null){
			margin = Integer.parseInt(marginString);
		}
		if (margin != 0){
			bottomMargin = getResources().getDimensionPixelSize(margin);
			params.bottomMargin = bottomMargin;
		}

		// Added to the wrapping frame after the content view, so it draws above the page.
		contentView.addView(peIV, params); // 浮动图标

		// make close img
		promoCloseImg = new ImageView(this);
		promoCloseImg.setImageResource(R.drawable.promo_float_icon_close);
		promoCloseImg.setVisibility(View.GONE);
		dimen = getResources().getDimensionPixelSize(R.dimen.dd_dimen_28px);
		bottomMargin = getResources().getDimensionPixelSize(R.dimen.dd_dimen_214px);
		params = new FrameLayout.LayoutParams(dimen, dimen);
		params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		params.bottomMargin = bottomMargin;
		params.rightMargin = rightMargin;
		contentView.addView(promoCloseImg, params);
		if (peIV != null) {
			peIV.attachPromoClick(promoCloseImg);
		}
	}
	private ImageView promoCloseImg; // 关闭按钮控件
	/** 大促入口控件 */
	public PromoEntranceImageView peIV = null;

	/**
	 * Inflated with the application context and pinned top-left, half the screen height down from
	 * the top.
	 */
	private void showBDBrowserFlag(FrameLayout contentView) {
		// back
		backBaiduBrowserView = View.inflate(mContext.getApplicationContext(),
				R.layout.view_back_baidubrowser, null);
		backView = backBaiduBrowserView.findViewById(R.id.back);
		backView.setOnClickListener(new NormalActivityNoopClickListener(this));
		closeView = backBaiduBrowserView.findViewById(R.id.cancel);
		closeView.setOnClickListener(new BaiduBrowserCloseClickListener(this));
		FrameLayout.LayoutParams llparams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		llparams.gravity = Gravity.TOP | Gravity.LEFT;
		llparams.topMargin = StringUtils.getScreenHeight(mContext) / 2;
		contentView.addView(backBaiduBrowserView, llparams);
	}

	/**
	 * Pinned top-right with a top margin from a dimension resource. onResume makes it visible
	 * again while the store still says to show it.
	 */
	private void addADFlag(FrameLayout contentView) {
		// backflag
		adFlagImage = new ImageView(this);
		adFlagImage.setImageResource(R.drawable.flag_ad);
		adFlagImage.setOnClickListener(new VisibilityToggleClickListener(this));
		FrameLayout.LayoutParams llparams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		llparams.gravity = Gravity.TOP | Gravity.RIGHT;
		llparams.topMargin = getResources().getDimensionPixelSize(
				R.dimen.dimen_adflag_marginheight);
		contentView.addView(adFlagImage, llparams);
	}

	/**
	 * The "noadflag" resource lets a screen opt out even when the store's "showadflag" is 1.
	 */
	private boolean hasNoADFlag(){
		String noADFlag = StringUtils.getStringByName(mContext, "noadflag");
		if(noADFlag != null && Boolean.parseBoolean(noADFlag)){
			return true;
		}
		return false;
	}


	@Override
	public void setContentView(int layoutResID) {
		// Inflating with a null parent drops the XML root's layout params. The call goes through
		// the View overload so that wrapping still applies.
		View view = LayoutInflater.from(this).inflate(layoutResID, null);
		setContentView(view);
	}


	@Override
	public void setContentView(View view) {
		// Null params make the later addView or super call use default layout params.
		setContentView(view, null);
	}
	public SsoHandler mSsoHandler = null;
	public Tencent mTencent = null;
	/** Handler on the main thread that fragments of this screen post to. */
	public Handler mHandler = new ActivityHandler(this);
	public Dialog mLoadingDialog;

	/** Link of the product page for the product id. */
	public static String generateProductAction(String productId) {
		return "product://pid=" + productId;
	}

	/**
	 * Only builds the toast; the caller must call show().
	 */
	public Toast creatToast(String text) {
		return Toast.makeText(this, text, Toast.LENGTH_SHORT);
	}

	public Toast creatCenterToast(String text) {
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		return toast;
	}

	/** Shows a short toast, centred on the screen when center is true, from any thread. */
	public void showNormalToast(boolean center, String text) {
		runOnUiThread(center ? new CenterToastRunnable(this, text) : new ToastRunnable(this, text));
	}

	/** Shows a toast for Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
	public void showTitleToast(CharSequence text, int duration) {
		// Unlike showNormalToast, this calls Toast directly, so it must run on a thread with a
		// Looper, normally the UI thread.
		Toast.makeText(this, text, duration).show();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		frameLayout = new FrameLayout(this);
		frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Fast path when no overlay is needed: no browser strip, no promo entrance, and the ad
		// flag either off in the store or opted out by resource. Example: showadflag=1 with
		// noadflag=true still takes this path.
		if (!showBaiduBrowser && !isDaCuAdd()
				&& (KvStore.getInstance().getInt("showadflag") != 1 || hasNoADFlag())) {
			// Even on the fast path the countdown badge needs a frame to sit in, so the content is
			// wrapped only in that case.
			if (showBrowseTask()) {
				if (params != null) {
					frameLayout.addView(view, params);
				} else {
					frameLayout.addView(view);
				}
				addBrowseTask(frameLayout);
				super.setContentView(frameLayout);
			} else {
				if (params != null)
					super.setContentView(view, params);
				else
					super.setContentView(view);
			}
			return;
		}
		// Overlays are added in the order promo, ad flag, strip, badge, so each later one draws
		// above the earlier ones.
		if (params != null) 
			frameLayout.addView(view, params);
		else
			frameLayout.addView(view);
		if (isDaCuAdd()) {
			addDaCu(frameLayout);
		}
		if (KvStore.getInstance().getInt("showadflag") == 1 && !hasNoADFlag()) {
			addADFlag(frameLayout);
		}
		if (showBaiduBrowser) {
			showBDBrowserFlag(frameLayout);
		}
		if (showBrowseTask()) {
			addBrowseTask(frameLayout);
		}
		super.setContentView(frameLayout);
	}

	/**
	 * All three must hold: "fr" is "readingplan", "task_type" is "1" and the countdown is
	 * positive. Before onCreate fills these fields, the result is false.
	 */
	private boolean showBrowseTask() {
		return "readingplan".equals(from) && "1".equals(taskType)
				&& countDownTime > 0;
	}

	private void addBrowseTask(FrameLayout contentView) {
		View view = View.inflate(mContext.getApplicationContext(), R.layout.layout_browse_task, null);
		flBrowseTaskContainer = view.findViewById(R.id.fl_browse_task_container);
		if (showBrowseTask()) {
			flBrowseTaskContainer.setVisibility(View.VISIBLE);
			View img = view.findViewById(R.id.img_second_town);
			FrameLayout.LayoutParams llparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			llparams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			llparams.bottomMargin = StringUtils.dip2px(mContext, 150);
			contentView.addView(flBrowseTaskContainer, llparams);
			startBrowseTask(img);
			return;
		}
		flBrowseTaskContainer.setVisibility(View.GONE);
	}

	private void startBrowseTask (View img) {
		// One full turn around a point at half the width and 75% of the height of the image. The
		// linear interpolator keeps the speed steady; for example, a countdown of 15 gives 15000
		// ms per turn. fillAfter keeps the final angle.
		RotateAnimation animation = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .75f);
		LinearInterpolator lir = new LinearInterpolator();
		animation.setInterpolator(lir);
		animation.setDuration(countDownTime * 1000);
		animation.setFillAfter(true);
		img.startAnimation(animation);

		animation.setAnimationListener(new BrowseTaskAnimationListener(this));
	}

	/**
	 * Sends the task report with the activity and task ids from the intent, without a loading view
	 * or toast; NormalActivityCallback receives the result.
	 */
	final void onReportTask() {
		ReadingPlanTaskRequest request = new ReadingPlanTaskRequest(mContext, activityId, taskId);
		request.setShowLoading(false);
		request.setShowToast(false);
		request.asyncJsonRequest(new NormalActivityCallback(this, request));
	}

	// ------

	@Override
	protected void onStart() {
		// Deeplink prefs are read again on every start, so the return strip appears or goes away
		// as the stored values change between screens.
		super.onStart();

		Countly.getInstance(getApplicationContext()).onStart();
		parseDeeplinkParams();
		if (showDeeplinkBack) {
			showDeeplinkBackView();
		} else {
			removeDeeplinkBackView();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// 退出后台，停留时间
		Countly.getInstance(getApplicationContext()).onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hides a strip this screen added earlier once another screen has cleared the static flag.
		if (!showBaiduBrowser && backBaiduBrowserView != null && backBaiduBrowserView.getVisibility() == View.VISIBLE){
			backBaiduBrowserView.setVisibility(View.GONE);
		}
		// Analytics session calls are skipped while NetworkUtils reports the network as
		// restricted.
		if (!NetworkUtils.isRestricted(getApplicationContext()))
			MobclickAgent.onResume(this);

		// Reads the source fields from the intent again on each resume, replacing what initRefer
		// set; the refer chain is not rebuilt here.
		sourcePageID = getIntent().getIntExtra("sourcepageid", -1);
		sourceId = getIntent().getStringExtra("sourceid");
		AppLogger.debug(this.getClass().getSimpleName() + ";pageid="
				+ pageID + ";currentId=" + currentId + ";sourcePageID="
				+ sourcePageID + ";sourceId=" + sourceId);

		// 从tab启动时隐藏标题栏返回按钮
		if (getIntent() != null) {
			// Any non-empty value of the start-from-tab extra hides the title back arrow.
			String fl = getIntent().getStringExtra(getString(R.string.flag_start_from_tab));
			ImageView mImageView = (ImageView) this
					.findViewById(R.id.normal_title_back);
			if (mImageView != null && !TextUtils.isEmpty(fl)) {
				mImageView.setVisibility(View.GONE);
			}
		}

		// Only pages with ids above 1 are timed and logged, and the page-open event also waits for
		// privacy-policy acceptance.
		if (pageID > 1) {
			if (isGetDuration)
				Countly.resetSessionTime();

			if (autoIndexShow && DataHelper.isPrivacyPolicyAccepted(mContext)) {// 统计界面打开
				AppLogger.logEvent(mContext, pageID, 6000,
						"", "", 0, indexShowOther);
			}
		}
		if (this.adFlagImage != null && KvStore.getInstance().getInt("showadflag") == 1 && !hasNoADFlag()) {
			this.adFlagImage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!NetworkUtils.isRestricted(getApplicationContext()))
			MobclickAgent.onPause(this);

		// Sends the elapsed time from Countly, which onResume reset under the same isGetDuration
		// and pageID conditions, together with currentId.
		if (isGetDuration && pageID > 1 && DataHelper.isPrivacyPolicyAccepted(mContext)) {
			AppLogger.logEvent(this, pageID, 6002,
					"", currentId, Countly.getElapsedMillis(), "");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window feature and orientation are set before super.onCreate; a window feature must
		// be requested before any content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		StatusBarUtils2.setStatusBarColor(this, -1);

		// Defaults to portrait; a subclass must call setSetScreen(true) before super.onCreate to
		// keep another orientation.
		if (!setScreen)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);

		mContext = this;
		// The guard avoids registering twice, which EventBus rejects with an exception.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
		fragmentManager = getSupportFragmentManager();
		String mPageID = StringUtils.getStringByName(mContext, "pageid");
		// -1代表在strings中没有配置该值
		if (mPageID != null) {
			// The resource value is trimmed before parsing, so for example " 12 " gives 12.
			pageID = Integer.parseInt(mPageID.trim());
		} else {
			pageID = -1;
		}
		// Builds the refer chain first, then reads currentid, preview, countdown and task extras,
		// which setContentView and onStart rely on later.
		initRefer(getIntent());
		currentId = getIntent().getStringExtra("currentid");
		isPreview = getIntent().getBooleanExtra("isPreview", false);
		pageTag = Integer.toHexString(hashCode());
		// A missing or unparsable "count_down" extra falls back to 0, which keeps the badge off.
		countDownTime = NumberParser.parseInt(getIntent().getStringExtra("count_down"), 0);
		activityId = getIntent().getStringExtra("activity_id");
		taskId = getIntent().getStringExtra("task_id");
		from = getIntent().getStringExtra("fr");
		taskType = getIntent().getStringExtra("task_type");
		// Runs after mContext is set, because it measures the status bar through it.
		setStatusBarOffset();
	}

	private void parseDeeplinkParams() {
		// One deeplink type needs both a back URL and a name to show the strip; the other needs
		// only a URL. Any other type keeps the previous flag.
		backUrl = DeepLinkPrefs.getInstance(this).getBackUrl();
		deeplinkType = DeepLinkPrefs.getInstance(this).getDeepLinkType();
		backName = DeepLinkPrefs.getInstance(this).getBackName();
		if ("oppo".equals(deeplinkType)) {
			if (!TextUtils.isEmpty(backUrl) && !TextUtils.isEmpty(backName)) {
				showDeeplinkBack = true;
			} else {
				showDeeplinkBack = false;
			}
		} else if ("vivo".equals(deeplinkType)) {
			if (TextUtils.isEmpty(backUrl)) {
				showDeeplinkBack = false;
			} else {
				showDeeplinkBack = true;
			}
		}
	}

	final void handleDeeplinkBackIntent() {
		// Opens the stored back URL as a VIEW intent in a new task; an exception from starting it
		// is caught and printed.
		Uri uri = Uri.parse(backUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showDeeplinkBackView() {
		// Built once and attached to the window's decor view rather than the content frame, so it
		// floats bottom-left, 130dp up, over any layout. Later calls only show it again and
		// refresh the name.
		if (backDeepLinkBrowserView == null) { // 视图还没初始化

			backDeepLinkBrowserView = View.inflate(mContext.getApplicationContext(),
					R.layout.view_back_deeplink, null);
			// The icon glyph text is drawn with the iconfont.ttf typeface from assets.
			Typeface iconTypeFace = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
			llDeeplinkBack = (LinearLayout) backDeepLinkBrowserView.findViewById(R.id.ll_deeplink_back);
			tvDeeplinkBack = (TextView) backDeepLinkBrowserView.findViewById(R.id.tv_deeplink_back);
			tvDeeplinkBackDescription = (TextView) backDeepLinkBrowserView.findViewById(R.id.tv_deeplink_back_description);
			tvDeeplinkBack.setTypeface(iconTypeFace);
			tvDeeplinkBackDescription.setText(backName);
			llDeeplinkBack.setOnClickListener(new DeeplinkBackClickListener(this));
			ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
			FrameLayout.LayoutParams llparams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			llparams.gravity = Gravity.BOTTOM | Gravity.LEFT;
			llparams.bottomMargin = StringUtils.dip2px(mContext, 130);
			decorView.addView(backDeepLinkBrowserView, llparams);
		} else { // 视图已经存在
			if (backDeepLinkBrowserView.getVisibility() == View.GONE) {
				backDeepLinkBrowserView.setVisibility(View.VISIBLE);
			}
			tvDeeplinkBackDescription.setText(backName);
		}
	}

	public void removeDeeplinkBackView() {
		// Clears the static flag even when no view exists, but clears the stored deeplink data
		// only when a view had been created.
		showDeeplinkBack = false;
		if (backDeepLinkBrowserView == null) {
			return;
		}
		backDeepLinkBrowserView.setVisibility(View.GONE);
		DeepLinkPrefs.clearPrefs(mContext);
	}

	/**
	 * Unlike removeDeeplinkBackView, this keeps the flag and the stored data, so the next onStart
	 * can show the strip again.
	 */
	public void hideDeeplinkBackView() {
		if (backDeepLinkBrowserView == null) {
			return;
		}
		backDeepLinkBrowserView.setVisibility(View.GONE);
	}


	private boolean setScreen = false;
	public  void setSetScreen(boolean s)
	{
		setScreen = s;
	}

	public boolean isPreview() {
		return isPreview;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		initRefer(intent);
		isPreview = intent.getBooleanExtra("isPreview", false);
		parseDeeplinkParams();
		if (showDeeplinkBack) {
			showDeeplinkBackView();
		} else {
			removeDeeplinkBackView();
		}
	}


	private void initRefer(Intent intent) {
		// The chain comes from the previous screen. This screen's source (sourcepageid, sourceid,
		// extra) is appended, and the oldest entry is dropped past three. Example: [A,B,C] plus D
		// becomes [A,B,C,D], then [B,C,D].
		refer = (ArrayList<ReferModel>) intent
				.getSerializableExtra("refer");
		if (refer == null)
			refer = new ArrayList<ReferModel>(REFER_MAX);
		sourcePageID = intent.getIntExtra("sourcepageid", -1);
		sourceId = intent.getStringExtra("sourceid");

		String extra = intent.getStringExtra("extra");
		if (refer != null && sourcePageID != -1) {
			refer.add(new ReferModel(sourcePageID, sourceId,extra));
			if (refer.size() > REFER_MAX)
				refer.remove(0);
		}
		setReferToString(getRefer());

	}

	private static final int REFER_MAX = 3;
	/**
	 * Placeholder written for each of the three slots that has no entry.
	 */
	private static final String REFER_EMPTY_SEGMENT = "(||||)";

	/** 引用标签拼接，最新的在前 */
	private String getRefer() {
		// Always yields three segments, newest first. Example: [B,C,D] gives D,C,B; [X] gives X
		// followed by two empty segments; no entries gives three empty segments.
		if (refer != null && refer.size() > 0) {
			StringBuffer sb = new StringBuffer(64);
			int referSize = refer.size();
			for (int i = 1; i <= REFER_MAX; i++) {
				if (referSize >= i)
					sb.append(refer.get(refer.size() - i).toString());
				else
					sb.append(REFER_EMPTY_SEGMENT);
			}
			return sb.toString();
		}
		return REFER_EMPTY_SEGMENT + REFER_EMPTY_SEGMENT + REFER_EMPTY_SEGMENT;
	}

	/**
	 * 添加新的refer并跳转新界面
	 *
	 * @param intent
	 */
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		// Activity.startActivity also goes through this overload, so every start passes here. The
		// chain is forwarded only to activities in this app's package. A failure in resolving the
		// target or in starting it is swallowed.
		try{
			if (intent.resolveActivity(getPackageManager()).getPackageName().equals(getPackageName())) {
				intent.putExtra("refer", refer);
			}
		}catch (Throwable e){

		}
		try{
			super.startActivityForResult(intent, requestCode, options);
		}catch (Throwable e){

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// The SSO handler gets one activity result and is then cleared.
		if (this.mSsoHandler != null) {
			this.mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
			this.mSsoHandler = null;
		}
	}

	/**
	 * Empty hook for subclasses to override.
	 */
	public void errorLayoutOnClick() {
	}



	/**
	 * 显隐loading 框
	 */
	public boolean isLoadingShow;

	/**
	 * 显示loading框, 事件触发
	 *
	 * @param e
	 */
	public void onEventMainThread(ShowLoadingEvent e) {
		// 当前界面用TAG，判断是否本页面请求 1.这样处理明确，2.不加会导致多界面出现时都出现loading框
		if (pageTag.equals(e.pageTag)) {

			AppLogger.debug("showloading event" + toString());
			
			// 显示
			if (e.isShow) {
				showLoadingProgress();
			} else {
				dismissLoadingDialog();
			}
		}
	}

	public void onEventMainThread(ShareResultEvent event) {

		// channelData is "channel,hash". Only the screen whose decimal hashCode matches the second
		// part handles it. A resultCode of 0 logs one event code, and any other value logs the
		// other; the channel is logged in both cases.
		if (("" + hashCode()).equals(event.channelData.split(",")[1])) {
			if(event.resultCode  == 0) {
				AppLogger.logEvent(mContext, getPageID(),
						6993, "", "", 0, "channel=" + event.channelData.split(",")[0]);
			}else {
				AppLogger.logEvent(mContext, getPageID(),
						6994, "", "", 0, "channel=" + event.channelData.split(",")[0]);
			}
			shareCallBack(true,event.resultCode,event.channelData);
		}
	}

	/**
	 * 分享成功或失败
	 */
	public void shareCallBack(boolean isResume,int shareChannelType, String shareChannelData) {

	}

	public void setTitleBackground(int res) {
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.normal_title_layout);
		if (layout != null)
			layout.setBackgroundResource(res);
	}

	public void setTitleBarVisibility(int visibility) {
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.normal_title_layout);
		if (layout != null)
			layout.setVisibility(visibility);
	}

	public TextView getTitleTextView() {
		return (TextView) findViewById(R.id.normal_title_name);
	}

	/**
	 * 设置标题栏的返回按钮
	 */
	public void setTitleBack(View layout) {
		if (layout == null)
			return;

		View imageView = layout.findViewById(R.id.normal_title_back);
		if (imageView == null)
			return;
		// Posted to the view's queue instead of run at once; a non-null listener field replaces
		// the default back handler.
		imageView.post(new TouchAreaExpander(this, imageView));
		if (listener != null) {
            imageView.setOnClickListener(listener);
        } else {
            imageView.setOnClickListener(new ActivityBackClickListener(this));
        }

	}

	/**
	 * 设置名称显示
	 *
	 * @param name 名称
	 */
	public TextView setTitleInfo(String name) {
		// Also wires the back button, and returns null when the title layout or its name view is
		// missing.
		View normalTitle = findViewById(R.id.normal_title_layout);
		if (normalTitle == null)
			return null;

		setTitleBack(normalTitle);

		TextView textView = (TextView) normalTitle
				.findViewById(R.id.normal_title_name);
		if (textView != null) {
			textView.setText(name);
			return textView;
		}
		return null;
	}

	/**
	 * 用图片内容当标题
	 *
	 */
	public ImageView setTitleImage(String url) {

		// setTitleBack runs before the null check, and it returns on its own when the layout is
		// missing.
		setTitleBack(findViewById(R.id.normal_title_layout));

		View normalTitle = findViewById(R.id.normal_title_layout);
		if (normalTitle == null)
			return null;

		ImageView imageView = (ImageView) normalTitle
				.findViewById(R.id.normal_title_image);
		if (imageView != null) {
			ImageLoader.getInstance().load(mContext, url, imageView);
			return imageView;
		}

		return null;
	}

	/**
	 * 设置返回图标
	 */
	@Deprecated
	public void setBackImage(int resouceID) {
		View normalTitle = findViewById(R.id.normal_title_layout);
		if (normalTitle == null)
			return;

		ImageView imageView = (ImageView) normalTitle
				.findViewById(R.id.normal_title_back);
		if (imageView == null)
			return;
		imageView.setImageResource(resouceID);
	}

	/**
	 * 隐藏title下的边线
	 */
	@Deprecated
	public void hideTitleDivider() {
		findViewById(R.id.normal_title_layout).findViewById(R.id.title_divider)
				.setVisibility(View.GONE);
	}

	/**
	 * 用文字显示，在标题左边
	 */
	public TextView setTitleOperateLeft(int stringResourceID, int backgroudID) {
		return initTitleOperate(stringResourceID, backgroudID, true);
	}

	/**
	 * 用文字显示，在标题右边
	 */
	public TextView setTitleOperateRight(int stringResourceID, int backgroudID) {
		return initTitleOperate(stringResourceID, backgroudID, false);
	}

	private TextView initTitleOperate(int stringResourceID, int backgroudID, boolean isLeftSide) {
		// A string id of 0 or less hides the text, and a background id of 0 or less clears the
		// background. A click listener tagged with the side is always attached.
		TextView textView = (TextView) findViewById(R.id.normal_title_layout)
				.findViewById(isLeftSide ? R.id.normal_title_operate_left
						: R.id.normal_title_operate_right);
		if (stringResourceID > 0) {
			textView.setText(stringResourceID);
			textView.setVisibility(View.VISIBLE);
		} else {
			textView.setVisibility(View.GONE);
		}
		if (backgroudID > 0) {
			textView.setBackgroundResource(backgroudID);
		} else {
			textView.setBackgroundDrawable(null);
		}
		textView.setOnClickListener(new TitleOperateClickListener(this,isLeftSide));
		return textView;
	}

	public void setTitleOperate(TitleOperateSide side) {

	}

	public TextView getTitleOperate(boolean isLeftSide) {
		return (TextView) findViewById(R.id.normal_title_layout).findViewById(isLeftSide ? R.id.normal_title_operate_left : R.id.normal_title_operate_right);
	}

	/**
	 * 显示loading 效果
	 */
	public void showLoadingProgress() {
		// Posted to the UI thread, so it can be called from any thread.
		runOnUiThread(new ShowLoadingRunnable(this));
	}

	public void showSmallLoadingProgress() {
		runOnUiThread(new ShowCenteredLoadingRunnable(this));
	}

	@LayoutRes
	public int getCustomLoadingView() {
		// From API 16 on, the layout comes from getLottieLoadingView, which subclasses may
		// override.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			return getLottieLoadingView();
		} else {
			return R.layout.common_loading_dialog;
		}
	}

	@LayoutRes
	public int getLottieLoadingView() {
		return R.layout.lottie_common_loading_view;
	}

    /**
     * 关闭loading 效果
     */
    public void dismissLoadingDialog(final boolean forceDismiss){
        // onDestroy and onBackPressed pass true; the plain overload passes false.
        runOnUiThread(new HideLoadingRunnable(this,forceDismiss));
    }

    public void dismissLoadingDialog(){
        this.dismissLoadingDialog(false);
    }

    /** Shows the loading view while a screen loads (true), or takes it away (false). */
    public void switchTitleLoading(boolean show) {
        if (show) {
            showLoadingProgress();
        } else {
            dismissLoadingDialog();
        }
    }

	// ------------error layout start
	public void visibleErrorLayout() {
		// Network-unable text and image, with the back button shown and the home button hidden
		// through the overload chain.
		visibleErrorLayout(R.string.network_unable,
				R.drawable.loading_network_unable);
	}

	public void visibleErrorLayout(int errorMsgId, int errorImageId) {
		visibleErrorLayout(errorMsgId,errorImageId,false);
	}

	public void visibleErrorLayout(int errorMsgId, int errorImageId, boolean isHomeButtonVisible) {
		visibleErrorLayout(errorMsgId,errorImageId,true,isHomeButtonVisible);
	}


	public void visibleErrorLayout(int errorMsgId, int errorImageId, boolean isBackButtonVisible,boolean isHomeButtonVisible) {
		View loadView = findViewById(R.id.loading_error_layout);
		// A LottieErrorView shows the error itself, so the manual setup below is skipped.
		if (loadView instanceof LottieErrorView) {
			loadView.setVisibility(View.VISIBLE);
			((LottieErrorView)loadView).showError(errorMsgId, errorImageId, isBackButtonVisible, isHomeButtonVisible);
			((LottieErrorView)loadView).setOnErrorClickListener(new NormalActivityLottieListener(this));
			return;
		}
		if (loadView != null) {
			loadView.setVisibility(View.VISIBLE);
		}

		View errorBtn = findViewById(R.id.loading_error_btn);
		if (errorBtn != null) {
			errorBtn.setOnClickListener(new NormalActivityRetryClickListener(this));

			if (isBackButtonVisible) {
				errorBtn.setVisibility(View.VISIBLE);
			} else {
				errorBtn.setVisibility(View.GONE);
			}
		}

		View backToMain = findViewById(R.id.back_to_main);
		if (backToMain != null) {
			backToMain.setOnClickListener(new NormalActivityHomeClickListener(this));
			if(isHomeButtonVisible){
				backToMain.setVisibility(View.VISIBLE);
			}else{
				backToMain.setVisibility(View.GONE);
			}
		}

		TextView text = (TextView) findViewById(R.id.loading_error_text);
		ImageView img = (ImageView) findViewById(R.id.loading_image);
		// With no network, the given ids are ignored and the network message is shown. Otherwise
		// an id of 0 or less falls back; for example, errorMsgId 0 with the network up shows
		// server_unable.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			if (text != null)
				text.setText(R.string.network_unable);
			if (img != null)
				img.setImageResource(R.drawable.loading_network_unable);

		} else {
			if (text != null)
				if (errorMsgId > 0) {
					text.setText(errorMsgId);
				} else
					text.setText(R.string.server_unable);
			if (img != null)
				if (errorImageId > 0) {
					img.setImageResource(errorImageId);
				} else
					img.setImageResource(R.drawable.load_error_icon);
		}

		// 上传日志
		TextView logTextView = (TextView) findViewById(R.id.upload_log_text);
		// Enabled again on each call, so the upload action can be used once more on every error
		// display.
		if (logTextView != null) {
			logTextView.setEnabled(true);
			logTextView
					.setOnClickListener(new NormalActivityUploadClickListener(
							this, logTextView));
		}

	}

	public void dismissErrorLayout() {
		View loadView = findViewById(R.id.loading_error_layout);
		if (loadView != null) {
			loadView.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only when hosted in a parent activity and started from a tab does back first route to
		// tab 0; both branches then fall through to the default handling.
		if (getParent() != null && keyCode == KeyEvent.KEYCODE_BACK) {
			if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra(getString(R.string.flag_start_from_tab)))) {
				UrlRouter.goToTab(mContext, 0);
			}

			return super.onKeyDown(keyCode, event);
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {

		// Unregisters, force-dismisses the loading view, then cancels requests tagged with this
		// screen's pageTag before the activity is torn down.
		EventBus.getDefault().unregister(this);

		dismissLoadingDialog(true);

		com.android.volley.toolbox.RequestQueueHolder.cancel(pageTag);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Forced dismissal so a loading view does not outlive the screen being left.
		dismissLoadingDialog(true);
	}

	/**
	 * 设置状态栏
	 * 
	 */
	private void setStatusBarOffset() {
		// Applies only from API 21 on and when a subclass overrides isOffsetStatusBar to return
		// true. It whitens the decor view and pads it by the status bar height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isOffsetStatusBar()) {
			View decorView = getWindow().getDecorView();
			decorView.setBackgroundColor(Color.WHITE);
			decorView.setPadding(0, StatusBarUtils2.getStatusBarHeight(mContext), 0, 0);
		}
	}

	public boolean isOffsetStatusBar() {
		return false;
	}

	/**
	 * Joins entries in insertion order as key=value with '#' between them; for example, {a=1,b=2}
	 * gives "a=1#b=2". A null map logs nothing, and an empty map logs an empty string.
	 */
	public void postlog(final int eventCode,final LinkedHashMap<String, String> extendMap) {
		if (extendMap == null)
			return;
		StringBuilder extrasSb = new StringBuilder();
		int i = 0;
		for(String key : extendMap.keySet()){
			extrasSb.append(key).append("=").append(extendMap.get(key));
			if(i<extendMap.size()-1){
				extrasSb.append("#");
			}
			i++;
		}
		AppLogger.logEvent(this, pageID, eventCode, extrasSb.toString());
	}
}
