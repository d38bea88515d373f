/*
 * Shows a FloorAction as a home page want-read card and lets the user toggle its want-read state.
 * onBind stores the item in bookData and attaches a WantReadClickListener. A click then calls
 * setWantRead, which sends a SetWantReadRequest with a WantReadRequestCallback. When the response
 * arrives, that callback reads this holder's context, bookData and wantReadButton, so these fields
 * are state shared with both helper classes.
 */
package com.dangdang.buy2.homepage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.homepage.floor.FloorAction;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomePageMomentWantReadVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    Context context;

    private View itemView;

    private TextView releaseTimeView;
    private ImageView coverImage;
    private TextView titleView;
    private TextView authorView;

    private View lineView;

    EasyTextView wantReadButton;

    /**
     * This is set only by onBind, and setWantRead and the request callback read it. A click can
     * only arrive after a bind because the listener is attached in onBind.
     */
    FloorAction bookData;

    public HomePageMomentWantReadVH(Context context, View itemView) {
        super(context, itemView);
        this.itemView = itemView;
        this.context = context;
        this.releaseTimeView = (TextView) itemView.findViewById(R.id.tv_release_time);
        this.coverImage = (ImageView) itemView.findViewById(R.id.iv_wantread);
        this.titleView = (TextView) itemView.findViewById(R.id.tv_wantread_title);
        this.authorView = (TextView) itemView.findViewById(R.id.tv_author);
        this.lineView = itemView.findViewById(R.id.v_line);
        this.wantReadButton = (EasyTextView) itemView.findViewById(R.id.etv_want_read);

    }

    // 切换想读状态
    void setWantRead() {
        // The request is skipped when a patch handles the call or when there is no context.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12298, new Class[0], Void.TYPE).isSupported
                && context != null) {
            // The flag sends the opposite of the current state: an enabled item sends "0" and a
            // disabled one sends "1", keyed by the action title.
            SetWantReadRequest request = new SetWantReadRequest(context, bookData.getActionTitle(), bookData.isActionEnabled() ? "0" : "1");
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncJsonRequest(new WantReadRequestCallback(this, request));
        }
    }

    @Override
    public void onBind(int position, Object data) {
        FloorAction actionData = (FloorAction) data;
        if (PatchProxy.proxy(new Object[]{position, actionData}, this, changeQuickRedirect, false, 12297, new Class[]{Integer.TYPE, FloorAction.class}, Void.TYPE).isSupported) {
            return;
        }
        if (actionData == null) return;
        // Storing the item here is what lets a later click and the response callback act on this
        // bound item.
        bookData = actionData;

        //根据动态选中状态,改变背景
        if (bookData.selected) {
            this.itemView.setBackgroundResource(R.drawable.home_page_floor_bg);
        } else {
            this.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        //右上时间显示
        this.releaseTimeView.setText(bookData.getActionType());
        ImageLoader.getInstance().load(context, bookData.getActionLabel(), coverImage);
        this.titleView.setText(bookData.getActionIcon());
        this.authorView.setText(bookData.getActionUrl());
        this.lineView.setVisibility((bookData.selected)? View.INVISIBLE:View.VISIBLE);
        this.wantReadButton.setMaxLines(4);
        // The button text is fixed at 想读 with icon 642. Only its alpha below reflects the state.
        wantReadButton.setLeftText(context.getResources().getString(R.string.icon_font_642)).setRightText("想读")
                .refresh();
        // Alpha 0 hides an enabled item's button completely, and alpha 1 shows it fully otherwise.
        wantReadButton.setAlpha(bookData.isActionEnabled()? 0: 1);
        // A new listener is made on every bind, and it holds only this holder, so it always reads
        // the holder's current bookData.
        wantReadButton.setOnClickListener(new WantReadClickListener(this));
    }


}
