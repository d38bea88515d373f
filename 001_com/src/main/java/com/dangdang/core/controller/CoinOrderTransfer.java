package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/* 币订单记录  */
public final class CoinOrderTransfer extends BaseTransferAction
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;

	CoinOrderTransfer(PagerTransferAction action, Context moduleContext, String url) {
		super(moduleContext, url);
		this.action = action;
	}

	@Override
	public boolean isHandledLocally(){
		return true;
	}

	@Override
	public Bundle buildBundle(String source,String trace,int pageId,String extStr) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{source, trace, pageId, extStr}, this, changeQuickRedirect, false, 28179,
				new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// Links lacking "//" call markFinished and produce no Bundle.
		if (!url.contains("//")) {
			markFinished();
			return null;
		}

		//coinorder://type=all
		//coinorder://type=processing
		//coinorder://type=wait
		//coinorder://type=publish
		//coinorder://type=winner
		String typeCoin = url.replace("coinorder://type=", "");
		String typeCoinOrder = typeCoin;
		if(typeCoin.equals("all"))
			typeCoinOrder = "0";
		else if(typeCoin.equals("processing"))
			typeCoinOrder = "1";
		else if(typeCoin.equals("wait"))
			typeCoinOrder = "2";
		else if(typeCoin.equals("publish"))
			typeCoinOrder = "3";
		else if(typeCoin.equals("winner"))
			typeCoinOrder = "4";

		Bundle b = new Bundle();
		b.putString("status", typeCoinOrder);

		// Debug output only, written after the Bundle is filled.
		AppLogger.debug("startCoin", url);
		return b;
	}
}
