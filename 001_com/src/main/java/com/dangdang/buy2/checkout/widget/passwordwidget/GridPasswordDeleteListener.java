/*
 * Clears one cell per delete key by writing straight into GridPasswordView's passwordArr and
 * textViews, which it reads as fields of the view it was given.
 */
package com.dangdang.buy2.checkout.widget.passwordwidget;

import com.dangdang.buy2.checkout.widget.passwordwidget.imebugfixer.ImeDelBugFixedEditText;

/**
 * The delete key empties the last filled cell of the grid.
 */
final class GridPasswordDeleteListener implements ImeDelBugFixedEditText.DeleteKeyListener {
    private final GridPasswordView view;

    GridPasswordDeleteListener(GridPasswordView view) {
        this.view = view;
    }

    @Override
    public void onDeleteKey() {
        // Scans from the last cell back and clears only the first filled cell it meets, in both
        // the array and its TextView. An all-empty grid is left unchanged.
        for (int i = view.passwordArr.length - 1; i >= 0; i--) {
            if (view.passwordArr[i] != null) {
                view.passwordArr[i] = null;
                view.textViews[i].setText(null);
                return;
            }
        }
    }
}
