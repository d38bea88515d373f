/*
 * Handles the reply to the delete request. When the adapter's deleteBookListRequest passes
 * checkResponse, it posts a DeleteCreateBookList event with the stored position on the default
 * EventBus and then shows a success toast. A failed response produces no event and no message. The
 * adapter must already hold the request being checked when this callback runs.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.DeleteCreateBookList;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * Title:删除书单请求回调接口实现类
 */
public final class DeleteSuccessCallback implements ApiRequest.RequestCallback2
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
     * 构造函数
     */
    DeleteSuccessCallback(BookListSquareAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * 回调方法
     */
    @Override
    public final void callBack()
    {
        // 补丁方法
        if (PatchProxy.proxy(new Object[]
                {}, this, changeQuickRedirect, false, 26305, new Class[]
                {}, Void.TYPE).isSupported)
        {
            return;
        }

        // Failure branch is silent: nothing is posted or shown.
        if (adapter.deleteBookListRequest.checkResponse()) // 删除书单成功
        {
            DeleteCreateBookList dcbl = new DeleteCreateBookList();
            dcbl.deleteSuccess = true;
            dcbl.deletePosition = position;

            // Subscribers to DeleteCreateBookList on the default bus receive deleteSuccess true
            // and the position. This post happens before the toast.
            EventBus.getDefault().post(dcbl);

            ToastManager.getInstance(adapter.context).showText("删除书单成功"); // 提示删除书单成功
        }
    }
}
