/*
 * Lists self-pickup points in a RecyclerView with an optional header view at adapter position 0.
 * When a header is set, counts and positions shift by one: getItemCount adds it, getItemViewType
 * marks position 0 as the header, and onBindViewHolder subtracts one before indexing addressList.
 * Each address row shows a check mark and background chosen by isChecked, an optional section
 * title, name, address, distance and an end notice on the last entry. Each row also gets a click
 * listener built from this adapter and its address.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.SelfPickAddressInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.helper.DDApplication;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ReceiverSelfPickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect quickRedirect; 
    /**
     * View type ids returned by getItemViewType; the header type is reported only while headView
     * is set.
     */
    private final int TYPE_ITEM = 0;
    private final int TYPE_HEAD = 1;
    private Context context;
    private List<SelfPickAddressInfo> addressList;
    private View headView;
    SelfPickAddressInfo selectedAddress;//当前选中的自提点
    public ReceiverSelfPickAdapter(Context mContext){
        context=mContext;
    }
    /**
     * Call this before the list is shown, because the header changes counts and positions and this
     * setter does not notify the adapter.
     */
    public final void setHeadView(View view) {
        headView = view;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, quickRedirect, false, 1012, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // The header holder wraps the supplied view itself rather than an inflated copy.
        if (viewType == TYPE_HEAD && headView != null) {
            return new HeadVH(headView);
        } else {
            // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
            // parent still supplies layout params.
            View v = LayoutInflater.from(context).inflate(R.layout.receiver_self_pick_item,parent,false);
            ReceiverVH itemVH = new ReceiverVH(v);
            return itemVH;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(PatchProxy.proxy(new Object[]{holder, position}, this, quickRedirect, false, 1013, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported){
            return;
        }
        // For example, with a header and three addresses, position 0 is the header and returns
        // here, and position 2 maps to addressList index 1.
        if (headView != null) {
            if (position == 0) {
                return;
            } else {
                position = position - 1;
            }
        }
        //界面更新
        if(holder instanceof ReceiverVH){
            ReceiverVH receiverVH=(ReceiverVH) holder;
            SelfPickAddressInfo address=addressList.get(position);
            // A null entry is skipped and gets neither content nor a click listener.
            if(address==null){
                return;
            }
            receiverVH.bind(address);
            // The listener is replaced on every bind, so a recycled view always carries the
            // address it currently shows.
            holder.itemView.setOnClickListener(new SelfPickClickListener(this,address));

        }

    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1014, new Class[0], int.class);
        if(result.isSupported){
            return (Integer) result.result;

        }
        // With no address list, only the header is counted, giving 0 or 1.
        int count = 0;
        count = headView != null ? 1 : 0;
        count = addressList!=null ? count + addressList.size() : count;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
       return headView != null && position == 0?TYPE_HEAD :TYPE_ITEM;
    }
    public final SelfPickAddressInfo getSelectedAddress() {
        return this.selectedAddress;
    }
    /**
     * Holds one address row; its two background shapes are built once per holder and reapplied on
     * each bind.
     */
    static class ReceiverVH extends RecyclerView.ViewHolder{
        public static ChangeQuickRedirect quickRedirect;
        public TextView titleView;
        public EasyTextView checkBox;
        public TextView nameView;
        public TextView addressView;
        public TextView distanceView;
        private RelativeLayout contentLayout;
        private TextView noMoreView;
        private ShapeBuilder checkedBackground;
        private ShapeBuilder uncheckedBackground;
        /**
         * Field initializers run before the constructor body, so this 1dp width in pixels is ready
         * when the checked background's stroke is built.
         */
        private int strokeWidth = DensityUtils.dp2px(DDApplication.getInstance(), 1);

        public ReceiverVH(@NonNull View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.tv_list_title);
            checkBox = itemView.findViewById(R.id.etv_check_box);
            nameView = itemView.findViewById(R.id.tv_self_pick_name);
            addressView = itemView.findViewById(R.id.tv_self_pick_address);
            distanceView = itemView.findViewById(R.id.tv_distance);
            contentLayout=itemView.findViewById(R.id.rl_self_pick_content);
            noMoreView=itemView.findViewById(R.id.tv_no_more);
            checkedBackground = ShapeBuilder.newBuilder()
                    .setCornerRadius((float) (DensityUtils.dp2px(DDApplication.getInstance(), 9)))
                    .setSolidColor(Color.parseColor("#fff7f7"))
                    .setStroke(strokeWidth, Color.parseColor("#ffe2e2"));
            uncheckedBackground = ShapeBuilder.newBuilder()
                    .setCornerRadius((float) (DensityUtils.dp2px(DDApplication.getInstance(), 9)))
                    .setSolidColor(Color.parseColor("#ffffff"));
        }
        public final void bind(SelfPickAddressInfo addressInfo) {
            if (PatchProxy.proxy(new Object[]{addressInfo}, this, quickRedirect, false, 1016, new Class[]{SelfPickAddressInfo.class}, void.class).isSupported) {
                return;
            }
            if(addressInfo==null){
                return;
            }
            // The check icon, its color and the background are set in both branches, so a recycled
            // row shows only this address's checked state.
            if(addressInfo.isChecked){
                checkBox.setText(R.string.icon_font_round_checked);
                checkBox.setTextColor(Color.parseColor("#ff463c"));
                checkedBackground.applyTo(contentLayout);
            }else{
                checkBox.setText(R.string.icon_font_6af);
                checkBox.setTextColor(Color.parseColor("#d5d5d5"));
                uncheckedBackground.applyTo(contentLayout);
            }
            // isDefault takes precedence over isOtherFirst, and with neither flag set the title is
            // hidden, so only rows carrying one of these flags show a heading.
            if(addressInfo.isDefault){
                titleView.setVisibility(View.VISIBLE);
                titleView.setText("已选自提点");
            }else if(addressInfo.isOtherFirst){
                titleView.setVisibility(View.VISIBLE);
                titleView.setText("其他自提点");
            }else{
                titleView.setVisibility(View.GONE);
            }
            nameView.setText(addressInfo.cabinetName);
            addressView.setText(addressInfo.cabinetAddress);
            // isLast shows the end-of-list notice inside the final row instead of as a separate
            // item.
            if(addressInfo.isLast){
                noMoreView.setVisibility(View.VISIBLE);
            }else{
                noMoreView.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(addressInfo.distance)){
                distanceView.setVisibility(View.VISIBLE);
                distanceView.setText(addressInfo.distance);
            }else{
                distanceView.setVisibility(View.GONE);
            }

        }
    }
    /**
     * Wraps the header view with no binding, since onBindViewHolder returns before touching
     * position 0.
     */
    static class HeadVH extends RecyclerView.ViewHolder {

        public HeadVH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
