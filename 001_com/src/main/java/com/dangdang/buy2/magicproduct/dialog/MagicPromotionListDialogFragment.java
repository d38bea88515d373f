/*
 * Lists the activity rows for a product in a bottom sheet, using each promo model's view type to
 * decide what to show. initView finds the container and attaches a PromotionListClickListener to
 * the close button. initData walks the presenter's product promo models and adds inflated rows to
 * that container. Clickable rows store the event type and the promo in tags and share the
 * presenter's click listener.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.ProductPromo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 活动列表
 */
public class MagicPromotionListDialogFragment extends MagicBaseBottomSheetDialogDialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout container;

    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public final void initTypeMap() {

    }

    public static MagicPromotionListDialogFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18229, new Class[0], MagicPromotionListDialogFragment.class);
        if (result.isSupported) {
            return (MagicPromotionListDialogFragment) result.result;
        }
        MagicPromotionListDialogFragment fragment = new MagicPromotionListDialogFragment();
        return fragment;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A missing presenter, product or promo list leaves the sheet empty instead of failing.
        if (presenter!=null) {
            MagicProduct product = presenter.getMagicProduct();
            if (product!=null) {
                List<ProductPromo> promoModels = product.promoModels;
                if (!ListUtils.isEmpty(promoModels)) {
                    for (ProductPromo productPromo : promoModels) {
                        // View type "0" shows the model itself, "1" shows each of its children,
                        // and any other type is skipped. For example, A("0"), B("1", 3 children)
                        // and C("2") give 4 rows: A, then B's three.
                        if ("0".equals(productPromo.promoViewType)) {
                            container.addView(createPromoView(productPromo));
                        } else if ("1".equals(productPromo.promoViewType)) {
                            // A "1" model with a null or empty child list adds nothing.
                            if (!ListUtils.isEmpty(productPromo.promoList)) {
                                List<ProductPromo> promos = productPromo.promoList;
                                for (ProductPromo promo : promos) {
                                    container.addView(createPromoView(promo));
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds one row from the tag text and description; the same layout is used for top-level and
     * child promos.
     */
    private View createPromoView(ProductPromo promo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{promo}, this, changeQuickRedirect, false, 18231, new Class[]{ProductPromo.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View v  = LayoutInflater.from(getContext()).inflate(R.layout.magic_dialog_promo_item,null);
        EasyTextView tag = (EasyTextView) v.findViewById(R.id.etv_promo_tag);
        TextView desc = (TextView) v.findViewById(R.id.tv_promo_desc);
        EasyTextView arrow = (EasyTextView) v.findViewById(R.id.etv_promo_arrow);

        tag.setText(promo.promoStr);
        desc.setText(promo.promoDesc);
        // event types 9 and 0 are not clickable
        if (promo.eventType == 9 || promo.eventType == 0) {
            ViewUtils.hide(arrow);
            v.setOnClickListener(null);
        }else{
            ViewUtils.show(arrow);
            // The presenter's listener reads the event type from the plain tag and the promo
            // object from the Integer.MIN_VALUE key.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setHeightModeState(1);
        // initData adds rows here, so this assignment has to happen first.
        container = (LinearLayout) rootView.findViewById(R.id.ll_promo_list_dialog);

        EasyTextView etvClose = (EasyTextView) rootView.findViewById(R.id.etv_close);
        // The close listener gets this fragment.
        etvClose.setOnClickListener(new PromotionListClickListener(this));

    }
}
