package com.dangdang.buy2.home.helper;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.RecommendItem;
import com.dangdang.buy2.recommend.model.RecommendCard;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class RecommendConverter {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Builds one RecommendItem per card, in card order, with channel as its name. Returns null
     * rather than an empty list when cards is empty, so callers must check for null.
     */
    public static List<BaseHomeItem> convert(List<RecommendCard> cards, String channel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cards, channel}, null, patchRedirect, true, 14104, new Class[]{List.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        if (ListUtils.isEmpty(cards)) {
            return null;
        }
        List<BaseHomeItem> items = new ArrayList<>();
        for (RecommendCard row : cards) {
            RecommendItem item = new RecommendItem();
            // Runs before the fields are copied. The copy is plain assignment, so any mutable
            // field values are shared with the source card.
            item.resetKind();
            item.setName(channel);
            item.resultType = row.resultType;
            item.sourceTag = row.sourceTag;
            item.originalPrice = row.originalPrice;
            item.productId = row.productId;
            item.productName = row.productName;
            item.imageUrl = row.imageUrl;
            item.linkUrl = row.linkUrl;
            item.authorName = row.authorName;
            item.price = row.price;
            item.commentCount = row.commentCount;
            item.goodRate = row.goodRate;
            item.iconImg = row.iconImg;
            item.iconLink = row.iconLink;
            item.tagText = row.tagText;
            item.promoText = row.promoText;
            item.promoType = row.promoType;
            item.reportInfo = row.reportInfo;
            item.exposeInfo = row.exposeInfo;
            item.shopId = row.shopId;
            item.shopName = row.shopName;
            items.add(item);
        }
        return items;
    }
}
