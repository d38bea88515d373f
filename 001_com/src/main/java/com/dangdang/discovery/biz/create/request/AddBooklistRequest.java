/*
 * Builds the POST parameters for creating a book list. setParams stores a title, content, cover
 * image id and list of books. request then copies them into the parameter map after the base
 * request has run. Each book becomes a JSON object of product id and recommendation text, and the
 * list goes out as one JSON array string under "products".
 */
package com.dangdang.discovery.biz.create.request;

import android.content.Context;

import com.dangdang.discovery.biz.create.model.ProductItem2;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class AddBooklistRequest extends ApiRequest2 {
	public static ChangeQuickRedirect redirect;
	private String title;
	private String content;
	private String coverImgId;
	private List<ProductBook> productBooks;

	public AddBooklistRequest(Context context) {
		super(context);
		setRequestPost(true);
	}

	/**
	 * Must be called before request; any field left unset is written to the map as a null value.
	 */
	public final void setParams(String title, String content, String coverImgId, List<ProductBook> productBooks) {
		this.title = title;
		this.content = content;
		this.coverImgId = coverImgId;
		this.productBooks = productBooks;
	}

	public final void request(Map<String, String> paramsMap) {
		// When the patch proxy reports the call as handled, the method returns without touching
		// the map.
		if (PatchProxy.proxy(new Object[]{paramsMap}, this, redirect, false, 30941, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		super.request(paramsMap);
		paramsMap.put("title", this.title);
		paramsMap.put("content", this.content);
		paramsMap.put("coverImgId", this.coverImgId);
		List productItemsList = new ArrayList();
		// A null or empty list skips this loop, so "products" is sent as the empty array "[]".
		if (this.productBooks != null && this.productBooks.size() > 0) {
			Iterator bookIterator = this.productBooks.iterator();
			while (bookIterator.hasNext()) {
				ProductBook productBook = (ProductBook) bookIterator.next();
				ProductItem2 pl = new ProductItem2();
				pl.productId = productBook.product_id;
				pl.intro = productBook.recommendText;
				productItemsList.add(pl);
			}
		}
		JSONArray productItemsJSONArray = new JSONArray();
		for (int i = 0; i < productItemsList.size(); i++) {
			// The try sits inside the loop, so one failing item is dropped while the rest are
			// still added.
			try {
				JSONObject itemObj = new JSONObject();
				// Putting a null value removes the key, so a book without recommendation text
				// yields an object with only "id".
				itemObj.put("id", ((ProductItem2) productItemsList.get(i)).productId);
				itemObj.put("intro", ((ProductItem2) productItemsList.get(i)).intro);
				productItemsJSONArray.put(itemObj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Two books give a string such as [{"id":"p1","intro":"good"},{"id":"p2","intro":"fine"}].
		paramsMap.put("products", NBSJSONArrayInstrumentation.toString(productItemsJSONArray));
	}

	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, redirect, false, 30942, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
	}

	public final String getGatewayUrl(Map<String, String> entityParamsMap) {
		return "/jcomment/faxian/add-booklist?";
	}
}
