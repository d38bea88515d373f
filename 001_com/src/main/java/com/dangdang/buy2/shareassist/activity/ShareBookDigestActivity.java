/*
 * Shows a book digest cover over the current screen with a share panel. Creation finds the cover
 * view, reads the "digest_id" extra, adds ShareBookDigestFragment and posts
 * ShareBookDigestRefreshTask after 250 ms. requestDigest and loadCover start the digest request
 * and the cover image load, and their callbacks receive this activity. The package-private fields
 * digest, coverDrawable and failMessage are the state that saving, sharing and resizing read. Taps
 * in the panel arrive at onShareItemClick, and closing goes through dismiss, which removes the
 * panel and finishes after a short delay.
 */
package com.dangdang.buy2.shareassist.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.business.image.ImageSaveListener;
import com.dangdang.business.image.ImageFileHelper;
import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.shareassist.fragment.ShareBookDigestFragment;
import com.dangdang.buy2.shareassist.model.ShareAssistInfo;
import com.dangdang.buy2.shareassist.request.ShareBookDigestRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PermissionUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ShareBookDigestActivity extends NormalActivity {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Created with the activity; it carries the delayed refresh and finish tasks, and onDestroy
	 * clears both.
	 */
	private final Handler handler = new Handler();
	/**
	 * One listener serves both save paths in saveImageToAlbum.
	 */
	final ImageSaveListener saveCallback = new ShareBookDigestSaveListener(this);
	/**
	 * Null until a cover is available; while it is null, saving and sharing show failMessage
	 * instead.
	 */
	Drawable coverDrawable;
	ImageView coverView;
	ShareAssistInfo digest;
	/**
	 * Stays null if there is no intent or no "digest_id" extra.
	 */
	String digestId;
	String failMessage;
	/**
	 * Created on first use by getShareFragment and reused after that.
	 */
	private MobaShareFragment shareFragment;

	void requestDigest() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22773, new Class[0], void.class).isSupported) {
			return;
		}
		ShareBookDigestRequest request = new ShareBookDigestRequest(this.mContext, this.digestId);
		request.setShowLoading(true);
		// Shows a loading indicator but no toast.
		request.setShowToast(false);
		request.asyncJsonRequest(new ShareBookDigestLoadCallback(this, request));
	}

	void onShareItemClick(int position) {
		if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 22777, new Class[]{int.class}, void.class).isSupported) {
			return;
		}
		// Panel positions: 0 closes, 1 saves to the album (event 6928), 2 shares on channel "3"
		// (event 4416), 3 shares on channel "4" (event 4417); any other position is ignored.
		switch (position) {
			case 0:
				dismiss();
				return;
			case 1:
				trackEvent(6928);
				saveImage();
				return;
			case 2:
				trackEvent(4416);
				shareTo("3", "wx");
				return;
			case 3:
				trackEvent(4417);
				shareTo("4", "WeiXin");
				break;
			default:
				break;
		}
	}

	private void saveImage() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22781, new Class[0], void.class).isSupported) {
			return;
		}
		if (this.coverDrawable == null) {
			ToastManager.show(this.failMessage);
			return;
		}
		// With storage permission the image is saved at once; otherwise permission is requested
		// with request code codeSix and nothing is saved in this call.
		if (PermissionUtils.hasPermissions(PermissionUtils.storagePermissions())) {
			saveImageToAlbum();
			return;
		}
		PermissionUtils.requestPermissions2(this, PermissionUtils.codeSix, PermissionUtils.storagePermissions());
	}

	private void saveImageToAlbum() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22782, new Class[0], void.class).isSupported) {
			return;
		}
		if (this.digest == null || this.coverDrawable == null) {
			return;
		}
		// The digest title is the key for the cache lookup and the gallery save, the same string
		// loadCover passes to the image loader.
		String url = this.digest.title;
		//没有缓存文件时由图片生成位图再保存
		if (TextUtils.isEmpty(ImageFileHelper.getCachePath(url))) {
			Bitmap bitmap = ImageUtils.drawableToBitmap(this.coverDrawable);
			if (bitmap != null) {
				ImageFileHelper.saveImageToGallery(this.mContext, url, bitmap, this.saveCallback);
				return;
			}
			ToastManager.show(getString(R.string.save_fail));
			return;
		}
		// A cached file for the key is saved directly, without rebuilding a bitmap from the
		// drawable.
		ImageFileHelper.saveCachedImageToGallery(this.mContext, url, this.saveCallback);
	}

	void loadCover() {
		// Does nothing until digest is set; the cover image is requested by digest.title.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22774, new Class[0], void.class).isSupported
				|| this.digest == null) {
			return;
		}
		showLoadingProgress();
		ImageLoader.getInstance().loadCallbackOnly(this.mContext, this.digest.title, new ShareBookDigestImageListener(this));
	}

	void resizeCover(Drawable drawable) {
		if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 22775, new Class[]{Drawable.class}, void.class).isSupported) {
			return;
		}
		ViewGroup.LayoutParams layoutParams = this.coverView.getLayoutParams();
		// Keeps the image's aspect ratio at the view's current width. For example, a
		// 600-pixel-wide view and a 400 x 800 drawable give 600 * 800 / 400 = 1200. Multiplying
		// before dividing keeps integer precision, the drawable's intrinsic width must be
		// positive, and the view must already be measured or the height comes out 0.
		layoutParams.height = this.coverView.getWidth() * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
		this.coverView.setLayoutParams(layoutParams);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22770, new Class[]{Bundle.class}, void.class).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		StatusBarUtils2.setDefaultStatusBarTransparent(this);
		// The enter animation plays here and finish plays float_bg_out, so the page animates in
		// and out over the previous screen, which itself gets no animation.
		overridePendingTransition(R.anim.float_bg_in, 0);
		setContentView(R.layout.activity_share_book_digest);
		setAutoIndexShow(false);
		initView();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22771, new Class[0], void.class).isSupported) {
			return;
		}
		this.coverView = (ImageView) findViewById(R.id.image_iv);
		initData();
	}

	private void initData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22772, new Class[0], void.class).isSupported) {
			return;
		}
		Intent intent = getIntent();
		if (intent != null) {
			this.digestId = intent.getStringExtra("digest_id");
		}
		showDigestFragment();
		// Posted on the activity's handler, so onDestroy drops it if the activity goes away within
		// 250 ms.
		this.handler.postDelayed(new ShareBookDigestRefreshTask(this), 250L);
		trackEvent(6000);
	}

	private void showDigestFragment() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22776, new Class[0], void.class).isSupported) {
			return;
		}
		ShareBookDigestFragment fragment = ShareBookDigestFragment.newInstance();
		fragment.setListener(new ShareBookDigestFragmentListener(this));
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Adding to the back stack gives dismiss an entry to pop; commitAllowingStateLoss lets the
		// commit go through even after state has been saved.
		ft.addToBackStack(null);
		ft.replace(R.id.normal_fragment_layout, fragment, "book_digest_share").commitAllowingStateLoss();
	}

	final void trackEvent(int id) {
		if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 22778, new Class[]{int.class}, void.class).isSupported) {
			return;
		}
		AppLogger.logEvent(this.mContext, getPageID(), id);
	}

	final void dismiss() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22779, new Class[0], void.class).isSupported) {
			return;
		}
		// The panel is removed by its tag and the back stack is popped, then finishing waits 200
		// ms on the handler.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag("book_digest_share");
		if (fragment != null) {
			getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
		}
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStackImmediate();
		}
		this.handler.postDelayed(new ShareBookDigestFinishTask(this), 200L);
	}

	final void shareTo(String channel, String title) {
		if (PatchProxy.proxy(new Object[]{channel, title}, this, changeQuickRedirect, false, 22780, new Class[]{String.class, String.class}, void.class).isSupported) {
			return;
		}
		if (this.coverDrawable == null) {
			ToastManager.show(this.failMessage);
			return;
		}
		ShareInfo shareInfo = new ShareInfo();
		// The share carries the cover as a bitmap and the given title; the activity finishes right
		// after the channel is chosen.
		shareInfo.shareType = 100;
		shareInfo.title = title;
		shareInfo.bitmap = ImageUtils.drawableToBitmap(this.coverDrawable);
		MobaShareFragment modalityShareFragment = getShareFragment();
		modalityShareFragment.selectChannelByKey(channel, shareInfo, this);
		finish();
	}

	private MobaShareFragment getShareFragment() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22783, new Class[0], MobaShareFragment.class);
		if (result.isSupported) {
			return (MobaShareFragment) result.result;
		} else if (this.shareFragment != null) {
			return this.shareFragment;
		} else {
			// The fragment is built with an empty ShareInfo because each share passes its own
			// ShareInfo to selectChannelByKey.
			ShareInfo shareInfo = new ShareInfo();
			this.shareFragment = MobaShareFragment.newInstance(shareInfo, false);
			return this.shareFragment;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 22784, new Class[]{int.class, KeyEvent.class}, boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Only the first back press, with repeat count 0, closes through dismiss and is consumed;
		// held-key repeats and other keys go to the base class.
		if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
			return super.onKeyDown(keyCode, event);
		}
		dismiss();
		return true;
	}

	@Override
	public void finish() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22785, new Class[0], void.class).isSupported) {
			return;
		}
		super.finish();
		// Runs after super.finish so the overlay's exit animation replaces the default one.
		overridePendingTransition(0, R.anim.float_bg_out);
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22786, new Class[0], void.class).isSupported) {
			return;
		}
		super.onDestroy();
		if (this.handler != null) {
			// Clearing all callbacks and messages keeps a pending refresh or finish task from
			// running on a destroyed activity; the cover reference is dropped too.
			this.handler.removeCallbacksAndMessages(null);
		}
		this.coverDrawable = null;
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}
}
