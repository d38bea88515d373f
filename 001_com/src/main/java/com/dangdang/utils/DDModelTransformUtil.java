package com.dangdang.utils;

import com.dangdang.business.vh.model.ModelFloor;
import com.dangdang.buy2.recommend.model.RecommendCard;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DDModelTransformUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 将商品信息转换为猜你喜欢楼层使用的ModelFloor
     *
     * @param model 商品信息
     * @return 用作渲染的Model
     */
    public static ModelFloor BaseProductInfoToGuessLikeModel(BaseProductInfo model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 38713, new Class[]{BaseProductInfo.class}, ModelFloor.class);
        if (result.isSupported) {
            return (ModelFloor) result.result;
        }
        if (model == null) {
            return null;
        }
        ModelFloor finalModel = new ModelFloor();
        finalModel.imageUrl = model.image_url;
        finalModel.name = model.name;
        finalModel.productTags = model.productTags;
        finalModel.price = model.price;
        finalModel.id = model.id;
        finalModel.type = model.type;
        return finalModel;
    }

    /**
     * 将推荐卡片数据转换为猜你喜欢楼层使用的ModelFloor
     *
     * @param model 推荐卡片数据
     * @return 用作渲染的Model
     */
    public static ModelFloor HulalaModelToToGuessLikeModel(RecommendCard model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 38714, new Class[]{RecommendCard.class}, ModelFloor.class);
        if (result.isSupported) {
            return (ModelFloor) result.result;
        }
        if (model == null) {
            return null;
        }
        ModelFloor finalModel = new ModelFloor();
        finalModel.id = model.id;
        finalModel.name = model.name;
        finalModel.subTitle = model.subTitle;
        finalModel.imageUrl = model.imageUrl;
        finalModel.price = model.price;
        finalModel.originalPrice = model.originalPrice;
        finalModel.discount = model.discount;
        finalModel.reviewCount = model.reviewCount;
        finalModel.goodRate = model.goodRate;
        finalModel.author = model.author;
        finalModel.publisher = model.publisher;
        finalModel.shopId = model.shopId;
        finalModel.shopName = model.shopName;
        finalModel.linkUrl = model.linkUrl;
        finalModel.promoText = model.promoText;
        finalModel.iconUrl = model.iconUrl;
        finalModel.categoryId = model.categoryId;
        finalModel.salesCount = model.salesCount;
        finalModel.stockStatus = model.stockStatus;
        finalModel.activityId = model.activityId;
        finalModel.activityType = model.activityType;
        finalModel.trackInfo = model.trackInfo;
        finalModel.productTags = model.productTags;
        finalModel.recommendReason = model.recommendReason;
        finalModel.type = model.type;
        finalModel.mediaId = model.mediaId;
        finalModel.position = model.position;
        finalModel.pageId = model.pageId;
        finalModel.requestId = model.requestId;
        finalModel.algorithmId = model.algorithmId;
        finalModel.extraInfo = model.extraInfo;
        finalModel.floorId = model.floorId;
        return finalModel;
    }
}
