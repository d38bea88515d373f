/*
 * Turns a shop page's list of link entries into the ordered list of floors the page shows,
 * choosing each entry's handling from the type id that FloorTypeMap derives from its imageUrl.
 * buildFloorList first asks the PatchProxy redirect and returns its result when supported.
 * Otherwise it walks the entries in order and builds zero, one or two floors for each through the
 * inherited addFloor, appendFloors, setAsyncInfo and createFloor helpers. A local flag that lasts
 * across the loop gives only the first usable video block is_play true.
 */
package com.dangdang.buy2.shop.core.process;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.data.FloorPageBuilder;
import com.dangdang.buy2.shop.core.floor.type.FloorTypeMap;
import com.dangdang.buy2.shop.model2.CommendGridBlock;
import com.dangdang.buy2.shop.model2.ProductListBlock;
import com.dangdang.buy2.shop.model2.SeckillSessionBlock;
import com.dangdang.buy2.shop.model2.VideoBlock;
import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.product.ShopItemInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds no instance state; each buildFloorList call works only on its argument and the new list it
 * returns.
 */
public final class ShopBannerMapper extends FloorPageBuilder {
    /**
     * Static redirect read by PatchProxy.proxy at the start of buildFloorList; while the result is
     * unsupported, the method runs its own body.
     */
    public static ChangeQuickRedirect quickRedirect;

    public ShopBannerMapper(Context context) {
        super(context);
    }

    @Override
    public final ArrayList<FloorItem> buildFloorList(ArrayList<ShopLinkInfo> linkInfoList) {
        // When the proxy reports isSupported, its result is returned as is and none of the code
        // below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{linkInfoList}, this, quickRedirect, false, 19346, new Class[]{ArrayList.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<FloorItem> listItems = new ArrayList();
        // Kept across loop iterations: true until the first type-32 entry that has a non-null
        // video, then false for the rest of this call.
        boolean firstVideo = true;
        Iterator it = linkInfoList.iterator();
        while (it.hasNext()) {
            FloorItem floor;
            ShopLinkInfo info = (ShopLinkInfo) it.next();
            // The type id comes from the imageUrl field, not from the entry's class; the casts
            // below assume each id matches its block subclass, and a mismatch throws
            // ClassCastException.
            int type = FloorTypeMap.getTypeId(info.imageUrl);
            // Type 1 yields two floors with the same data: one of type 1, then one of type 20
            // whose name is the imageUrl prefixed with phone_slide#, so imageUrl x gives name
            // phone_slide#x.
            if (type == 1) {
                FloorItem slideFloor = new FloorItem();
                slideFloor.name = info.imageUrl;
                slideFloor.blockName = info.title;
                slideFloor.type = type;
                slideFloor.setData(info);
                addFloor(listItems, slideFloor);
                FloorItem searchFloor = new FloorItem();
                searchFloor.name = "phone_slide#" + info.imageUrl;
                searchFloor.blockName = "轮播图搜索";
                searchFloor.type = 20;
                searchFloor.setData(info);
                addFloor(listItems, searchFloor);
            } else if (type == 2) {
                // A false return from appendFloors skips the entry, including its trailing
                // createFloor() floor.
                if (!appendFloors(listItems, (ProductListBlock) info)) {
                    continue;
                }
            } else if (type == 15) {
                SeckillSessionBlock seckillBlock = (SeckillSessionBlock) info;
                // The floor is kept only when none of the null, empty-product or serverTime <=
                // endTime tests hold; otherwise the entry is dropped with no trailing floor.
                if (!(seckillBlock == null || seckillBlock.seckill == null || seckillBlock.seckill.products.isEmpty() || seckillBlock.seckill.serverTime <= seckillBlock.seckill.endTime)) {
                    floor = new FloorItem();
                    floor.name = info.imageUrl;
                    floor.blockName = info.title;
                    floor.type = type;
                    floor.setData(info);
                    addFloor(listItems, floor);
                } else {
                    continue;
                }
            } else if (type == 4) {
                CommendGridBlock gridBlock = (CommendGridBlock) info;
                floor = new FloorItem();
                floor.name = info.imageUrl;
                floor.blockName = info.title;
                floor.type = type;
                // Each comma-separated id becomes a selected ShopItemInfo appended to
                // gridBlock.products.items, so "a,b" adds two items with codes a and b; existing
                // items stay, and products must be non-null once productIds has text.
                if (!TextUtils.isEmpty(gridBlock.productIds)) {
                    for (String productid : gridBlock.productIds.split(",")) {
                        ShopItemInfo shopItemInfo = new ShopItemInfo();
                        shopItemInfo.code = productid;
                        shopItemInfo.selected = true;
                        gridBlock.products.items.add(shopItemInfo);
                    }
                }
                // setAsyncInfo runs even when productIds is empty or null, and gets that value
                // unchanged.
                setAsyncInfo(floor, 1, gridBlock.productIds);
                floor.setData(info);
                addFloor(listItems, floor);
            } else {
                floor = new FloorItem();
                floor.name = info.imageUrl;
                floor.type = type;
                floor.blockName = info.title;
                floor.setData(info);
                addFloor(listItems, floor);
                // Types 22 and 33 are added like any other floor but skip the trailing
                // createFloor() floor.
                if (type == 22) {
                    continue;
                } else if (type == 33) {
                    continue;
                } else if (type == 32) {
                    // Only the first video floor plays automatically
                    VideoBlock videoBlock = (VideoBlock) floor.getData();
                    // Only a block with a non-null video uses up the flag; a block whose video is
                    // null leaves the next video still counted as first.
                    if (!(videoBlock == null || videoBlock.video == null)) {
                        videoBlock.video.putExtra("is_play", firstVideo);
                        firstVideo = false;
                    }
                }
            }
            // Reached by every kept entry that did not continue, so each such entry is followed by
            // exactly one createFloor() floor.
            addFloor(listItems, createFloor());
        }
        return listItems;
    }
}
