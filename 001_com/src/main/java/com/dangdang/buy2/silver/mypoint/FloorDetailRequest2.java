/*
 * Fetches one floor's detail for the my-point page and parses it into the SilverTaskListModel
 * exposed through the public floor field. setFloorInfo must run first. It keeps the task whose
 * pageSource and useLink become the enName and page_id headers, and it creates floor with the
 * task's style, link and layout key copied in. hanler then fills that same floor from the reply
 * and skips null replies.
 */
package com.dangdang.buy2.silver.mypoint;

import android.content.Context;

import com.dangdang.buy2.silver.model.SilverTaskListModel;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 电子银元账户根据楼层命令获取详细信息请求
 */
public final class FloorDetailRequest2 extends ApiRequest {

	public static ChangeQuickRedirect changeQuickRedirect;
	public SilverTaskListModel floor;
	private SilverTaskListModel.SilverTask floorInfo;

	public FloorDetailRequest2(Context context) {
		super(context);
	}

	public final void setFloorInfo(SilverTaskListModel.SilverTask floorInfo) {
		if (PatchProxy.proxy(new Object[]{floorInfo}, this, changeQuickRedirect, false, 20169, new Class[]{SilverTaskListModel.SilverTask.class}, Void.TYPE).isSupported) {
			return;
		}
		this.floorInfo = floorInfo;
		// A new model is built on every call, so any earlier parsed detail is dropped. With a null
		// task the model is still created, just without the copied fields.
		floor = new SilverTaskListModel();
		if (this.floorInfo != null) {
			floor.bgStyle = this.floorInfo.bgStyle;
			floor.useLink = this.floorInfo.useLink;
			floor.titleStyle = this.floorInfo.titleStyle;
			// pageSource serves both as the layout key here and as the enName header in request.
			floor.layoutKey = this.floorInfo.pageSource;
		}
	}

	@Override
	public final void request(Map<String, String> appendHeads) {
		if (PatchProxy.proxy(new Object[]{appendHeads}, this, changeQuickRedirect, false, 20170, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		appendHeads.put("a", "floor-detail");
		appendHeads.put("c", "my-point");
		// floorInfo is dereferenced here, so a non-null task must have been set beforehand.
		appendHeads.put("enName", floorInfo.pageSource);
		appendHeads.put("page_id", floorInfo.useLink);
		super.request(appendHeads);
	}

	@Override
	public final void hanler(JSONObject responseJson) {
		if (PatchProxy.proxy(new Object[]{responseJson}, this, changeQuickRedirect, false, 20171, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		if (CommonUtils.isNullJson(responseJson)) {
			return;
		}
		// floor is null only if setFloorInfo was never called, in which case the reply is not
		// parsed.
		if (floor != null) {
			floor.parser(responseJson);
		}
		super.hanler(responseJson);
	}
}
