/*
 * Binds a home-page promotion floor of up to five image items laid over a shared background, with
 * the card height fixed at a 355:180 ratio of the card width. bindComponent drives each bind. It
 * sets the corners from the floor index, loads the header background, may notify the listener
 * about the row, and then hands each item to bindPromotionItem by its position. bindPromotionItem
 * loads the slot image, sets the caption and click handler, and logs an event keyed by
 * buildTrackKey. Each method first asks PatchProxy whether a patch replaces it, and returns early
 * when the result reports isSupported.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ImageItem2;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.ColorParser;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class HomeBigPromotionVH extends BaseComponentVH {
    /**
     * Patch hook passed to every PatchProxy.proxy call in this class; a result with isSupported
     * set makes that method return without running its own body.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Transparent drawables serve as placeholder, fallback and error image, so a slot with a
     * missing or failed image shows nothing. The same options are shared by the background load
     * and all five slot loads.
     */
    private final RequestBuilder imageOptions = new RequestBuilder()
            .setFallback(R.drawable.transparent)
            .setPlaceholderRes(R.drawable.transparent)
            .setError(R.drawable.transparent);
    private final TextView topLeftTv;
    private final TextView topRightTv;
    private final TextView bottomLeftTv;
    private final TextView bottomRightTv;
    private final ImageView topLeftIv;
    private final ImageView topRightIv;
    private final ImageView bottomLeftIv;
    private final ImageView bottomRightIv;
    private final ImageView centerIv;
    private final ImageView bgIv;
    private final View topLeftContainer;
    private final View topRightContainer;
    private final View bottomLeftContainer;
    private final View bottomRightContainer;
    /**
     * Stays null unless the context implements PageIdProvider, and in that case trackItemClick
     * logs nothing.
     */
    private PageIdProvider pageContext;

    public HomeBigPromotionVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        if (context instanceof PageIdProvider) {
            pageContext = (PageIdProvider) context;
        }
        topLeftTv = itemView.findViewById(R.id.top_left_tv);
        topRightTv = itemView.findViewById(R.id.top_right_tv);
        bottomLeftTv = itemView.findViewById(R.id.bottom_left_tv);
        bottomRightTv = itemView.findViewById(R.id.bottom_right_tv);
        topLeftIv = itemView.findViewById(R.id.top_left_iv);
        topRightIv = itemView.findViewById(R.id.top_right_iv);
        bottomLeftIv = itemView.findViewById(R.id.bottom_left_iv);
        bottomRightIv = itemView.findViewById(R.id.bottom_right_iv);
        centerIv = itemView.findViewById(R.id.center_iv);
        bgIv = itemView.findViewById(R.id.bg_iv);
        topLeftContainer = itemView.findViewById(R.id.top_left_container);
        topRightContainer = itemView.findViewById(R.id.top_right_container);
        bottomLeftContainer = itemView.findViewById(R.id.bottom_left_container);
        bottomRightContainer = itemView.findViewById(R.id.bottom_right_container);
        // getLayoutParams is dereferenced without a null check, so the item view must already
        // carry layout params from its inflation.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        //按卡片宽度以355:180的宽高比设置高度
        int width = CardStyle.getCardWidth(context);
        // Multiplying before dividing keeps precision, since 180 / 355 alone is 0 in integer math.
        // The result still truncates: a width of 1000 gives 180000 / 355 = 507.
        layoutParams.height = 180 * width / 355;
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, redirect, false, 14591, new Class[]{BaseFloor.class},
                Void.TYPE).isSupported) {
            return;
        }

        // Corners are reapplied on every bind because the same recycled holder can be bound to
        // floors at different indices.
        this.applyCornerStyle(floor.getIndex());

        FloorHeader header = floor.getHeaderInfo();
        bindBackgroundImg(header);

        // The listener check looks only at the first item and runs before any slot is bound.
        List<BaseHomeItem> items = floor.getItems();
        notifyFloorCallback(floor, items);

        int itemSize = ListUtils.size(items);
        if (itemSize > 0) {
            // Item order maps to slots as 0 top-left, 1 bottom-left, 2 center, 3 top-right and 4
            // bottom-right. Items past the fifth are ignored. With fewer than five items, the
            // unfilled slots are not touched and keep whatever an earlier bind set.
            for (int i = 0; i < itemSize; i++) {
                switch (i) {
                    case 0:
                        bindPromotionItem(topLeftIv, topLeftContainer, topLeftTv, items.get(i));
                        break;
                    case 1:
                        bindPromotionItem(bottomLeftIv, bottomLeftContainer, bottomLeftTv, items.get(i));
                        break;
                    case 2:
                        // The center slot has no container or caption, so the nulls send
                        // bindPromotionItem down its image-only branch.
                        bindPromotionItem(centerIv, null, null, items.get(i));
                        break;
                    case 3:
                        bindPromotionItem(topRightIv, topRightContainer, topRightTv, items.get(i));
                        break;
                    case 4:
                        bindPromotionItem(bottomRightIv, bottomRightContainer, bottomRightTv, items.get(i));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Loads the header's background image into bgIv. With a null header nothing is loaded, and
     * bgIv keeps its current content.
     */
    private void bindBackgroundImg(FloorHeader header) {
        if (PatchProxy.proxy(new Object[]{header}, this, redirect, false, 14592, new Class[]{FloorHeader.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (header != null) {
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(),
                    header.backgroundImg, bgIv, imageOptions, null);
        }
    }

    /**
     * Calls listener.onRowBind only when the first item is an ImageItem2 whose component type is
     * "5" and which reports not visible. An empty list, a different first-item type or a null
     * listener ends without a callback.
     */
    private void notifyFloorCallback(BaseFloor floor, List<BaseHomeItem> items) {
        if (PatchProxy.proxy(new Object[]{floor, items}, this, redirect, false, 14596,
                new Class[]{BaseFloor.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(items)) {
            return;
        }
        BaseHomeItem firstItem = items.get(0);
        if (!(firstItem instanceof ImageItem2)) {
            return;
        }
        ImageItem2 imageItem = (ImageItem2) firstItem;
        //首个item类型为"5"的判断，可由热修复替换
        PatchProxyResult result = PatchProxy.proxy(new Object[0], imageItem, ImageItem2.patchRedirect31, false,
                14289, new Class[0], Boolean.TYPE);
        // A patch result takes precedence; otherwise a null componentType compares as not "5".
        boolean isTypeFive = result.isSupported ? ((Boolean) result.result).booleanValue()
                : "5".equals(imageItem.componentType);
        if (isTypeFive && !imageItem.isVisible() && listener != null) {
            listener.onRowBind(floor);
        }
    }

    /**
     * 绑定大促item
     *
     * @param imageView    图片view
     * @param contentView  内容容器view
     * @param textView     描述TV
     * @param homeBaseItem item
     */
    private void bindPromotionItem(final ImageView imageView, final View contentView,
                                   final TextView textView, BaseHomeItem homeBaseItem) {
        if (PatchProxy.proxy(new Object[]{imageView, contentView, textView, homeBaseItem}, this, redirect, false, 14593, new Class[]{ImageView.class, View.class, TextView.class, BaseHomeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-ImageItem2 item leaves the slot as it was, including its previous click listener
        // and log state.
        if (!(homeBaseItem instanceof ImageItem2)) {
            return;
        }
        // A non-null container marks a corner slot, where the click goes on the container and the
        // caption gets a background. The center slot puts its click on the image instead.
        if (contentView != null) {
            // The 6403 event is logged here at bind time, so it fires each time the slot is bound,
            // not when it is tapped.
            trackItemClick(homeBaseItem);
            String bgUrl = ((ImageItem2) homeBaseItem).backgroundImg;
            if (!com.dangdang.utils.StringUtils.isEmpty(bgUrl)) {
                // Only a callback is requested, not a load into a view, so PromotionBgCallback
                // applies the fetched image to the caption once it arrives.
                ImageLoader.getInstance().loadCallbackOnly(getContext2(),
                        bgUrl, new PromotionBgCallback(this, textView));
            } else if (textView != null) {
                // Without a background URL the caption gets the default drawable, which also
                // replaces any background left from an earlier bind.
                textView.setBackgroundResource(R.drawable.home_promotion_default_bg);
            }
            //容器设置点击事件
            contentView.setOnClickListener(new BigPromotionClickListener(this, homeBaseItem));
        } else {
            trackItemClick(homeBaseItem);
            imageView.setOnClickListener(new BigPromotionClickListener2(this,homeBaseItem));
        }
        if (textView != null) {
            ImageItem2 curItem = (ImageItem2) homeBaseItem;
            // White is the fallback colour given to ColorParser for the caption text.
            textView.setTextColor(ColorParser.parseColor(curItem.picTitleColor, Color.WHITE));
            textView.setText(curItem.picTitle);
        }
        ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(),
                ((ImageItem2) homeBaseItem).imgUrl, imageView, imageOptions, null);
    }

    /**
     * Logs event 6403 under the current page ID, using the key from buildTrackKey. When
     * pageContext is null, nothing is logged.
     */
    private void trackItemClick(BaseHomeItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, redirect, false, 14594, new Class[]{BaseHomeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pageContext == null) {
            return;
        }
        AppLogger.logEvent(getContext2(), pageContext.getPageID(),
                6403, buildTrackKey(item));
    }

    /**
     * Joins the item key and its crowdInfo with "#". Key "k1" with crowdInfo "c9" gives "k1#c9",
     * and an empty crowdInfo returns the key alone. The cast requires an ImageItem2, which
     * bindPromotionItem checks before calling.
     */
    String buildTrackKey(BaseHomeItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, redirect, false, 14595, new Class[]{BaseHomeItem.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String trace = ((ImageItem2) item).crowdInfo;
        String traceKey = item.getKey();
        if (!StringUtils.isEmpty(trace)) {
            traceKey += "#" + trace;
        }
        return traceKey;
    }
}
