/*
 * Long-press listener that asks the adapter to show its long-press menu for the bound theme,
 * passing only the theme's book_id and the item position. The instrumentation enter and exit calls
 * wrap both the patched and normal paths. The method returns false unless a patch redirect
 * supplies its own result.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.view.View;

import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Title:长按主题项事件监听实现类
 */
@NBSInstrumented
public final class ThemeLongClickListener implements android.view.View.OnLongClickListener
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
     * 参数变量
     */
    final int position;
    /**
     * Only this theme's book_id is read in onLongClick.
     */
    final BookListTheme theme;

    /**
     * 构造函数
     */
    ThemeLongClickListener(BookListSquareAdapter adapter, BookListTheme theme, int position)
    {
        this.adapter = adapter;
        this.theme = theme;
        this.position = position;
    }

    /**
     * 长按事件。交由适配器展示长按菜单
     */
    @Override
    public final boolean onLongClick(View v)
    {
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        // 补丁方法
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]
                { v }, this, changeQuickRedirect, false, 26310, new Class[]
                { View.class }, boolean.class);

        if (proxyResult.isSupported)
        {
            // The patch result is returned as the consumed flag.
            boolean handled = (boolean) proxyResult.result;
            NBSActionInstrumentation.onLongClickEventExit();
            // Exit is called first so instrumentation stays paired on the patched path.
            return handled;
        }

        // Passes book_id rather than the theme object, unlike the removeTheme call in
        // ThemeDialogClickListener.
        adapter.showThemeLongPressMenu(theme.book_id, position);

        NBSActionInstrumentation.onLongClickEventExit();
        // False leaves the long press unconsumed, so on release a click listener on the same view
        // may also run.
        return false;
    }
}
