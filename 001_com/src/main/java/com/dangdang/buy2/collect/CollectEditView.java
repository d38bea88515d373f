package com.dangdang.buy2.collect;

/**
 * A layer
 */
public interface CollectEditView {

    boolean isAllSelected();

    boolean isChecked();

    boolean hasSelection();

    void showDialog(String msg, String cancel, String sure);

    void dismissDialog();

    boolean isDeleting();

    void showToast(String msg);

    void showMessage(String msg);

    boolean isEditable();

    void setEditable(boolean editable);

    /**
     * count is passed as a String, so callers format the number before calling.
     */
    void updateState(String count, boolean allSelected, boolean showDelStock);
}
