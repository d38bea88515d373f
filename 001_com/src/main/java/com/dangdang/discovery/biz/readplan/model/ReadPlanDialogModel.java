/*
 * Serializable holder bundling a dialog's recommend word, its list of label choices and its list
 * of cover choices, each reached through a getter and setter pair. Nothing here builds or checks
 * these values.
 */
package com.dangdang.discovery.biz.readplan.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class ReadPlanDialogModel implements Serializable{

    public static ChangeQuickRedirect changeQuickRedirect; // 热修复变量
    private RecommendWordModel recommendWordModel;
    private List<ReadPlanLableModel> readPlanLableModelList;
    private List<ReadPlanCoverModel> mCoverUrlsList;
    public RecommendWordModel getRecommendWordModel() {
        return recommendWordModel;
    }

    public List<ReadPlanLableModel> getReadPlanLableModelList() {
        return readPlanLableModelList;
    }

    public void setRecommendWordModel(RecommendWordModel recommendWordModel) {
        this.recommendWordModel = recommendWordModel;
    }

    public void setReadPlanLableModelList(List<ReadPlanLableModel> readPlanLableModelList) {
        this.readPlanLableModelList = readPlanLableModelList;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * getmCoverUrlsList, and null is accepted.
     */
    public void setmCoverUrlsList(List<ReadPlanCoverModel> mCoverUrlsList) {
        this.mCoverUrlsList = mCoverUrlsList;
    }

    public List<ReadPlanCoverModel> getmCoverUrlsList() {
        return mCoverUrlsList;
    }
}
