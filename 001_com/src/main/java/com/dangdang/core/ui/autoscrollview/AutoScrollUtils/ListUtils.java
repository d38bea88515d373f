package com.dangdang.core.ui.autoscrollview.AutoScrollUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * List 工具类
 */
public final class ListUtils {
    /**
     * Hot-patch hook. When a patch is set and reports support for a method, that method returns
     * the patch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 以安全的方式获取List的大小
     * @param list 保存内容的list
     * @param <V>  list中的元素类型
     * @return  list的元素个数（<b>Notice</b>：当参数为null时，返回0）
     */
    public static <V> int size(List<V> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 28776, new Class[]{List.class}, Integer.TYPE);
        // A null list counts as size 0 instead of throwing.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : list == null ? 0 : list.size();
    }

    /**
     * 判断list是否为空
     * @param v  保存内容的list
     * @param <V>   list中的元素类型
     * @return  boolean 是否为空
     */
    /** Same as size; countRows gives a flex layout's row count from its lines. */
    public static <V> int sizeOf(List<V> list) {
        return size(list);
    }

    public static <V> int count(List<V> list) {
        return size(list);
    }

    public static <V> int countRows(List<V> lines) {
        return size(lines);
    }

    public static <V> boolean isEmpty(List<V> v) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 28777, new Class[]{List.class}, Boolean.TYPE);
        // Both null and a list with no elements count as empty.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : v == null || v.size() == 0;
    }

    /** The opposite of isEmpty: the list is not null and holds at least one element. */
    public static <V> boolean isNotEmpty(List<V> v) {
        return !isEmpty(v);
    }
}
