/*
 * Shows followed users, one row each, with the nickname and the portrait image. A divider view is
 * shown only on the first row.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.CommunityFansFollow;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CommunityFollowAdapter extends SuperAdapter<CommunityFansFollow> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommunityFollowAdapter(Context context) {
        super(context, null, R.layout.item_community_follow);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CommunityFansFollow item) {
        if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 274, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CommunityFansFollow.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.setText( R.id.tv_name, item.nickname);
        // Uses the mContext field from SuperAdapter for the image load.
        ImageLoader.getInstance().load(this.mContext, item.portrait_url, (ImageView) holder.getView(R.id.iv_header));
        // The divider is set in both cases so a recycled first-row view does not carry its divider
        // to later rows.
        holder.setVisibility(R.id.v_split, layoutPosition == 0 ? View.VISIBLE : View.GONE);
    }
}
