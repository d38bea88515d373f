/*
 * Declares the calls a home list screen receives to manage its content. Whole floors and
 * ProductList sections can be shown, updated or removed. Loose indexed items, floor info and promo
 * groups can be shown, and floors can be added at the end or inserted at a position.
 */
package com.dangdang.buy2.home.callback;

import com.dangdang.buy2.home.component.Floor;
import com.dangdang.buy2.home.component.FloorInfo;
import com.dangdang.buy2.home.component.HasIndex;
import com.dangdang.buy2.home.component.PromoGroup;
import com.dangdang.buy2.index.model.ProductList;

import java.util.List;

public interface HomeListCallback {

    public void clear();

    public void removeFloor(Floor floor);

    /**
     * Overload for sections that are ProductList objects rather than Floor objects.
     */
    public void removeFloor(ProductList floor);

    public void hideLoading();

    public void updateSection(ProductList items);

    public void showSection(ProductList items);
    
    public void showLoading();

    public void showItems(List<HasIndex> items);

    void showFloorInfo(FloorInfo info);

    void showPromoGroup(PromoGroup info);

    public void addFloor(Floor floor);

    void showEmpty();

    /**
     * Places the floor at the given position instead of at the end, as addFloor does.
     */
    void insertFloor(Floor floor, int index);
}
