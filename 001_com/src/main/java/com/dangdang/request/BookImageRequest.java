/*
 * Posts an order id with the user's nickname and avatar to a fixed book-letter gateway path. The
 * reply is parsed into a BookImageModel holding a button text and at most three letter styles. The
 * constructor switches the request to POST, and hanler() makes a new model on each non-null reply.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.model.BookImageModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 手机图画的接口
 */
public final class BookImageRequest extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * 存放得到的数据
	 */
	public BookImageModel bookImage;
	private String orderId;
	
	public BookImageRequest(Context context, String orderId) {
		super(context);
		this.orderId = orderId;
		// Set in the constructor, so every request from this instance goes out as POST.
		this.setRequestPost(true);
	}
	
	@Override
	public void request(Map<String, String> data) {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32267, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		super.request(data);
		data.put("order_id", orderId);
		data.put("nick_name", AppPreferences.getUserNickname(mContext));
		// Requires LoginStore to hold login info for the avatar lookup.
		data.put("avatar", LoginStore.getInstance(mContext).getLoginInfo().getCust_img());
        data.put("ua", "android");
        data.put("ct", "android");
	}

	@Override
	public void hanler(JSONObject data) {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32268, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(data);
		if (data == null) {
			return;
		}

		// A fresh model on each reply means bookImage reflects only the latest reply, even when it
		// has no letter list.
		bookImage = new BookImageModel();

		JSONObject result = data.optJSONObject("result");
		if(result!=null){
			bookImage.buttonDesc = result.optString("buttonDesc");
		}

		JSONArray jsonArray = data.optJSONArray("bookLetterList");
		// A missing or empty list leaves bookLetterList as the model creates it.
		if (jsonArray == null || jsonArray.length() <= 0) {
			return;
		}

		for (int i = 0, count = jsonArray.length(); i < count; i++) {
			// Indices 0 to 2 are read, and at index 3 the method returns. So at most three letters
			// are added, and a null entry still uses up one of those indices.
			if (i > 2) {//最多显示3个.
				return;
			}
			JSONObject struct = jsonArray.optJSONObject(i);
			if (struct != null) {
				BookImageModel.BookLetterModel bookLetter = new BookImageModel.BookLetterModel();
				bookLetter.styleName = struct.optString("styleName", "");
				bookLetter.styleUrl = struct.optString("styleUrl", "");
				bookLetter.bookImageUrl = struct.optString("bookImageUrl", "");
				bookImage.bookLetterList.add(bookLetter);
			}
		}
	}

	@Override
	public String getGatewayUrl(Map<String, String> data) {
		// The same path is returned whatever the map holds.
		return "/mina/bookletter/get_bl?";
	}
}
