/*
 * A rendered floor holds an ordered position, a numeric type id from FloorTypeIds, the name and
 * blockName inherited from ShopData, one typed data object, and a string-keyed map of extra
 * values. Builders fill these fields, and markAsyncFloor stores loading state in the extras, which
 * readers fetch back with getExtra or getExtraOr.
 */
package com.dangdang.buy2.shop.core.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 模板渲染对应的楼层
 */
public class FloorItem<T> extends ShopData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 楼层位置，从0开始依次递增
     */
    public int position;
    /**
     * 楼层类型id
     */
    public int type;
    private T data;
    /**
     * Created per instance, so extras are never shared between floors; being a HashMap it accepts
     * null values.
     */
    private HashMap<String, Object> extras = new HashMap<>();

    /**
     * 设置楼层对应的数据
     *
     * @param data
     */
    public final void setData(T data) {
        this.data = data;
    }

    /**
     * @return 获取楼层数据对象
     */
    public final T getData() {
        return this.data;
    }

    /**
     * @return 楼层对应的成员信息
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23026, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "position[" + position + "]; type[" + type + "]; name[" + name + "]; blockName[" + blockName + "]";
    }

    /**
     * 提取楼层扩展字段
     *
     * @param key
     * @return
     */
    public final <E> E getExtra(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 23027, new Class[]{String.class}, Object.class);
        if (result.isSupported) {
            return (E) result.result;
        }
        // The cast is unchecked, so a wrong E surfaces as ClassCastException where the caller uses
        // the result; a missing key gives null.
        return (E) extras.get(key);
    }

    /**
     * 提取楼层扩展字段或默认值
     *
     * @param key
     * @param defValue
     * @param <E>
     * @return
     */
    @SuppressWarnings("unchecked")
    public final <E> E getExtraOr(String key, E defValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defValue}, this, changeQuickRedirect, false, 23028, new Class[]{String.class, Object.class}, Object.class);
        if (result.isSupported) {
            return (E) result.result;
        }
        // Tests the key, not the value: a key stored with null returns null, not defValue.
        return extras.containsKey(key) ? (E) extras.get(key) : defValue;
    }

    /**
     * 添加楼层拓展字段
     *
     * @param key
     * @param v
     */
    public final void putExtra(String key, Object v) {
        if (PatchProxy.proxy(new Object[]{key, v}, this, changeQuickRedirect, false, 23029, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        extras.put(key, v);
    }
}
