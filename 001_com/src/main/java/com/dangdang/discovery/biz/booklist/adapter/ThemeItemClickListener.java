/*
 * Forwards a click on a theme item to the adapter's openThemeItem, using the theme and position
 * bound at construction. The instrumentation enter and exit calls wrap both the patched path and
 * the normal path. A handled patch redirect returns before the adapter is reached.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.view.View;

import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Title: 书单主题项点击事件监听接口实现类
 */
@NBSInstrumented
public final class ThemeItemClickListener implements android.view.View.OnClickListener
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
     * 实体变量
     */
    final BookListTheme theme;
    /**
     * 参数变量
     */
    final int position;

    /**
     * 构造函数
     */
    ThemeItemClickListener(BookListSquareAdapter adapter, BookListTheme theme, int position)
    {
        this.adapter = adapter;
        this.theme = theme;
        this.position = position;
    }

    /**
     * 点击事件。交由适配器处理该主题项
     */
    @Override
    public final void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // 补丁方法
        if (PatchProxy.proxy(new Object[]
                { v}, this, changeQuickRedirect, false, 26313, new Class[]
                { View.class}, Void.TYPE).isSupported)
        {
            // Exit paired with the enter above on the patched path.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // ThemeItemLongClickListener makes this same adapter call, so a tap and a long press lead
        // to the same handling.
        adapter.openThemeItem(theme, position);
        // Exit for the normal path, after the adapter call returns.
        NBSActionInstrumentation.onClickEventExit();
    }
}
