/*
 * Holds a page number, a source, a type and a lazily created string map of request parameters, set
 * through chained setters that return the same instance. withUrl builds one for page 1 that
 * carries the given URL under KEY_URL.
 */
package com.dangdang.buy2.legendfunny.helper;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class SearchParams {
	public static ChangeQuickRedirect patchRedirect;
	private int pageNo;
	private String source;
	private int type;
	/**
	 * Created on the first accepted putParam and null until then.
	 */
	private HashMap<String,String> params;

	public static SearchParams newInstance(){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],null,patchRedirect,true,14509,new Class[0],SearchParams.class);
		if(proxyResult.isSupported)return (SearchParams) proxyResult.result;
		return new SearchParams();
	}

	public final SearchParams setPageNo(int pageNo){
		this.pageNo = pageNo;
		return this;
	}

	public final SearchParams setSource(String source) {
		this.source = source;
		return this;
	}
	public final String getSource() {
		return source;
	}

	public final SearchParams setTypeDefault(){
		this.type = 102;
		return this;
	}

	public final int getType() {
		return type;
	}

	public final SearchParams putParam(String key,String value){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key,value},this,patchRedirect,false,14510,
				new Class[]{String.class,String.class},SearchParams.class);
		if(proxyResult.isSupported)return (SearchParams) proxyResult.result;
		// Keys or values that CommonUtils.isEmptyString rejects are skipped, and the instance is
		// returned unchanged.
		if(CommonUtils.isEmptyString(key)||CommonUtils.isEmptyString(value))return this;
		if(params== null){
			params = new HashMap<>();
		}
		params.put(key,value);
		return this;
	}

	public final int getPageNo() {
		return pageNo;
	}

	public final String getParam(String key){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key},this,patchRedirect,false,14511,new Class[]{String.class},String.class);
		if(proxyResult.isSupported)return (String) proxyResult.result;
		// Returns an empty string when no parameter was ever stored, but null for a missing key
		// once the map exists.
		if(params!= null){
			return params.get(key);
		}
		return "";
	}

	public static SearchParams withUrl(String url){
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url},null,patchRedirect,true,14512,new Class[]{String.class},SearchParams.class);
		if(proxyResult.isSupported)return (SearchParams) proxyResult.result;
		SearchParams params = SearchParams.newInstance();
		// pageNo is set directly; type stays 0 and source stays null unless set later.
		params.pageNo = 1;
		params = params.putParam("KEY_URL",url);
		return params;
	}
}
