/*
 * Bottom-sheet dialog that lists a product's authors as hand-built rows in a LinearLayout rather
 * than through an adapter. The Product arrives as a Serializable argument read in initBundle.
 * initView finds the container and the close button, and initData rebuilds one row per entry of
 * authorList. Each row shows the author name and a link label, and its click goes to
 * MagicAuthorItemClickListener with that author's model.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.Product;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 介绍：作者Dialog
 */
@NBSInstrumented
public class MagicAuthorListDialogFragment extends MagicBaseBottomSheetDialogDialogFragment implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect62;
    private Product product;
    private LinearLayout authorContainer;

    public static MagicAuthorListDialogFragment newInstance(Product mProduct) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mProduct}, null, patchRedirect62, true, 18151, new Class[]{Product.class}, MagicAuthorListDialogFragment.class);
        if (result.isSupported) {
            return (MagicAuthorListDialogFragment) result.result;
        } else {
            MagicAuthorListDialogFragment fragment = new MagicAuthorListDialogFragment();

            Bundle args = new Bundle();
            args.putSerializable("product", mProduct);

            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * No view types are registered, because rows are inflated directly.
     */
    @Override
    public final void initTypeMap() {

    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect62, false, 18152, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a product, the container is left as it was.
        if (this.product == null) {
            return;
        }

        List<Product.AuthorModel> authorList = this.product.authorList;
        // authorContainer is set in initView, so this must run after it; existing rows are removed
        // first so a second call does not duplicate them.
        if (authorContainer.getChildCount() > 0) {
            authorContainer.removeAllViews();
        }
        // A null or empty authorList leaves the container empty.
        if (!ListUtils.isEmpty(authorList)) {
            for (Product.AuthorModel model : authorList) {
                authorContainer.addView(buildAuthorView(model));
            }
        }
    }

    private View buildAuthorView(Product.AuthorModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, patchRedirect62, false, 18153, new Class[]{Product.AuthorModel.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated with no parent, so the row root's layout attributes are not applied and addView
        // gives it the LinearLayout's default parameters.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.magic_author_item_view, null);
        TextView nameView = (TextView) itemView.findViewById(R.id.name_tv);
        EasyTextView descView = (EasyTextView) itemView.findViewById(R.id.desc_tv);
        nameView.setText(model.authorName);
        // The label reads 作家百科 when the author has a detail page and 查看作品 otherwise; it is shown
        // only when linkUrl is non-empty, so an empty linkUrl hides it whatever hasAuthorDetail
        // is.
        descView.setContentText(model.hasAuthorDetail ? "作家百科" : "查看作品");
        if (!StringUtils.isEmpty(model.linkUrl)) {
            ViewUtils.show(descView);
        } else {
            ViewUtils.hide(descView);
        }
        // The whole row is the click target, and each row gets its own listener holding its model.
        itemView.setOnClickListener(new MagicAuthorItemClickListener(this, model));
        return itemView;
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect62, false, 18154, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bundle != null) {
            this.product = (Product) bundle.getSerializable("product");
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_magic_author_list;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect62, false, 18155, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setHeightModeState(1);
        authorContainer = (LinearLayout) this.rootView.findViewById(R.id.author_container);
        rootView.findViewById(R.id.etv_close).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The tracking calls wrap an if-chain with no early return; only etv_close hides the
        // sheet.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect62, false, 18156, new Class[]{View.class}, Void.TYPE).isSupported) {
        } else if (v.getId() == R.id.etv_close) {
            hideSheet();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
