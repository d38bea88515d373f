package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.utils.Md5Utils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Asks the "live" module to disable sending messages for one id in a channel. The id is sent as
 * the output of Md5Utils.encode, never as given. The class adds no reply parsing, so the
 * superclass handles the response.
 */
public class DisableSendMsgRequest extends ApiRequest2 {
    public static ChangeQuickRedirect quickRedirect;
    private String channelId;
    private String dsmId;

    public DisableSendMsgRequest(Context context, String str, String dsmId) {
        super(context);
        this.channelId = str;
        this.dsmId = dsmId;
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 35503, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("a", "disable-send-msg");
        map.put("c", "live");
        map.put("channelId", this.channelId);
        // Only the encoded form of dsmId leaves the device.
        map.put("dsmId", Md5Utils.encode(this.dsmId));
        super.request(map);
    }

    @Override
    public String getMockUrl() {
        // Gives the mock path that the superclass may use in place of the real endpoint.
        return "/disable/sendmsg";
    }
}
