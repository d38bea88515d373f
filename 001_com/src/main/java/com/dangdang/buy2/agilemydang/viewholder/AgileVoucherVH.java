/*
 * Shows a floor of vouchers in a horizontal list, with a shared header and an optional more entry.
 * bind checks floorInfo.loaded to decide between two paths: it either starts a load through an
 * AgileVoucherModel built with this holder, or applies the model already stored on the floor.
 * onVoucherData is the public route by which a loaded model comes back in. applyVoucher fills the
 * list, header, background and footer, and marks the floor loaded. The floor item is the shared
 * state: its data field holds the model, and comparing against that instance lets a late result be
 * dropped once the holder shows another floor.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileVoucherAdapter;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.AgileVoucherModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AgileVoucherVH extends AgileComponentVH<Object> implements ClickListenerSetter {

    /**
     * Read by every PatchProxy.proxy call in this class; when a call reports isSupported, the
     * proxied handler has taken the call and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public WeakReference<Context> contextRef;
    /**
     * The floor last bound, set only by bind. onVoucherData and applyVoucher dereference it, so
     * bind must run before either of them.
     */
    AgileFloorItem floorData;
    /**
     * Listener given through setClickListener and passed to the adapter, the header and the
     * footer, so it should be set before any data is applied.
     */
    View.OnClickListener onClickListener;
    private String sectionTitle;
    private EasyTextView moreView;
    private RecyclerView recyclerView;
    private View rootView;

    /**
     * 优惠券列表
     */
    private List<AgileVoucherModel.VoucherItem> vouchers = new ArrayList<>();
    /**
     * Created once in the constructor and refilled through updateData; it is never replaced.
     */
    private AgileVoucherAdapter adapter;


    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Applies a model only when the floor has no model yet or holds this exact instance. A model
     * started for a floor that this holder has since been rebound away from fails the identity
     * check and is dropped.
     */
    public final void onVoucherData(AgileVoucherModel voucherModel) {
        if (PatchProxy.proxy(new Object[]{voucherModel}, this, changeQuickRedirect, false, 7809, new Class[]{AgileVoucherModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.floorData.data == null || voucherModel == this.floorData.data) {
            applyVoucher(voucherModel);
        }
    }

    /**
     * Renders a model and stores it on the floor. With a null or empty item list, the list view's
     * visibility is left untouched, so it keeps whatever an earlier render set.
     */
    private void applyVoucher(AgileVoucherModel voucherModel) {
        if (PatchProxy.proxy(new Object[]{voucherModel}, this, changeQuickRedirect, false, 7810, new Class[]{AgileVoucherModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored first, so later results are compared against this instance in onVoucherData.
        this.floorData.data = voucherModel;
        FloorHeader titleData = voucherModel.getInfo();
        AgileFooterData footerData = voucherModel.getExtra();
        this.vouchers = voucherModel.getItems();
        String title = voucherModel.getLabel();
        if (this.vouchers != null && this.vouchers.size() > 0) {
            ViewUtils.setVisibility(this.recyclerView, View.VISIBLE);
            this.adapter.setOnItemClickListener(this.onClickListener);
            this.adapter.setOnItemClickListener(new VoucherClickListener(this));
            // The model's label is handed to the adapter together with the items.
            this.adapter.updateData(title, this.vouchers);
        }
        if (titleData != null) {
            bindTitle(this.floorData, titleData, this.onClickListener);
            // The background colour comes from the header; with no header, the background stays as
            // it was.
            this.rootView.setBackgroundDrawable(buildBackgroundDrawable(titleData.backgroundColor));
        }
        if (footerData != null) {
            bindFooter(this.floorData, this.moreView, footerData, this.onClickListener);
        } else {
            // The more entry is hidden when there is no footer.
            this.moreView.setVisibility(View.GONE);
        }
        // The floor counts as loaded once the model carries an item list, even an empty one. A
        // null list leaves loaded false, so the next bind starts another load.
        if (voucherModel.getItems() != null) {
            this.floorData.floorInfo.loaded = true;
        }
    }

    /**
     * There are three cases. Not loaded: reuse or create and store the floor's model, then load
     * floorInfo.code. Loaded with a model: render it at once. Loaded without a model: start a load
     * on a new model that is not stored on the floor, which onVoucherData still accepts because
     * data is null. A floor with no floorInfo is ignored, and floorData keeps pointing at the
     * previous floor.
     */
    @Override
    public final void bind(int position, Object obj) {
        AgileFloorItem floorData = (AgileFloorItem) obj;
        if (!PatchProxy.proxy(new Object[]{new Integer(position), floorData}, this, changeQuickRedirect, false, 7808, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported && floorData.floorInfo != null) {
            this.floorData = floorData;
            AgileVoucherModel voucherModel = (AgileVoucherModel) floorData.data;
            if (!floorData.floorInfo.loaded) {
                if (voucherModel == null) {
                    voucherModel = new AgileVoucherModel(this);
                    floorData.data = voucherModel;
                }
                voucherModel.loadVoucher(floorData.floorInfo.code);
            } else if (voucherModel != null) {
                applyVoucher(voucherModel);
            } else {
                new AgileVoucherModel(this).loadVoucher(floorData.floorInfo.code);
            }
            // These calls run after the data step, so on the loaded path the moreFlag handling
            // here comes after applyVoucher's footer handling of moreView.
            applyFloorStatus(floorData.floorInfo);
            setViewVisibilityByFlag(this.moreView, floorData.floorInfo.moreFlag);
        }
    }

    /**
     * Finds the views, sets up a horizontal list, and builds the adapter with sectionTitle (still
     * null here) and the empty vouchers list. rootView is assigned last, so nothing above may use
     * the field.
     */
    public AgileVoucherVH(WeakReference<Context> contextRef, View rootView) {
        super(contextRef, rootView);
        this.contextRef = contextRef;
        View headerView = rootView.findViewById(R.id.il_agile_floor_title);
        headerView.setTag(Integer.MIN_VALUE, "HEADVIEW");
        bindHeaderView(headerView);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_agile_mydd_voucher);
        this.moreView = (EasyTextView) rootView.findViewById(R.id.tv_agile_voucher_more);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.contextRef.get());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.adapter = new AgileVoucherAdapter(this.contextRef.get(), this.sectionTitle, this.vouchers);
        this.recyclerView.setAdapter(this.adapter);
        this.rootView = rootView;
    }
}
