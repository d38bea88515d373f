/*
 * Sends an interest edit to the faxian controller with the caller's interest id and edit type as
 * request values, and parses no reply of its own.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/** 编辑兴趣的请求，editType 由调用方传入*/
public class RichSubmitInterestsOperate extends ApiRequest2 {
	/**patch 插桩代码******/
	public static ChangeQuickRedirect changeQuickRedirect;
	/***   patch插桩代码******/
	private String interestId,mEditType;

	public RichSubmitInterestsOperate(Context context,String id,String editType) {
		super(context);
		this.interestId = id;
		this.mEditType = editType;
	}

	@Override
	public void request(Map<String, String> params) {
		/**patch的插桩代码*/
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32789, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        /**patch的插桩代码*/
		params.put("a", "attention-edit-interests");
		params.put("c", "faxian");
		params.put("editType", mEditType);
		params.put("editInterests", interestId);
		super.request(params);
	}

}
