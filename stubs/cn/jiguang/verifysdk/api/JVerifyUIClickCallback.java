// Stand-in for Jiguang JVerification (one-tap login): a click on a view the app added to the login page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
