/*
 * Runs after the history flexbox has laid out and checks whether the items need more than two
 * rows. If they do, it marks the model as overflowing. If no moreItem is placed yet, it also
 * collapses the list and inserts moreItem near the end of row two, and then it refreshes the list
 * height. Otherwise it clears the overflow flag and lets the list wrap its content.
 */
package com.dangdang.buy2.mastersearch.vh;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class HistoryLayoutRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MasterHistoryVH history;

    HistoryLayoutRunnable(MasterHistoryVH history) {
        this.history = history;
    }

    @Override
    public final void run() {
        if (PatchProxy
            .proxy(new Object[0], this, HistoryLayoutRunnable.changeQuickRedirect, false, 20151, new Class[0], Void.TYPE)
            .isSupported) {
            return;
        }

        List<com.google.android.flexbox.FlexLine> flexLines = history.flexLayoutManager.getFlexLines();
        history.rowCount = ListUtils.countRows(flexLines);
        if (history.rowCount > 2) {
            history.model.overflow = true;
            if (history.deleteIndex < 0) {
                // place the "more" item at the end of the second row
                history.model.expanded = false;
                com.google.android.flexbox.FlexLine secondLine = flexLines.get(1);
                int secondRowWidth = secondLine.getMainSize();
                // The free space after row two decides where moreItem goes. Example: row two
                // starts at 5 with 3 items. With at least 32dp free, moreItem goes at 8, after the
                // row; otherwise it goes at 7, pushing the row's last item down. If row two holds
                // only index 5, moreItem goes at 6 and selectedIndex becomes 5.
                if (history.historyList.getWidth() - secondRowWidth >= StringUtils
                    .dpToPx(history.context, 32)) {
                    history.deleteIndex = secondLine.getFirstIndex() + secondLine.getItemCount();
                } else {
                    if (secondLine.getItemCount() == 1) {
                        history.deleteIndex = secondLine.getFirstIndex() + secondLine.getItemCount();
                        history.selectedIndex = secondLine.getFirstIndex();
                    } else {
                        history.deleteIndex = secondLine.getFirstIndex() + secondLine.getItemCount() - 1;
                    }
                }
                if (!ListUtils.isEmpty(history.adapter.getData())) {
                    // Nothing is inserted unless the index is below the data size, so an index
                    // equal to the size adds nothing.
                    if (history.deleteIndex < history.adapter.getData().size()) {
                        history.adapter.getData().add(history.deleteIndex, history.moreItem);
                        history.adapter.notifyDataSetChanged();
                    }

                }
            }
            history.refreshListHeight();
        } else {
            history.model.overflow = false;
            // -2 is the value of LayoutParams.WRAP_CONTENT.
            history.setListHeight(-2);
        }
    }
}
