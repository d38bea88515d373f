/*
 * Contract for the collect edit view: report filter and edit state, apply or reset filters, show
 * the filter popup, delete items and update the selected count.
 */
package com.dangdang.buy2.collect;

/**
 * A layer
 */
public interface CollectEditView {

    boolean hasCategoryFilter();

    boolean isChecked();

    boolean hasStockFilter();

    void applyFilter(String action, String type, String status);

    void resetFilter();

    boolean isDeleting();

    void showFilterPopup(String action);

    void handleAction(String action);

    boolean isEditable();

    void deleteCollect(boolean byFilter);

    void updateState(String count, boolean allSelected, boolean showDelStock);
}
