/*
 * Maps parsed recommendation items onto the two display models used by the home feed. The list
 * overload copies each item into a home RecommendItem tagged with the channel name. The
 * single-item overload builds a FloorItem for one entry.
 */
package com.dangdang.buy2.home.helper;

import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.RecommendItem;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class RecommendConverter {
    public static ChangeQuickRedirect patchRedirect;

    public static List<BaseHomeItem> convert(List<com.dangdang.buy2.recommend.item.RecommendItem> cards, String channel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cards, channel}, null, patchRedirect, true, 14104, new Class[]{List.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // An empty input yields null rather than an empty list, so callers must handle null.
        if (ListUtils.isEmpty(cards)) {
            return null;
        }
        List<BaseHomeItem> items = new ArrayList<>();
        // Output keeps the input order, with exactly one item per card.
        for (com.dangdang.buy2.recommend.item.RecommendItem row : cards) {
            RecommendItem item = new RecommendItem();
            item.resetKind();
            item.setName(channel);
            item.itemId = row.itemId;
            item.itemTrace = row.itemTrace;
            item.itemImg = row.itemImg;
            item.atmosphereImage = row.atmosphereImage;
            item.itemTitle = row.itemTitle;
            item.itemLink = row.itemLink;
            item.priceEffect = row.priceEffect;
            item.itemLabels = row.itemLabels;
            item.colorIcon = row.colorIcon;
            item.iconImg = row.iconImg;
            item.itemIcon = row.itemIcon;
            item.colorWords = row.colorWords;
            item.itemWords = row.itemWords;
            item.wordsImg = row.wordsImg;
            item.itemTags = row.itemTags;
            // Two fields change name on the way: badges lands in itemFeedback and style in
            // itemSimilar. The rest copy to same-named fields.
            item.itemFeedback = row.badges;
            item.itemSimilar = row.style;
            item.subtitle = row.subtitle;
            items.add(item);
        }
        return items;
    }

    /**
     * Builds the guess-like floor for one parsed recommendation. The result type picks the
     * recommend style (1 to 4), which shows the icon and words fields; the trace is kept for
     * tracking. Callers set the floor's option and params themselves.
     */
    public static FloorItem convert(com.dangdang.buy2.recommend.item.RecommendItem item) {
        FloorItem model = new FloorItem();
        model.productId = item.itemId;
        model.iconUrl = item.itemImg;
        model.note = item.atmosphereImage;
        model.headline = item.itemTitle;
        model.link = item.itemLink;
        model.price = item.priceEffect;
        model.secondaryTags = item.itemLabels;
        model.tags = item.itemTags;
        model.level = item.resultType;
        // The two color names map to start and end colors: colorIcon becomes startColorName and
        // colorWords becomes endColorName.
        model.startColorName = item.colorIcon;
        model.endColorName = item.colorWords;
        model.imageUrl = item.iconImg;
        model.subtitle = item.itemIcon;
        model.tagText = item.itemWords;
        model.badgeText = item.wordsImg;
        model.rank = item.position;
        model.selected = item.selected;
        // itemTrace fills both name and coverUrl, so both carry the tracking value.
        model.name = item.itemTrace;
        model.coverUrl = item.itemTrace;
        return model;
    }
}
