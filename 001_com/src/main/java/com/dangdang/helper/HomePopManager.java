/*
 * Lazily created singleton that builds the home promotional dialog from a HomePop. It composes a
 * tracking tag, skips a pop whose install link names an app already installed, sizes the image
 * from screen width and the pop's ratios, and hands clicks and image loading to listener classes
 * that receive the manager, context, tag and dialog. openPopLink routes a pop's link, with one
 * install link getting a confirm dialog instead of URL routing. Coupon pops wait for their
 * background image through a callback, and the guide only attaches a fragment to a NormalActivity
 * that is not finishing.
 */
package com.dangdang.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.NotificationsGuideFragment;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CouponPopBinding;
import com.dangdang.model.HomePop;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HomePopManager {
    public static ChangeQuickRedirect patchRedirect;
	/**
	 * Set on the first getInstance call and never cleared in this class.
	 */
	private static HomePopManager instance;

	/**
	 * Opens the pop's link; the reader install link asks before downloading.
	 */
	static void openPopLink(HomePopManager manager, Context context, String link, int source) {
		// Returns early on a supported patch call or an empty link; manager takes the place of
		// this as the proxy's receiver.
		if (PatchProxy.proxy(new Object[]{context,link,source}, manager, patchRedirect, false, 28889, new Class[]{Context.class,String.class,int.class}, void.class).isSupported
				|| TextUtils.isEmpty(link)) {
			return;
		}
		// Only this exact link gets a cancelable confirmation dialog, dismissed by back or an
		// outside touch; ReaderDownloadConfirmListener receives the link and source,
		// ReaderDownloadCancelListener only the manager.
		if (link.equals("install://app=e")) {
			CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(context);
			builder.setCancelable(true);
			builder.setCanceledOnTouchOutside(true);
			builder.setMessage("\u662f\u5426\u4e0b\u8f7d\u661f\u6cb3\u4e66\u623f\u5ba2\u6237\u7aef");
			builder.setPositiveButton("\u6211\u8981\u4e0b\u8f7d", new ReaderDownloadConfirmListener(manager, context, link, source));
			builder.setNegativeButton("\u6b8b\u5fcd\u62d2\u7edd", new ReaderDownloadCancelListener(manager));
			builder.show();
			return;
		}
		// Any other link is routed by UrlDispatcher with the source appended as a parameter, e.g.
		// source 2 adds source=2.
		UrlDispatcher.getInstance().route(context, link).setPageId(1713)
				.appendParams("source=".concat(String.valueOf(source))).start();
	}

	private HomePopManager() {

	}

	public static HomePopManager getInstance() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 28886, new Class[0], HomePopManager.class);
		if(result.isSupported){
			 return (HomePopManager) result.result;
		}		
		if (instance == null) {
			instance = new HomePopManager();
		}
		return instance;
	}

	public final void showPop(final Context context, HomePop homePop, final int tab) {
		if(PatchProxy.proxy(new Object[]{context,homePop,tab}, this, patchRedirect, false, 28887, new Class[]{Context.class,HomePop.class,int.class}, void.class).isSupported){
			 return;
	       }
		// A null pop, an empty image URL or the value -1 leaves nothing to show.
		if (homePop == null || "-1".equals(homePop.img_url) || TextUtils.isEmpty(homePop.img_url)) {
			return;
		}

		final HomePop appHomePop = homePop;

		// Builds a #-separated key=value tag such as
		// pop_type=1#pop_key=42#address=<province>#abversion=3, with #dd_src=... inserted after
		// pop_key only when ddSrc is not empty; every listener gets it.
		StringBuilder addHttpTagHead = new StringBuilder("");
		addHttpTagHead.append("pop_type=").append(
				appHomePop.pop_type).append("#pop_key=")
				.append(appHomePop.id);

		if (!TextUtils.isEmpty(appHomePop.ddSrc)) {
			addHttpTagHead.append("#dd_src=").append(
					appHomePop.ddSrc);
		}

		addHttpTagHead
				.append("#address=")
				.append(LocationPrefs
						.getProvinceOrDefault(context))
				.append("#abversion=")
				.append(appHomePop.version);

		final String addCloudTag = addHttpTagHead.toString();

		// Checked before any view work: an install link whose app is already installed suppresses
		// the whole pop.
		if (isInstallLink(context, homePop.link_url)) {
			return;
		}
		final Dialog dialog = new Dialog(context, R.style.customdialog);
		dialog.setContentView(R.layout.dd_reader_index_dialog_layout);
		Window dialogWindow = dialog.getWindow();
		DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// The dialog window is stretched to the full screen; the visible card is the image sized
		// below.
		p.width = d.widthPixels; // 宽度设置为屏幕宽度
		p.height = d.heightPixels;
		dialogWindow.setAttributes(p);
		dialogWindow.setGravity(Gravity.CENTER);
		int dialog_close = R.id.dialog_cancel_tv;
		View closeButton = dialog.getWindow().getDecorView().findViewById(dialog_close);

		int dialog_coupon = R.id.coupon;
		RoundedImageView couponImage = (RoundedImageView) dialog.getWindow().getDecorView().findViewById(dialog_coupon);
		couponImage.setCornerRadius(CommonUtils.dpToPx(context, 10));
		RelativeLayout.LayoutParams couponLp = (RelativeLayout.LayoutParams) couponImage
				.getLayoutParams();
		// Default card is 68% of screen width with a 105:141 aspect; e.g. a 1080 px screen gives
		// width 734 and height 985.
		int screenWidth = CommonUtils.getScreenWidth(context);
		int destWidth = screenWidth * 68 / 100;
		int destHeight = destWidth * 141 / 105;

		// Overrides only the width, and only for a ratio strictly between 0 and 1, e.g. 0.8 on
		// 1080 px gives 864; the height is not recomputed, so without a height ratio the 68%-based
		// 985 stays.
		if (homePop.width_percent_of_screen > 0
				&& homePop.width_percent_of_screen < 1) {
			destWidth = (int) (CommonUtils.getScreenWidth(context) * (homePop
					.width_percent_of_screen));
		}

		// Multiplies the final width, e.g. 1.5 × 864 = 1296; that height is kept only if it is
		// below the screen height, otherwise the earlier height stays.
		if (homePop.height_percent_of_width > 0) {
			int heightDest = (int) (destWidth * homePop
					.height_percent_of_width);

			if (heightDest < CommonUtils.getScreenHeight(context)) {
				destHeight = heightDest;
			}
		}

		couponLp.width = destWidth;
		couponLp.height = destHeight;
		couponImage.setLayoutParams(couponLp);

		int dialog_confirm = R.id.dialog_confirm;
		TextView confirmBtn = (TextView) dialog.getWindow().getDecorView().findViewById(dialog_confirm);
		// Same placeholder for loading, empty URL and failure; images are cached on disk only, not
		// in memory.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(
				R.drawable.default_icon).showImageForEmptyUri(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon)
				.cacheInMemory(false).cacheOnDisk(true).displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer()).build();

		confirmBtn.setText(appHomePop.btn_text);

		// Image and confirm clicks get identical arguments; the close button gets only the dialog,
		// context and tag.
		couponImage.setOnClickListener(new PopImageClickListener(this, context, addCloudTag, appHomePop, tab, dialog));
		
		confirmBtn.setOnClickListener(new PopConfirmClickListener(this, context, addCloudTag, appHomePop, tab, dialog));

		closeButton.setOnClickListener(new PopCloseClickListener(this, dialog,
				context, addCloudTag));
		
		ImageUrlManager imageUrlManager = ImageUrlManager.getInstance();
		// dialog.show() is not called in this method; the dialog and image view go to
		// PopImageLoadListener with the load request.
		imageUrlManager.displayImageWithOptionsAndListener(context, appHomePop.img_url, couponImage, options,
				new PopImageLoadListener(this, context, addCloudTag,
						couponImage, dialog));
		
        // Logs the page id only when the top activity is a NormalActivity that is not finishing
        // and its id is nonzero.
        Activity topActivity = DDApplication.getInstance().getCurrentActivity();
        int pageId = 0;
        if (null != topActivity && !topActivity.isFinishing() && topActivity instanceof NormalActivity) {
            pageId = ((NormalActivity) topActivity).getPageID();
        }
        if (pageId != 0) {
        	AppLogger.log(String.valueOf(pageId));
        }	
		
	}

	public final boolean isInstallLink(Context context, String link) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context,link}, this, patchRedirect, false, 28888, new Class[]{Context.class,String.class}, boolean.class);
		if(result.isSupported){
			 return (Boolean) result.result;
		}
		link = link.replace("install://", "");
		if (!link.contains("=")) {
			return false;
		}
		String packageName = link.split("=", -1)[1];
		if (packageName.equals("e") && CommonUtils.isAppInstalled(context, "com.dangdang.reader")) {
			return true;
		} else {
			return false;
		}

	}

    public final void showCouponPop(final Context context, final CouponPopBinding couponPopBinding) {
		if(PatchProxy.proxy(new Object[]{context,couponPopBinding}, this, patchRedirect, false, 28890, new Class[]{Context.class,CouponPopBinding.class}, void.class).isSupported){
			 return;
	       }
		if (couponPopBinding == null) {
			return;
		}
		// Nothing is shown until the background image loads; CouponPopImageCallback receives the
		// manager, context and binding.
		ImageLoader.getInstance().loadWithCallback(context, couponPopBinding.bgUrl, new CouponPopImageCallback(this, context, couponPopBinding));
    }

    public final void showNotificationGuide(Context context) {
          if(PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 28891, new Class[]{Context.class}, void.class).isSupported){
            return;
          }
          // Any other context, or an activity that is already finishing, gets nothing, and no
          // event is logged.
          if(context instanceof NormalActivity) {
            NormalActivity activity = ((NormalActivity) context);
            if(activity.isFinishing()) {
              return;
            }
            DebugLog.logEventDetailed(context,
              1944, 6000, null, null, 0, "");
            NotificationsGuideFragment fragment = NotificationsGuideFragment.newInstance();
            activity.getSupportFragmentManager().beginTransaction()
              .add(fragment, "NotificationsGuideFragment")
              .commitAllowingStateLoss();
          }
    }
}
