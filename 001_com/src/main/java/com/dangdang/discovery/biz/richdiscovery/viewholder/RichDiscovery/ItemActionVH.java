/*
 * Shows a large activity image card. onBind loads actionUrl into the image and sets a click that
 * dispatches actionJumpUrl with fixed event and page parameters.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichActionModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 大图活动卡片ViewHolder
 *
 */
public class ItemActionVH extends DDLayoutVH<RichActionModel> {

	public static ChangeQuickRedirect changeQuickRedirect;
	private ImageView ivIcon;

	/**
	 * Layout this holder uses; its views must include iv_icon, which the constructor looks up.
	 */
	@Override
	public int layoutId() {
		return R.layout.rich_action_image;
	}

	public ItemActionVH(Context context, View rootView) {
		super(context, rootView);
		ivIcon = rootView.findViewById(R.id.iv_icon);
	}

	@Override
	public void onBind(final int position, final RichActionModel model) {
		// A Robust patch that handles the call replaces this body.
		if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeQuickRedirect, false, 32930, new Class[]{Integer.TYPE, RichActionModel.class}, Void.TYPE).isSupported) {
			return;
		}
		// model is read without a null check, so onBind needs a non-null model.
		ImageLoader.getInstance().load(context, model.actionUrl, ivIcon);
		// A new listener is made on each bind and captures the final model, so a reused card opens
		// the link of its current item.
		ivIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32931, new Class[]{View.class}, Void.TYPE).isSupported) {
					// 跳转活动页并带上打点参数
					String eventParam = "floor=dangdu_action";
					// The jump carries the fixed floor name dangdu_action as its event parameter
					// and a fixed page parameter.
					UrlDispatcher.getInstance().resolveAction(context, model.actionJumpUrl).withEventParam(eventParam).withPageParam("pageId=2118").dispatch();
				}
			}
		});
	}

}
