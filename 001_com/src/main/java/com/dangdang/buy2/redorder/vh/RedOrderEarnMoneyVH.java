/*
 * Builds a vertical list of banner rows inside a container, inflating one row per non-null banner
 * with an image, a title, a tag button and a divider. The rows are built only on the first
 * successful bind of this holder; later binds only show or hide it.
 */
package com.dangdang.buy2.redorder.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.redorder.model.RedOrderNoticeItem;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RedOrderEarnMoneyVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;
    private LinearLayout container;
    private LayoutInflater inflater;
    /**
     * Becomes true after the first bind that reaches the row-building step, so rows are never
     * added to the container twice.
     */
    private boolean bound;

    public RedOrderEarnMoneyVH(Context context, View root) {
        super(context, root);
        container = (LinearLayout) root.findViewById(R.id.ll_container);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBind(int position, Object obj) {
        RedOrderNoticeItem redOrderDetail = (RedOrderNoticeItem) obj;
        if (PatchProxy.proxy(new Object[]{position, redOrderDetail}, this, patchRedirect, false, 22298, new Class[]{Integer.TYPE, RedOrderNoticeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null item or an empty banner list hides the holder before bound is touched.
        if (redOrderDetail == null || ListUtils.isEmpty(redOrderDetail.banners)) {
            hideVH();
            return;
        }
        showVH();
        // Later binds skip this step even if the banner list has changed, so the rows show the
        // data from the first bind.
        if (!bound) {
            for (int i = 0; i < redOrderDetail.banners.size(); i++) {
                RedOrderNoticeItem.BannerItem bannerItem = redOrderDetail.banners.get(i);
                if (bannerItem != null) {
                    // Inflating with the container as parent but without attaching lets the row
                    // take the container's layout params before addView.
                    View itemView = inflater.inflate(R.layout.item_earn_money_layout, container, false);
                    ImageView iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
                    TextView titleView = (TextView) itemView.findViewById(R.id.tv_title);
                    TextView jumpView = (TextView) itemView.findViewById(R.id.tv_jump);
                    ImageLoader.getInstance().load(context, bannerItem.imageUrl, iconView);
                    titleView.setText(bannerItem.content);
                    jumpView.setText(bannerItem.tag);
                    // The divider is hidden only on the row built for the last index.
                    if (i == redOrderDetail.banners.size() - 1) {
                        ViewUtils.hide(itemView.findViewById(R.id.divider));
                    }
                    // The button's listener holds this holder and its own banner.
                    jumpView.setOnClickListener(new EarnMoneyClickListener(this, bannerItem));
                    container.addView(itemView);
                }
            }
        }
        bound = true;
    }
}
