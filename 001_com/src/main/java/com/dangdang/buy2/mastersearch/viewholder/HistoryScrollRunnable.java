/*
 * Arranges the history flex list from the lines the layout manager has measured. With more than
 * two lines the history becomes clearable. If no more item is placed yet, one is inserted around
 * the second line at a position that depends on the spare width, and then the height is updated.
 * With two lines or fewer, the list is not clearable and its height is set to -2, the value of
 * ViewGroup.LayoutParams.WRAP_CONTENT.
 */
package com.dangdang.buy2.mastersearch.viewholder;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.google.android.flexbox.FlexLine;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class HistoryScrollRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MasterHistoryVH historyVH;

    HistoryScrollRunnable(MasterHistoryVH masterHistoryVH) {
        this.historyVH = masterHistoryVH;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16938, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<FlexLine> lines = this.historyVH.layoutManager.getFlexLines();
        // lineCount is stored on the holder so other code can read it after this pass.
        this.historyVH.lineCount = ListUtils.size(lines);
        if (this.historyVH.lineCount > 2) {
            this.historyVH.historyData.clearable = true;
            // A negative expandPosition means no more item is in place yet. This block therefore
            // runs once until expandPosition is reset to -1, as HistoryItemClickListener does.
            if (this.historyVH.expandPosition < 0) {
                this.historyVH.historyData.fromLocal = false;
                // Index 1 is the second line, which exists because lineCount is above 2.
                FlexLine secondLine = lines.get(1);
                int lineWidth = secondLine.getMainSize();
                // With at least 32dp to spare, the item goes after the second entry, so
                // getFirstIndex()=4 and getItemCount()=3 give 7. Otherwise it takes that entry's
                // last slot, 6, unless getItemCount() is 1.
                if (this.historyVH.recyclerView.getWidth() - lineWidth >= CommonUtils.dpToPx(this.historyVH.context, 32)) {
                    this.historyVH.expandPosition = secondLine.getFirstIndex() + secondLine.getItemCount();
                } else if (secondLine.getItemCount() == 1) {
                    this.historyVH.expandPosition = secondLine.getFirstIndex() + secondLine.getItemCount();
                    this.historyVH.selectedPosition = secondLine.getFirstIndex();
                } else {
                    this.historyVH.expandPosition = secondLine.getFirstIndex() + secondLine.getItemCount() - 1;
                }
                // The insert happens only when the list is non-empty and expandPosition is within
                // its size; otherwise expandPosition stays set with no item added.
                // notifyDataSetChanged rebinds everything because all later positions shift.
                if (!ListUtils.isEmpty(this.historyVH.adapter.getDataList()) && this.historyVH.expandPosition < this.historyVH.adapter.getDataList().size()) {
                    this.historyVH.adapter.getDataList().add(this.historyVH.expandPosition, this.historyVH.moreItem);
                    this.historyVH.adapter.notifyDataSetChanged();
                }
            }
            // updateListHeight runs whether or not an item was inserted in this pass.
            this.historyVH.updateListHeight();
            return;
        }
        this.historyVH.historyData.clearable = false;
        this.historyVH.setListHeight(-2);
    }

}
