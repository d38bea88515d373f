/*
 * Callbacks through which the create-read-plan screen receives its chosen books, added labels, an
 * updated recommend-word entry, a cover image URL and the creation-succeeded signal, and exposes
 * its Context.
 */
package com.dangdang.discovery.biz.readplan.manager;

import android.content.Context;

import com.dangdang.discovery.biz.readplan.model.ReadPlanLableModel;
import com.dangdang.discovery.biz.readplan.model.RecommendWordModel;
import com.dangdang.discovery.model.ProductBook;

import java.util.List;

/**
 * 通知创建读书单界面数据
 *
 */
public interface INoticeCreatRead {

    void setBook(List<ProductBook> productBooks);

    void addLabel(List<ReadPlanLableModel> labels);

    void updateBook(RecommendWordModel book);

    void addCover(String imageUrl);

    void creatSucceed();

    Context getContext();
}
