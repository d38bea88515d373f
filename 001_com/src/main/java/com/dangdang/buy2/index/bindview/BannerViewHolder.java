/*
 * Binds a floor module into a carousel that shows its products three to a page, with a title, an
 * optional link text, a background image and a dot indicator. The constructor sets up the banner,
 * adapter and page listener once. bindItem stores the floor in data, fills the header, starts the
 * background load through BannerImageCallback and splits the items into pages. BannerPageListener
 * and BannerImageCallback read data, pilotLamp and bgImage back from this holder. Attaching the
 * item starts auto-scrolling and detaching it stops auto-scrolling.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.ProductsNFAdapter;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class BannerViewHolder extends BaseItemBinder implements AttachListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TextView titleView;
    private final EasyTextView moreView;
    final ImageView bgImage;
    private final ProductsNFAdapter adapter;
    private final Banner banner;
    final WidgetPilotLamp pilotLamp;
    /**
     * Floor bound last. It is null until the first bindItem, and the page listener writes the
     * selected page into it.
     */
    FloorModule data;

    public BannerViewHolder(Context context, View view) {
        super(context);
        bgImage = view.findViewById(R.id.bg_iv);
        titleView = view.findViewById(R.id.title_tv);
        moreView = view.findViewById(R.id.more_tv);
        banner = view.findViewById(R.id.banner);
        pilotLamp = view.findViewById(R.id.pilotLamp);

        adapter = new ProductsNFAdapter(context);
        banner.setAutoScroll(true);
        banner.setLampVisible(false);
        banner.setInfiniteLoop(true);
        banner.resetPager();
        banner.setScrollInterval(3000L);
        banner.resetScrollFactor();
        banner.setAdapter(adapter);
        //点状指示器
        pilotLamp.setDotMargin(DensityUtils.dip2px(context, 2.0F));
        pilotLamp.setBackgrounds(R.drawable.mix_new_cust_red_dot, R.drawable.mix_new_cust_gray_dot);

        banner.setSelectedListener(new BannerPageListener(this));


        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // The height keeps a 153:351 ratio to the screen width minus 24dp. For example, a 1080px
        // screen where 24dp is 72px gives (1080 - 72) * 153 / 351 = 439px, because integer
        // division truncates.
        layoutParams.height = ((StringUtils.getScreenWidth(context) - StringUtils.dp2px(context, 24)) * 153 / (351));
        banner.setLayoutParams(layoutParams);
    }

    @Override
    public final void bindItem(@NonNull FloorModule floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 16231, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }

        //保存数据
        this.data = floor;

        FloorInfo info = floor.section;
        // The header is filled only when the floor has a section. Otherwise the title, link text
        // and background keep their earlier values.
        if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 16233, new Class[]{FloorInfo.class}, Void.TYPE).isSupported && info != null) {

            titleView.setText(info.title);

            if (StringUtils.isNotEmpty(info.subTitle)) {
                // With a link, the subtitle becomes clickable text with a right arrow. Without a
                // link it is plain text, and any earlier click listener is cleared so a reused
                // view keeps no old link.
                if (StringUtils.isNotEmpty(info.subTitleLink)) {
                    moreView.setMainText(info.subTitle).setRightIcon(R.string.icon_font_arrow_right).applyText();
                    moreView.setOnClickListener(new GroupMoreClickListener(this, info));
                } else {
                    moreView.setText(info.subTitle);
                    moreView.setOnClickListener(null);
                }
                ViewUtils.setVisible(moreView);
            } else {
                ViewUtils.setGone(moreView);
            }
            // The drawable arrives later in BannerImageCallback, which sets it on bgImage.
            ImageLoader.getInstance().loadCallbackRaw(getContext(), info.backImageUrl, new BannerImageCallback(this));
        }

        if (!PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 16232, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            List list = new ArrayList();
            int count = ListUtils.size(floor.items);
            if (count > 0) {
                // Items are cut into pages of three, and any remainder goes on a short last page.
                // For example, 8 items give floor1 = 2 full pages [0,3) and [3,6), plus mo = 2 for
                // [6,8): 3 pages in all. A count of zero leaves the page list empty.
                final int floor1 = count / 3;
                if (floor1 > 0) {
                    for (int i = 0; i < floor1; i++) {
                        FloorModule group = new FloorModule();
                        //左闭右开
                        group.items = floor.items.subList(i * 3, i * 3 + 3);
                        list.add(group);
                    }
                }
                int mo = count % 3;
                if (mo > 0) {
                    FloorModule group = new FloorModule();
                    group.items = floor.items.subList(count - mo, count);
                    list.add(group);
                }
            }
            this.adapter.setData(list);
            this.banner.updateData();
            // A single page hides the dots. With two or more pages, the dot saved in position is
            // selected again.
            if (list.size() > 1) {
                pilotLamp.setCount(list.size());

                pilotLamp.selectPage(floor.position);

                ViewUtils.setVisible(pilotLamp);
            } else {
                ViewUtils.setGone(pilotLamp);
            }

        }
    }

    @Override
    public final void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16234, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Auto-scroll resumes only while it is still enabled on the banner.
        if (banner != null && banner.isAutoScroll()) {
            banner.startAutoScroll();
        }
    }

    @Override
    public final void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16235, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (banner != null) {
            banner.stopAutoScroll();
        }
    }
}
