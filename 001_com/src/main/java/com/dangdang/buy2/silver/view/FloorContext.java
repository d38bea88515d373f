/*
 * Interface for floor-based pages to set, add, count, refresh, remove and replace floors of
 * BaseModel items; T is the type that setData takes.
 */
package com.dangdang.buy2.silver.view;

import android.content.Context;

import com.dangdang.buy2.silver.model.BaseModel;

import java.util.List;

public interface FloorContext<T> {
    void setFloorData(BaseModel floorText, List<BaseModel> data);

    void setData(T data);

    void addItems(List<BaseModel> data);

    void setCount(int count);

    /**
     * Takes a position, while removeFloor and replaceFloor take the floor model itself.
     */
    void refreshFloor(int position);

    void removeFloor(BaseModel floor);

    /**
     * Puts items in the place of the given floor.
     */
    void replaceFloor(BaseModel floor, List<BaseModel> items);

    Context getContext();
}
