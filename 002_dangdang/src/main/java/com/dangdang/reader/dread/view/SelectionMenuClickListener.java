/*
 * Dispatches taps on the text-selection menu to the owner's menuListener by view id, and does
 * nothing, not even hiding, while that listener is null. Most actions fire one callback and then
 * hide the menu. The draw-line button opens the color panel instead, and the dict button updates
 * the dictionary view; both keep the menu open.
 */
package com.dangdang.reader.dread.view;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.reader.lib.R;

final class SelectionMenuClickListener implements View.OnClickListener {
    final SelectionMenuPopup owner;

    SelectionMenuClickListener(SelectionMenuPopup mainBottomBarPop) {
        owner = mainBottomBarPop;
    }



    @Override
    public final void onClick(View view) {
        if (null != owner.menuListener) {
            int i = view.getId();
            if (i == R.id.read_fw_copy) {
                owner.menuListener.onCopy();
            } else if (i == R.id.read_fw_drawline) {
                // Preselects the current color, shows the color panel and its divider, and marks
                // the draw-line label red.
                owner.setCurSelectDrawLineColorIDByColor(owner.drawLineColor);
                owner.drawLineColorPanel.setVisibility(View.VISIBLE);
                owner.drawLineColorDivider.setVisibility(View.VISIBLE);
                ((TextView) owner.contentView.findViewById(R.id.read_fw_drawline)).setTextColor(Color.RED);
                // When the menu is not above the selection, it moves up by colorPanelHeight so the
                // panel fits; width and height of -1 keep the current size.
                if (!owner.isAbove) owner.popupWindow.update(0, owner.locationY - owner.colorPanelHeight, -1, -1);
                owner.menuListener.onMarkSelected(true, "", owner.drawLineColor, false);
            } else if (i == R.id.read_fw_delete) {
                owner.menuListener.onDelete();
            } else if (i == R.id.read_fw_note) {
                // Note and share both receive the negation of isShowDelete().
                owner.menuListener.onNote(!owner.isShowDelete());
            } else if (i == R.id.read_fw_correct) {
                owner.menuListener.onCorrect();
            } else if (i == R.id.read_fw_share) {
                owner.menuListener.onShare(!owner.isShowDelete());
            } else if (i == R.id.read_fw_search) {
                owner.menuListener.onSearch();
            } else if (i == R.id.read_fw_dict) {
                owner.menuListener.onDict(owner.dictWord, owner.dictAnchor);
                owner.setDictViewStatus();
            } else if (i == R.id.read_fw_drawline_color_yellow) {
                // Color codes used here are red 0, yellow 1, green 2, blue 3 and pink 4; each
                // choice then reports owner.drawLineColor with the final flag true.
                owner.setDrawLineColor(1);
                owner.menuListener.onMarkSelected(false, "", owner.drawLineColor, true);
            } else if (i == R.id.read_fw_drawline_color_green) {
                owner.setDrawLineColor(2);
                owner.menuListener.onMarkSelected(false, "", owner.drawLineColor, true);
            } else if (i == R.id.read_fw_drawline_color_blue) {
                owner.setDrawLineColor(3);
                owner.menuListener.onMarkSelected(false, "", owner.drawLineColor, true);
            } else if (i == R.id.read_fw_drawline_color_pink) {
                owner.setDrawLineColor(4);
                owner.menuListener.onMarkSelected(false, "", owner.drawLineColor, true);
            } else if (i == R.id.read_fw_drawline_color_red) {
                owner.setDrawLineColor(0);
                owner.menuListener.onMarkSelected(false, "", owner.drawLineColor, true);
            }
            // Every other id, including ones no branch matched, hides the menu.
            if (view.getId() != R.id.read_fw_dict && view.getId() != R.id.read_fw_drawline) {
                owner.hide();
            }
        }

    }
}
