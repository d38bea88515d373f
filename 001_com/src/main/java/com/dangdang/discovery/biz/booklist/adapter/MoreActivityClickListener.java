/*
 * Opens the "more" page for a square section when clicked. The section model's typeName, typeId
 * and type go into an intent for BookListSquareMoreActivity. Before launching, it logs a detailed
 * event whose last argument is the first entry of typeNames. Unlike the details listeners, this
 * statistics call has no page ID check and runs before startActivity.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.biz.booklist.activity.BookListSquareMoreActivity;
import com.dangdang.discovery.biz.booklist.model.SquareModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Title:打开书单广场更多页面的点击事件监听实现类
 */
@NBSInstrumented
public final class MoreActivityClickListener implements View.OnClickListener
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
    final SquareModel model;
    /**
     * 参数变量
     */
    final String[] typeNames;

    /**
     * 构造函数
     */
    MoreActivityClickListener(BookListSquareAdapter adapter, SquareModel model, String[] typeNames)
    {
        this.adapter = adapter;
        this.model = model;
        // Only index 0 is read, so the array must have at least one element or onClick throws.
        this.typeNames = typeNames;
    }

    /**
     * 点击事件。打开更多书单页面
     */
    @Override
    public final void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // 补丁方法
        if (PatchProxy.proxy(new Object[]
                { v}, this, changeQuickRedirect, false, 26301, new Class[]
                { View.class}, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // 初始化启动意图
        Intent intent = new Intent(adapter.context, BookListSquareMoreActivity.class);
        // The keys "typeName", "typeId" and "type" must match the ones the target activity reads.
        intent.putExtra("typeName", model.typeName);
        intent.putExtra("typeId", model.typeId);
        intent.putExtra("type", model.type);

        // 统计代码
        DebugLog.logEventDetailed(this.adapter.context, 1874, 6905, "", "", 0, this.typeNames[0]);

        // 打开更多页面
        adapter.context.startActivity(intent);
        // Reached only after startActivity, closing the instrumentation entered above.
        NBSActionInstrumentation.onClickEventExit();
    }
}
