/*
 * Sends a helpful vote for one article to the feedlist controller with result_format "1", and
 * reports the error code through the base class.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class VideoDetailPraiseOperate extends ApiRequest2 {
	/**patch 插桩代码******/
	public static ChangeQuickRedirect changeQuickRedirect;
	/***   patch插桩代码******/
	private String articleId;
	private Context context;
	
	public VideoDetailPraiseOperate(Context context,String articleId){
		super(context);
		this.context=context;
		this.articleId=articleId;
	}
	
	@Override
	public void request(Map<String, String> params) {
		/**patch的插桩代码*/
		if(PatchProxy.proxy(new Object[]{params},this,changeQuickRedirect,false,32795,new Class[]{Map.class},Void.TYPE).isSupported){
			return;
		}
		/**patch的插桩代码*/
		params.put("a", "set-helpful");
		params.put("c", "feedlist");
		// The constructor's article id is sent as article_id. All values are put before
		// super.request runs.
		params.put("article_id", articleId);
		params.put("result_format", "1");
        super.request(params);
	}
	
	/**
	 * Unless PatchProxy reports that a redirect is supported and supplies its own result, this
	 * returns exactly the base class's error code.
	 */
	@Override
	public int getErrorCode() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,32796,new Class[0],Integer.TYPE);
		if(result.isSupported){
			return ((Integer)result.result);
		}
		return super.getErrorCode();
	}

}
