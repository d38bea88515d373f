/*
 * Turns a list of ShopData entries into the ordered list of FloorItem floors, in one pass over the
 * input in its own order. Each entry's name is mapped to a type id through FloorTypeIds, and that
 * id decides what happens to the entry: it is dropped, wrapped as a single floor, handed to
 * appendDataFloors, or split into a title floor and a product floor. An empty spacer from
 * newEmptyFloor follows each entry the loop does not skip with continue. Type 4 and 45 entries
 * have their product list trimmed in place, so the caller's objects are changed.
 */
package com.dangdang.buy2.shop.core.floor2;

import android.content.Context;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.floor.ProductFloorBuilder;
import com.dangdang.buy2.shop.core.floortype.FloorTypeIds;
import com.dangdang.buy2.shop.model.floor.DDPhoneCommendData;
import com.dangdang.buy2.shop.model.floor.DDPhoneSecKillData;
import com.dangdang.buy2.shop.model.floor.DDPhoneTitleData;
import com.dangdang.buy2.shop.model.floor.FansCouponData;
import com.dangdang.buy2.shop.model.floor.PhoneCategoryData;
import com.dangdang.buy2.shop.model.floor.PhoneProduct2Data;
import com.dangdang.buy2.shop.model.floor.PhoneSlideData;
import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class PhoneFloorAssembler extends ProductFloorBuilder {
    /**
     * Static redirect handle that buildFloors passes to PatchProxy.proxy before doing any work of
     * its own.
     */
    public static ChangeQuickRedirect changeRedirect;

    public PhoneFloorAssembler(Context paramContext) {
        super(paramContext);
    }

    @Override
    public final ArrayList<FloorItem> buildFloors(ArrayList<ShopData> paramArrayList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramArrayList}, this, changeRedirect, false, 23009, new Class[]{ArrayList.class}, ArrayList.class);
        // When the proxy reports isSupported, its result becomes the whole return value and none
        // of the building below runs.
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        // Filled only by addFloor and appendDataFloors, in input order; nothing is ever removed
        // from it.
        ArrayList<FloorItem> localArrayList = new ArrayList<>();
        for (ShopData localShopData : paramArrayList) {
            // The type id comes from the entry name alone, and every branch and cast below depends
            // on it.
            int FloorTypeId = FloorTypeIds.typeIdOf(localShopData.name);
            // Type 20 entries are dropped completely, with no floor and no spacer.
            if (FloorTypeId == 20) {
                continue;
            }
            if (FloorTypeId == 1) {
                // Type 1 data must be a PhoneSlideData or the cast throws. The floor is added only
                // when hasNoImageUrl is false, but the spacer at the end of the loop is still
                // appended either way.
                if (!hasNoImageUrl(((PhoneSlideData) localShopData).data)) {
                    // 这个FloorItem 就是具体的每一块。
                    FloorItem<ShopData> localFloorItem = new FloorItem<ShopData>();
                    localFloorItem.name = localShopData.name;
                    localFloorItem.blockName = localShopData.blockName;
                    localFloorItem.type = FloorTypeId;
                    localFloorItem.setData(localShopData);
                    addFloor(localArrayList, localFloorItem);
                }
            } else if (FloorTypeId == 44) {
                // The same rule applies to type 44 with PhoneCategoryData: there is no floor when
                // hasNoImageUrl is true, yet a spacer still follows.
                if (!hasNoImageUrl(((PhoneCategoryData) localShopData).data)) {
                    FloorItem<ShopData> localFloorItem = new FloorItem<ShopData>();
                    localFloorItem.name = localShopData.name;
                    localFloorItem.blockName = localShopData.blockName;
                    localFloorItem.type = FloorTypeId;
                    localFloorItem.setData(localShopData);
                    addFloor(localArrayList, localFloorItem);
                }
            } else if ((FloorTypeId != 4) && (FloorTypeId != 45)) {
                if (FloorTypeId == 2) {
                    // A false result from appendDataFloors skips the spacer for this entry; which
                    // floors it adds is up to that method.
                    if (!appendDataFloors(localArrayList, (PhoneProduct2Data) localShopData))
                        continue;
                } else if (FloorTypeId == 15) {
                    DDPhoneSecKillData localSecKillData = (DDPhoneSecKillData) localShopData;
                    // The seckill entry is skipped, spacer included, when its payload is missing,
                    // its product list is empty or it has ended. For example, endTime 1000 with
                    // nowTime 1000 counts as ended because the test is <=.
                    if ((localSecKillData == null) || (localSecKillData.data == null) || (localSecKillData.data.productInfos.isEmpty()) || (localSecKillData.data.endTime <= localSecKillData.data.nowTime))
                        continue;
                    FloorItem<ShopData> localFloorItem = new FloorItem<ShopData>();
                    localFloorItem.type = FloorTypeId;
                    localFloorItem.name = localShopData.name;
                    localFloorItem.blockName = localShopData.blockName;
                    localFloorItem.setData(localShopData);
                    addFloor(localArrayList, localFloorItem);
                } else if (FloorTypeId == 47) {
                    FansCouponData localCouponData = (FansCouponData) localShopData;
                    if (localCouponData != null) {
                        // Coupon floors for types 47 and 48 are typed FloorItem<FansCouponData>
                        // and, unlike the other floors, get no blockName.
                        FloorItem<FansCouponData> localFloorItem = new FloorItem<FansCouponData>();
                        localFloorItem.type = FloorTypeId;
                        localFloorItem.name = localShopData.name;
                        localFloorItem.setData(localCouponData);
                        addFloor(localArrayList, localFloorItem);
                    }
                } else if (FloorTypeId == 48) {
                    FansCouponData localCouponData = (FansCouponData) localShopData;
                    if (localCouponData != null) {
                        FloorItem<FansCouponData> localFloorItem = new FloorItem<FansCouponData>();
                        localFloorItem.type = FloorTypeId;
                        localFloorItem.name = localShopData.name;
                        localFloorItem.setData(localCouponData);
                        addFloor(localArrayList, localFloorItem);
                    }
                } else {
                    // Any other id becomes one plain floor that holds the entry unchanged.
                    FloorItem<ShopData> localFloorItem = new FloorItem<ShopData>();
                    localFloorItem.type = FloorTypeId;
                    localFloorItem.name = localShopData.name;
                    localFloorItem.blockName = localShopData.blockName;
                    localFloorItem.setData(localShopData);
                    addFloor(localArrayList, localFloorItem);
                    // Type 22 keeps its floor but gets no trailing spacer.
                    if (FloorTypeId == 22)
                        continue;
                }
            } else {
                // 推荐楼层拆成标题楼层（41）和商品楼层（42）
                DDPhoneCommendData DDPhoneCommendData = (DDPhoneCommendData) localShopData;
                // The title floor holds a fresh DDPhoneTitleData that copies only title, type and
                // value, and the floor itself carries no name or blockName.
                DDPhoneTitleData localTitleData = new DDPhoneTitleData();
                localTitleData.title = DDPhoneCommendData.title;
                localTitleData.type = DDPhoneCommendData.type;
                localTitleData.value = DDPhoneCommendData.value;
                FloorItem<DDPhoneTitleData> localTitleFloor = new FloorItem<DDPhoneTitleData>();
                localTitleFloor.type = 41;
                localTitleFloor.setData(localTitleData);
                addFloor(localArrayList, localTitleFloor);
                FloorItem<ShopData> localFloorItem = new FloorItem<ShopData>();
                localFloorItem.name = localShopData.name;
                localFloorItem.blockName = localShopData.blockName;
                // The product half always gets type 42, whether the source id was 4 or 45, while
                // its data stays the original entry.
                localFloorItem.type = 42;
                if ((DDPhoneCommendData.productInfos != null) && (!DDPhoneCommendData.productInfos.isEmpty())) {
                    // Caps the product count at 6 for type 4 and at 9 for type 45. With 10
                    // products, type 4 keeps 6 and type 45 keeps 9; with 3 products, both keep all
                    // 3.
                    int i = Math.min(DDPhoneCommendData.productInfos.size(), FloorTypeId == 4 ? 6 : 9);
                    // subList is only a view onto the old list, so it is copied into a new
                    // ArrayList. The entry's field is replaced, which changes the caller's object.
                    DDPhoneCommendData.productInfos = new ArrayList<>(DDPhoneCommendData.productInfos.subList(0, i));
                }
                // markAsyncFloor receives the title floor, not the product floor, along with 2 and
                // the untrimmed productIds string.
                markAsyncFloor(localTitleFloor, 2, DDPhoneCommendData.productIds);
                localFloorItem.setData(localShopData);
                addFloor(localArrayList, localFloorItem);
            }
            // Reached by every entry not cut off by continue, including type 1 and 44 entries
            // whose own floor was left out.
            addFloor(localArrayList, newEmptyFloor());
        }
        return localArrayList;
    }
}
