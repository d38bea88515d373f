package com.dangdang.discovery.biz.create.activity;

import com.dangdang.request.ApiRequest;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.editvideo.PostVideoEvent;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.create.request.AddVideoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class PublishResultCallback
    implements ApiRequest.RequestCallback2
{
    public static ChangeQuickRedirect patchRedirect;

    final PostVideoActivity activity;

    final AddVideoRequest response;

    PublishResultCallback(PostVideoActivity postvideoactivity, AddVideoRequest publishvideorequest)
    {
        activity = postvideoactivity;
        response = publishvideorequest;
    }

    @Override
    public void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30831, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if (response.checkResponse())
        {
            ToastManager.getInstance(activity.mContext).show("\u53d1\u5e03\u89c6\u9891\u6210\u529f");
            UrlDispatcher.getInstance().build(activity.mContext, "mycommunity://").start();
            // The event is posted before finish. mContext must be a NormalActivity for the cast
            // that ends the screen.
            EventBus.getDefault().post(new PostVideoEvent());
            ((NormalActivity)activity.mContext).finish();
            return;
        } else
        {
            ToastManager.getInstance(activity.mContext).show(response.getErrorMsg());
            return;
        }
    }
}
