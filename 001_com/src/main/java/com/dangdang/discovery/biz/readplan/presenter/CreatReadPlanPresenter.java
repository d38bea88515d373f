/*
 * Declares what a reading-plan creation screen asks of its presenter: loading initial data,
 * opening the cover, read-type and recommendation dialogs, choosing and cropping a cover photo,
 * submitting the plan and cleanup.
 */
package com.dangdang.discovery.biz.readplan.presenter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.discovery.biz.readplan.model.ReadPlanCoverModel;
import com.dangdang.discovery.biz.readplan.model.ReadPlanLableModel;
import com.dangdang.discovery.biz.readplan.model.RecommendWordModel;
import com.dangdang.discovery.model.ProductBook;

import java.util.List;

public interface CreatReadPlanPresenter {
    void getInitData(String activityId);

    void showCoverDialog();

    void showReadTypeDialog();

    void showRecommendDialog(@Nullable String word, int pos);

    void addLabel(List<ReadPlanLableModel> list);

    /**
     * Receives every part of the plan in one call so an implementation can check and submit them
     * together.
     */
    void commitReadPlan(String planContent, String planCover, String planTitle, List<ProductBook> mProductBooks, List<ReadPlanLableModel> readPlanLableModelList, String activityId);

    void onDestroy();

    void updateBook(RecommendWordModel model);

    void setCover(ReadPlanCoverModel model);

    TextView getTextView(ReadPlanLableModel model);

    void showPhotoPick();

    void startCropper(String photoPath);
}
