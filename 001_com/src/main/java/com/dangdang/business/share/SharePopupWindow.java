/*
 * A full-screen bottom share sheet shown over a NormalActivity. It inflates the share layout,
 * wires each channel button, the cancel button and the backdrop to one ShareButtonClickListener,
 * and shows optional lianmeng and rent promo sections with a title icon. The helper classes read
 * and write the package-private fields here (shareInfo, shareType, shareChannel, activity,
 * shareListener, contentView and the two section layouts). Construction builds the UI, configures
 * the window and starts a share-image download with afterShare false. Showing and dismissing run
 * staggered enter and exit animations; in portrait the real close is deferred through a
 * main-looper Handler.
 */
package com.dangdang.business.share;

import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.permission.PermissionCallback;
import com.dangdang.utils.StringUtils;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.utils.PermissionUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SharePopupWindow extends PopupWindow {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Root of the inflated product_share_layout; the padding runnables and the button animations
	 * look up child views through it.
	 */
	View contentView;

	/**
	 * The current share data, replaced by setShareInfo or updateShareInfo. Listeners read it when
	 * they run, so they see the latest value.
	 */
	ShareInfo shareInfo;

	/**
	 * Bound to the activity's main looper, so the delayed close posted from dismiss runs on the UI
	 * thread.
	 */
	private Handler handler;
	/**
	 * Read once in initUI; it sets the one-third top padding and the slide distances of the button
	 * animations.
	 */
	private int screenHeight;
	/**
	 * Both rent-mark views are shown or hidden together according to shareInfo.showRentMark.
	 */
	final int[] markIds = {R.id.wx_rend_mark, R.id.wxf_rend_mark};
	/**
	 * The order sets the animation timing: on show, index i starts i*50 ms late; on dismiss, the
	 * first four ids use animation_out and the remaining three use animation_out_slower.
	 */
	final int[] shareButtonIds = {R.id.fl_wx, R.id.fl_wxf, R.id.pro_qqspace, R.id.pro_qq, R.id.pro_sina, R.id.pro_sms, R.id.pro_link};
	private ImageView titleIcon;
	private View sinaButton;
	private View wxButton;
	private View wxFriendButton;
	private View qqButton;
	private View qqSpaceButton;
	private View smsButton;
	private View linkButton;
	private View cancelButton;
	FlexboxLayout lianmengLayout;
	private TextView lianmengText;
	private TextView lianmengMore;
	FlexboxLayout rentLayout;
	private TextView rentText;
	private TextView rentMore;
	private View markLayout;
	/**
	 * These two flags record whether each promo section is shown; adjustLayoutPadding,
	 * showAtLocation and dismiss decide from them, not from view visibility.
	 */
	private boolean hasLianmeng;
	private boolean rentVisible;

	NormalActivity activity;

	OnShareClickListener shareListener;

	/**
	 * Zero means no channel has been chosen yet; the log step skips any event while it is 0.
	 */
	int shareType = 0; // 分享渠道编号，用于统计

	/**
	 * Written into shareInfo.channel and passed to OnShareClickListener; it stays null until a
	 * channel button is tapped.
	 */
	String shareChannel = null;

	/**
	 * Bound to this popup, so a permission grant continues the share using the popup's fields.
	 */
	PermissionCallback permissionCallback = new SharePermissionCallback(this);

	/**
	 * Share images are cached on disk only, decoded as RGB_565 and scaled down by an integer
	 * sample factor.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(
			true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).build();

	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * initUI attaches it to the buttons.
	 */
	private View.OnClickListener clickListener = new ShareButtonClickListener(this);

	public SharePopupWindow(NormalActivity activity, ShareInfo shareInfo) {
		super();
		this.activity = activity;
		handler = new Handler(this.activity.getMainLooper());
		this.shareInfo = shareInfo;
		// Order matters: shareInfo must be set before initUI reads it. The download runs last and
		// does nothing without storage permission.
		this.initUI();
		this.initPopupWindow();
		downloadShareImage(false);
	}

	public SharePopupWindow(NormalActivity activity, ShareContent content) {
		// Converts the content with ShareInfo.from and delegates to the main constructor.
		this(activity, ShareInfo.from(content));
	}

	/**
	 * Replaces the share data with content that arrived after the popup was built; the share
	 * buttons read it when they are tapped.
	 */
	public final void setShareInfo(ShareContent content) {
		// Unlike updateShareInfo, this does not refresh the promo sections or the padding.
		this.shareInfo = ShareInfo.from(content);
	}

	private void initUI() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2354, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		// Inflated with the application context and no parent; setContentView at the end of this
		// method hands the view to the window.
		this.contentView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.product_share_layout, null);
		screenHeight = StringUtils.getScreenHeight(this.activity.getApplicationContext());
		titleIcon = (ImageView) contentView.findViewById(R.id.iv_share_icon_title);
		sinaButton = contentView.findViewById(R.id.pro_sina);
		wxButton = contentView.findViewById(R.id.pro_wx);
		wxFriendButton = contentView.findViewById(R.id.pro_wxf);
		qqButton = contentView.findViewById(R.id.pro_qq);
		qqSpaceButton = contentView.findViewById(R.id.pro_qqspace);
		smsButton = contentView.findViewById(R.id.pro_sms);
		linkButton = contentView.findViewById(R.id.pro_link);
		cancelButton = contentView.findViewById(R.id.pro_share_cancel);
		lianmengLayout = (FlexboxLayout) contentView.findViewById(R.id.fbl_liameng);
		lianmengText = (TextView) contentView.findViewById(R.id.lianmeng_text);
		lianmengMore = (TextView) contentView.findViewById(R.id.lianmeng_more);
		rentLayout = (FlexboxLayout) contentView.findViewById(R.id.fbl_rent);
		rentText = (TextView) contentView.findViewById(R.id.rent_text);
		rentMore = (TextView) contentView.findViewById(R.id.rent_more);
		sinaButton.setOnClickListener(clickListener);
		wxButton.setOnClickListener(clickListener);
		wxFriendButton.setOnClickListener(clickListener);
		qqButton.setOnClickListener(clickListener);
		qqSpaceButton.setOnClickListener(clickListener);
		smsButton.setOnClickListener(clickListener);
		linkButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		markLayout = contentView.findViewById(R.id.mark_layout);
		markLayout.setOnClickListener(clickListener);
		// If the layout has no lianmeng_text view, the whole section is skipped and hasLianmeng
		// keeps its default of false.
		if (lianmengText != null) {
			if (StringUtils.isEmpty(shareInfo.lianmengText)) {
				hasLianmeng = false;
				lianmengLayout.setVisibility(View.GONE);
			} else {
				hasLianmeng = true;
				lianmengLayout.setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(shareInfo.lianmengLink)) {
					// The label is lianmengMoreText followed by " >", or "了解详情 >" when it is
					// empty; for example, "更多" becomes "更多 >".
					lianmengMore.setText(TextUtils.isEmpty(shareInfo.lianmengMoreText) ? "了解详情 >" : shareInfo.lianmengMoreText + " >");
					lianmengMore.setVisibility(View.VISIBLE);
					lianmengMore.setOnClickListener(new DetailClickListener(this));
				} else {
					lianmengMore.setVisibility(View.GONE);
				}
				lianmengText.setText(StringUtils.highlightText(shareInfo.lianmengKeyword, shareInfo.lianmengText));
			}
		}
		// updateSectionVisibility must run first, because adjustLayoutPadding branches on the
		// rentVisible and hasLianmeng flags it sets.
		updateSectionVisibility();
		adjustLayoutPadding();

		this.setContentView(this.contentView);
	}

	private void initPopupWindow() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2359, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		// The window covers the whole screen, and mark_layout serves as the tap-to-close backdrop.
		// Outside touch, focus and a non-null background drawable let PopupWindow handle touches
		// outside and the back key.
		this.setAnimationStyle(android.R.style.Animation_InputMethod);
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setWidth(StringUtils.getScreenWidth(this.activity.getApplicationContext()));
		this.setHeight(StringUtils.getScreenHeight(this.activity.getApplicationContext()));
	}

	public final void showAtView(View targetView) {
		if (PatchProxy.proxy(new Object[]{targetView}, this, changeQuickRedirect, false, 2352,
				new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null target or an already-showing popup is ignored, so repeated calls don't stack
		// windows.
		if (targetView == null || this.isShowing()) {
			return;
		}
		this.showAtLocation(targetView, Gravity.BOTTOM, 0, 0);
	}

	public final void clickShareButton(String channel) {
		if (PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 2353,
				new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Lets callers trigger a channel by code ("1", "3" or "4"); any other value does nothing.
		// performClick runs the same ShareButtonClickListener path as a real tap.
		if ("1".equals(channel)) {// 新浪
			sinaButton.performClick();
		} else if ("3".equals(channel)) {// 微信
			wxButton.performClick();
		} else if ("4".equals(channel)) {
			wxFriendButton.performClick();
		}
	}

	public interface OnShareClickListener {
		void onShareClick(String shareChannel);
	}

	public final void setOnShareClickListener(OnShareClickListener listener) {
		this.shareListener = listener;
	}

	private void adjustLayoutPadding() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2355, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		// Without the title icon in the layout, no padding is adjusted.
		if (titleIcon == null) {
			return;
		}
		// With neither section shown, portrait pads layout_share down by a third of the screen;
		// for example, screenHeight 1920 gives 640 px. Landscape uses no padding.
		int top = screenHeight / 3;
		if (!hasLianmeng && !rentVisible) {
			titleIcon.setVisibility(View.GONE);
			if (!isLandscape()) {
				contentView.findViewById(R.id.layout_share).setPadding(0, top,
						0, 0);
			} else {
				contentView.findViewById(R.id.layout_share).setPadding(0, 0, 0,
						0);
			}
		} else {
			titleIcon.setVisibility(View.VISIBLE);
			// With a section shown, the padding depends on that section's measured bottom, so the
			// work is posted; rent takes priority when both sections are visible.
			if (rentVisible) {
				rentLayout.post(new RentPaddingUpdater(this));
			} else {
				lianmengLayout.post(new LianmengPaddingUpdater(this));
			}
		}
	}

	private void updateSectionVisibility() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2356, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		if (rentText != null) {
			// The rent section needs both text and a link; if either is empty, the section is
			// hidden and rentVisible is false.
			if (TextUtils.isEmpty(shareInfo.rentText) || TextUtils.isEmpty(shareInfo.rentLink)) {
				rentVisible = false;
				rentLayout.setVisibility(View.GONE);
			} else {
				rentVisible = true;
				rentLayout.setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(shareInfo.rentLink)) {
					rentMore.setText(TextUtils.isEmpty(shareInfo.rentMoreText) ? "了解详情 >" : shareInfo.rentMoreText + " >");
					rentMore.setVisibility(View.VISIBLE);
					rentMore.setOnClickListener(new RentMoreClickListener(this));
				} else {
					rentMore.setVisibility(View.GONE);
				}
				rentText.setText(shareInfo.rentText);
			}
		}
		// A missing mark view ends the whole method, so any marks after it are left as they were.
		for (int i : markIds) {
			View mark = this.contentView.findViewById(i);
			if (mark == null) {
				return;
			}
			if (shareInfo.showRentMark) {
				mark.setVisibility(View.VISIBLE);
			} else {
				mark.setVisibility(View.GONE);
			}
		}
	}

	private void animateView(View view, boolean in) {
		if (PatchProxy.proxy(new Object[]{view, Byte.valueOf(in ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2357, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (view == null) {
			return;
		}
		// The view is hidden before the animation starts and shown after, so it re-enters with the
		// show animation attached; on exit, the fake-out animation is started and the view is then
		// marked GONE.
		if (in) {
			view.setVisibility(View.GONE);
			//动画显示
			view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.animation_show));
			view.setVisibility(View.VISIBLE);
		} else {

			view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.animation_fake_out));
			view.setVisibility(View.GONE);
		}
	}

	public final void updateShareInfo(ShareInfo shareInfo) {
		if (PatchProxy.proxy(new Object[]{shareInfo}, this, changeQuickRedirect, false, 2358, new Class[]{ShareInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		// Rebuilds both promo sections for the new data, repeating initUI's lianmeng block. The
		// rent section refreshes even when lianmeng_text is absent, but the padding is then left
		// unchanged.
		this.shareInfo = shareInfo;
		updateSectionVisibility();
		if (lianmengText == null) {
			return;
		}
		if (StringUtils.isEmpty(shareInfo.lianmengText)) {
			hasLianmeng = false;
			lianmengLayout.setVisibility(View.GONE);
		} else {
			hasLianmeng = true;
			lianmengLayout.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(shareInfo.lianmengLink)) {
				lianmengMore.setText(TextUtils.isEmpty(shareInfo.lianmengMoreText) ? "了解详情 >" : shareInfo.lianmengMoreText + " >");
				lianmengMore.setVisibility(View.VISIBLE);
				lianmengMore.setOnClickListener(new DetailClickListener(this));
			} else {
				lianmengMore.setVisibility(View.GONE);
			}
			lianmengText.setText(StringUtils.highlightText(shareInfo.lianmengKeyword, shareInfo.lianmengText));
		}
		adjustLayoutPadding();
	}

	/**
	 * 下载分享图
	 */
	void downloadShareImage(boolean afterShare) {
		if (PatchProxy.proxy(new Object[]{Byte.valueOf(afterShare ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2360, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Nothing happens without storage permission. The URL only needs to contain .png, .jpg or
		// .jpeg somewhere: "x.jpg?w=1" passes, while "x.webp" is logged as an error and skipped.
		if (PermissionUtils.hasPermissions(PermissionUtils.storagePermissions())) {
			if (shareInfo == null) {
				return;
			}
			if (TextUtils.isEmpty(shareInfo.imageUrl)) {
				return;
			}
			if (!shareInfo.imageUrl.contains(".png") && !shareInfo.imageUrl.contains(".jpg") && !shareInfo.imageUrl.contains(".jpeg")) {
				AppLogger.logError(activity, "ShareImageDownloadFailed", "url不合法");
				return;
			}
			// afterShare is handed to ShareImageLoadingListener; the constructor passes false and
			// the permission callback passes true.
			ImageUrlManager.getInstance().loadImageWithListener(activity, shareInfo.imageUrl, new ShareImageLoadingListener(this, afterShare), imageOptions);
		}

	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		if (PatchProxy.proxy(new Object[]{parent, Integer.valueOf(gravity), Integer.valueOf(x), Integer.valueOf(y)}, this, changeQuickRedirect, false, 2361, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Any Throwable raised while showing or animating is caught and ignored, and the
		// animations after the failing step are skipped.
		try {
			super.showAtLocation(parent, gravity, x, y);
			markLayout.setVisibility(View.GONE);
			markLayout.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.animation_show));
			markLayout.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			if (lianmengLayout != null) {
				if (hasLianmeng) {
					lianmengLayout.setVisibility(View.GONE);
					lianmengLayout.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.animation_show));
					lianmengLayout.setVisibility(View.VISIBLE);
				}
			}
			if (rentVisible) {
				animateView(rentLayout, true);
			}
			if (hasLianmeng || rentVisible) {
				animateView(titleIcon, true);
			}
			// Buttons enter 50 ms apart. The cancel button is started with the last index, 6, so
			// it moves with the last channel button at a 300 ms delay.
			for (int i = 0; i < shareButtonIds.length; i++) {
				animateButtonIn(contentView, shareButtonIds[i], i);
				if (i == shareButtonIds.length - 1) {
					animateButtonIn(contentView, R.id.pro_share_cancel, i);
				}
			}
		} catch (Throwable ignored) {
		}
	}

	@Override
	public void dismiss() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2362, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		// In landscape the sheet closes at once, without exit animations.
		if (isLandscape()) {
			dismissIfActive();
			return;
		}
		for (int i = shareButtonIds.length - 1; i >= 0; i--) {
			// Runs from the last id to the first; i < 4 gives fl_wx, fl_wxf, pro_qqspace and
			// pro_qq the faster animation_out.
			animateButtonOut(contentView, shareButtonIds[i], i < 4);
		}
		if (markLayout != null) {
			markLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.animation_fake_out));
			markLayout.setVisibility(View.GONE);
		}
		if (cancelButton != null) {
			cancelButton.setVisibility(View.GONE);
		}
		if (lianmengLayout != null && hasLianmeng) {
			lianmengLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.animation_fake_out));
			lianmengLayout.setVisibility(View.GONE);
		}
		if (rentVisible) {
			animateView(rentLayout, false);
		}
		if (hasLianmeng || rentVisible) {
			animateView(titleIcon, false);
		}
		// In portrait this method never calls super.dismiss() itself. Closing is handed to
		// ShareDelayRunnable 700 ms after the exit animations start.
		handler.postDelayed(new ShareDelayRunnable(this), 700);
	}

	/**
	 * Logs the chosen channel and starts the share, then closes the sheet. Runs once the share
	 * image is saved locally.
	 */
	static void shareAfterImageLoad(SharePopupWindow popup) {
		String key = "&" + ShareBuilder.getTrackParams(popup.activity);
		// Uses the same log rule as the click path; way stays empty for every shareType except
		// 4416.
		if (!(popup.shareInfo.pageId == 0 || popup.shareType == 0)) {
			String way = "";
			if (popup.shareType == 4416) {
				way = StringUtils.isEmpty(popup.shareInfo.miniProgramId) || StringUtils.isEmpty(popup.shareInfo.miniProgramPath)
						? "#shareway=wxsoftware" : "#shareway=wxmini";
			}
			AppLogger.logEvent(popup.activity.getApplicationContext(), popup.shareInfo.pageId, popup.shareType, null,
					popup.activity.getCurrentId(), 0, popup.activity.getReferToString() + way + key);
		}
		if (popup.shareListener != null) {
			popup.shareListener.onShareClick(popup.shareChannel);
		}
		popup.shareInfo.channel = popup.shareChannel;
		com.dangdang.buy2.share.ShareAction action = com.dangdang.buy2.share.DefaultShareFactory.newShare(popup.activity, popup.shareInfo);
		if (action != null) {
			action.share();
		}
		popup.dismiss();
	}

	final boolean isLandscape() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2363, new Class[0],
				Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Compares the requested orientation, not the current configuration, so only an exact
		// SCREEN_ORIENTATION_LANDSCAPE request counts as landscape.
		return this.activity.getRequestedOrientation() == (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	// 非小程序分享且有分享图时，需先申请存储权限
	final boolean canShareImage() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2369, new Class[0],
				Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// True only when an image URL exists and at least one mini-program field is empty; with
		// both id and path set the result is false, even if there is an image.
		return (StringUtils.isEmpty(shareInfo.miniProgramId) || StringUtils.isEmpty(shareInfo.miniProgramPath))
				&& !StringUtils.isEmpty(shareInfo.imageUrl);
	}

	public final void dismissIfActive() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2364, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		// The final close is skipped when the activity is null or finishing, which also covers the
		// delayed call from ShareDelayRunnable.
		if (activity != null && !this.activity.isFinishing()) {
			super.dismiss();
		}
	}

	private void animateButtonIn(View parent, int buttonId, int index) {
		if (PatchProxy.proxy(new Object[]{parent, Integer.valueOf(buttonId), Integer.valueOf(index)}, this, changeQuickRedirect, false, 2365, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		View button = parent.findViewById(buttonId);
		button.setVisibility(View.GONE);
		// The button slides up from two thirds of a screen below, overshoots upward by a
		// fifteenth, then settles at 0. With screenHeight 1920 the keyframes are 1280, -128 and 0
		// px over 400 ms.
		ObjectAnimator animator = ObjectAnimator.ofFloat(button, View.TRANSLATION_Y, (screenHeight << 1) / 3, -screenHeight / 15, 0.0F);
		animator.setDuration(400).setStartDelay(index * 50);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.addListener(new ViewShowAnimatorListener(this, button));
		animator.start();
	}

	private void animateButtonOut(View parent, int buttonId, boolean animOut360) {
		if (PatchProxy.proxy(new Object[]{parent, Integer.valueOf(buttonId), Byte.valueOf(animOut360 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2366, new Class[]{View.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		int animId = animOut360 ? R.anim.animation_out : R.anim.animation_out_slower;
		View button = parent.findViewById(buttonId);
		// A missing button id is ignored here, and the exit animation is skipped for it.
		if (button == null) {
			return;
		}
		button.setVisibility(View.VISIBLE);
		button.startAnimation(AnimationUtils.loadAnimation(this.activity, animId));
		button.setVisibility(View.GONE);
	}

}
