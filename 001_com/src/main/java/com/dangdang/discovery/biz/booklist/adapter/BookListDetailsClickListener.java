/*
 * Opens the book list details screen for a clicked theme and sends only its book_id. Unlike the
 * listeners that also take a position, it adds no position extra and logs no statistics event. The
 * adapter's context builds the intent and starts the activity. If a patch redirect reports that it
 * handled the call, the launch is skipped.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.discovery.biz.booklist.activity.BookListDetailsActivity;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Title:书单详情点击事件监听实现类
 */
@NBSInstrumented
public final class BookListDetailsClickListener implements android.view.View.OnClickListener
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
     * 构造函数
     */
    BookListDetailsClickListener(BookListSquareAdapter adapter, BookListTheme theme)
    {
        this.adapter = adapter;
        this.theme = theme;
    }

    /**
     * 点击事件。进入书单详情页面
     */
    @Override
    public final void onClick(View v)
    {
        // Instrumentation enter. The exit calls on the patched return and at the end keep it
        // paired on both paths.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // 补丁方法
        if (PatchProxy.proxy(new Object[]
                { v}, this, changeQuickRedirect, false, 26311, new Class[]
                { View.class}, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // 初始化启动意图
        Intent intent = new Intent(adapter.context, BookListDetailsActivity.class);
        // This is the only extra, so the intent carries no "position" value.
        intent.putExtra("book_id", theme.book_id);

        // 开启书单详情界面
        adapter.context.startActivity(intent);
        // Exit runs after startActivity on the normal path.
        NBSActionInstrumentation.onClickEventExit();
    }
}
