/*
 * Lists one product's promotions as rows in a bottom sheet. initView finds the row container and
 * wires the close button. initData then reads the presenter's product, picks one child promo list
 * and inflates a row per entry. Rows whose event type allows it carry the promo in their tags and
 * use the presenter's shared click listener, so that listener does the actual handling.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.ProductPromo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 促销列表
 */
public class MagicPromoListDialogFragment extends MagicBaseBottomSheetDialogDialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<ProductPromo> promoList;

    private LinearLayout container;
    /**
     * Created with this fragment when the field is initialised; initView attaches it to the close
     * button.
     */
    private View.OnClickListener closeListener = new PromoListClickListener(this);

    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public final void initTypeMap() {

    }

    public static MagicPromoListDialogFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18224, new Class[0], MagicPromoListDialogFragment.class);
        if (result.isSupported) {
            return (MagicPromoListDialogFragment) result.result;
        }
        MagicPromoListDialogFragment fragment = new MagicPromoListDialogFragment();
        return fragment;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18225, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDataUnavailable()) {
            return;
        }
        // Only the last model with a non-empty child list wins. For example, with models A (2
        // children), B (none) and C (3), the sheet shows C's 3 rows.
        if (presenter.getMagicProduct().promoModels != null) {
            List<ProductPromo> promoModels = presenter.getMagicProduct().promoModels;
            for (ProductPromo promo : promoModels) {
                if (promo.promoList != null && !promo.promoList.isEmpty()) {
                    promoList = promo.promoList;
                }
            }
        }
        // When no list was picked, nothing is added and the sheet stays empty.
        if (StringUtils.isEmpty(promoList)) {
            return;
        } else {
            for (ProductPromo promo : promoList) {
                // container comes from initView, so initData must run after it or addView hits a
                // null container.
                container.addView(createPromoView(promo));
            }
        }
    }

    private View createPromoView(ProductPromo promo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{promo}, this, changeQuickRedirect, false, 18226, new Class[]{ProductPromo.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The view is inflated with no parent, so the item root's layout params are not applied
        // when it is added to container.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.magic_dialog_promo_item, null, false);
        EasyTextView tag = (EasyTextView) v.findViewById(R.id.etv_promo_tag);
        TextView desc = (TextView) v.findViewById(R.id.tv_promo_desc);
        EasyTextView arrow = (EasyTextView) v.findViewById(R.id.etv_promo_arrow);

        tag.setText(promo.promoStr);
        desc.setText(promo.promoDesc);
        // event types 9 and 0 are not clickable
        if (promo.eventType == 9 || promo.eventType == 0) {
            ViewUtils.hide(arrow);
            v.setOnClickListener(null);
        } else {
            ViewUtils.show(arrow);
            // The shared presenter listener reads the event type from the plain tag and the full
            // promo from the Integer.MIN_VALUE key.
            v.setTag(Integer.valueOf(promo.eventType));
            v.setTag(Integer.MIN_VALUE, promo);
            v.setOnClickListener(presenter.getClickListener());
        }
        return v;
    }

    @Override
    public int getLayoutID() {
        return R.layout.magic_promo_list_dialog;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18227, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EasyTextView etvClose = (EasyTextView) rootView.findViewById(R.id.etv_close);
        // Must be assigned before initData, which appends one row per promo here.
        container = (LinearLayout) rootView.findViewById(R.id.ll_promo_list_dialog);
        etvClose.setOnClickListener(closeListener);
        setHeightModeState(1);
    }
}
