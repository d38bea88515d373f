/*
 * Fills an auto-scrolling banner floor from a list of images, or shows the empty view instead when
 * the list is missing or empty. Each bind rebuilds the banner items, copying each image's URL,
 * type and value into a SlideBannerItem so MinaSlideItemClickListener can act on them. It then
 * hands them to the pager adapter, sets looping by item count and refreshes the banner.
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneMinaSlideData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class PhoneMinaSlideVH extends BaseShopVH<PhoneMinaSlideData> {
	public static ChangeQuickRedirect patchRedirect;
	private Banner banner;
	private BannerPagerAdapter pagerAdapter;
	private ArrayList<BannerPagerAdapter.BannerItem> bannerItems;
	private ImageView emptyView;

  protected PhoneMinaSlideVH() {
    super(null, null);
  }

  /**
   * Banner entry that also carries the image's type and value for the click listener.
   */
  final class SlideBannerItem extends BannerPagerAdapter.BannerItem {
    String type;
    String value;
  }

	@Override
	public final void bind(int position, FloorItem<PhoneMinaSlideData> item) {
        if (PatchProxy.proxy(new Object[]{position, item}, this, patchRedirect, false, 23698, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
		super.bind(position, item);
		// Reset on every bind, so the null check below always rebuilds the list from the current
		// item instead of reusing the previous one.
		bannerItems = null;

    if (!isDataValid(item) || item.getData().data == null || item.getData().data.isEmpty()) {
      emptyView.setVisibility(View.VISIBLE);
      banner.setVisibility(View.GONE);
      return;
    }

    emptyView.setVisibility(View.GONE);
    banner.setVisibility(View.VISIBLE);
		// Auto-scroll every 3000 ms, i.e. 3 seconds per page.
		banner.setScrollInterval(3000L);

    if (bannerItems == null) {
      bannerItems = new ArrayList<BannerPagerAdapter.BannerItem>();
      for (ImageItem i : item.getData().data) {
        SlideBannerItem bi = new SlideBannerItem();
        bi.bannerImageUrl = i.imageUrl;
        bi.type = i.type;
        bi.value = i.value;
        bannerItems.add(bi);
      }
    }

    pagerAdapter.setOnBannerClickListener(new MinaSlideItemClickListener(PhoneMinaSlideVH.this));

		pagerAdapter.setData(bannerItems);
		banner.setAdapter(pagerAdapter);

    // A single image doesn't loop and two or more loop endlessly; zero can't reach here because
    // empty data returned earlier.
    if (bannerItems.size() == 1)
      banner.setInfiniteLoop(false);
    else if (bannerItems.size() > 1) {
      banner.setInfiniteLoop(true);
    }

		banner.layoutPilotLamp();
		banner.updateData();
	}

	@Override
	public final void onRecycled() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23699, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		super.onRecycled();
	}
}
