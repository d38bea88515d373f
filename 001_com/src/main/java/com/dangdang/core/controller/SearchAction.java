/*
 * Parses a search link into the bundle for the all-search page. The text between the first and
 * second "//" is split into key=value pairs that supply the keyword, cid, category, promotion and
 * recommendation values. The whole url's parameters are rebuilt into "filter_conditions". Events
 * are reported through ReportingAction, and markFinished is called on the early exits.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.utils.SchemeUrlUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class SearchAction extends ReportingAction{

    final PagerTransferAction pagerTransferAction;

    SearchAction(PagerTransferAction action, Context context, String requestData) {
        super(context, requestData);
        pagerTransferAction = action;
    }

    @Override
    public final Bundle buildBundle(String download_path, String schemeAction, int requestCode, String appKey) {
        // A url with no "//" is finished and rejected before any event is reported.
        if (!url.contains("//")) {
            markFinished();
            return null;
        }
        reportEvent(download_path,requestCode,appKey);
        String[] split = url.trim().split("//");
        if (split.length <= 0) {
            markFinished();
            return null;
        }
        String product_url = "";
        String cid = "";
        if (split.length >= 2) {

            Map<String, String> map = new HashMap<String, String>();
            String data = split[1];
            if (data.contains("&")) {
                String[] datas = data.split("&");
                if (datas[0].split("=").length > 1) {
                    product_url = datas[0].split("=")[1];
                }
                String[] datass = data.split("&");
                for (String str : datass) {
                    if (str.contains("=")) {
                        String flist[] = str.split("=");
                        if (flist.length > 1) {
                            // Only the text between the first and second '=' is kept, so "a=b=c"
                            // stores "b".
                            map.put(flist[0], flist[1]);
                        }
                    }
                }
                cid = "00";
            } else {// 只有名字
                if (data.split("=").length > 1) {
                    cid = data.split("=")[1];
                }
                product_url = cid;
                // cid ends as "00" on both branches; a "cid" pair in the map replaces it below, so
                // the example above yields cid "58".
                cid = "00";
            }
            if (TextUtils.isEmpty(cid)) {
                cid = "00";
            }
            Bundle bundle = new Bundle();
            if (url.contains("=")) {
                Map<String, String> filterMap = SchemeUrlUtils.parseParams(url);
                bundle.putString("filter_conditions", SchemeUrlUtils.buildQueryString(filterMap));
            }
            if (map.containsKey("category_name")) {
                String category_name = map.get("category_name");
                bundle.putString("category_name", category_name);
            }
            if (map.containsKey("cid")) {
                String cid_ = map.get("cid");
                bundle.putString("cid", cid_);
            } else {
                bundle.putString("cid", cid);
            }
            if (map.containsKey("promotion_id")) {
                String promotion_id = map.get("promotion_id");
                bundle.putString("promotion_id", promotion_id);
            }
            bundle.putString("action", "all_search");
            if (!TextUtils.isEmpty(product_url)) {
                bundle.putString("keyword", URLDecoder.decode(product_url));
            }
            // A "key" pair overrides the first-pair keyword; both values are URL-decoded with the
            // single-argument URLDecoder.decode.
            if (map.containsKey("key")) {
                String key = map.get("key");
                bundle.putString("keyword", URLDecoder.decode(key));
            }
            if (map.containsKey("recommendword")) {
                String recommendword = map.get("recommendword");
                bundle.putSerializable("recommendword", recommendword);
            }
            if (map.containsKey("filter_from")) {
                String filter_from = map.get("filter_from");
                bundle.putSerializable("filter_from", filter_from);
            }

            return bundle;
        }
        return null;
    }
}
