/*
 * Floating menu with share and jump actions for a footprint entry, shown over an anchor view. The
 * constructor inflates the layout once and points both buttons at one FootprintClickListener. The
 * share button and its divider are hidden when ReaderComponents has no share class.
 * showPopupWindow places the popup above the touch point, or below it when it would reach into the
 * status bar, and centres it on x. It also records the footprint so the listener can attach it to
 * the clicked view.
 */
package com.dangdang.reader.dread.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.dangdang.reader.common.SafePopupWindow;
import com.dangdang.reader.dread.ReaderComponents;
import com.dangdang.reader.dread.data.IFootprintData;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.utils.DRUiUtility;

public final class FootprintPopup
{
    private View anchorView;
    private Context context;
    private View contentView;
    IFootprintData footprintData;

    PopupWindow popupWindow;
    private View.OnClickListener clickListener;
    private View shareView;
    private View dividerView;

    public FootprintPopup(Context context,  View anchorView, View.OnClickListener onClickListener)
    {

        this.context = context;
        this.contentView = View.inflate(this.context, R.layout.footprints_floatingwindow, null);

        // -2 is WRAP_CONTENT for both width and height.
        this.popupWindow = new SafePopupWindow(this.contentView, -2, -2);
        this.popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
        this.anchorView = anchorView;
        this.clickListener = new FootprintClickListener(this, onClickListener);

        this.shareView = this.contentView.findViewById(R.id.read_fw_share);
        this.dividerView = this.contentView.findViewById(R.id.line);
        if (ReaderComponents.getShareClass() == null)
        {
            this.shareView.setVisibility(View.GONE);
            this.dividerView.setVisibility(View.GONE);
        }
        else
        {
            this.shareView.setVisibility(View.VISIBLE);
            this.dividerView.setVisibility(View.VISIBLE);
        }
        this.shareView.setOnClickListener(this.clickListener);
        this.contentView.findViewById(R.id.read_fw_jump).setOnClickListener(this.clickListener);
    }

    public final void showPopupWindow(float x, float y, IFootprintData footprintData)
    {
        this.contentView.measure(-2, -2);
        // For y = 500 and a measured height of 120, top is 380. If 380 is below the status bar
        // height, top becomes 500 and the up-arrow background is used instead.
        int top = (int)(y - (float)this.contentView.getMeasuredHeight());
        boolean isDown = true;
        // not enough room above the point: show the popup below it
        if (top < DRUiUtility.getStatusHeight(this.context))
        {
            top = (int)y;
            isDown = false;
        }
        if (isDown)
            this.contentView.setBackgroundResource(R.drawable.reader_note_arrow_down_empty);
        else
        {
            this.contentView.setBackgroundResource(R.drawable.reader_note_arrow_up_empty);
        }
        // For x = 50 and a width of 200, left would be -50, so it is clamped to 0 and the popup
        // does not start past the left edge.
        int left = (int)(x - this.contentView.getMeasuredWidth() / 2);
        if (left < 0)
            left = 0;
        this.popupWindow.showAtLocation(this.anchorView, Gravity.NO_GRAVITY, left, top);
        // Set on every show, so a click always tags the view with the footprint from the latest
        // call.
        this.footprintData = footprintData;
    }

    public final void hide()
    {
        this.popupWindow.dismiss();
    }
}
