// Stand-in for the Tencent Weibo SDK: the user open API; the Tencent Weibo service cannot be
// reached here, so each call fails.
package com.tencent.weibo.a;

import com.tencent.weibo.e.b_2;

public class d {
    public d(String version) {
    }

    /** The signed-in user's profile in the given format. */
    public String a(b_2 credential, String format) throws Exception {
        throw new Exception("Tencent Weibo service not available");
    }

    /** Releases the connection. */
    public void a() {
    }
}
