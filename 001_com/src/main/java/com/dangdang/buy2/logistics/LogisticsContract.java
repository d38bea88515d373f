/*
 * Groups the interfaces that connect the logistics screen. The presenter loads express data, the
 * report and recommendations. The query view is the hosting screen: it shows errors, the empty
 * state and a bottom exclusive product, and it picks the list or map fragment. The logistics view
 * is that fragment and renders the results. A logistics view that also implements PackageListener
 * is told which delivery route is selected.
 */
package com.dangdang.buy2.logistics;

import android.view.View;

import com.dangdang.buy2.logistics.model.DeliveryRoute;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.model.LogisticsReportInfo;
import com.dangdang.model.NewGetOrderExpressInfo;

import java.util.List;

public interface LogisticsContract {

    public interface LogisticsPresenter {
        void attachView(LogisticsView logisticsView);

        void finishView();

        NewGetOrderExpressInfo getExpressInfo();

        boolean hasExpressMan();

        void loadData();

        void loadExpressInfo();

        void loadRecommendations();

        void saveServerTime();

        void selectPackage(String str);
    }

    public interface LogisticsQueryView {
        void showNoData();

        void showError();

        void showExclusiveProduct(RecommendItem recommendCard);

        /**
         * In LogisticsQueryActivity, true selects the map fragment and false the list fragment.
         */
        void showFragment(boolean z);
    }

    public interface LogisticsView {
        void showEmpty();

        void showError();

        void showMapMode(boolean z);

        void showRecommendations(List<RecommendItem> list);

        void showReportInfo(LogisticsReportInfo logisticsReportInfo);

        void showView(View view);
    }

    public interface PackageListener {
        void onPackageSelected(DeliveryRoute deliveryRoute);
    }
}
