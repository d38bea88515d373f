/*
 * Requests the detail of one want-read product and parses it into a single product model and a
 * list of reader models. The constructor fixes the product id. request adds it, with the action
 * and controller, after the base has filled its values. hanler builds the model and list that
 * getWantReadModel and getDataList return.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.RichWantReadModel;
import com.dangdang.discovery.biz.richdiscovery.model.RichWantReadersModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** 获取想读详情及想读用户列表数据的操作*/
public class RichWantReadDetailOperate extends ApiRequest2 {
	/**patch 插桩代码******/
	public static ChangeQuickRedirect changeQuickRedirect;
	/***   patch插桩代码******/
	private List<RichWantReadersModel> mList = new ArrayList<RichWantReadersModel>();
	/**
	 * Null until a reply contains wantReadInfo. Only image, name, author and product id are
	 * filled, so the model's other fields keep their defaults.
	 */
	private RichWantReadModel wantReadModel;
	private String productId;

	public RichWantReadDetailOperate(Context context, String productId) {
		super(context);
		this.productId = productId;
		
	}

	@Override
	public void request(Map<String, String> params) {
		/**patch的插桩代码*/
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32791, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        /**patch的插桩代码*/
		super.request(params);
		// Put after super.request, so these keys replace any same-named values the base wrote.
		params.put("a", "get-wantread-details");
		params.put("c", "faxian");
		params.put("productId", productId);
	}

	@Override
	public void hanler(JSONObject dataObject) {
		/**patch的插桩代码*/
		if(PatchProxy.proxy(new Object[]{dataObject},this,changeQuickRedirect,false,32792,new Class[]{JSONObject.class},Void.TYPE).isSupported){
			return;
		}
		/**patch的插桩代码*/
		super.hanler(dataObject);
		JSONObject dataJson = dataObject.optJSONObject("data");
		// A reply with no data object leaves both the product model and the reader list as they
		// were.
		if (dataJson == null) {
			return;
		}

		JSONObject wantReadJson = dataJson.optJSONObject("wantReadInfo");
		if (wantReadJson != null) {
			wantReadModel = new RichWantReadModel();
			wantReadModel.wantReadImage = wantReadJson.optString("wantReadImage");
			wantReadModel.wantReadName = wantReadJson.optString("wantReadName");
			wantReadModel.wantReadAuthor = wantReadJson.optString("wantReadAuthor");
			wantReadModel.wantReadProductId = wantReadJson.optString("wantReadProductId");
		}

		// Each entry that is a JSON object becomes one reader model, added to mList in reply
		// order. optJSONObject gives null for other entries, and those are skipped.
		JSONArray infoArray = dataJson.optJSONArray("wantReadCustomersList");
		if (infoArray != null && infoArray.length() > 0) {
			for (int i = 0; i < infoArray.length(); i++) {
				JSONObject itemJson = infoArray.optJSONObject(i);
				if (itemJson == null) {
					continue;
				}
				RichWantReadersModel model = new RichWantReadersModel();
				model.customerAvatar = itemJson.optString("customerAvatar");
				model.customerName = itemJson.optString("customerName");
				model.customerJumpUrl = itemJson.optString("customerJumpUrl");
				
				mList.add(model);
			}
		}
	}

	public RichWantReadModel getWantReadModel() {
		return wantReadModel;
	}

	public List<RichWantReadersModel> getDataList() {
		return mList;
	}

}
