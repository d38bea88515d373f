/*
 * Binds a group-buy timer banner: a header strip whose height follows screen width, a title, an
 * optional subtitle, logo and background images, and, when the floor asks for it, a countdown
 * widget. Two description layouts take turns. The first holds the subtitle and is shown only when
 * a subtitle exists; the countdown widget is always added to that first layout. The widget is
 * shared through ViewCache under a key built from the context, and it is moved into this holder
 * each time the timer is shown.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.ProductGroupTimerFloor;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.magicproduct.widget.timer.MagicPinTuanTimeWidget;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupTimerBannerVH extends ComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private ViewGroup timerLayout;
    private ViewGroup descLayout;
    private ViewGroup descLayout2;
    private TextView title;
    private TextView titleSecond;
    private ImageView logoView;
    private TextView subTitleView;
    private MagicPinTuanTimeWidget timeWidget;

    public GroupTimerBannerVH(Context context, View itemView) {
        super(context, itemView);
        timerLayout = itemView.findViewById(R.id.group_timer_layout);
        descLayout = itemView.findViewById(R.id.group_timer_desc_layout);
        descLayout2 = itemView.findViewById(R.id.group_timer_desc_layout2);
        title = itemView.findViewById(R.id.group_timer_title);
        titleSecond = itemView.findViewById(R.id.group_timer_title2);
        logoView = itemView.findViewById(R.id.group_timer_logo);
        subTitleView = itemView.findViewById(R.id.group_timer_sub_title);

        ViewGroup.LayoutParams layoutParams = timerLayout.getLayoutParams();
        // Height is screen width times 0.18666667, truncated to an int; a 1080 px wide screen
        // gives 201 px.
        layoutParams.height = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.18666667f);
        timerLayout.setLayoutParams(layoutParams);

        itemView.setBackgroundColor(0xffffffff);
    }

    @Override
    public void bind(int position, Object data) {
        ProductGroupTimerFloor floor = (ProductGroupTimerFloor) data;
        if (PatchProxy.proxy(new Object[]{position, floor}, this, patchRedirect, false, 19351, new Class[]{Integer.TYPE, ProductGroupTimerFloor.class}, Void.TYPE).isSupported) {
            return;
        }

        // Both titles get the same text because only one of the two description layouts is visible
        // at a time.
        title.setText(floor.bannerTitle);
        titleSecond.setText(floor.bannerTitle);

        // With a subtitle, the first layout is shown and the second hidden; with none, the
        // reverse.
        if (!StringUtils.isEmpty(floor.bannerSubTitle)) {
            subTitleView.setText(floor.bannerSubTitle);
            ViewUtils.show(descLayout);
            ViewUtils.hide(descLayout2);
        } else {
            ViewUtils.hide(descLayout);
            ViewUtils.show(descLayout2);
        }

        // Empty URLs skip loading, leaving whatever image the view already holds.
        if (!TextUtils.isEmpty(floor.bannerLogo)) {
            ImageLoader.getInstance().load(context, floor.bannerLogo, logoView);
        }
        if (!TextUtils.isEmpty(floor.bannerBg)) {
            ImageLoader.getInstance().loadIntoView(context, floor.bannerBg, timerLayout);
        }
        // With showTimer false, this call attaches no widget.
        if (floor.showTimer) {
            showProductCountDownWidget();
        }
    }

    private void showProductCountDownWidget() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The key appends the context's string form, so holders in the same context share one
        // widget and other contexts get their own.
        View viewCache = ViewCache.getInstance().get("product-count-down" + context);
        // A cached widget replaces this holder's own field. The instanceof check also rejects a
        // null entry or one of another type.
        if (viewCache instanceof MagicPinTuanTimeWidget) {
            timeWidget = (MagicPinTuanTimeWidget) viewCache;
        }
        // A new widget is created and cached only when nothing usable is cached or already held.
        if (timeWidget == null) {
            timeWidget = new MagicPinTuanTimeWidget(context);
            ViewCache.getInstance().put("product-count-down" + context, timeWidget);
        }
        // A view can have only one parent, so the shared widget is detached from its previous
        // parent before being added here.
        ViewUtils.removeFromParent(timeWidget);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descLayout.addView(timeWidget, params);
    }
}
