/*
 * Binds a ReportState to a package title tab. A reported state makes the title bold at 18dp with a
 * 2dp bottom margin and posts UnpackLineRunnable; any other state makes it normal weight at 16dp
 * with no margin and no compound drawables. In both cases the position is stored as the view's tag
 * and the holder's onClickListener is attached, so the listener can tell which tab was tapped.
 */
package com.dangdang.buy2.logistics.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.logistics.model.ReportState;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PackageTitleVH extends DDCommonVH {

    public static ChangeQuickRedirect changeQuickRedirect;
    TextView titleView;

    public PackageTitleVH(Context context, View itemView) {
        super(context, itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
    }

    @Override // com.dangdang.business.vh.common.base.DDCommonVH
    public void onBind(int position, Object object) {
        ReportState reportState = (ReportState) object;
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), reportState}, this, changeQuickRedirect, false, 17755, new Class[]{Integer.TYPE, ReportState.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position), reportState}, this, changeQuickRedirect, false, 17756, new Class[]{Integer.TYPE, ReportState.class}, Void.TYPE).isSupported) {
            this.titleView.setText(reportState.getMessage());
            // Both branches set every style property because holders are recycled; otherwise a
            // title that was bound as reported earlier would keep its bold text and margin.
            if (reportState.isReported()) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.titleView.getLayoutParams();
                params.setMargins(0, 0, 0, StringUtils.dpToPx(this.context, 2));
                this.titleView.setLayoutParams(params);
                // Style 1 is Typeface.BOLD; style 0 in the other branch is Typeface.NORMAL.
                this.titleView.setTypeface(Typeface.defaultFromStyle(1));
                this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                // Posting queues the runnable on the view, so it runs after the pending size and
                // margin changes have been laid out.
                this.titleView.post(new UnpackLineRunnable(this));
            } else {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.titleView.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                this.titleView.setLayoutParams(params);
                this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                this.titleView.setTypeface(Typeface.defaultFromStyle(0));
                // Clears all four compound drawables, removing any left over from an earlier bind
                // of this holder.
                this.titleView.setCompoundDrawables(null, null, null, null);
            }
            this.titleView.setTag(Integer.valueOf(position));
            this.titleView.setOnClickListener(this.onClickListener);
        }
    }
}
