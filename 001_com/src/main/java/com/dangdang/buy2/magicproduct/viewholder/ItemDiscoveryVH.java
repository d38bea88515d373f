/*
 * Binds one item of the discovery floor. It logs an exposure event carrying the item's point info
 * and title, picks a shadow background from the item's place in the list, loads the image, and
 * shows an optional coloured tag. Each view is set on every bind, so a recycled row shows only the
 * current item's values.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.ProductDiscoveryFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemDiscoveryVH extends ComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView imageView;
    private TextView titleView;
    private EasyTextView tagView;
    private Context viewContext;
    private View itemView;

    public ItemDiscoveryVH(Context context, View view) {
        super(context, view);
        itemView = view;
        viewContext = context;
        imageView = (ImageView) view.findViewById(R.id.iv_magic_discovery_item);
        titleView = (TextView) view.findViewById(R.id.tv_magic_discovery_item);
        tagView = (EasyTextView) view.findViewById(R.id.etv_discovery_tag);
    }

    @Override
    public void bind(int position, Object data) {
        ProductDiscoveryFloor.MagicDiscovery discovery = (ProductDiscoveryFloor.MagicDiscovery) data;
        if (PatchProxy.proxy(new Object[]{new Integer(position), discovery}, this, patchRedirect, false, 19356, new Class[]{Integer.TYPE, ProductDiscoveryFloor.MagicDiscovery.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logged on every bind, so an item that scrolls back into view is logged again.
        AppLogger.logEvent(viewContext, 1010, 6403, "", "", 0, discovery.pointInfo + "#title=" + discovery.title + "#floor=单品页发现楼层", "");
        // Position 0 is checked first, so a lone item that is also last gets the first-item
        // shadow.
        if (position == 0) {
            itemView.setBackgroundResource(R.drawable.shadow_first);
        } else if (discovery.isLast) {
            itemView.setBackgroundResource(R.drawable.shadow_last);
        } else {
            itemView.setBackgroundResource(R.drawable.shadow_middle);
        }
        ImageLoader.getInstance().load(context,  discovery.imgUrl, imageView);
        if (!StringUtils.isBlank(discovery.title)) {
            titleView.setText(discovery.title);
        } else {
            // A blank title clears the text instead of leaving a recycled item's title in place.
            titleView.setText("");
        }
        if (TextUtils.isEmpty(discovery.tag)) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(discovery.tag);
            // A null or malformed tagColor makes parseColor throw, and the fixed red #ff463c is
            // used instead.
            try {
                tagView.setThemeColor(Color.parseColor(discovery.tagColor));
            } catch (Exception e) {
                tagView.setThemeColor(Color.parseColor("#ff463c"));
            }
        }
    }
}
