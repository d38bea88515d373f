/*
 * Dialog button listener that dismisses the dialog passed to onClick, whatever button index
 * arrives.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Title:对话框取消按钮点击事件监听接口实现类
 */
public final class CancelDialogClickListener implements android.content.DialogInterface.OnClickListener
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
    CancelDialogClickListener(BookListSquareAdapter adapter)
    {
        this.adapter = adapter;
    }

    /**
     * 点击取消按钮，关闭对话框
     */
    @Override
    public final void onClick(android.content.DialogInterface dialoginterface, int i)
    {
        // 补丁方法
        if (PatchProxy.proxy(new Object[]
                { dialoginterface, i}, this, changeQuickRedirect, false, 26304, new Class[]
                { DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported)
        {
            // When a patch redirect reports that it handled the call, the dismiss below does not
            // run.
            return;
        }

        // Dismisses through the interface handed in by the framework, so it acts on whichever
        // dialog this listener was set on.
        dialoginterface.dismiss();
    }
}
