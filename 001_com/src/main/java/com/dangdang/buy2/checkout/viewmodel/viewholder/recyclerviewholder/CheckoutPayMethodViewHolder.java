/*
 * Shows one payment method row in the checkout list. The constructor finds the icon, name and
 * value views once and keeps them in an ImageTextHolder. bind then fills those views from the
 * model's payment line each time the holder is reused. The line's enable flag decides two things:
 * whether the value text shows, and whether the whole row sends taps to a PayMethodClickListener
 * carrying the presenter and adapter position.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.viewmodel.holder.ImageTextHolder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckoutPayMethodViewHolder extends CheckoutBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;


/**
 * Holds the three child views found in the constructor, so bind does not repeat findViewById on
 * every recycle.
 */
private ImageTextHolder viewModel;
/**
 * The click listener is set on this root view, so the entire row is the tap target.
 */
private View rootView;

    public CheckoutPayMethodViewHolder(View view) {
        super(view);
        rootView = view;
        viewModel = new ImageTextHolder();
        // The cast requires the item layout's root to be a ViewGroup; the three child views are
        // looked up from it.
        ViewGroup group = (ViewGroup) view;
        // binds the pay method views unless a hot-fix patch handles it
        if (!PatchProxy.proxy(new Object[]{group}, viewModel, ImageTextHolder.changeRedirect, false, 10465, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            viewModel.iconView = (ImageView) group.findViewById(R.id.pay_method_icon);
            viewModel.labelText = (TextView) group.findViewById(R.id.pay_method_name);
            viewModel.valueText = (EasyTextView) group.findViewById(R.id.textView);
        }
        }

@Override
public final void bind(final CheckoutListModel binder, final CheckoutContract.Presenter<CheckoutListModel> presenter, final int position) {
        // When PatchProxy reports the call as supported, a replacement has already run and this
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{binder, presenter, position}, this, changeQuickRedirect, false, 10510, new Class[]{CheckoutListModel.class, CheckoutContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
        }
        // A null model returns before any view is touched, so the views keep whatever the last
        // bind set.
        if (null == binder) {
        return;
        }
        presenter.trackItem("");
        viewModel.labelText.setText(binder.getPayment().getLine().getName());
        viewModel.labelText.setEnabled(binder.getPayment().getLine().getEnable());
        // Both branches set visibility and listener because the holder is recycled. A disabled
        // line must clear a listener left by an earlier enabled line, or the row would still
        // respond to taps.
        if (binder.getPayment().getLine().getEnable()) {
        viewModel.valueText.setVisibility(View.VISIBLE);
        rootView.setOnClickListener(new PayMethodClickListener(this, presenter, position));
        } else {
        viewModel.valueText.setVisibility(View.GONE);
        rootView.setOnClickListener(null);
        }
        // An empty icon URL hides the icon and skips the load; otherwise the icon is made visible
        // and the image is loaded into the recycled ImageView.
        if (StringUtils.isEmpty(binder.getPayment().getLine().getIconUrl())) {
        viewModel.iconView.setVisibility(View.GONE);
        } else {
        viewModel.iconView.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(viewModel.iconView.getContext(), binder.getPayment().getLine().getIconUrl(), viewModel.iconView);
        }
        }

}
