/*
 * Builds the product floors of a phone_product2 block by cutting a product list into floors of two
 * products each, plus a last floor for an odd one left over. splitIntoFloors works from products
 * already present; appendDataFloors instead takes a comma separated id string, adds a title floor,
 * then floors of placeholder items, and records on the title floor how many floors the async load
 * covers. Every product floor passes through addFloor, which numbers it from this builder's own
 * counter, so positions keep rising across all calls on one instance.
 */
package com.dangdang.buy2.shop.core.floor;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.shop.model.floor.PhoneProduct2Data;
import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.model.floor.item.SubDataItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public abstract class ProductFloorBuilder extends BaseFloorBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Next position handed out by addFloor; it is never reset, so a builder reused for a second
     * build keeps counting from where the first stopped.
     */
    private int nextPosition = 0;

    public ProductFloorBuilder(Context context) {
        super(context);
    }

    /**
     * Appends one Product2Item per id in productIds from fromIndex up to, not including, toIndex,
     * each holding only the pid and flagged isAsync; toIndex must not exceed the array length.
     */
    private void addProductItems(ArrayList<Product2Item> productData, String[] productIds, int fromIndex, int toIndex) {
        if (PatchProxy.proxy(new Object[]{productData, productIds, fromIndex, toIndex}, this, changeQuickRedirect, false, 23015, new Class[]{ArrayList.class, String[].class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = fromIndex; i < toIndex; i++) {
            Product2Item mItem = new Product2Item();
            mItem.pid = productIds[i];
            mItem.isAsync = true;
            productData.add(mItem);
        }
    }

    /**
     * 将分割产品线楼层拆分为多个
     *
     * @param subDataItem
     * @return
     */
    public final ArrayList<FloorItem> splitIntoFloors(SubDataItem<Product2Item> subDataItem, String position, String blockName2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{subDataItem, position, blockName2}, this, changeQuickRedirect, false, 23016, new Class[]{SubDataItem.class, String.class, String.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<FloorItem> item = new ArrayList<>();
        if (subDataItem.productData.size() > 0) {
            // Number of full pairs: 5 products give 2 floors over [0,2) and [2,4), and the
            // remainder branch below adds [4,5) as a third.
            int length = subDataItem.productData.size() / 2;
            int fromIndex = 0;
            int toIndex = 0;
            for (int i = 0; i < length; i++) {
                FloorItem floorItem = new FloorItem();
                PhoneProduct2Data data = new PhoneProduct2Data();
                data.name = "phone_product2";
                data.blockName = blockName2;
                SubDataItem sub = new SubDataItem();
                sub.type = subDataItem.type;
                sub.title = subDataItem.title;
                sub.value = subDataItem.value;
                toIndex = fromIndex + 2;
                // addAll copies the elements of the subList view into the new SubDataItem's own
                // list, so each floor owns a separate list.
                sub.productData.addAll(subDataItem.productData.subList(fromIndex, toIndex));
                fromIndex = toIndex;
                data.data = sub;
                floorItem.setData(data);
                floorItem.name = "phone_product2#" + position;
                floorItem.blockName = "phone_product2#" + blockName2;
                floorItem.type = 2;
                addFloor(item, floorItem);
            }
            // True only for an odd count; with an even count toIndex already equals the size.
            if (toIndex < subDataItem.productData.size()) {
                //add remaining
                FloorItem floorItem = new FloorItem();
                PhoneProduct2Data data = new PhoneProduct2Data();
                data.name = "phone_product2";
                data.blockName = blockName2;
                SubDataItem sub = new SubDataItem();
                sub.type = subDataItem.type;
                sub.title = subDataItem.title;
                sub.value = subDataItem.value;
                sub.productData.addAll(subDataItem.productData.subList(toIndex, subDataItem.productData.size()));
                data.data = sub;
                floorItem.setData(data);
                floorItem.name = "phone_product2#" + position;
                floorItem.blockName = "phone_product2#" + blockName2;
                floorItem.type = 2;
                addFloor(item, floorItem);
            }
        }
        // Flags only the final floor of this call as the last of its block; an empty product list
        // returns an empty list with nothing flagged.
        if (!item.isEmpty()) {
            PhoneProduct2Data data = (PhoneProduct2Data) item.get(item.size() - 1).getData();
            data.isLastFloor = true;
        }
        return item;
    }

    /**
     * 添加标题楼层及按产品id拆分出的异步楼层
     *
     * @param items
     * @param predata
     * @return true 如果数据有效并已添加, false 如果predata或其数据为空
     */
    public final boolean appendDataFloors(ArrayList<FloorItem> items, PhoneProduct2Data predata) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{items, predata}, this, changeQuickRedirect, false, 23017, new Class[]{ArrayList.class, PhoneProduct2Data.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean ok = false;
        // When predata or its data is null nothing is added and false is returned; items must be
        // non-null.
        if (predata != null && predata.data != null) {
            FloorItem floor = newTypedFloor(predata);
            // The title floor is added directly rather than through addFloor, so it takes no
            // number from nextPosition and its position stays at its default.
            items.add(floor);
            ArrayList<FloorItem> floors = appendFloors(predata.productIds, predata.data, predata.name, predata.blockName);
            // Called with the product floor count before those floors join items; the extras go on
            // the title floor only.
            markAsyncFloor(floor, floors.size(), predata.productIds);
            items.addAll(floors);
            ok = true;
        }
        return ok;
    }

    /**
     * 异步楼层标记
     *
     * @param floor
     * @param floorSize
     * @param productIds
     */
    public final void markAsyncFloor(FloorItem floor, int floorSize, String productIds) {
        if (PatchProxy.proxy(new Object[]{floor, floorSize, productIds}, this, changeQuickRedirect, false, 23019, new Class[]{FloorItem.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.putExtra("is_async_load", Boolean.TRUE);
        floor.putExtra("async_status", 0);
        // One more than floorSize, counting the title floor with its product floors: 3 product
        // floors give 4, and an empty id string gives 0 floors and 1.
        floor.putExtra("async_floor_size", floorSize + 1);
        floor.putExtra("async_product_ids", productIds);
    }

    /**
     * 产品id按2个一组拆分为多个楼层
     *
     * @param productIds 产品id，多个使用逗号分隔
     * @param data       产品线集合
     * @param name
     * @param block
     * @return
     */
    private ArrayList<FloorItem> appendFloors(String productIds, SubDataItem<Product2Item> data, String name, String block) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productIds, data, name, block}, this, changeQuickRedirect, false, 23014, new Class[]{String.class, SubDataItem.class, String.class, String.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<FloorItem> floors = new ArrayList<FloorItem>();
        if (!TextUtils.isEmpty(productIds)) {
            // split drops trailing empty strings, so "a,b," yields two ids, while an empty segment
            // in the middle stays as an empty pid.
            String[] ids = productIds.split(",");
            // For "a,b,c" this is 1: one floor holds a and b, and the remainder branch puts c on a
            // second floor.
            int length = ids.length / 2;
            int fromIndex = 0;
            int toIndex = 0;
            for (int i = 0; i < length; i++) {
                FloorItem mFloorItem = new FloorItem();
                PhoneProduct2Data mData = new PhoneProduct2Data();
                mData.name = "phone_product2";
                mData.blockName = block;
                SubDataItem sub = new SubDataItem();
                sub.type = data.type;
                sub.title = data.title;
                sub.value = data.value;
                toIndex = fromIndex + 2;
                addProductItems(sub.productData, ids, fromIndex, toIndex);
                fromIndex = toIndex;
                mData.data = sub;
                mFloorItem.setData(mData);
                mFloorItem.name = "phone_product2#" + name;
                mFloorItem.blockName = "phone_product2#" + block;
                mFloorItem.type = 2;
                addFloor(floors, mFloorItem);
            }
            if (toIndex < ids.length) {
                // add remaining
                FloorItem mFloorItem = new FloorItem();
                PhoneProduct2Data mData = new PhoneProduct2Data();
                mData.name = "phone_product2";
                mData.blockName = block;
                SubDataItem sub = new SubDataItem();
                sub.type = data.type;
                sub.title = data.title;
                sub.value = data.value;
                // fromIndex already equals toIndex here, so this takes every id left after the
                // last full pair.
                addProductItems(sub.productData, ids, fromIndex, ids.length);
                mData.data = sub;
                mFloorItem.setData(mData);
                mFloorItem.name = "phone_product2#" + name;
                mFloorItem.blockName = "phone_product2#" + block;
                mFloorItem.type = 2;
                addFloor(floors, mFloorItem);
            }
        }
        // With a null or empty id string no floors are built and nothing is flagged.
        if (!floors.isEmpty()) {
            PhoneProduct2Data mData = (PhoneProduct2Data) floors.get(floors.size() - 1).getData();
            mData.isLastFloor = true;
        }
        return floors;
    }

    /**
     * 为楼层分配位置序号,并添加到列表中
     *
     * @param items
     * @param item
     */
    public final void addFloor(ArrayList<FloorItem> items, FloorItem item) {
        if (PatchProxy.proxy(new Object[]{items, item}, this, changeQuickRedirect, false, 23020, new Class[]{ArrayList.class, FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Post-increment: the first floor a new builder adds gets 0, the next 1, and so on.
        item.position = nextPosition++;
        items.add(item);
    }
}
