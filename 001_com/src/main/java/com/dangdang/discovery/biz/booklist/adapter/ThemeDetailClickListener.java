/*
 * Launches the book list details screen for a clicked theme, passing its book_id and the item
 * position as intent extras. The adapter's context is used to build and start the intent. That
 * context is then cast to NormalActivity, and when its page ID equals 1874 a detailed event is
 * recorded with a booklistdetail URI. A patch redirect that reports itself handled skips the
 * launch and the logging.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.biz.booklist.activity.BookListDetailsActivity;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Title: 打开书单详情点击事件监听实现类
 */
@NBSInstrumented
public final class ThemeDetailClickListener implements android.view.View.OnClickListener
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
    ThemeDetailClickListener(BookListSquareAdapter adapter, BookListTheme theme, int position)
    {
        // All three references are final, so the listener stays bound to the item it was created
        // for.
        this.adapter = adapter;
        this.theme = theme;
        this.position = position;
    }

    /**
     * 点击事件。进入书单详情页面
     */
    @Override
    public final void onClick(View v)
    {
        // Instrumentation enter. Both the patched return and the normal end call the matching
        // exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // 补丁方法
        if (PatchProxy.proxy(new Object[]
                { v}, this, changeQuickRedirect, false, 26314, new Class[]
                { View.class}, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // 初始化启动意图
        Intent intent = new Intent(adapter.context, BookListDetailsActivity.class);
        intent.putExtra("book_id", theme.book_id);
        // The item position goes out with the book_id under the "position" key.
        intent.putExtra("position", position);

        // 开启书单详情界面
        adapter.context.startActivity(intent);

        // 统计代码
        if (((NormalActivity) adapter.context).getPageID() == 1874)
        {
            DebugLog.logEventDetailed(adapter.context, 1874, 6870, "booklistdetail://book_id=" + theme.book_id, "", 0, "");
        }
        // Closes the instrumentation on the normal path.
        NBSActionInstrumentation.onClickEventExit();
    }
}
