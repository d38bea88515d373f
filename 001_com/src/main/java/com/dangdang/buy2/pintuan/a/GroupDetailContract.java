/*
 * Declares the presenter and view sides of a group detail screen as nested interfaces. The view
 * binds a GroupDetailPresenter over FloorListResponse through ModelView, and the presenter
 * receives its target through setView, so each side holds the other. The presenter's T is bounded
 * by FloorListResponse, while the view's T is bounded by FloorListResponse.FloorItem.
 */
package com.dangdang.buy2.pintuan.a;

import androidx.annotation.NonNull;

import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.buy2.pintuan.model.PintuanFilter;
import com.dangdang.utils.ResultCallback2;

import java.util.List;

public interface GroupDetailContract {

    interface GroupDetailPresenter<T extends FloorListResponse> extends ViewModelMarker {

        void loadData();

        void selectItem(int position);

        void setLoading(boolean loading);

        void onInput(String sortField);

        void onInputPair(String sortField, String _priceAsc);

        void setView(@NonNull T groupDetailView);
    }

    /**
     * Because it extends ModelView, a view also exposes state and values through ViewStateHost.
     */
    interface GroupDetailView<T extends FloorListResponse.FloorItem> extends ModelView<GroupDetailPresenter<FloorListResponse>> {

        void showEmpty();

        void hideLoading();

        void showText(String desc);

        void showCountdown(ResultCallback2<Long> callback);

        void showTextPair(String s, String string);

        void showPurchase(PintuanFilter item, int position, PintuanFilter selectedItem, int index, boolean isShowPurchase);

        String getGroupId();

        void showItem(@NonNull T item, int position);

        List<PintuanFilter> getItems();
    }
}
