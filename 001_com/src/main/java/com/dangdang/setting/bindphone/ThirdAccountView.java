/*
 * Callbacks of a third-party account screen: show loading, refresh, receive the loaded account
 * model, and forward activity results.
 */
package com.dangdang.setting.bindphone;

import android.content.Intent;

import com.dangdang.setting.model.ThirdAccountModel;

public interface ThirdAccountView {
    void showLoading();
    void refresh();
    void onAccountLoaded(ThirdAccountModel model);
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
