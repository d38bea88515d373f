// Stand-in for the Tencent Weibo SDK: the authorization page; the Tencent Weibo service cannot be
// reached here, so it closes at once with result 0 (not authorized).
package com.tencent.weibo.webview;

import android.app.Activity;
import android.os.Bundle;

public class OAuthV1AuthorizeWebView extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
