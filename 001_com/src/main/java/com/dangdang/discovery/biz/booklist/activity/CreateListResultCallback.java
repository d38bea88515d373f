/*
 * Ends the create-book-list flow once activity.uploadRequest completes. On a valid response it
 * shows a success toast, posts a CreateNewBookList with createSuccess set on EventBus, and closes
 * CreateBookListActivity. Otherwise it shows the request's error message and leaves the form open
 * for another attempt.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.business.model.CreateNewBookList;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class CreateListResultCallback
    implements ApiRequest2.RequestCallback
{

    public static ChangeQuickRedirect patchRedirect;
    final CreateBookListActivity activity;

    CreateListResultCallback(CreateBookListActivity createbooklistactivity)
    {
        activity = createbooklistactivity;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30488, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if (activity.uploadRequest.checkResponse())
        {
            ToastManager.getInstance(activity.mContext).show("\u521B\u5EFA\u4E66\u5355\u6210\u529F");
            CreateNewBookList createnewbooklist = new CreateNewBookList();
            createnewbooklist.createSuccess = true;
            // The event is posted before finish(), so EventBus subscribers are told of the new
            // list before this activity is closed.
            EventBus.getDefault().post(createnewbooklist);
            activity.finish();
        } else
        {
            activity.showToast(activity.uploadRequest.getErrorMsg());
        }
    }
}
