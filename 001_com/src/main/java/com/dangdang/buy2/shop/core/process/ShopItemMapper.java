/*
 * Builds a shop page's floor list from link entries, choosing each entry's handling by a switch on
 * the type id that FloorTypeMap derives from its imageUrl. CommendBlock entries (types 4 and 45)
 * become two floors: a type-41 ImageAdItem floor built from the block's sectionId, subtitle and
 * moreUrl, then a type-42 floor holding the block, whose product list is cut to a fixed maximum in
 * place. After the switch, each entry that breaks rather than continues gets one createFloor()
 * floor. As in the other mappers, a supported PatchProxy result for the whole call replaces this
 * logic.
 */
package com.dangdang.buy2.shop.core.process;

import android.content.Context;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.data.FloorPageBuilder;
import com.dangdang.buy2.shop.core.floor.type.FloorTypeMap;
import com.dangdang.buy2.shop.model2.CategoryBlock;
import com.dangdang.buy2.shop.model2.CommendBlock;
import com.dangdang.buy2.shop.model2.ImageAdItem;
import com.dangdang.buy2.shop.model2.ProductListBlock;
import com.dangdang.buy2.shop.model2.SeckillBlock;
import com.dangdang.buy2.shop.model2.SlideBlock;
import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;

public final class ShopItemMapper extends FloorPageBuilder {
    public static ChangeQuickRedirect quickRedirect;

    public ShopItemMapper(Context context) {
        super(context);
    }

    @Override
    public final ArrayList<FloorItem> buildFloorList(ArrayList<ShopLinkInfo> linkInfoList) {
        // A supported redirect result is returned before any entry is read.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{linkInfoList}, this, quickRedirect, false, 19345, new Class[]{ArrayList.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<FloorItem> floorItems = new ArrayList();
        Iterator it = linkInfoList.iterator();
        while (it.hasNext()) {
            FloorItem floor;
            ShopLinkInfo info = (ShopLinkInfo) it.next();
            int type = FloorTypeMap.getTypeId(info.imageUrl);
            // Inside this switch, break leads to the trailing createFloor() floor, while continue
            // moves straight to the next entry.
            switch (type) {
                case 1:
                    SlideBlock slideBlock = (SlideBlock) info;
                    // When hasNoProductIds reports true for the slides, no slide floor is added,
                    // yet the case still breaks, so the trailing createFloor() floor is added
                    // anyway.
                    if (!hasNoProductIds(slideBlock.slides)) {
                        floor = new FloorItem();
                        floor.name = info.imageUrl;
                        floor.blockName = info.title;
                        floor.type = type;
                        floor.setData(info);
                        addFloor(floorItems, floor);
                        break;
                    }
                    break;
                case 2:
                    // A false return from appendFloors drops the entry and its trailing floor.
                    if (!appendFloors(floorItems, (ProductListBlock) info)) {
                        continue;
                    }
                    break;
                case 4:
                case 45:
                    CommendBlock commendBlock = (CommendBlock) info;
                    // The leading ImageAdItem carries only sectionId, subtitle and moreUrl (as
                    // link); the products stay on the block held by the type-42 floor.
                    ImageAdItem imageAdItem = new ImageAdItem();
                    imageAdItem.sectionId = commendBlock.sectionId;
                    imageAdItem.subtitle = commendBlock.subtitle;
                    imageAdItem.link = commendBlock.moreUrl;
                    floor = new FloorItem();
                    floor.type = 41;
                    floor.setData(imageAdItem);
                    addFloor(floorItems, floor);
                    FloorItem floor2 = new FloorItem();
                    floor2.name = info.imageUrl;
                    floor2.blockName = info.title;
                    floor2.type = 42;
                    int size;
                    // With null or empty products nothing is trimmed; async info and the type-42
                    // floor are still set up the same way as in the trimmed path.
                    if (commendBlock.products == null || commendBlock.products.isEmpty()) {
                        setAsyncInfo(floor, 2, commendBlock.asyncParam);
                        floor2.setData(info);
                        addFloor(floorItems, floor2);
                        break;
                    }
                    size = commendBlock.products.size();
                    // Type 4 shows at most 6 products, type 45 at most 9
                    if (type == 4) {
                        // Copying into a new ArrayList gives the block an independent list rather
                        // than a subList view; with 8 products, type 4 keeps the first 6, while
                        // type 45 keeps all 8 since min(8, 9) is 8.
                        commendBlock.products = new ArrayList(commendBlock.products.subList(0, Math.min(size, 6)));
                    } else {
                        commendBlock.products = new ArrayList(commendBlock.products.subList(0, Math.min(size, 9)));
                    }
                    // Async info goes on the type-41 floor, while floor2 gets the block as its
                    // data.
                    setAsyncInfo(floor, 2, commendBlock.asyncParam);
                    floor2.setData(info);
                    addFloor(floorItems, floor2);
                    break;
                case 15:
                    // Type 15 here expects a SeckillBlock; the floor is kept only when none of the
                    // null, empty-product or serverTime <= endTime tests hold, and otherwise
                    // continue drops the entry with no trailing floor.
                    SeckillBlock seckillBlock = (SeckillBlock) info;
                    if (!(seckillBlock == null || seckillBlock.seckill == null || seckillBlock.seckill.products.isEmpty() || seckillBlock.seckill.serverTime <= seckillBlock.seckill.endTime)) {
                        floor = new FloorItem();
                        floor.type = type;
                        floor.name = info.imageUrl;
                        floor.blockName = info.title;
                        floor.setData(info);
                        addFloor(floorItems, floor);
                        break;
                    }
                    continue;
                case 20:
                    // Type-20 entries produce nothing, not even a trailing floor.
                    continue;
                case 44:
                    // Same rule as type 1, applied to the category list: no floor when
                    // hasNoProductIds reports true, but the trailing floor still follows.
                    if (!hasNoProductIds(((CategoryBlock) info).categories)) {
                        floor = new FloorItem();
                        floor.name = info.imageUrl;
                        floor.blockName = info.title;
                        floor.type = type;
                        floor.setData(info);
                        addFloor(floorItems, floor);
                        break;
                    }
                    break;
                default:
                    floor = new FloorItem();
                    floor.type = type;
                    floor.name = info.imageUrl;
                    floor.blockName = info.title;
                    floor.setData(info);
                    addFloor(floorItems, floor);
                    // A type-22 floor is kept but not followed by a trailing floor.
                    if (type == 22) {
                        continue;
                    }
                    break;
            }
            // Appended once for each entry that left the switch by break.
            addFloor(floorItems, createFloor());
        }
        return floorItems;
    }
}
