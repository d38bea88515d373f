/*
 * Builds the FloorItem list from ShopData entries, using FloorTypeIds to map each entry name to a
 * type id and handling type 2, type 15 and all other ids in separate branches. A type 2 entry
 * becomes a title floor followed by the product floors from createProductFloors, and each step
 * first gives PatchProxy the chance to supply its result. Each accepted entry is followed by an
 * empty spacer floor. Type 32 entries are dropped, and a type 19 entry ends the build at once, so
 * any input after it is ignored.
 */
package com.dangdang.buy2.shop.core.floor2;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.shop.core.floor.BaseFloorBuilder;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.floor.ProductFloorBuilder;
import com.dangdang.buy2.shop.core.floortype.FloorTypeIds;
import com.dangdang.buy2.shop.model.floor.PhoneProduct2Data;
import com.dangdang.buy2.shop.model.floor.PhoneSecKillData;
import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class PhoneProductFloorAssembler extends ProductFloorBuilder {
    public static ChangeQuickRedirect changeRedirect;

    public PhoneProductFloorAssembler(Context paramContext) {
        super(paramContext);
    }

    @Override
    public final ArrayList<FloorItem> buildFloors(ArrayList<ShopData> paramArrayList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramArrayList}, this, changeRedirect, false, 23011, new Class[]{ArrayList.class}, ArrayList.class);
        // When the proxy reports isSupported, its list is returned as is and no floors are built
        // here.
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<FloorItem> localArrayList = new ArrayList<>();
        for (ShopData localShopData : paramArrayList) {
            int FloorTypeId = FloorTypeIds.typeIdOf(localShopData.name);
            // Type 2 data must be a PhoneProduct2Data. This check uses ProductFloorBuilder's
            // redirect handle, and a supported result only sets the success flag without adding
            // any floors.
            if (FloorTypeId == 2) {
                PhoneProduct2Data localProductData = (PhoneProduct2Data) localShopData;
                PatchProxyResult localResult = PatchProxy.proxy(new Object[]{localArrayList, localProductData}, this,
                        ProductFloorBuilder.changeRedirect, false, 23018,
                        new Class[]{ArrayList.class, PhoneProduct2Data.class}, boolean.class);
                boolean bool;
                if (localResult.isSupported) {
                    bool = (Boolean) localResult.result;
                } else if ((localProductData != null) && (localProductData.data != null)) {
                    FloorItem localTitleFloor;
                    // A non-empty title goes through createTitleFloor; a null or empty title falls
                    // back to a bare type 31 floor.
                    if (!TextUtils.isEmpty(localProductData.data.title)) {
                        localTitleFloor = createTitleFloor(localProductData);
                    } else {
                        // 标题为空时使用类型 31 的楼层
                        String name = localProductData.name;
                        String blockName = localProductData.blockName;
                        // This second proxy check uses BaseFloorBuilder's handle, and when it is
                        // supported its FloorItem becomes the title floor.
                        PatchProxyResult localTitleResult = PatchProxy.proxy(new Object[]{name, blockName}, this,
                                BaseFloorBuilder.changeRedirect, false, 23024,
                                new Class[]{String.class, String.class}, FloorItem.class);
                        if (localTitleResult.isSupported) {
                            localTitleFloor = (FloorItem) localTitleResult.result;
                        } else {
                            localTitleFloor = new FloorItem<>();
                            localTitleFloor.name = name;
                            localTitleFloor.blockName = blockName;
                            localTitleFloor.type = 31;
                        }
                    }
                    addFloor(localArrayList, localTitleFloor);
                    // The product floors go straight into the list through addAll rather than one
                    // by one through addFloor.
                    localArrayList.addAll(createProductFloors(localProductData.data, localProductData.name, localProductData.blockName));
                    bool = true;
                } else {
                    // Missing product data adds no floors and, through the check below, no spacer.
                    bool = false;
                }
                if (!bool)
                    continue;
            } else if (FloorTypeId == 15) {
                PhoneSecKillData localPhoneSecKillData = (PhoneSecKillData) localShopData;
                // The seckill entry is skipped, spacer included, when its data is missing,
                // productData is empty, or endTime is not after nowTime.
                if ((localPhoneSecKillData == null) || (localPhoneSecKillData.data == null) || (localPhoneSecKillData.data.productData.isEmpty()) || (localPhoneSecKillData.data.endTime <= localPhoneSecKillData.data.nowTime))
                    continue;
                FloorItem<ShopData> localFloorItem = new FloorItem<ShopData>();
                localFloorItem.name = localShopData.name;
                localFloorItem.blockName = localShopData.blockName;
                localFloorItem.type = FloorTypeId;
                localFloorItem.setData(localShopData);
                addFloor(localArrayList, localFloorItem);
            } else {
                // Type 32 entries are dropped with no floor and no spacer.
                if (FloorTypeId == 32)
                    continue;
                FloorItem<ShopData> floorItem = new FloorItem<ShopData>();
                floorItem.name = localShopData.name;
                floorItem.blockName = localShopData.blockName;
                floorItem.type = FloorTypeId;
                floorItem.setData(localShopData);
                // addFloor runs before the type 19 check, so that floor is kept as the last item,
                // with no spacer after it.
                addFloor(localArrayList, floorItem);
                // 类型 19 之后的楼层不再处理
                if (FloorTypeId == 19)
                    return localArrayList;
            }
            // Reached only by type 2 entries that produced floors, seckill entries still running,
            // and any other type except 32 and 19.
            addFloor(localArrayList, newEmptyFloor());
        }
        return localArrayList;
    }
}
