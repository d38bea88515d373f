/*
 * View contract that receives the list of third-party accounts to display and a position to
 * select, and supplies its Context.
 */
package com.dangdang.setting.callback;

import android.content.Context;

import com.dangdang.setting.model.ThirdAccountModel;

import java.util.List;

/**
 * 第三方帐号视图
 */
public interface ThirdAccountView {
    public Context getContext();

    public void showAccounts(List<ThirdAccountModel> accounts);
    public void selectPosition(int pos);
}
