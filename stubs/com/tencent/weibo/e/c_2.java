// Stand-in for the Tencent Weibo SDK: the OAuth 1.0 client (request token, then access token); the
// Tencent Weibo service cannot be reached here, so each step fails.
package com.tencent.weibo.e;

public class c_2 {
    private c_2() {
    }

    /** Asks for a request token. */
    public static b_2 a(b_2 credential) throws Exception {
        throw new Exception("Tencent Weibo service not available");
    }

    /** Trades the authorized request token for an access token. */
    public static b_2 b(b_2 credential) throws Exception {
        throw new Exception("Tencent Weibo service not available");
    }
}
