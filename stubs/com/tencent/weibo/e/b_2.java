// Stand-in for the Tencent Weibo SDK: an OAuth 1.0 credential (consumer key and secret, then the
// access token that an authorization gives), kept by the app as a serialized object.
package com.tencent.weibo.e;

import java.io.Serializable;

public class b_2 implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String callbackUrl;
    private String consumerKey = "";
    private String consumerSecret = "";

    public b_2(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    /** Sets the consumer key. */
    public void b(String consumerKey) {
        this.consumerKey = consumerKey;
    }

    /** Sets the consumer secret. */
    public void c(String consumerSecret) {
        this.consumerSecret = consumerSecret;
    }
}
