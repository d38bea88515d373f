/*
 * First floor of the detail list, holding the creator's picture, id and name plus the plan's name,
 * content, counts, status and id, all taken from ReadDetailMainModel.
 */
package com.dangdang.discovery.biz.readplan.model;

import com.meituan.robust.ChangeQuickRedirect;

public class ReadDetailTitleInfoModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String createHeadPic;
    public String createId;
    public String createName;
    public String planContent;
    public String planName;
    public int planAutoUsefulNum;
    public boolean planCollectStatus;
    public String identity;
    public String planId;

    /**
     * Copies the values once, so later changes to the main model's int and boolean fields, or to
     * the strings it points to, are not seen here.
     */
    public void setData(ReadDetailMainModel mainModel) {
        createHeadPic = mainModel.createHeadPic;
        createId = mainModel.createId;
        createName = mainModel.createName;
        planContent = mainModel.planContent;
        planName = mainModel.planName;
        planAutoUsefulNum = mainModel.planAutoUsefulNum;
        planCollectStatus = mainModel.planCollectStatus;
        identity = mainModel.identity;
        planId = mainModel.planId;
    }

}
