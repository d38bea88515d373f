package com.dangdang.buy2.guan.listener;

import com.dangdang.buy2.model.GuanInfo;

import java.util.List;

/**
 * Row edits that a floor holder asks of the list it sits in: a tab or sub-tab that opens shows its
 * rows just below the holder, one that closes takes them out. GuanAdapter hands it to every holder.
 */
public interface ClickListener {

    void insertItem(int index, GuanInfo item);

    void insertItems(int index, List<GuanInfo> items);

    void removeItem(GuanInfo item);

    void removeItems(List<GuanInfo> items);
}
