/*
 * Binds activity floor entries. Each row shows a title, a name, a date line and up to three
 * images, and it hides its divider when it is the last row. Row containers are tagged with their
 * position and share one click listener created with the adapter.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MainActivityAdapter extends SuperAdapter<DiscoveryFloorEntity.ListEntity> {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Image view ids in the order they receive img_url entries 0, 1 and 2.
     */
    private int[] imageIds = new int[]{R.id.iv_activity_img_big, R.id.iv_activity_img_up, R.id.iv_activity_img_down};
    /**
     * One listener instance, created with the adapter, is attached to every row's container.
     */
    private View.OnClickListener itemClickListener = new MainActivityFloorClickListener(this);

    public MainActivityAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, DiscoveryFloorEntity.ListEntity item) {
        if (PatchProxy.proxy(new Object[]{superViewHolder, viewType, layoutPosition, item}, this, quickRedirect, false, 31102, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, DiscoveryFloorEntity.ListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty title falls back to a fixed default title; an empty name becomes "".
        superViewHolder.setText(R.id.tv_activity_title, StringUtils.isEmpty(item.title) ? "精选好货" : item.title);
        superViewHolder.setText(R.id.tv_activity_name, StringUtils.isEmpty(item.name) ? "" : item.name);

        String date = "";
        // With both start and end set, the line reads "活动日期：A-B". With only one set, it reads
        // "活动日期：" plus that value. With neither, it stays empty.
        if (!StringUtils.isEmpty(item.start) || !StringUtils.isEmpty(item.end)) {
            if (!StringUtils.isEmpty(item.start) && !StringUtils.isEmpty(item.end)) {
                date = "活动日期：" + item.start + "-" + item.end;
            } else {
                date = "活动日期：" + (StringUtils.isEmpty(item.start) ? item.end : item.start);
            }
        }
        superViewHolder.setText(R.id.tv_activity_date, date);
        // The loop count is min(size, 3), which matches the three ids in imageIds. img_url must
        // not be null, since size() is called on it unchecked. With fewer than three URLs, the
        // remaining image views are not reloaded.
        int i = 3;
        if (item.img_url.size() <= 3) {
            i = item.img_url.size();
        }
        if (!item.img_url.isEmpty()) {
            for (int j = 0; j < i; j++) {
                ImageLoader.getInstance().load(mContext, item.img_url.get(j), (ImageView) superViewHolder.getView(imageIds[j]));
            }
        }
        // The comparison uses getItemCount() at bind time, so the divider is hidden only on the
        // row that is last when it is bound.
        superViewHolder.setVisibility(R.id.divider, layoutPosition == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // The position is boxed into the container's tag on every bind, so a recycled container
        // always carries its current row index.
        superViewHolder.setTag(R.id.rl_activity_container, Integer.valueOf(layoutPosition));
        superViewHolder.setOnClickListener(R.id.rl_activity_container, itemClickListener);
    }
}
