/*
 * Binds one ranked user row showing avatar, name, time and a "+"-prefixed amount, with a fixed
 * 71dp row height. Empty text fields are hidden, and the divider is hidden on the row at position
 * 0.
 */
package com.dangdang.buy2.redorder.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.redorder.model.RedOrderRankItem;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RedOrderItemUserVH extends DDLayoutVH {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView avatarView;
    private TextView nameView;
    private TextView timeView;
    private TextView priceView;
    private View dividerView;
    /**
     * Converted to pixels once in the constructor and applied to the root on every bind.
     */
    private int itemHeight;

    public RedOrderItemUserVH(Context context, View root) {
        super(context, root);
        avatarView = (ImageView) root.findViewById(R.id.iv_avatar);
        nameView = (TextView) root.findViewById(R.id.tv_name);
        timeView = (TextView) root.findViewById(R.id.tv_time);
        priceView = (TextView) root.findViewById(R.id.tv_price);
        dividerView = root.findViewById(R.id.divider);
        itemHeight = StringUtils.dip2px(context, 71);
    }

    @Override
    public int layoutId() {
        return R.layout.red_order_item_user_layout;
    }

    @Override
    public void onBind(int position, Object obj) {
        RedOrderRankItem.RankUser user = (RedOrderRankItem.RankUser) obj;
        if (PatchProxy.proxy(new Object[]{position, user}, this, patchRedirect, false, 22300, new Class[]{Integer.TYPE, RedOrderRankItem.RankUser.class}, Void.TYPE).isSupported) {
            return;
        }
        if (user == null) {
            hideVH();
            return;
        }
        showVH();
        // Height is set on each bind because recycled rows may carry a different height.
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.height = itemHeight;
        root.setLayoutParams(params);
        // An empty avatar URL falls back to the bundled empty avatar.
        if (StringUtils.isEmpty(user.avatarUrl)) {
            ImageLoader.getInstance().loadResource(context, R.drawable.red_order_empty_avatar, avatarView);
        } else {
            ImageLoader.getInstance().load(context, user.avatarUrl, avatarView);
        }
        if (!StringUtils.isEmpty(user.name)) {
            ViewUtils.show(nameView);
            nameView.setText(user.name);
        } else {
            ViewUtils.hide(nameView);
        }
        if (!StringUtils.isEmpty(user.time)) {
            ViewUtils.show(timeView);
            timeView.setText(user.time);
        } else {
            ViewUtils.hide(timeView);
        }
        if (!StringUtils.isEmpty(user.amount)) {
            ViewUtils.show(priceView);
            // For example, an amount of "3.5" is shown as "+3.5".
            priceView.setText("+" + user.amount);
        } else {
            ViewUtils.hide(priceView);
        }
        // Position 0 has no divider; every other position shows one.
        if (position == 0) {
            ViewUtils.hide(dividerView);
        } else {
            ViewUtils.show(dividerView);
        }
    }
}
