/*
 * Shared base for the paged "my" question lists. It stores the page and a page size of 10, and
 * puts both into the request map after ApiRequest.request. It also exposes the questions list that
 * the subclasses' hanler methods replace.
 */
package com.dangdang.buy2.productqa.question;

import android.content.Context;

import com.dangdang.buy2.productqa.model.QaItem;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

public abstract class MyQuestionListRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected int pageSize;
    protected int page;
    /**
     * Starts empty, and the shown subclasses only ever assign new lists, so getQuestions never
     * returns null.
     */
    protected ArrayList<QaItem> questions = new ArrayList<>();

    public MyQuestionListRequest(Context context, int page) {
        super(context);
        this.page = page;
        this.pageSize = 10;
    }

    @Override
    public void request(Map<String, String> request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 18312, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        super.request(request);
        request.put("page", String.valueOf(this.page));
        request.put("pageSize", String.valueOf(this.pageSize));
    }

    @Override
    public abstract String getTag();

    public final ArrayList<QaItem> getQuestions() {
        return this.questions;
    }

}
