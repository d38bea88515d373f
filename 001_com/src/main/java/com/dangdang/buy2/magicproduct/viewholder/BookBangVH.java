/*
 * Shows a ranking-list floor: a logo image and a title over a left-to-right gradient from white to
 * a pale tint. When the floor is used among similar products, it also gets 8 dp side margins and
 * rounded corners. Each bind logs an event, stores the floor's event type as the item view's tag,
 * and stores its link URL under the key Integer.MAX_VALUE.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.ProductBookBangFLoor;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookBangVH extends ComponentVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProductBookBangFLoor rankFloor;


    private ImageView logoView;
    private TextView rankTitleView;

    public BookBangVH(Context context, View itemView, boolean isSimilarProduct) {
        super(context, itemView);

        logoView = itemView.findViewById(R.id.iv_icon);
        rankTitleView = itemView.findViewById(R.id.tv_rank_title);
        // The cast needs the item view to already carry RecyclerView.LayoutParams; the margins are
        // written into that object in place.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (isSimilarProduct) {
            // The same 8 dp value serves as both the side margin and the corner radius.
            int margin = DensityUtils.dip2px(context, 8);
            lp.rightMargin = margin;
            lp.leftMargin = margin;
            ShapeBuilder.create().setCornerRadius(margin).setGradient(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#FFFFFF"), Color.parseColor("#FFF8F8")).applyTo(itemView);
        } else {
            ShapeBuilder.create().setGradient(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#FFFFFF"), Color.parseColor("#FFF8F8")).applyTo(itemView);

        }
    }

    @Override
    public final void bind(int position, Object mObject) {

        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{position, mObject}, this, changeQuickRedirect, false, 19270, new Class[]{int.class, ProductBookBangFLoor.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast comes before the null check: null passes the cast and returns quietly, while
        // any other type throws ClassCastException.
        ProductBookBangFLoor data = (ProductBookBangFLoor) mObject;
        if (data == null) {
            return;
        }

        // Logged on every bind, so rebinding the same data logs the event again.
        AppLogger.logEvent(this.context, 1010, 6403, "floor=榜单楼层");
        this.rankFloor = data;
        ImageLoader.getInstance().load(this.context, data.rankLogo, logoView);
        rankTitleView.setText(data.rankTitle);
        itemView.setTag(data.eventType);
        itemView.setTag(Integer.MAX_VALUE, data.linkUrl);
    }
}
