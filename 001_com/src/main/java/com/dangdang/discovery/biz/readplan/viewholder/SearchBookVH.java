/*
 * Binds one book in a search result list that has an add-to-plan button. The button's text, icon,
 * text colour and background follow model.isSelected. A click flips isSelected on the model itself
 * and then passes llAddPlan, tagged with the model and its position, to the shared
 * onClickListener. The button's look changes only when onBind runs again for this row.
 */
package com.dangdang.discovery.biz.readplan.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.discovery.R;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchBookVH extends DDCommonVH<ProductBook> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView ivBook;
    private TextView tvBookName;
    private TextView tvBookAuthor;
    private TextView tvBookPub;
    private EasyTextView etvAddBook;
    private ImageView ivAddPlan;
    View llAddPlan;

    public SearchBookVH(Context context, View itemView) {
        super(context, itemView);
        ivBook = (ImageView) itemView.findViewById(R.id.iv_book);
        tvBookName = (TextView) itemView.findViewById(R.id.tv_book_name);
        tvBookAuthor = (TextView) itemView.findViewById(R.id.tv_book_author);
        tvBookPub = (TextView) itemView.findViewById(R.id.tv_book_pub);
        etvAddBook = (EasyTextView) itemView.findViewById(R.id.etv_add_book);
        ivAddPlan = (ImageView) itemView.findViewById(R.id.iv_add_plan);
        llAddPlan = itemView.findViewById(R.id.ll_add_plan);
    }

    @Override
    public void onBind(final int position, final ProductBook model) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeQuickRedirect, false, 31460, new Class[]{Integer.TYPE, ProductBook.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(context, model.imgUrl, ivBook);
        tvBookName.setText(model.product_name);
        tvBookAuthor.setText(model.authorName);
        tvBookPub.setText(model.publisher);
        // Selected shows "添加成功" in #DD8651 with the success icon and the selected background.
        // Unselected shows "加入计划" in #FFFFFF with the plain icon and background.
        etvAddBook.setText(model.isSelected ? "添加成功" : "加入计划");
        ivAddPlan.setImageResource(model.isSelected ? R.drawable.icon_add_plan_succeed : R.drawable.icon_add_plan);
        etvAddBook.setTextColor(Color.parseColor(model.isSelected ? "#DD8651" : "#FFFFFF"));
        llAddPlan.setBackgroundResource(model.isSelected ? R.drawable.bg_add_book_selected : R.drawable.bg_add_book);
        // The plain tag holds the model and the Integer.MIN_VALUE key holds the position, the
        // reverse of the layout ReadLabelVH uses. The listener reads both from llAddPlan.
        llAddPlan.setTag(model);
        llAddPlan.setTag(Integer.MIN_VALUE, position);
        llAddPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31461, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The flag is flipped before the listener runs, so the listener already sees the
                // new state on the model it reads from the tag.
                model.isSelected = !model.isSelected;
                onClickListener.onClick(llAddPlan);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
