/*
 * Renders a checkout row that previews up to four products of one order as thumbnails, each with
 * an optional presale tag and a quantity badge. bind runs the superclass bind, sends a tracking
 * event through the presenter, hides all twelve slot views, then fills slots in list order. A
 * click on the root view goes to a MultiProductSelectClickListener built from this holder, the
 * presenter and the type. Each method first asks PatchProxy whether a redirect handles the call,
 * and returns at once if so.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract.Presenter;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 多商品ViewHolder
 */
public class CheckoutMultiProductViewHolder extends CheckoutProductRootViewHolder {
    /**
     * Redirect handed to every PatchProxy.proxy call in this class, which decides from it whether
     * a method body is replaced.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Slot n uses the image, tag and count view with the same ordinal; bind fills them together by
     * index.
     */
    private CustomRoundAngleImageView imageOne;
    private CustomRoundAngleImageView imageTwo;
    private CustomRoundAngleImageView imageThree;
    private CustomRoundAngleImageView imageFour;
    private View rootView;
    private TextView tagOne;
    private TextView tagTwo;
    private TextView tagThree;
    private TextView tagFour;

    private TextView countOne;
    private TextView countTwo;
    private TextView countThree;
    private TextView countFour;

    /**
     * 构造
     **/
    public CheckoutMultiProductViewHolder(View itemView) {
        super(itemView);
        // bind calls setVisibility on every one of these views, so each id must exist in the
        // inflated layout.
        imageOne = (CustomRoundAngleImageView)itemView.findViewById(R.id.image_one);
        imageTwo = (CustomRoundAngleImageView)itemView.findViewById(R.id.image_two);
        imageThree = (CustomRoundAngleImageView)itemView.findViewById(R.id.image_three);
        imageFour = (CustomRoundAngleImageView)itemView.findViewById(R.id.image_four);
        rootView = itemView.findViewById(R.id.root_view);
        tagOne = (TextView)itemView.findViewById(R.id.tag_one);
        tagTwo = (TextView)itemView.findViewById(R.id.tag_two);
        tagThree = (TextView)itemView.findViewById(R.id.tag_three);
        tagFour = (TextView)itemView.findViewById(R.id.tag_four);
        countOne = (TextView)itemView.findViewById(R.id.tv_count_one);
        countTwo = (TextView)itemView.findViewById(R.id.tv_count_two);
        countThree = (TextView)itemView.findViewById(R.id.tv_count_three);
        countFour = (TextView)itemView.findViewById(R.id.tv_count_four);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.checkout_multi_product_content_view_layout;
    }

    @Override
    public final void bind(CheckoutListModel model, final Presenter<CheckoutListModel> presenter, final int type) {
        // When the proxy reports the call as supported, the original body below is skipped
        // entirely.
        if (PatchProxy.proxy(new Object[]{model, presenter, type}, this, patchRedirect,
                false, 9096, new Class[]{CheckoutListModel.class, Presenter.class, int.class}, void.class).isSupported) {
            return;
        }
        super.bind(model, presenter, type);
        // The null check comes after super.bind, so the superclass receives a null model as well.
        if (model == null) {
            return;
        }
        // Fires on every bind, so a recycled holder reports again each time it is rebound.
        presenter.trackItem("多商品列表");
        //size只显示4个
        int size = model.getProductOrder().getProductList().getProducts().size() <= 4 ? model.getProductOrder().getProductList().getProducts().size() : 4;
        // Hiding everything first matters because holders are reused; a row rebound from four
        // products to two would otherwise keep slots three and four visible.
        hideView(imageOne);
        hideView(imageTwo);
        hideView(imageThree);
        hideView(imageFour);
        hideView(tagOne);
        hideView(tagTwo);
        hideView(tagThree);
        hideView(tagFour);
        hideView(countOne);
        hideView(countTwo);
        hideView(countThree);
        hideView(countFour);
        // Index 0 to 3 maps to slots one to four; only indexes below size are reached.
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                loadProductImage(imageOne, model.getProductOrder().getProductList().getProducts().get(i).getProductImage(), tagOne, model.getProductOrder().getProductList().getProducts().get(i).getPresaleDesc());
                setCountText(countOne, String.valueOf(model.getProductOrder().getProductList().getProducts().get(i).getProductCount()));
            } else if (i == 1) {
                loadProductImage(imageTwo, model.getProductOrder().getProductList().getProducts().get(i).getProductImage(), tagTwo, model.getProductOrder().getProductList().getProducts().get(i).getPresaleDesc());
                setCountText(countTwo, String.valueOf(model.getProductOrder().getProductList().getProducts().get(i).getProductCount()));
            } else if (i == 2) {
                loadProductImage(imageThree, model.getProductOrder().getProductList().getProducts().get(i).getProductImage(), tagThree, model.getProductOrder().getProductList().getProducts().get(i).getPresaleDesc());
                setCountText(countThree, String.valueOf(model.getProductOrder().getProductList().getProducts().get(i).getProductCount()));
            } else if (i == 3) {
                loadProductImage(imageFour, model.getProductOrder().getProductList().getProducts().get(i).getProductImage(), tagFour, model.getProductOrder().getProductList().getProducts().get(i).getPresaleDesc());
                setCountText(countFour, String.valueOf(model.getProductOrder().getProductList().getProducts().get(i).getProductCount()));
            }
        }
        // A new listener is set on each bind, replacing the one from the previous model.
        rootView.setOnClickListener(new MultiProductSelectClickListener(this, presenter, type));
    }

    private void hideView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9097, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Shows the image slot and starts loading the url into it; the tag becomes visible only when
     * presaleDesc is non-empty, and is hidden otherwise.
     */
    private void loadProductImage(ImageView imageView, String url, TextView tag, String presaleDesc) {
        if (PatchProxy.proxy(new Object[]{imageView, url, tag, presaleDesc}, this, patchRedirect,
                false, 9098, new Class[]{ImageView.class, String.class, TextView.class, String.class}, void.class).isSupported) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(imageView.getContext(), url, imageView);
        if (StringUtils.isNullOrEmpty(presaleDesc)) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            tag.setText(presaleDesc);
        }
    }

    private void setCountText(TextView textView, String count) {
        if (PatchProxy.proxy(new Object[]{textView, count}, this, patchRedirect,
                false, 9099, new Class[]{TextView.class, String.class}, void.class).isSupported) {
            return;
        }
        // A count of "1" or an empty string hides the badge; a count of 3 shows "x3".
        if (CommonUtils.isEmptyString(count) || "1".equals(count)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText("x"+String.valueOf(count));
        }
    }
}
