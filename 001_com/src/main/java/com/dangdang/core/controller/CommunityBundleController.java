/*
 * Opens the community reading list in a web view. It logs the event and picks a base URL by build
 * type and a stored domain flag. It then appends shared query parameters through UrlBuilder and
 * returns extras carrying that URL, the original route url and a show-title flag. The base-URL
 * lookup has its own hot-patch check against UrlBuilder, so a patch can supply the address.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CommunityBundleController extends Route {
	public static ChangeQuickRedirect patchRedirect;

	final Context context;

	final String query;

	CommunityBundleController(final PagerTransferAction transferAction, final Context context, final String url, final Context context2, final String query) {
		super(context, url);
		this.transferAction = transferAction;
		this.context = context2;
		this.query = query;

	}

	@Override
	public final Bundle createExtras(String actionType, String fromIFID, int key, String fromAndToActivityID) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{actionType, fromIFID, Integer.valueOf(key), fromAndToActivityID}, this, patchRedirect, false, 23800, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEventDetailed(context, key, 7101, query, fromAndToActivityID, 0, actionType, fromIFID);

		// The capacity of 288 only presizes the buffer; it stays empty until the chosen base URL
		// is appended.
		StringBuffer h5Url = new StringBuffer(288);
		// community reading list URL, chosen by build type and domain flag
		PatchProxyResult urlResult = PatchProxy.proxy(new Object[]{context}, null, UrlBuilder.changeQuickRedirect, true, 33383, new Class[]{Context.class}, String.class);
		// A static patch on UrlBuilder, when present, supplies the URL; the call passes null as
		// target because it is static, and the selection below is then skipped.
		String communityUrl;
		if (urlResult.isSupported) {
			communityUrl = (String) urlResult.result;
		} else if (!AppConfig.isDebug(context)) {
			communityUrl = "http://community.shop.example/index.php?c=reading&a=getList";
			DebugLog.debug("ShopApp", "url:".concat(String.valueOf("http://community.shop.example/index.php?c=reading&a=getList")));
		} else {
			// In debug builds, flag "0" and "1" select the two non-production hosts and "4" the
			// production host. Any other flag leaves an empty base, so only the common parameters
			// end up in the url extra.
			String domainFlag = AppPreferences.getDomainFlag(context);
			communityUrl = domainFlag.equals("0") ? "http://stcommunity.shop.example/index.php?c=reading&a=getList"
					: domainFlag.equals("1") ? "http://testcommunity.shop.example/index.php?c=reading&a=getList"
					: domainFlag.equals("4") ? "http://community.shop.example/index.php?c=reading&a=getList" : "";
		}
		// appendCommonParams extends the buffer and returns it; that result becomes the url extra.
		StringBuffer fullUrl = UrlBuilder.appendCommonParams(h5Url.append(communityUrl), context);
		Bundle extra = new Bundle();
		extra.putString("url", fullUrl.toString());
		// action_webview carries the raw route url given to Route.
		extra.putString("action_webview", url);
		extra.putBoolean("is_show_title", true);
		return extra;
	}

	final PagerTransferAction transferAction;
}
