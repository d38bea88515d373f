/*
 * Shows one selectable book in the import list, with a cover image and a check mark whose state
 * lives on the bound LeadinBookFloorModel. onBind stores the model and paints the check mark from
 * its isSelected flag. The click listener, set once in the constructor, flips that same flag and
 * repaints, so a recycled row shows whatever state its current model holds.
 */
package com.dangdang.discovery.biz.readplan.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.model.LeadinBookFloorModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BookImportingVH extends DDCommonVH<LeadinBookFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView mBookIv;

    /**
     * Set on each bind and read by the click listener; it stays null until the first bind, so a
     * click before then changes nothing.
     */
    LeadinBookFloorModel mBookModel;

    TextView mCheckTv;

    public BookImportingVH(Context context, View view) {
        super(context, view);
        mBookIv = (ImageView) view.findViewById(R.id.product_img_iv);
        mCheckTv = (TextView) view.findViewById(R.id.check_tv);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // When the patch proxy reports isSupported the handler returns early, but it still
                // calls the exit and track hooks so each enter call is paired.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31437, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (mBookModel != null) {
                    if (mBookModel.isSelected) {
                        mCheckTv.setText("");
                        mCheckTv.setSelected(false);
                        //移除
                    } else {
                        //增加
                        mCheckTv.setText(R.string.icon_font_625);
                        mCheckTv.setSelected(true);
                    }
                    // The flag is flipped after the view is repainted from its old value, so the
                    // branches above test the state before the click; e.g. false shows the icon
                    // and then becomes true.
                    mBookModel.isSelected = !mBookModel.isSelected;
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onBind(int i, LeadinBookFloorModel book) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), book}, this, changeQuickRedirect, false, 31436, new Class[]{Integer.TYPE, LeadinBookFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept so that the constructor's listener toggles this row's current model, not one bound
        // earlier.
        mBookModel = book;
        // Both branches set text and selected state, because a recycled view may still show the
        // previous row's check mark.
        if (book.isSelected) {
            mCheckTv.setText(R.string.icon_font_625);
            mCheckTv.setSelected(true);
        } else {
            mCheckTv.setText("");
            mCheckTv.setSelected(false);
        }
        // With no productBook the image is cleared, so the view does not keep the image it had
        // before.
        if (book.productBook != null) {
            ImageLoader.getInstance().load(context, book.productBook.imgUrl, mBookIv);
        } else {
            mBookIv.setImageDrawable(null);
        }
    }
}
