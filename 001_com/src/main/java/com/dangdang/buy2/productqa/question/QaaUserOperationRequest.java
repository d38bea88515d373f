/*
 * Sends a user operation of a given type for the question module, and parses nothing. The type is
 * fixed at construction, while originId and status come from their setters. Those setters must be
 * called before the request is built, or both values go out as 0.
 */
package com.dangdang.buy2.productqa.question;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import com.dangdang.request.ApiRequest;

/**
* QAA类型及操作设定
*/
public final class QaaUserOperationRequest extends ApiRequest {

	public static ChangeQuickRedirect patchRedirect;
	
	public QaaUserOperationRequest(Context context, int type) {
		super(context);
		this.type = type;
	}
	
	
	@Override
	public final void request(Map<String, String> param) {
		if (PatchProxy.proxy(new Object[] { param }, this, patchRedirect, false, 18335, new Class[] { Map.class }, void.class).isSupported) {
			return;
		}
		super.request(param);
		
		param.put("c", "question");
		param.put("a", "qaa-user-operation");
		param.put("type", String.valueOf(type));
		param.put("originId", String.valueOf(originId));
		param.put("status", String.valueOf(status));
	}
	
	public final void setOriginId(int originId) {
		this.originId = originId;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	private int type;
	private int originId;
	private int status;
}
