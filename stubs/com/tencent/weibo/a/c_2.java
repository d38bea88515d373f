// Stand-in for the Tencent Weibo SDK: the posting open API; the Tencent Weibo service cannot be
// reached here, so each post fails.
package com.tencent.weibo.a;

import com.tencent.weibo.e.b_2;

public class c_2 {
    public c_2(String version) {
    }

    /** Posts a message with a picture. */
    public String a(b_2 credential, String format, String content, String clientIp, String longitude,
            String latitude, String picturePath, String syncFlag) throws Exception {
        throw new Exception("Tencent Weibo service not available");
    }

    /** Releases the connection. */
    public void a() {
    }
}
