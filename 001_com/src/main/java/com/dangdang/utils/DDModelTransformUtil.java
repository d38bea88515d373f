package com.dangdang.utils;

import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DDModelTransformUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 将商品信息转换为猜你喜欢楼层使用的FloorItem
     *
     * @param model 商品信息
     * @return 用作渲染的Model
     */
    public static FloorItem BaseProductInfoToGuessLikeModel(BaseProductInfo model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 38713, new Class[]{BaseProductInfo.class}, FloorItem.class);
        if (result.isSupported) {
            return (FloorItem) result.result;
        }
        if (model == null) {
            return null;
        }
        FloorItem finalModel = new FloorItem();
        finalModel.iconUrl = model.image_url;
        finalModel.headline = model.name;
        finalModel.secondaryTags = model.productTags;
        finalModel.price = model.price;
        finalModel.productId = model.id;
        finalModel.name = model.itemTrace;
        finalModel.coverUrl = model.itemTrace;
        return finalModel;
    }

    /**
     * 将推荐卡片数据转换为猜你喜欢楼层使用的FloorItem
     *
     * @param model 推荐卡片数据
     * @return 用作渲染的Model
     */
    public static FloorItem HulalaModelToToGuessLikeModel(RecommendItem model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 38714, new Class[]{RecommendItem.class}, FloorItem.class);
        if (result.isSupported) {
            return (FloorItem) result.result;
        }
        if (model == null) {
            return null;
        }
        FloorItem finalModel = new FloorItem();
        // The card's item fields fill the plain product style; level 1 to 4 (the result type)
        // switches the view holder to the recommend style, which uses the icon and words fields.
        finalModel.productId = model.itemId;
        finalModel.iconUrl = model.itemImg;
        finalModel.note = model.atmosphereImage;
        finalModel.headline = model.itemTitle;
        finalModel.link = model.itemLink;
        finalModel.price = model.priceEffect;
        finalModel.secondaryTags = model.itemLabels;
        finalModel.tags = model.itemTags;
        finalModel.level = model.resultType;
        finalModel.startColorName = model.colorIcon;
        finalModel.endColorName = model.colorWords;
        finalModel.imageUrl = model.iconImg;
        finalModel.subtitle = model.itemIcon;
        finalModel.tagText = model.itemWords;
        finalModel.badgeText = model.wordsImg;
        finalModel.rank = model.position;
        // The trace carries the requestid the view holder reports, and is sent as track params.
        finalModel.name = model.itemTrace;
        finalModel.coverUrl = model.itemTrace;
        return finalModel;
    }
}
