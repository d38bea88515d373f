/*
 * Base for builders that turn a list of ShopData into the FloorItem list a template renders, each
 * floor carrying a numeric type id and usually its source data. Subclasses implement buildFloors
 * and use the final helpers here to make blank, named and title floors, and to test whether any
 * image has an address. Every helper first hands its arguments to PatchProxy with
 * changeQuickRedirect; when the returned result is supported, that result is returned and the body
 * below is skipped.
 */
package com.dangdang.buy2.shop.core.floor;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 楼层模型数据构建基类
 */
public abstract class BaseFloorBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context context;

    public BaseFloorBuilder(Context context) {
        this.context = context;
    }

    /**
     * 将原始数据转化为FloorItem数组
     *
     * @param shopDatas
     * @return
     */
    public abstract ArrayList<FloorItem> buildFloors(ArrayList<ShopData> shopDatas);

    /**
     * 空白楼层
     *
     * @return
     */
    public final FloorItem newEmptyFloor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23021, new Class[0], FloorItem.class);
        if (result.isSupported) {
            return (FloorItem) result.result;
        }
        FloorItem floor = new FloorItem();
        // 30 is the id FloorTypeIds gives split_line; the blank floor carries no data, name or
        // block.
        floor.type = 30;
        return floor;
    }

    /**
     * 新建自定义名字的楼层
     *
     * @param predata
     * @param name
     * @param block
     * @return
     */
    public final <T extends ShopData> FloorItem newNamedFloor(T predata, String name, String block) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{predata, name, block}, this, changeQuickRedirect, false, 23022, new Class[]{ShopData.class, String.class, String.class}, FloorItem.class);
        if (result.isSupported) {
            return (FloorItem) result.result;
        }
        FloorItem floor = new FloorItem();
        floor.name = name;
        // 18 is the id FloorTypeIds maps from more_product; unlike newTypedFloor, name and block
        // come from the arguments rather than from predata.
        floor.type = 18;
        floor.blockName = block;
        floor.setData(predata);
        return floor;
    }

    /**
     * 根据预置数据生成产品线标题楼层
     *
     * @param predata 预置数据对象
     * @return 楼层
     */
    public final <T extends ShopData> FloorItem newTypedFloor(T predata) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{predata}, this, changeQuickRedirect, false, 23023, new Class[]{ShopData.class}, FloorItem.class);
        if (result.isSupported) {
            return (FloorItem) result.result;
        }
        FloorItem floor = new FloorItem();
        // predata must be non-null, since its name is read here; name and blockName are copied so
        // the floor is keyed like its source data.
        floor.name = predata.name;
        // 21 is the id of phone_product2_title in FloorTypeIds.
        floor.type = 21;
        floor.blockName = predata.blockName;
        floor.setData(predata);
        return floor;
    }

    /**
     * 是否所有图片地址都为空
     */
    public final boolean hasNoImageUrl(ArrayList<ImageItem> imageItems) {
        // Starts true so an empty list answers true; the loop clears it at the first item with a
        // non-empty imageUrl and stops there. A null list throws NullPointerException.
        boolean ok = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imageItems}, this, changeQuickRedirect, false, 23025, new Class[]{ArrayList.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        for (ImageItem imageItem : imageItems) {
            if (!TextUtils.isEmpty(imageItem.imageUrl)) {
                ok = false;
                break;
            }
        }
        return ok;
    }
}
