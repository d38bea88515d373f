/*
 * Builds the FloorItem list from ShopData entries, letting the FloorTypeIds type id of each entry
 * decide which floors it produces. A type 1 entry yields two floors that share the same data, and
 * a type 4 entry has its comma-separated productIds turned into async ImageItem placeholders. Type
 * 32 floors are marked so that only the first one with video data plays. The local flag bool
 * carries that play state across loop iterations, so input order decides which video plays. Each
 * entry the loop does not skip gets a trailing empty spacer floor.
 */
package com.dangdang.buy2.shop.core.floor2;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.floor.ProductFloorBuilder;
import com.dangdang.buy2.shop.core.floortype.FloorTypeIds;
import com.dangdang.buy2.shop.model.floor.PhoneCommendData;
import com.dangdang.buy2.shop.model.floor.PhoneProduct2Data;
import com.dangdang.buy2.shop.model.floor.PhoneSecKillData;
import com.dangdang.buy2.shop.model.floor.ShopVideoData;
import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class PhoneVideoFloorAssembler extends ProductFloorBuilder {
    public static ChangeQuickRedirect changeRedirect;

    public PhoneVideoFloorAssembler(Context paramContext) {
        super(paramContext);
    }

    @Override
    public final ArrayList<FloorItem> buildFloors(ArrayList<ShopData> paramArrayList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramArrayList}, this, changeRedirect, false, 23010, new Class[]{ArrayList.class}, ArrayList.class);
        // A supported proxy result replaces the whole build.
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<FloorItem> localArrayList = new ArrayList<>();
        // 仅第一个视频楼层的 is_play 为 true
        boolean bool = true;
        for (ShopData localShopData : paramArrayList) {
            int FloorTypeId = FloorTypeIds.typeIdOf(localShopData.name);
            if (FloorTypeId == 1) {
                FloorItem<ShopData> localFloorItem = new FloorItem<ShopData>();
                localFloorItem.name = localShopData.name;
                localFloorItem.blockName = localShopData.blockName;
                localFloorItem.type = FloorTypeId;
                localFloorItem.setData(localShopData);
                addFloor(localArrayList, localFloorItem);
                FloorItem<ShopData> localFloorItem2 = new FloorItem<ShopData>();
                // The second floor reuses the same data under type 20, with the name prefixed and
                // a fixed blockName; for example, the name "top" becomes "phone_slide#top".
                localFloorItem2.name = ("phone_slide#" + localShopData.name);
                localFloorItem2.blockName = "轮播图搜索";
                localFloorItem2.type = 20;
                localFloorItem2.setData(localShopData);
                addFloor(localArrayList, localFloorItem2);
            } else if (FloorTypeId == 2) {
                // When appendDataFloors returns false, the entry gets no spacer.
                if (!appendDataFloors(localArrayList, (PhoneProduct2Data) localShopData))
                    continue;
            } else if (FloorTypeId == 15) {
                PhoneSecKillData localPhoneSecKillData = (PhoneSecKillData) localShopData;
                // The entry is skipped, spacer included, when its data is missing, it has no
                // products, or endTime <= nowTime.
                if ((localPhoneSecKillData == null) || (localPhoneSecKillData.data == null) || (localPhoneSecKillData.data.productData.isEmpty()) || (localPhoneSecKillData.data.endTime <= localPhoneSecKillData.data.nowTime))
                    continue;
                FloorItem<ShopData> localFloorItem = new FloorItem<ShopData>();
                localFloorItem.name = localShopData.name;
                localFloorItem.blockName = localShopData.blockName;
                localFloorItem.type = FloorTypeId;
                localFloorItem.setData(localShopData);
                addFloor(localArrayList, localFloorItem);
            } else if (FloorTypeId == 4) {
                // Type 4 data must be a PhoneCommendData, and its data.data.productData list is
                // appended to in place, so that list must exist whenever productIds is non-empty.
                PhoneCommendData data = (PhoneCommendData) localShopData;
                FloorItem<ShopData> localFloorItem = new FloorItem<ShopData>();
                localFloorItem.name = localShopData.name;
                localFloorItem.blockName = localShopData.blockName;
                localFloorItem.type = FloorTypeId;
                if (!TextUtils.isEmpty(data.productIds)) {
                    // Each id becomes an ImageItem with only pid set and isAsync true, so "11,22"
                    // adds two items. String.split drops trailing empty parts, so "11,22," also
                    // adds two.
                    String[] arrayOfString = data.productIds.split(",");
                    int i = arrayOfString.length;
                    for (int j = 0; j < i; j++) {
                        String str = arrayOfString[j];
                        ImageItem localImageItem = new ImageItem();
                        localImageItem.pid = str;
                        localImageItem.isAsync = true;
                        data.data.productData.add(localImageItem);
                    }
                }
                // Called for every type 4 entry, even when productIds is empty and no placeholders
                // were added.
                markAsyncFloor(localFloorItem, 1, data.productIds);
                localFloorItem.setData(localShopData);
                addFloor(localArrayList, localFloorItem);
            } else {
                FloorItem<ShopData> localFloorItem = new FloorItem<ShopData>();
                localFloorItem.name = localShopData.name;
                localFloorItem.type = FloorTypeId;
                localFloorItem.blockName = localShopData.blockName;
                localFloorItem.setData(localShopData);
                addFloor(localArrayList, localFloorItem);
                // Types 22 and 33 keep their floor but skip the spacer.
                if ((FloorTypeId == 22) || (FloorTypeId == 33))
                    continue;
                if (FloorTypeId == 32) {
                    // Type 32 data is read back from the floor and must be a ShopVideoData.
                    ShopVideoData localShopVideoData = (ShopVideoData) localFloorItem.getData();
                    if ((localShopVideoData != null) && (localShopVideoData.videoData != null)) {
                        // The first video floor with non-null videoData gets true and clears the
                        // flag, so later ones get false. A floor with null videoData gets no extra
                        // and leaves the flag set. For example, videos A (null videoData), B and C
                        // give B true and C false.
                        localShopVideoData.videoData.putExtra("is_play", bool);
                        bool = false;
                    }
                }
            }
            // Every entry not skipped with continue ends with a spacer, including type 1 entries
            // after their pair of floors.
            addFloor(localArrayList, newEmptyFloor());
        }
        return localArrayList;
    }
}
