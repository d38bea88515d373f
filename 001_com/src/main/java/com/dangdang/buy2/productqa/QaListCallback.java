/*
 * Applies one page of the question-list response to a Q&A list fragment. New items are appended to
 * the fragment's list. The response tag is reported to a listener on the first page only. The
 * fragment is then told how many items arrived, and a failed response shows the error view
 * instead.
 */
package com.dangdang.buy2.productqa;

import com.dangdang.buy2.productqa.request.QuestionListRequest;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QaListCallback implements ApiRequest2.RequestCallback
{
	final MyQABaseFragment fragment;
	final QuestionListRequest request;

	QaListCallback(MyQABaseFragment fragment, QuestionListRequest request)
	{
		this.fragment = fragment;
		this.request = request;
	}

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is done once the fragment is inactive, so a late response cannot change its
        // views.
        if(!fragment.isActive()) return;
        if(request.checkResponse()){
            fragment.newItems = request.getList();
            if (fragment.newItems != null) {
                // Appended rather than replaced, so earlier pages stay in the list.
                fragment.items.addAll(fragment.newItems);
                String s = request.getTag();
                // Only page 1 reports the tag, so later pages never change it.
                if(fragment.tagListener != null && fragment.page == 1)
                    fragment.tagListener.onTagChanged(s);
                // Gets this page's count alone; for example, 10 new items after 20 already loaded
                // passes 10.
                fragment.onDataLoaded(fragment.newItems.size(), s);
            }
        }else{
            // 0 is View.VISIBLE. A good response with a null list shows neither data nor the error
            // view.
            ViewUtils.setVisibility(fragment.errorView, 0);
        }
    }
}
