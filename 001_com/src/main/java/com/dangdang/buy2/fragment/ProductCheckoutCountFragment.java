/*
 * Shows a bottom sheet where the user picks how many of one product to buy. It displays the
 * product's image, price and count field, with minus and plus buttons and confirm and close
 * actions. The product arrives as a Serializable in the arguments Bundle; initBundle reads it
 * back, initView binds the views and listeners, and initData fills them. The minus and plus
 * buttons change the count on the product object itself and mirror it in the text field. Confirm
 * passes that same object to the ProductCountListener and hides the sheet, and tapping the image
 * opens a full-screen image viewer.
 */
package com.dangdang.buy2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.image.NewZoomImageActivity;
import com.dangdang.buy2.R;
import com.dangdang.core.ui.bottomsheet.BaseBottomSheetDialogFragment;
import com.dangdang.helper.SimpleTextWatcher;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.IProductCount;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 选择商品购买数量的底部弹窗.
 */
@NBSInstrumented
public class ProductCheckoutCountFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared by all handlers. The count buttons call setWrapCount on it, so the confirm callback
     * receives the updated object.
     */
    IProductCount product;
    private ImageView productImage;
    private TextView productPrice;
    EditText countEdit;
    private View closeView;
    View okView;
    View minView;
    private View addView;

    private ProductCountListener listener;

    /**
     * Added to countEdit in initView, so it also sees the text set by initData and by the minus
     * and plus buttons.
     */
    private final SimpleTextWatcher textWatcher = new ProductCountTextWatcher(this);

    public interface ProductCountListener {
        //回调，返回产品
        void onCountConfirmed(IProductCount product);
    }

    /**
     * The product must be Serializable because it travels in the arguments Bundle under the key
     * "product", which initBundle reads back.
     */
    public static ProductCheckoutCountFragment newInstance(IProductCount product) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{product}, null, patchRedirect, true, 13108, new Class[]{IProductCount.class}, ProductCheckoutCountFragment.class);
        if (result.isSupported) {
            return (ProductCheckoutCountFragment) result.result;
        }
        ProductCheckoutCountFragment fragment = new ProductCheckoutCountFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        // Leaves product null when the Bundle is null; initData and the click branches then check
        // for null and do nothing.
        if (!PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 13109, new Class[]{Bundle.class}, Void.TYPE).isSupported && bundle != null) {
            product = (IProductCount) bundle.getSerializable("product");
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13110, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setHeightModeState(1);
        productImage = rootView.findViewById(R.id.product_img_iv);
        productPrice = rootView.findViewById(R.id.product_price_tv);
        countEdit = rootView.findViewById(R.id.product_count_et);
        closeView = rootView.findViewById(R.id.close_tv);
        okView = rootView.findViewById(R.id.ok_tv);
        minView = rootView.findViewById(R.id.min_btn);
        addView = rootView.findViewById(R.id.add_btn);

        // The container gets a listener as well, but onClick has no branch for it, so taps on it
        // are consumed and do nothing.
        rootView.findViewById(R.id.container).setOnClickListener(this);
        closeView.setOnClickListener(this);
        okView.setOnClickListener(this);
        minView.setOnClickListener(this);
        addView.setOnClickListener(this);
        productImage.setOnClickListener(this);

        countEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Needs product from initBundle and the views from initView. With no product, the fields
        // keep their layout defaults.
        if (product == null) {
            return;
        }

        ImageLoader.getInstance().load(getContext(), product.getWrapImage(), productImage);
        productPrice.setText(getString(R.string.money_symbol_s, product.getWrapPrice()));
        // Appending an empty string turns the int count into its decimal text, e.g. 3 becomes "3".
        countEdit.setText(product.getWrapCount() + "");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i;
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13112, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        } else if (v == okView) {
            if (listener != null) {
                listener.onCountConfirmed(product);
            }
            hide();
        } else if (v == closeView) {
            hide();
        } else if (v == minView) {
            // Keeps a floor of 1: a count of 3 becomes 2, while 1, 0 or a negative count all
            // become 1.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13113, new Class[0], Void.TYPE).isSupported && product != null) {
                int tempCount = product.getWrapCount();
                if (tempCount > 1) {
                    i = tempCount - 1;
                } else {
                    i = 1;
                }
                product.setWrapCount(i);
                // setText also fires the text watcher, so it sees every button change.
                countEdit.setText(String.valueOf(i));
            }
        } else if (v == addView) {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13114, new Class[0], Void.TYPE).isSupported && product != null) {
                int tempCount = product.getWrapCount();
                // Keeps a cap of 10000: 9999 becomes 10000, while 10000 or more stays as it is.
                if (tempCount < 10000) {
                    tempCount++;
                }
                product.setWrapCount(tempCount);
                countEdit.setText(String.valueOf(tempCount));
            }
        } else if (v == productImage && !PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13115, new Class[0], Void.TYPE).isSupported && product != null && getContext() != null) {
            String imgUrl = product.getWrapImage();
            if (!TextUtils.isEmpty(imgUrl)) {
                ArrayList<String> imageInfos = new ArrayList<>();
                // Rewrites every "_b." and "_l." in the URL to "_e.", e.g. "a_b.jpg" or "a_l.jpg"
                // becomes "a_e.jpg"; other URLs pass through unchanged.
                imgUrl = imgUrl.replace("_b.", "_e.").replace("_l.", "_e.");
                imageInfos.add(imgUrl);
                // The viewer gets a one-item list starting at position 0, with the two flags it
                // reads as booleans.
                Intent intent = new Intent(getContext(), NewZoomImageActivity.class);
                intent.putExtra("URLS", imageInfos);//图片链接list
                intent.putExtra("POSITION", 0);//position图片位置
                intent.putExtra("review_info", true);
                intent.putExtra("is_from_product", true);
                startActivity(intent);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * onClick reads this field at tap time, so a listener set after the sheet is shown is still
     * used.
     */
    public final void setListener(ProductCountListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_product_count_view;
    }
}
