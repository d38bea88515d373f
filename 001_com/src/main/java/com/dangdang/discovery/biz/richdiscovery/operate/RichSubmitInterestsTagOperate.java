/*
 * Sends the same interest-edit action as the variant that takes an edit type, but always with
 * editType "1", so only the interest id comes from the caller.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/** 编辑兴趣的请求，editType 固定为 1*/
public class RichSubmitInterestsTagOperate extends ApiRequest2 {
	/**patch 插桩代码******/
	public static ChangeQuickRedirect changeQuickRedirect;
	/***   patch插桩代码******/
	private Context context;
	private String interestid;

	public RichSubmitInterestsTagOperate(Context context,String interestid) {
		super(context);
		this.context = context;
		this.interestid=interestid;
	}

	@Override
	public void request(Map<String, String> params) {
		/**patch的插桩代码*/
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32790, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        /**patch的插桩代码*/
		params.put("a", "attention-edit-interests");
		params.put("c", "faxian");
		// The edit type is fixed here. A different editType needs the operation that takes it as a
		// constructor argument.
		params.put("editType", "1");
		// The id from the constructor goes out unchanged as editInterests, before super.request
		// handles the map.
		params.put("editInterests", interestid);
		super.request(params);
	}

}
