/*
 * Shows a titled red-envelope detail block whose rows are listed in a nested RecyclerView and
 * collapsed to five until the user taps a footer to expand them. The constructor hides the block
 * and wires the footer click; onBind rebuilds the adapter, shows the block only when the entity
 * has entries, and fills either the first five rows or all of them. fullList, limitedList and
 * adapter are shared between onBind and onClick: a footer tap swaps the adapter to fullList and
 * hides the footer. A single item decoration adds bottom spacing under the last row.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.RedEnvelopeDetailEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.RedEnvelopeDetailListEntity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CheckoutRedEnvelopeVH extends DDCommonVH implements View.OnClickListener{
    public static ChangeQuickRedirect redirect;
    private View rootView;
    private TextView titleView;
    private RecyclerView recyclerView;
    private CardView cardView;
    private LinearLayout footerRoot;
    private EasyTextView footerText;

    List<RedEnvelopeDetailListEntity> fullList;
    List<RedEnvelopeDetailListEntity> limitedList;

    DDCommonAdapter<RedEnvelopeDetailListEntity> adapter;

    Context context;

    public CheckoutRedEnvelopeVH(Context context, View itemView){
        super(context, itemView);
        this.context = context;
        this.rootView = itemView;
        // Stays hidden until onBind finds at least one detail entry.
        rootView.setVisibility(View.GONE);

        titleView = (TextView) itemView.findViewById(R.id.tv_ct_dialog_red_item);

        recyclerView =(RecyclerView) itemView.findViewById(R.id.rcy_ct_dialog_red_item);

        cardView = (CardView) itemView.findViewById(R.id.card_view_ct_dialog_red_item);

        footerRoot = (LinearLayout) itemView.findViewById(R.id.ll_rcy_footer_root);
        footerText = (EasyTextView) itemView.findViewById(R.id.tv_rcy_footer);
        setListener();
    }

    @Override
    public void onBind(int i, Object data) {
        RedEnvelopeDetailEntity detailEntity = (RedEnvelopeDetailEntity)data;
        if (PatchProxy.proxy(new Object[]{new Integer(i), detailEntity}, this, redirect, false, 9980, new Class[]{Integer.TYPE, RedEnvelopeDetailEntity.class}, Void.TYPE).isSupported) {
            return;
        }

        // A new adapter is made on every bind, so the decoration and onClick read the one for the
        // current entity; with a null entity it is created but never attached, and the views keep
        // their earlier state.
        adapter = new DDCommonAdapter<RedEnvelopeDetailListEntity>(context);

        if (detailEntity != null) {
            String title = detailEntity.getDetailTitle();
            // A blank title leaves the previous title text in place.
            if (!StringUtils.isEmpty(title)){
                titleView.setText(title);
            }

            String colorType = detailEntity.getEnableType();

            adapter.addFactory(new RedEnvelopeItemFactory(CheckoutRedEnvelopeVH.this,colorType));
            recyclerView.setAdapter(adapter);

            List<RedEnvelopeDetailListEntity> detailListEntities = detailEntity.getDetailList();
            if (detailListEntities != null && detailListEntities.size() > 0){
                fullList = new ArrayList<>();
                limitedList = new ArrayList<>();
                rootView.setVisibility(View.VISIBLE);
                // With more than five entries the adapter starts on the first five and the footer
                // is shown; for 8 entries rows 0 to 4 appear and a footer tap shows all 8. With
                // five or fewer the source list is used directly and fullList and limitedList stay
                // empty.
                if(detailListEntities.size() > 5){
                    final int N = detailListEntities.size();
                    for (int j = 0; j < N; j++){
                        fullList.add(detailListEntities.get(j));
                    }
                    for (int j = 0; j < 5; j++){
                        limitedList.add(detailListEntities.get(j));
                    }
                    adapter.setData(limitedList);
                }else{
                    adapter.setData(detailListEntities);
                }

                //设置底部显示隐藏
                footerRoot.setVisibility(detailListEntities.size() > 5 ? View.VISIBLE : View.GONE);
            }else{
                // With no entries, the block is hidden and no spacing
                // decoration is added.
                rootView.setVisibility(View.GONE);
                return;
            }

            //设置间距
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, redirect, false, 9983, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The adapter field is read each time offsets are computed, so after the
                    // footer expands the list the 11dp spacing moves to the new last row.
                    if (parent.getChildAdapterPosition(view) == adapter.getItemCount() -  1) {
                        outRect.bottom = StringUtils.dp2px(context, 11);
                    }
                }
            });
        }
    }

    private void setListener() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 9979, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        footerRoot.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Each instrumentation enter call is matched by the exit and click-tracking calls on both
        // the early-return and the normal path.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 9981, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == footerRoot) {
            if (adapter != null) {
                // Replacing the data with fullList shows every entry; the footer is hidden so the
                // list cannot be expanded again.
                adapter.setData(fullList);
                footerRoot.setVisibility(View.GONE);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
