/*
 * Builds an off-screen share card for the current user and passes it on to be captured and shared.
 * showShareCode shows a loading indicator through EventBus and inflates the card without a parent.
 * It sizes the content view to the screen and starts a ShareCodeRequest whose ShareCodeCallback
 * fills the views. ShareCodeRunnable then saves the image, and ShareCodePermissionCallback opens
 * sharing. applyHeightRatio and its two converters form a separate static sizing helper.
 */
package com.dangdang.discovery.biz.communitytask.share;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.communitytask.request.ShareCodeRequest;
import com.dangdang.model.ShowLoadingEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

/**
 * @Description: 分享图片
 */
public final class ShareCodePopup{
	/**
	 * Inflated card; set by showShareCode and cleared by ShareCodePermissionCallback after the
	 * share route opens.
	 */
	View shareView;
	/**
	 * Held weakly so the popup and its callbacks do not keep a finished activity alive; each use
	 * calls get() again.
	 */
	final WeakReference<Activity> activityRef;


	public ShareCodePopup(Activity activity) {
		this.activityRef = new WeakReference<Activity>(activity);
	}

	public void showShareCode(String key, String filePath) {
		if (PatchProxy.proxy(new Object[]{key, filePath}, this, changeQuickRedirect, false, 26527, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Returns before posting any loading event if the activity has already been collected.
		if(null == activityRef.get()) {
			return;
		}
		// This show event and the hide event ShareCodeRunnable posts share the same key.
		EventBus.getDefault().post(new ShowLoadingEvent(key, true));

		// Inflated with a null parent, so the card is never attached to a window and has to be
		// measured and laid out by hand below; the cast requires the layout's root to be a
		// LinearLayout.
		shareView = (LinearLayout)activityRef.get().getLayoutInflater().inflate(
				DiscoveryResources.LayoutRes2.community_task_share_code_view, null);

		ImageView ivMask = shareView.findViewById(DiscoveryResources.IdRes2.iv_mask);
		ivMask.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		ivMask.setBackgroundResource(DiscoveryResources.DrawableRes2.share_code_mask_bg);

		ImageView parkImage1= shareView.findViewById(DiscoveryResources.IdRes2.iv_image1);
		ImageView parkImage2= shareView.findViewById(DiscoveryResources.IdRes2.iv_image2);
		ImageView parkImage3= shareView.findViewById(DiscoveryResources.IdRes2.iv_image3);
		View itemView1 = shareView.findViewById(DiscoveryResources.IdRes2.item_view1);
		View itemView2 = shareView.findViewById(DiscoveryResources.IdRes2.item_view2);
		View itemView3 = shareView.findViewById(DiscoveryResources.IdRes2.item_view3);
		itemView1.setBackgroundResource(DiscoveryResources.DrawableRes2.share_code_item_bg);
		itemView2.setBackgroundResource(DiscoveryResources.DrawableRes2.share_code_item_bg);
		itemView3.setBackgroundResource(DiscoveryResources.DrawableRes2.share_code_item_bg);
		itemView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		itemView2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		itemView3.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		CircleImageView ivCutout = shareView.findViewById(DiscoveryResources.IdRes2.iv_avatar);
		TextView tvItemCode= shareView.findViewById(DiscoveryResources.IdRes2.tv_code);
		TextView tvNickName= shareView.findViewById(DiscoveryResources.IdRes2.tv_nick_name);

		View contentView = shareView.findViewById(DiscoveryResources.IdRes2.content_view);
		final int measureWidth = activityRef.get().getResources()
				.getDisplayMetrics().widthPixels;
		final int measureHeight = activityRef.get().getResources()
				.getDisplayMetrics().heightPixels;
		// This first layout is superseded by the layout after measure below, which uses the
		// measured size.
		contentView.layout(0, 0, measureWidth, measureHeight);

		// EXACTLY specs force the content view to the full screen size whatever its layout params
		// say. Without measure and layout, the detached view would keep zero width and height,
		// which ShareCodeRunnable reads as the capture area.
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(measureWidth,
				View.MeasureSpec.EXACTLY);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(measureHeight,
				View.MeasureSpec.EXACTLY);
		contentView.measure(widthMeasureSpec, heightMeasureSpec);
		contentView.layout(
				0,
				0,
				contentView.getMeasuredWidth(),
				contentView.getMeasuredHeight());
		ShareCodeRequest shareRequest = new ShareCodeRequest(activityRef.get(), AppPreferences.getCustomId(activityRef.get()));
		//此处不显示loading，loading关闭在ShareCodeRunnable
		shareRequest.setShowLoading(false);
		// The callback receives every view it fills plus filePath and the loading key, so later
		// steps need no lookups in shareView.
		shareRequest.requestAsync(new ShareCodeCallback(this, ivCutout, parkImage1, parkImage2, parkImage3, tvItemCode, tvNickName, contentView, filePath, key));




	}
	/**
	 * The view's layout params must be LinearLayout.LayoutParams, or the cast below throws
	 * ClassCastException.
	 */
	public static void applyHeightRatio(Context context, View view, float ratio) {
		if (PatchProxy.proxy(new Object[]{context, view, ratio, 40}, null, changeQuickRedirect, true, 26528, new Class[]{Context.class, View.class, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		int width = context.getResources().getDisplayMetrics().widthPixels;

		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
		// Height is ratio times the screen width less 40 dp, rounded to whole dp by the round
		// trip. At density 3 on a 1080 px screen, px2dip gives 360, minus 40 gives 320, dip2px
		// gives 960, and a ratio of 0.5 yields 480 px.
		layoutParams.height = (int) (dip2px(context, (float) (px2dip(context, width) - 40)) * ratio);
		view.setLayoutParams(layoutParams);
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 is 27.5,
	 * plus 0.5 gives 28.
	 */
	private static int dip2px(Context context, float dpValue) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dpValue}, null, changeQuickRedirect, true, 26529, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) ((dpValue * scale) + 0.5f);
	}

	/**
	 * Uses the same rounding in reverse: 100 px at density 3 is 33.3, and adding 0.5 then
	 * truncating gives 33.
	 */
	private static int px2dip(Context context, int pxValue) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, pxValue}, null, changeQuickRedirect, true, 26530, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) ((((float) pxValue) / scale) + 0.5f);
	}

	public static ChangeQuickRedirect changeQuickRedirect;
}
