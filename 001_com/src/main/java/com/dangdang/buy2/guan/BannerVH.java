/*
 * Shows a floor's items in an auto-scrolling image Banner that is the whole item view. The
 * constructor sets a 3-second scroll interval, the indicator layout and a default pager height.
 * Each bind picks the height by componentId, converts the items into an EntryViewImageScroll and
 * gives the banner a new ImagePagerAdapter with a BannerClickListener.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.helper.GuanUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class BannerVH extends BaseVH {
    public static ChangeQuickRedirect patchRedirect;

    private Banner banner;

    public BannerVH(View itemView) {
        super(itemView);
        banner = (Banner) itemView;
        banner.setAutoScrollInterval(3 * 1000L);
        banner.layoutPilotLamp();
        banner.setPagerHeightRes(R.dimen.dd_dimen_330px);
    }

    @Override
    public final void bind(Context ctx, GuanInfo floor) {
        if (PatchProxy.proxy(new Object[]{ctx, floor}, this, patchRedirect, false, 11509, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (floor == null) {
            return;
        }

        trackFloor(ctx, floor.floorIdentification);

        // The height is set on every bind, not only for "440", so a reused holder does not keep
        // the shorter height.
        if ("440".equals(floor.componentId)) {
            banner.setPagerHeightRes(R.dimen.dd_dimen_230px);
        } else {
            banner.setPagerHeightRes(R.dimen.dd_dimen_330px);
        }
        List<GuanInfo> banners = floor.items;
        if (banners != null && !banners.isEmpty()) {
            // GuanUtils's patch hook is asked first; when it handles the call, its scroll object
            // is used and the loop below is skipped.
            PatchProxyResult scrollResult = PatchProxy.proxy(new Object[]{banners}, null, GuanUtils.patchRedirect, true, 28920, new Class[]{List.class}, EntryView.EntryViewImageScroll.class);
            EntryView.EntryViewImageScroll scroll;
            if (scrollResult.isSupported) {
                scroll = (EntryView.EntryViewImageScroll) scrollResult.result;
            } else {
                // 把楼层数据转换成轮播图数据
                ArrayList<EntryView.EntryViewImage> images = new ArrayList<>();
                // One image per item, in list order, copying only imgUrl and linkUrl.
                for (GuanInfo item : banners) {
                    EntryView.EntryViewImage image = new EntryView.EntryViewImage();
                    image.imageUrl = item.imgUrl;
                    image.linkUrl = item.linkUrl;
                    images.add(image);
                }
                scroll = new EntryView.EntryViewImageScroll();
                scroll.addAll(images);
            }
            // A new ImagePagerAdapter is made for each bind, and its BannerClickListener gets the
            // floor, the item count and the context.
            int count = banners.size();
            final ImagePagerAdapter adapter = new ImagePagerAdapter(ctx);
            banner.setAdapter(adapter);
            banner.setEntry(scroll);
            banner.refresh();
            adapter.setOnItemClickListener(new BannerClickListener(this, floor, count, ctx));
        }
    }

    @Override
    public final void recycle() {
    }
}
