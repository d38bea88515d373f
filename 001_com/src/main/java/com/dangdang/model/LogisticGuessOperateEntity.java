/*
 * Recommendation response with a request id and error fields. Through EntityMapper, transform maps
 * each RecommendOperateItemBean in reco_list to a BaseProductInfo by calling that bean's own
 * transform. getItems and setItems read and replace reco_list directly, without copying it.
 */
package com.dangdang.model;

import com.dangdang.buy2.model.EntityMapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class LogisticGuessOperateEntity implements EntityMapper<List<BaseProductInfo>> {

	private String request_id;
	private int errorCode;
	private String errorMsg;
	private static final int MAX_LIMIT = 50;
	private static final int MIN_LIMIT = 2;
	public static ChangeQuickRedirect changeQuickRedirect;

	private List<RecommendOperateItemBean> reco_list;

	@Override
	public List<BaseProductInfo> transform() {
		// A registered Robust patch supplies the list instead of the mapping below.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36675, new Class[0], List.class);
		if (result.isSupported) {
			return (List<BaseProductInfo>) result.result;
		}
		// A new list is built on each call. A null or empty reco_list gives an empty list rather
		// than null.
		List<BaseProductInfo> list = new ArrayList<>();
		if (reco_list != null && reco_list.size() > 0) {
			for (RecommendOperateItemBean item : reco_list) {
				// Mapping is one-to-one and keeps the order: three beans give three entries in the
				// same order.
				list.add(item.transform());
			}
		}
		return list;
	}

	public String getRequest_id() {
		return request_id;
	}

	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public List<RecommendOperateItemBean> getItems() {
		return reco_list;
	}

	public void setItems(List<RecommendOperateItemBean> reco_list) {
		this.reco_list = reco_list;
	}

}
