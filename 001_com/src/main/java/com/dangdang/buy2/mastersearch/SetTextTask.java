/*
 * Runnable that replaces the search-field text with the stored string.
 */
package com.dangdang.buy2.mastersearch;

public final class SetTextTask implements Runnable {
    final MasterSearchActivity activity;
    final String text;

    SetTextTask(MasterSearchActivity activity, String str) {
        this.activity = activity;
        this.text = str;
    }

    @Override
    public final void run() {
        this.activity.searchEdit.setText(this.text);
        // The cursor is placed at the end of the new text; for example, "abc" puts it at index 3.
        this.activity.searchEdit.setSelection(this.activity.searchEdit.getText().length());
    }
}
