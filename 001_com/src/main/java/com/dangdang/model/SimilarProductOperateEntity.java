/*
 * Response bean holding a request id, an error code and message, and a list of recommended items,
 * which transform maps into BaseProductInfo objects.
 */
package com.dangdang.model;

import com.dangdang.buy2.model.EntityMapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 「描　述」  浏览浮层 加车 返回bean
 */
public class SimilarProductOperateEntity implements EntityMapper<List<BaseProductInfo>>{
    private static final int MAX_LIMIT = 50;
    private static final int MIN_LIMIT = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public List<BaseProductInfo> transform() {
        // Robust's PatchProxy guard: when a loaded patch supports this method, the patch supplies
        // the list and the mapping below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36723, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Each item converts itself through its own transform, and the order is kept. A null or
        // empty items list yields an empty list, never null.
        List<BaseProductInfo> entityList = new ArrayList<>();
        if(items != null && items.size() > 0){
            for (RecommendOperateItemBean item : items) {
                entityList.add(item.transform());
            }
        }
        return entityList;
    }
    /** "request_id": "{请求id}" */
    private String request_id;
    public String getRequest_id() {
        return request_id;
    }
    /** 返回错误码， 0 是成功(当接口异常时) */
    private int errorCode;
    public int getErrorCode() {
        return errorCode;
    }
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
    /** 返回错误信息 */
    private String errorMsg;
    public String getErrorMsg() {
        return errorMsg;
    }
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Null until set, which transform tolerates.
     */
    private List<RecommendOperateItemBean> items;
    /** 取items*/
    public List<RecommendOperateItemBean> getItems() {
        return items;
    }

    /** 设置items */
    public void setItems(List<RecommendOperateItemBean> items) {
        this.items = items;
    }
}
