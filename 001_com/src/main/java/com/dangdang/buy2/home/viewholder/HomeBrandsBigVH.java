/*
 * Binds a fixed-height card that holds a background image, a title image, an optional "more" link
 * and up to five logo slots kept in a SparseArray under keys 0 to 4. bindComponent loads the
 * header images and sets the click listeners, then fills slot i from item i for the first five
 * items that are ImageItem2. onRecycle makes every slot's container INVISIBLE, and binding makes a
 * slot visible again only when its item has an image URL. Slot visibility therefore depends on
 * recycle and bind running in that order.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ImageItem2;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.ColorParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HomeBrandsBigVH extends BaseComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    //背景图
    private final ImageView bgImage;
    //品牌文字位标
    private final ImageView tagImage;
    //更多文本
    private final EasyTextView moreText;
    //Logo容器缓存map
    private final SparseArray<LogoHolder> holders = new SparseArray<>();

    //构造函数，初始化流程
    public HomeBrandsBigVH(Context context, @NonNull View itemView) {
        super(context, itemView);

        //背景图imageview初始化
        bgImage = itemView.findViewById(R.id.bg_iv);
        //左侧品牌logo标题初始化
        tagImage = itemView.findViewById(R.id.tag_iv);
        //更多文字初识化
        moreText = itemView.findViewById(R.id.more_tv);
        //logo容器初识化
        ImageView mainLogoView = itemView.findViewById(R.id.logo_iv);
        // In slot 0 the main ImageView is both the container and the image, and there is no title;
        // the null check on getTitleText in bindComponent skips text for this slot.
        holders.put(0, new LogoHolder(mainLogoView, mainLogoView, null));
        holders.put(1, new LogoHolder(itemView.findViewById(R.id.logo_view1),
                (ImageView) itemView.findViewById(R.id.logo_iv1), (TextView) itemView.findViewById(R.id.title_tv1)));
        holders.put(2, new LogoHolder(itemView.findViewById(R.id.logo_view2),
                (ImageView) itemView.findViewById(R.id.logo_iv2), (TextView) itemView.findViewById(R.id.title_tv2)));
        holders.put(3, new LogoHolder(itemView.findViewById(R.id.logo_view3),
                (ImageView) itemView.findViewById(R.id.logo_iv3), (TextView) itemView.findViewById(R.id.title_tv3)));
        holders.put(4, new LogoHolder(itemView.findViewById(R.id.logo_view4),
                (ImageView) itemView.findViewById(R.id.logo_iv4), (TextView) itemView.findViewById(R.id.title_tv4)));
        // 按照宽高比例切图+加载，这个比例是固定的
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // The card height follows its width at 104:351; for example, a card width of 1000 px gives
        // 1000 * 104 / 351 = 296 px after integer division.
        params.height = CardStyle.getCardWidth(context) * 104 / 351;
        itemView.setLayoutParams(params);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 14633, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        applyCornerStyle(data.getIndex());
        // Stores the floor in the package-visible data field declared further down.
        this.data = data;
        String headerText = data.getHeaderText();
        //设置图片位标与更多
        if (!PatchProxy.proxy(new Object[]{data, headerText}, this, patchRedirect, false, 14635, new Class[]{BaseFloor.class, String.class}, Void.TYPE).isSupported) {
            FloorHeader headerInfo = data.getHeaderInfo();
            // Without header info, both header images are cleared and "more" is hidden; the item
            // click listener set by an earlier bind is not removed.
            if (headerInfo != null) {
                //设置更多文字
                if (!StringUtils.isEmpty(headerInfo.moreText) && StringUtils.isNotEmpty(headerInfo.moreLinkUrl)) {
                    int moreTextColor = ColorParser.parseColor(headerInfo.moreTextColor, Color.parseColor("#222222"));
                    moreText.setTextColor(moreTextColor);
                    moreText.setContentText(headerInfo.moreText);
                    moreText.setOnClickListener(new BrandsBigClickListener(this, headerInfo, headerText));
                    ViewUtils.show(moreText);
                } else {
                    ViewUtils.gone(moreText);
                }
                //加载图片
                ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(), headerInfo.backgroundImg, bgImage, imageOptions, null);
                ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(), headerInfo.titleImg, tagImage, imageOptions, null);
                //设置item的点击事件
                itemView.setOnClickListener(new BrandsBigItemClickListener(this, headerInfo, headerText, data));
            } else {
                //隐藏图片标签
                bgImage.setImageDrawable(null);
                tagImage.setImageDrawable(null);
                ViewUtils.gone(moreText);
            }
        }
        List<BaseHomeItem> items = data.getItems();
        // A second inline patch guard; when it is supported, the method returns without touching
        // any logo slot.
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 14636, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cap of 5 matches the slot keys 0 to 4; a null or empty list gives 0, so no slot is
        // bound.
        int size = Math.min(5, ListUtils.size(items));
        for (int i = 0; i < size; i++) {
            BaseHomeItem baseHomeItem = items.get(i);
            LogoHolder holder = holders.get(i);
            // An item that is not an ImageItem2 leaves its slot in the state onRecycle or an
            // earlier bind left it.
            if (!PatchProxy.proxy(new Object[]{baseHomeItem,
                    holder}, this, patchRedirect, false, 14637, new Class[]{BaseHomeItem.class, LogoHolder.class}, Void.TYPE).isSupported && (baseHomeItem instanceof ImageItem2)) {
                ImageItem2 imageItem = (ImageItem2) baseHomeItem;
                if (holder.getLogoImage() != null) {
                    ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(), imageItem.imgUrl, holder.getLogoImage(), imageOptions, null);
                }
                if (holder.getTitleText() != null) {
                    holder.getTitleText().setText(StringUtils.isEmpty(imageItem.picTitle) ? "" : imageItem.picTitle);
                }
                // 有图片时显示logo
                if (!StringUtils.isEmpty(imageItem.imgUrl)) {
                    // Binding only ever shows a slot; hiding happens in onRecycle, so a slot whose
                    // item has no imgUrl keeps its current visibility.
                    ViewUtils.show(holder.getLogoView());
                }
                if (holder.getLogoView() != null) {
                    holder.getLogoView().setOnClickListener(new HomeBrandsBigClickListener(this, imageItem));
                }
            }
        }
    }

    /**
     * Field initializers run before the constructor body even though this one is declared below
     * the methods; every load uses ARGB_8888 and shows the transparent drawable as fallback,
     * placeholder and error image.
     */
    private final RequestBuilder imageOptions = new RequestBuilder()
            .setFormatConfig(RequestBuilder.BitmapConfig.ARGB_8888)
            .setFallback(R.drawable.transparent)
            .setPlaceholderRes(R.drawable.transparent)
            .setError(R.drawable.transparent);

    BaseFloor data;

    //回收时恢复初识状态
    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14634, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        //每一个logo初始化隐藏view
        if (holders != null) {
            // The keys are the contiguous 0 to 4, so get(i) for i below size() finds every slot;
            // INVISIBLE keeps each slot's layout space, unlike GONE.
            int size = holders.size();
            for (int i = 0; i < size; i++) {
                LogoHolder holder = holders.get(i);
                ViewUtils.setVisibility(holder.getLogoView(), View.INVISIBLE);
            }
        }
    }

    //内部Logo容器静态
    static class LogoHolder {
        /**
         * logoView is the view whose visibility and click listener change, logoImage receives the
         * loaded image, and titleText is null for slot 0.
         */
        private final View logoView;
        private final ImageView logoImage;
        private final TextView titleText;

        public LogoHolder(View logoView, ImageView logoImage, TextView titleText) {
            this.logoView = logoView;
            this.logoImage = logoImage;
            this.titleText = titleText;
        }

        public final View getLogoView() {
            return this.logoView;
        }

        public final ImageView getLogoImage() {
            return this.logoImage;
        }

        public final TextView getTitleText() {
            return this.titleText;
        }
    }
}
