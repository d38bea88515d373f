/*
 * Runnable that empties the activity's search field when run, and does nothing if the field has
 * not been set.
 */
package com.dangdang.buy2.mastersearch;

public final class ClearTextTask implements Runnable {
    final MasterSearchActivity activity;

    ClearTextTask(MasterSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.searchEdit != null) {
            this.activity.searchEdit.setText("");
        }
    }
}
