/*
 * Loads one page of silver-bell detail records and hands the reply to a SilverBellDetails parser
 * set through setDetailParser. Page index, page size and type are fixed at construction and sent
 * as decimal strings, together with "result_format" set to "1". getDetailParser returns that same
 * parser, so callers read the parsed records from it.
 */
package com.dangdang.buy2.silver.mypoint;

import android.content.Context;

import com.dangdang.buy2.silver.model.SilverBellDetails;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class SilverDetailRequest extends ApiRequest {
    private SilverBellDetails detailParser;
    private int pageIndex;
    private int pageSize;
    private int type;

    public SilverDetailRequest(Context context, int pageIndex, int pageSize, int type) {
        super(context);
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.type = type;
    }

    public final void setDetailParser(SilverBellDetails details) {
        this.detailParser = details;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20153, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // For example, pageIndex 2, pageSize 20 and type 0 add "2", "20" and "0". These entries
        // overwrite any same-named keys the caller already put in params.
        params.put("pageIndex", "" + this.pageIndex);
        params.put("pageSize", "" + this.pageSize);
        params.put("a", "silver-detail");
        params.put("c", "my-point");
        params.put("result_format", "1");
        params.put("type", "" + this.type);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 20154, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no parser set, the reply goes straight to the base handler. A null reply is passed
        // to parseDetails as it is.
        if (this.detailParser != null) {
            this.detailParser.parseDetails(json);
        }
        super.hanler(json);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public final SilverBellDetails getDetailParser() {
        return this.detailParser;
    }
}
