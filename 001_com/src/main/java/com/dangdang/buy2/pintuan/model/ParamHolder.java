/*
 * Generic container that pairs one value of type T with an index, a public total and a map of
 * extras keyed by string. The extras map is reached only through getExtra and putExtra, and
 * getExtra casts whatever is stored to the type the caller expects.
 */
package com.dangdang.buy2.pintuan.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

/**
 * 参数容器.
 *
 */
public class ParamHolder<T> {

    /**
     * 记录当前索引
     */
    protected int index;

    /**
     * 总数
     */
    public int total;

    /**
     * 数据
     */
    private T data;

    /**
     * 扩展数据
     */
    private HashMap<String, Object> extras = new HashMap<String, Object>();

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final T getData() {
        return data;
    }

    public final void setData(T data) {
        this.data = data;
    }

    /**
     * 获取扩展数据.
     *
     * @param key 键
     * @param defValue 键不存在时返回的值
     * @return 值
     */
    public final <E> E getExtra(String key, E defValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, defValue}, this, changeQuickRedirect, false, 20989, new Class[]{String.class, Object.class}, Object.class);
        if (proxyResult.isSupported) {
            return (E) proxyResult.result;
        }
        // containsKey is used instead of a null check, so a key stored with a null value returns
        // null and not defValue; for example, putExtra("k", null) then getExtra("k", 5) gives
        // null, while an unknown key gives 5.
        if (extras.containsKey(key)) {
            // The unchecked cast means a mismatched E shows up as a ClassCastException where the
            // caller uses the result.
            return (E) extras.get(key);
        }
        return defValue;
    }

    /**
     * 存储扩展数据.
     *
     * @param key 键
     * @param value 值
     */
    public final void putExtra(String key, Object value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 20990, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Putting the same key again replaces the earlier value.
        extras.put(key, value);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
