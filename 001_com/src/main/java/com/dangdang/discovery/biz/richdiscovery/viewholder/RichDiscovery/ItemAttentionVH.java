/*
 * Shows one followed account in a "my follows" row. onBind shows or hides an unread marker, loads
 * the avatar and sets the name. It also makes the whole cell open the account's link. The layout
 * must supply v_bg, riv_avatar and tv_name, which the constructor looks up.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryAttentionModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 *
 * 我的关注cell
 */
public class ItemAttentionVH extends DDLayoutVH<RichDiscoveryAttentionModel> {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Context kept by this class and used for image loading and for the click dispatch.
	 */
	Context mContext;
	private CircleImageView rivAvatar;
	private TextView tvName;
	private View vBg,mView;

    @Override
    public int layoutId() {
        return R.layout.rich_attention;
    }

    public ItemAttentionVH(Context context, View rootView) {
        super(context, rootView);
        mView = rootView;
		this.mContext = context;
        vBg = rootView.findViewById(R.id.v_bg);
        rivAvatar = rootView.findViewById(R.id.riv_avatar);
        tvName = rootView.findViewById(R.id.tv_name);
    }

    @Override
    public void onBind(final int position, final RichDiscoveryAttentionModel model) {
		// A Robust patch that handles the call replaces this body.
		if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeQuickRedirect, false, 32932, new Class[]{Integer.TYPE, RichDiscoveryAttentionModel.class}, Void.TYPE).isSupported) {
			return;
		}
		// The marker view is shown only while isUnRead is true, and removed from layout otherwise
		// so it takes no space.
		ViewUtils.setVisibility(vBg, model.isUnRead ? View.VISIBLE : View.GONE);
        // model is read without a null check, so onBind needs a non-null model.
        ImageLoader.getInstance().load(mContext, model.attentionAvatar, rivAvatar);
        tvName.setText(model.attentionName);
		// The listener is recreated on each bind and captures this model, so a reused cell opens
		// the current account's attentionJumpUrl.
		mView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32933, new Class[]{View.class}, Void.TYPE).isSupported) {
					// Dispatched with no event or page parameters, unlike the activity card.
					UrlDispatcher.getInstance().resolveAction(mContext, model.attentionJumpUrl).dispatch();
				}
			}
		});
    }
}
