/*
 * Maps each square item to one of three view types according to which of its theme and bookList
 * fields are set, then maps each type to a layout resource. Type 0 covers items with both fields
 * set and items with both null. Type 1 means theme only, and type 2 means bookList only. For type
 * 1, the layout also depends on the adapter's enabled flag. getLayoutId has a patch hook;
 * getItemViewType does not.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.booklist.model.SquareModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

/**
 * Title:书单广场多类型布局实现类
 */
public final class SquareLayoutProvider implements IMulItemViewType
{
    /**
     * 补丁声明
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 所属适配器
     */
    final BookListSquareAdapter adapter;

    /**
     * 构造函数
     */
    SquareLayoutProvider(BookListSquareAdapter adapter)
    {
        this.adapter = adapter;
    }

    /**
     * 获取该子项的View类型
     */
    @Override
    public final int getItemViewType(int i, Object obj)
    {
        int viewType;

        // The item must be a SquareModel or the cast throws. The both-null case falls into type 0
        // and shares the combined layout.
        if ((((SquareModel) obj).theme == null) && (((SquareModel) obj).bookList == null)) // 主题与书单均为空
        {
            viewType = 0;
        }
        else if (((SquareModel) obj).bookList == null)
        {
            // Reached only when theme is set and bookList is null.
            viewType = 1;  // 仅有主题
        }
        else if (((SquareModel) obj).theme == null)
        {
            // Reached only when bookList is set and theme is null.
            viewType = 2;  // 仅有书单
        }
        else
        {
            viewType = 0;  // 主题与书单均有
        }

        return viewType;
    }

    /**
     * 获取该子项的布局文件
     */
    @Override
    public final int getLayoutId(int viewType)
    {
        // 补丁方法
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]
                { viewType }, this, changeQuickRedirect, false, 26302, new Class[]
                { int.class }, int.class);

        if (proxyResult.isSupported)
        {
            // A patched result replaces the whole layout lookup.
            return (int) proxyResult.result;
        }

        // Stays 0 for any view type outside 0 to 2.
        int layoutId = 0;

        switch (viewType)
        {
            case 0:
                layoutId = DiscoveryResources.LayoutRes2.themeAndBookListItem;
                break;
            case 1:
                // Read at lookup time and not cached, so the chosen layout follows the flag's
                // current value.
                if (adapter.enabled)
                {
                    layoutId = DiscoveryResources.LayoutRes2.themeItemEnabled;
                }
                else
                {
                    layoutId = DiscoveryResources.LayoutRes2.themeItem;
                }

                break;
            case 2:
                layoutId = DiscoveryResources.LayoutRes2.bookListItem;
                break;
            default:
                break;
        }

        return layoutId;
    }

    /**
     * 获取子项的View类型总数
     */
    @Override
    public final int getViewTypeCount()
    {
        // Must match the three values 0, 1 and 2 that getItemViewType returns.
        return 3;
    }
}
