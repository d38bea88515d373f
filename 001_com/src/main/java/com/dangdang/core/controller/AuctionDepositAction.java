/*
 * Builds the deposit-balance web page for a BaseTransferAction whose isHandledLocally reports
 * true. buildBundle composes a secure auction.php URL and adds the common parameters and a fixed
 * action. It returns the URL with title and auction flags. Unlike most routes in this package,
 * nothing is logged here, and the type, typeId, pageId and destUrl arguments are not used.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 保证金余额页<br>
 */
public final class AuctionDepositAction extends BaseTransferAction {

    final PagerTransferAction action;

    final Context context;
    public static ChangeQuickRedirect changeQuickRedirect;



    AuctionDepositAction(PagerTransferAction action,Context context,String largeUrl, Context context2) {
        super(context,largeUrl);
        this.action=action;
        this.context = context2;
    }


    @Override
    public final boolean isHandledLocally(){
        return true;
    }

    @Override
    public final Bundle buildBundle(String type, String typeId, int pageId, String destUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type,typeId, pageId, destUrl}, this, changeQuickRedirect, false, 23725, new Class[]{String.class,String.class,int.class,String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }




        StringBuffer url = new StringBuffer(288);

        // The secure base comes from the path, the context and the myrecognizancebalance key with
        // Boolean.TRUE.
        url = UrlBuilder.appendSecureUrl(url,"/auction.php?", context,"myrecognizancebalance",Boolean.TRUE);// 拼接SecureUrl
        url = UrlBuilder.appendCommonParams(url,context,true);// 拼接基本参数

        // The action parameter is appended last, after the common parameters.
        url = UrlBuilder.appendParam(url,"action=my_recognizance_deposit");

        Bundle bundle = new Bundle();
        bundle.putString("url", url.toString());
        bundle.putString("action_webview", this.url);
        bundle.putBoolean("is_show_title",true);
        // is_auction is also set by the pintuan-host routes here, but not by the activity routes.
        bundle.putBoolean("is_auction",true);
        return bundle;
    }
}
