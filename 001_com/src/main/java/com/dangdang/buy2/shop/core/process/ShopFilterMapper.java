/*
 * Builds the floor list for a shop page from its link entries, using the type id FloorTypeMap
 * derives from each imageUrl, but keeps fewer floors than the other mappers: type-32 entries are
 * dropped and the list ends at the first type-19 entry. Product lists are expanded here into a
 * header floor followed by the floors from buildFloors. Each of these steps first consults a
 * PatchProxy redirect, and a supported result stands in for that step. Every kept entry apart from
 * the type-19 one is followed by one createFloor() floor.
 */
package com.dangdang.buy2.shop.core.process;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.shop.core.data.FloorBuilderBase;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.data.FloorPageBuilder;
import com.dangdang.buy2.shop.core.floor.type.FloorTypeMap;
import com.dangdang.buy2.shop.model2.ProductListBlock;
import com.dangdang.buy2.shop.model2.SeckillSessionBlock;
import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * No instance state; every call works only on its argument and a fresh output list.
 */
public final class ShopFilterMapper extends FloorPageBuilder {
    public static ChangeQuickRedirect quickRedirect;

    public ShopFilterMapper(Context context) {
        super(context);
    }

    @Override
    public final ArrayList<FloorItem> buildFloorList(ArrayList<ShopLinkInfo> floorList) {
        // A supported redirect result ends the call before any entry is read.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{floorList}, this, quickRedirect, false, 19347, new Class[]{ArrayList.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<FloorItem> outList = new ArrayList();
        Iterator it = floorList.iterator();
        while (it.hasNext()) {
            FloorItem floor;
            ShopLinkInfo listInfo = (ShopLinkInfo) it.next();
            int type = FloorTypeMap.getTypeId(listInfo.imageUrl);
            if (type == 2) {
                // Product list: a header floor followed by its product floors
                ProductListBlock productBlock = (ProductListBlock) listInfo;
                // A redirect on FloorPageBuilder.changeQuickRedirect may supply the boolean
                // outcome; when it does, nothing is added here and that boolean alone decides
                // whether the entry is skipped.
                PatchProxyResult appendResult = PatchProxy.proxy(new Object[]{outList, productBlock}, this,
                        FloorPageBuilder.changeQuickRedirect, false, 19354, new Class[]{ArrayList.class, ProductListBlock.class},
                        boolean.class);
                boolean appended;
                if (appendResult.isSupported) {
                    appended = (Boolean) appendResult.result;
                } else if (productBlock != null && productBlock.products != null) {
                    FloorItem headerFloor;
                    if (!TextUtils.isEmpty(productBlock.products.header)) {
                        // A non-empty products.header makes createFloorFromModule build the header
                        // floor.
                        headerFloor = createFloorFromModule(productBlock);
                    } else {
                        // Without a title the plain header floor (type 31) is used
                        String imageUrl = productBlock.imageUrl;
                        String title = productBlock.title;
                        // A supported redirect on FloorBuilderBase.changeQuickRedirect supplies
                        // the header floor in place of the type-31 one built below.
                        PatchProxyResult headerResult = PatchProxy.proxy(new Object[]{imageUrl, title}, this,
                                FloorBuilderBase.changeQuickRedirect, false, 19360,
                                new Class[]{String.class, String.class}, FloorItem.class);
                        if (headerResult.isSupported) {
                            headerFloor = (FloorItem) headerResult.result;
                        } else {
                            headerFloor = new FloorItem();
                            headerFloor.name = imageUrl;
                            headerFloor.blockName = title;
                            headerFloor.type = 31;
                        }
                    }
                    // The header goes in first so it sits directly above the product floors.
                    addFloor(outList, headerFloor);
                    // The product floors are appended with addAll rather than one by one through
                    // addFloor.
                    outList.addAll(buildFloors(productBlock.products, productBlock.imageUrl, productBlock.title));
                    appended = true;
                } else {
                    appended = false;
                }
                if (!appended) {
                    continue;
                }
            } else if (type == 15) {
                SeckillSessionBlock seckillBlock = (SeckillSessionBlock) listInfo;
                // A failing null, empty-product or serverTime <= endTime test drops the entry
                // together with its trailing floor.
                if (!(seckillBlock == null || seckillBlock.seckill == null || seckillBlock.seckill.products.isEmpty() || seckillBlock.seckill.serverTime <= seckillBlock.seckill.endTime)) {
                    floor = new FloorItem();
                    floor.name = listInfo.imageUrl;
                    floor.blockName = listInfo.title;
                    floor.type = type;
                    floor.setData(listInfo);
                    addFloor(outList, floor);
                } else {
                    continue;
                }
            } else if (type == 32) {
                // Type-32 entries are dropped outright, with no floor and no trailing
                // createFloor() floor.
                continue;
            } else {
                floor = new FloorItem();
                floor.name = listInfo.imageUrl;
                floor.blockName = listInfo.title;
                floor.type = type;
                floor.setData(listInfo);
                addFloor(outList, floor);
                // A type-19 floor ends the build and gets no trailing floor, so later entries are
                // ignored; entries of types 5, 19, 7 give floors 5, trailing floor, 19.
                if (type == 19) {
                    return outList;
                }
            }
            // Reached only by kept entries; every continue and the type-19 return bypass it.
            addFloor(outList, createFloor());
        }
        return outList;
    }
}
