/*
 * Result handler for the new share flow in ProductTab.share(). When share content arrives, it
 * clears the adapter's selection for the content's extra info and copies content fields into a
 * ProductSpec. It then gathers extras from the product and from host items 5 and 2, and opens a
 * CODE_3 share dialog whose result goes to ShareResultCallback.
 */
package com.dangdang.buy2.magicproduct.strategy;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.magicproduct.detail.CommentActionHandler;
import com.dangdang.buy2.magicproduct.model.Highlight;
import com.dangdang.buy2.magicproduct.model.ProductInfoFloor;
import com.dangdang.buy2.magicproduct.model.ProductPriceModel;
import com.dangdang.buy2.share.ProductSpec;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.constants.Constants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 分享回调
 */
public final class ProductShareCallback implements ShareRequest.ShareCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ProductTab tab;
    final CommentActionHandler adapter;

    ProductShareCallback(ProductTab productTab, CommentActionHandler commentActionHandler) {
        this.tab = productTab;
        this.adapter = commentActionHandler;
    }

    @Override
    public void onShared(ShareContent shareContent) {
        if (PatchProxy.proxy(new Object[]{shareContent}, this, patchRedirect, false, 16254, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        // This runs first, before any dialog is shown, and uses the content's extraInfo as the
        // key.
        this.adapter.removeSelection(shareContent.extraInfo);
        ProductSpec productSpec1 = new ProductSpec();
        productSpec1.name = shareContent.thumbUrl;
        productSpec1.brand = shareContent.brand;
        productSpec1.code = shareContent.sourceName;
        productSpec1.colorRanges = shareContent.colorRanges;

        HashMap<String, String> extras = new HashMap<>();
        // data_id is the color-size item id when one exists, and the product id otherwise.
        extras.put("data_id", this.tab.host.getProduct().colorSizeItem != null ? this.tab.host.getProduct().colorSizeItem.itemId : this.tab.host.getProduct().id);
        extras.put("share_union_id", shareContent.category);
        // Item 5 is cast to ProductInfoFloor; when it or its shopInfo is null, ranking and
        // position are left out.
        ProductInfoFloor infoFloor = (ProductInfoFloor) this.tab.host.getItemAt(5);
        if (infoFloor != null && infoFloor.shopInfo != null) {
            extras.put("ranking", infoFloor.shopInfo.text);
            // Only the first span is used; a span from 3 to 7 gives the position "3-7".
            if (infoFloor.shopInfo.spans != null && infoFloor.shopInfo.spans.size() > 0) {
                Highlight.Span span = infoFloor.shopInfo.spans.get(0);
                extras.put("position", span.start + "-" + span.end);
            }
        }
        // Item 2 is cast to ProductPriceModel. For example, day 3 and hourAndMin "05:20" give the
        // time "3-05:20".
        ProductPriceModel priceModel = (ProductPriceModel) this.tab.host.getItemAt(2);
        if (priceModel != null) {
            extras.put("time", priceModel.day + "-" + priceModel.hourAndMin);
            extras.put("price", priceModel.price);
        }

        // The host context is cast directly to NormalActivity; ProductTab.share() reaches this
        // callback only after it has checked that type.
        ShareDialogHelper2 helper2 = ShareDialogHelper2.create((NormalActivity) this.tab.host.getContext(), Constants.TypeCodes.CODE_3);
        helper2.extras = extras;
        // Passing this callback lets ShareResultCallback reach the same adapter.
        helper2.resultCallback = new ShareResultCallback(this);
        helper2.shareInfo = productSpec1;
        helper2.show();

    }
}
