/*
 * Binds the ad image floor: it sizes the image area from the screen width, hides the "more" text,
 * and shows the header's title image. The whole item view gets a click that GuanAdClickListener
 * routes to the header's URL.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 楼层 - 广告图片
 */
public final class GuanAdRenderer implements ItemBinder {
    public static ChangeQuickRedirect redirector;

    public GuanAdRenderer() {
    }

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection section) {
        if (PatchProxy.proxy(new Object[]{context, holder, section}, this, redirector, false, 13262, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        View adLayout = holder.getView(R.id.guan_ad_img_layout);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)adLayout.getLayoutParams();
        // Height is the width scaled by 100/720 in integer arithmetic: a 1080-pixel-wide screen
        // gives 1080*100/720 = 150, and a 720-pixel one gives 100.
        layoutParams.height = context.getResources().getDisplayMetrics().widthPixels * 100 / 720;
        adLayout.setLayoutParams(layoutParams);
        holder.setVisibility(R.id.guan_more_tv, View.GONE);
        // Without a header, a default icon is shown and any earlier click listener is cleared.
        if (section != null && section.header != null) {
            FloorInfo header = section.header;
            ImageLoader.getInstance().load(context, header.titleImage, (ImageView)holder.getView(R.id.guan_logo_iv));
            // The listener is set on the whole item view, not just the logo, and keeps the header
            // and context for the later click.
            holder.itemView.setOnClickListener(new GuanAdClickListener(this, header, context));
        } else {
            holder.setImageResource(R.id.guan_logo_iv, R.drawable.default_icon);
            holder.itemView.setOnClickListener(null);
        }

    }

    @Override
    public final void resetViews(SuperViewHolder holder) {

    }
}
