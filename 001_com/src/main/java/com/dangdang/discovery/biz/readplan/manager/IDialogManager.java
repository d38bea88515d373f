/*
 * Contract for showing a create-read-plan dialog chosen by a type string, and for releasing it in
 * onDestroy.
 */
package com.dangdang.discovery.biz.readplan.manager;

import androidx.annotation.Nullable;

import com.dangdang.discovery.biz.readplan.model.ReadPlanDialogModel;

public interface IDialogManager {

    void showDialog(String type, @Nullable ReadPlanDialogModel readPlanDialogModel);

    void onDestroy();

}
