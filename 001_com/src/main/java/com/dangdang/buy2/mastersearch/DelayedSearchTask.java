/*
 * Runnable that sends the current search-field text to the activity's presenter. It is skipped
 * when the activity reports itself invalid or has no presenter.
 */
package com.dangdang.buy2.mastersearch;

public final class DelayedSearchTask implements Runnable {
    final MasterSearchActivity activity;

    DelayedSearchTask(MasterSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!this.activity.isInvalid() && this.activity.presenter != null) {
            this.activity.presenter.search(this.activity.searchEdit.getText().toString());
        }
    }
}
