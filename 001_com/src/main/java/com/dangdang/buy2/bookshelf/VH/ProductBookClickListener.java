/*
 * Handles taps on a book row's two status icons. A tap on the selected icon sends a request that
 * deletes the book from the collection. A tap on the unselected icon sends an import request
 * carrying the book as a one-element JSON array. Each request shows loading and toasts, then
 * reports to a callback that updates the model and starts the matching animation. Taps are dropped
 * while an animation runs or when the row has no model tag.
 */
package com.dangdang.buy2.bookshelf.VH;

import android.view.View;

import com.dangdang.buy2.bookshelf.model.ProductBookModel;
import com.dangdang.buy2.bookshelf.request.DeleteCollectBookRequest;
import com.dangdang.buy2.bookshelf.request.ImportBookBySearchRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class ProductBookClickListener implements View.OnClickListener{
	final ProductBookVH vh;
	ProductBookClickListener(ProductBookVH vh){
		this.vh = vh;
	}

	public static ChangeQuickRedirect quickRedirect;
	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[] { view }, this, quickRedirect, false, 6996, new Class[] { View.class }, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return; 
		}
		   
		// The model comes from the row's itemView tag set in onBind, not from the tapped icon.
		ProductBookModel tag = (ProductBookModel)vh.itemView.getTag();
		if (tag == null) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		if (view == vh.selectedStatus) {
			// This check uses ProductBookVH's quickRedirect with the holder as target, separate
			// from the listener's own check above.
			if (PatchProxy.proxy(new Object[] { tag }, vh, ProductBookVH.quickRedirect, false, 6988, new Class[] { ProductBookModel.class }, void.class).isSupported) {
				NBSActionInstrumentation.onClickEventExit();
				return; 
			}
			
			// Ignoring taps mid-animation keeps a second request from starting before the icons
			// settle.
			if (vh.animating) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			
			DeleteCollectBookRequest request = new DeleteCollectBookRequest(vh.context, tag.bookId);
			request.setShowLoading(true);
			request.setShowToast(true);
			request.asyncRequest(new DeselectResponseCallback(vh, request, tag));
	    } else if (view == vh.unselectedStatus) {
	    	if (PatchProxy.proxy(new Object[] { tag }, vh, ProductBookVH.quickRedirect, false, 6987, new Class[] { ProductBookModel.class }, void.class).isSupported) {
				NBSActionInstrumentation.onClickEventExit();
				return; 
			}
			
			if (vh.animating) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
	    	
			// The payload is an array holding one object with bookId, bookName and imageUrl keys.
			// A JSONException is only logged, and the object is still sent with whatever keys were
			// put before it.
			JSONArray bookArray = new JSONArray();
			JSONObject bookItem = new JSONObject();
			try {
				bookItem.put("bookId", tag.bookId);
				bookItem.put("bookName", tag.bookName);
				bookItem.put("imageUrl", tag.bookImageUrl);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			bookArray.put(bookItem);
			ImportBookBySearchRequest request = new ImportBookBySearchRequest(vh.context, NBSJSONArrayInstrumentation.toString(bookArray));
			request.setShowLoading(true);
			request.setShowToast(true);
			request.asyncRequest(new SelectResponseCallback(vh, request, tag));
	    }
		NBSActionInstrumentation.onClickEventExit();
	}
}
