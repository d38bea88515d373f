/*
 * Loads a book list's details. request() asks for book-detail for one book_id with image size h,
 * and hanler() turns the response into a BookListTheme and a list of BookListProduct, read through
 * getTheme and getProducts. Parsing ends early when data or data.result is absent. products stays
 * null unless the products array has at least one entry. A task object in the response is handed
 * to the task event dispatcher before the book info is read.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.task.communitytask.TaskEventDispatcher;
import com.dangdang.discovery.biz.booklist.model.BookListProduct;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// 书单详情请求
public final class BookListDetailRequest extends ApiRequest2 {

	public static ChangeQuickRedirect changeQuickRedirect;

	private String bookId;

	private BookListTheme theme;
	
	private List<BookListProduct> products;
	
	public BookListDetailRequest(Context context, String bookId) {
		super(context);
		this.bookId = bookId;
	}
	
	@Override
	public final void request(Map<String, String> params) {
		// 热修复补丁已处理时直接返回
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 30672, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		super.request(params);
		params.put("c", "faxian");
		params.put("a", "book-detail");
		params.put("book_id", bookId);
		params.put("img_size", "h");
	}
	
	@Override
	public final void hanler(JSONObject response) {
		if (PatchProxy.proxy(new Object[] { response }, this, changeQuickRedirect, false, 30673, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(response);

		JSONObject data = response.optJSONObject("data");
		// NULL.equals is true for a missing key as well as for JSON null, so both end parsing here
		// with theme and products untouched.
		if (JSONObject.NULL.equals(data)) {
			return;
		}

		JSONObject resObj = data.optJSONObject("result");
		if (JSONObject.NULL.equals(resObj)) {
			return;
		}
		
		// 任务统计
		JSONObject task = response.optJSONObject("task");
		if (!JSONObject.NULL.equals(task)) {
			TaskEventDispatcher.getInstance().handleJson(response);
		}
		
		JSONObject bookInfo = resObj.optJSONObject("bookinfo");
		if(bookInfo != null){
			theme = BookListTheme.getBookListThreme(bookInfo);
		}
		
		// Null or empty wish_num and comment_num become "0", since TextUtils.isEmpty covers both.
		// For example, wish_num "" becomes "0" while comment_num "12" stays.
		if (theme != null) {
			if (TextUtils.isEmpty(theme.wish_num)) {
				theme.wish_num = "0";
			}
			if (TextUtils.isEmpty(theme.comment_num)) {
				theme.comment_num = "0";
			}
		}
		
		JSONArray productsArray = resObj.optJSONArray("products");
		if (productsArray == null || productsArray.length() == 0) {
			return;
		}
		// A fresh list is built for each response that reaches here, so products never mixes items
		// from two responses.
		products = new ArrayList<BookListProduct>();
		for (int i = 0; i < productsArray.length(); i++) {
			JSONObject obj = productsArray.optJSONObject(i);
			// 商品列表 BookListProduct
			BookListProduct product = new BookListProduct();
			// optString returns "" for a missing key, so absent fields become empty strings rather
			// than null. Likewise optBoolean below gives false when is_ebook is missing.
			product.book_id = obj.optString("book_id");
			product.cust_id = obj.optString("cust_id");
			product.product_id = obj.optString("product_id");
			product.product_content = obj.optString("product_content");
			product.creation_date = obj.optString("creation_date");
			product.capitalNum = obj.optString("capitalNum");
			product.product_name = obj.optString("product_name");
			product.author_name = obj.optString("author_name");
			product.publisher = obj.optString("publisher");
			product.img_url = obj.optString("img_url");
			product.original_price = obj.optString("original_price");
			product.total_review_count = obj.optString("total_review_count");
			product.average_score = obj.optString("average_score");
			product.average_score_for_float = obj.optString("average_score_for_float");
			product.stock_status = obj.optString("stock_status");
			//电子书
			product.is_ebook = obj.optBoolean("is_ebook");

			// 商品的价格显示
			JSONObject priceObj = obj.optJSONObject("new_price");
			// new_price stays null on a product whose entry has no new_price object, so readers
			// have to check it before use.
			if (null != priceObj) {
				BookListProduct.NewPrice price = new BookListProduct.NewPrice();
				price.price_1 = priceObj.optString("price_1");
				price.show_price_name = priceObj.optString("show_price_name");

				product.new_price = price;
			}
			products.add(product);
		}
		return;
	}

	public final BookListTheme getTheme() {
		return theme;
	}
	
	public final List<BookListProduct> getProducts(){
		return products;
	}
}
