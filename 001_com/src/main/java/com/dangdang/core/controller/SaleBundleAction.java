/*
 * Turns the parameter map it is given into a sale bundle, passing the request data and the fixed
 * code 7025 to BaseMapTransferAction.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dangdang.utils.StringUtils;

import java.util.Map;

public final class SaleBundleAction extends BaseMapTransferAction {

    final PagerTransferAction pagerTransferAction;

    SaleBundleAction(PagerTransferAction action, Context context, String requestData) {
        super(context, requestData, 7025);
        pagerTransferAction = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> paramMap) {
        // The product id is read from "productid" but stored under "pid". Null comes back unless
        // both it and "saleprice" are non-empty.
        String pid = paramMap.get("productid");
        String saleprice = paramMap.get("saleprice");

        if (StringUtils.isEmpty(pid) || StringUtils.isEmpty(saleprice)) {
            return null;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("pid", pid);
            bundle.putString("saleprice", saleprice);
            return bundle;
        }
    }

}
