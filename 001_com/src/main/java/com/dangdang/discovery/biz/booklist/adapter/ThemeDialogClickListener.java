/*
 * Confirm-button listener for removing a theme. On click it passes the stored theme and its
 * position to the adapter's removeTheme. The values are bound at construction, so the listener
 * acts on its own item no matter which button index arrives.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.DialogInterface;

import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Title:确认移除主题书单点击事件监听接口实现类
 */
public final class ThemeDialogClickListener implements android.content.DialogInterface.OnClickListener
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
     * The theme object is passed to removeTheme as is, together with position.
     */
    final BookListTheme theme;

    /**
     * 构造函数
     */
    ThemeDialogClickListener(BookListSquareAdapter adapter, BookListTheme theme, int position)
    {
        this.adapter = adapter;
        this.theme = theme;
        this.position = position;
    }

    /**
     * 点击确认按钮，移除主题书单
     */
    @Override
    public final void onClick(android.content.DialogInterface dialoginterface, int i)
    {
        // 补丁方法
        if (PatchProxy.proxy(new Object[]
                { dialoginterface, i}, this, changeQuickRedirect, false, 26306, new Class[]
                { DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported)
        {
            return;
        }

        // The dialog is not dismissed here, and the button index i is not checked.
        adapter.removeTheme(theme, position);
    }
}
