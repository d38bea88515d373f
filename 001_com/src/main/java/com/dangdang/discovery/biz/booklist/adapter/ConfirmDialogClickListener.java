/*
 * Confirm-button listener for the delete dialog. It hands the stored book list name and item
 * position to the adapter's deleteBookList. Both values are fixed when the listener is built, so
 * each instance acts on a single list item.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Title:确认删除书单点击事件监听接口实现类
 */
public final class ConfirmDialogClickListener implements android.content.DialogInterface.OnClickListener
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
     * Passed as the first argument of deleteBookList, ahead of position.
     */
    final String name;

    /**
     * 构造函数
     */
    ConfirmDialogClickListener(BookListSquareAdapter adapter, String name, int position)
    {
        this.adapter = adapter;
        this.name = name;
        this.position = position;
    }

    /**
     * 点击确认删除按钮，调用删除书单方法
     */
    @Override
    public final void onClick(android.content.DialogInterface dialoginterface, int i)
    {
        // 补丁方法
        if (PatchProxy.proxy(new Object[]
                { dialoginterface, i}, this, changeQuickRedirect, false, 26303, new Class[]
                { DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported)
        {
            return;
        }

        // The button index i is not checked, so any click routed here triggers the deletion. The
        // dialog is not dismissed in this method.
        adapter.deleteBookList(name, position); // 删除书单
    }
}
