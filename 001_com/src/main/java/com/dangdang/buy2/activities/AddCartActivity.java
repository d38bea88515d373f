/*
 * Adds one product to the cart from a screen that is opened for that job and closes as soon as it
 * is done. onCreate picks one of three paths from the extras. A product string that already holds
 * both "." and "," is sent as it is. A product marked "1" in "is_sku" is sent with a count of one.
 * Any other product first has its colour and size options fetched, so the shopper can pick in a
 * ColorSizeFragment. That fragment calls back through ColorSizeListener, and a valid pick is sent
 * as an id-and-count item. finishWithResult hands the product id and the request outcome back to
 * the caller.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.colorsize.BaseProductBinder;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.buy2.listener.ColorSizeListener;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ColorSizeRequest;

import java.util.ArrayList;

public class AddCartActivity extends NormalActivity implements ColorSizeListener, ColorSizeFragment.OnFinishListener {

    private String linkUrl;
    /** 页面id */
    int pageId;
    private String otherLog;
    private String subjectId;
    /** 商品id */
    String productId;
    /** 商品信息 */
    BaseProductInfo productInfo;
    /** 是否是sku商品 */
    private String isSku;
    /** 默认图片url */
    String defaultImageUrl;
    /** Shown when the colour/size lookup fails; none is kept, so the panel stays closed. */
    ColorSizeEntity defaultData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setSetScreen(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cart);

        Intent intent = getIntent();
        if (intent != null) {
            // The logger extras are used only to tag the add-to-cart event and the fragment's
            // tracking id.
            pageId = intent.getIntExtra("logger_page_id", -1);
            linkUrl = intent.getStringExtra("logger_link_url");
            subjectId = intent.getStringExtra("logger_subject_id");
            otherLog = intent.getStringExtra("logger_other");

            productId = intent.getStringExtra("product_id");
            isSku = intent.getStringExtra("is_sku");
            productInfo = (BaseProductInfo) intent.getSerializableExtra("product_info");
            defaultImageUrl = intent.getStringExtra("DEFAULT_IMG_URL");
            setCurrentId(intent.getStringExtra("pre_current_id"));
        }



        // The root layout's listener is a separate close listener, so a tap outside the content
        // can end the screen without adding anything.
        findViewById(R.id.add_cart_layout).setOnClickListener(new AddCartCloseListener(this));

        // An id that holds both "." and "," is taken as a ready item string and skips the count
        // formatting and the option lookup.
        if(!TextUtils.isEmpty(productId)&&productId.contains(".")&&productId.contains(",")){//已带数量的商品串，直接加购物车
            addToCart(productId);
        }else if("1".equals(isSku)){//sku商品，直接加购物车
            addItemWithCount(productId,1);
        }else{
            getSizeAndColor();//弹出多规格选择框
        }
    }

    /**
     * 添加商品到购物车
     *
     * @param exgid
     *            商品id
     * @param count
     *            数量
     */
    private void addItemWithCount(String exgid, int count) {
        // Joins id and count with a dot, so "12345" with a count of 2 becomes "12345.2".
        addToCart(exgid + "." + count);
    }

    /**
     * 添加商品到购物车
     */
    private void addToCart(String items) {
        // The event is logged before the request starts, with "#addStatus=加购浮层" appended to
        // otherLog.
        DebugLog.logEventDetailed(mContext, pageId, 4031, linkUrl, subjectId, 0, otherLog + "#addStatus=加购浮层");
        AddCartRequest request = new AddCartRequest(this, items);
        request.setShowToast(false);
        request.setShowLoading(true);
        // The callback gets the request too, so it can read the outcome once the asynchronous add
        // finishes.
        request.asyncRequest(new AddCartMessageCallback(AddCartActivity.this, request));
    }

    /**
     * 获取颜色尺码数据
     */
    private void getSizeAndColor() {
        ColorSizeRequest colorSizeRequest = new ColorSizeRequest(this, productId);
        colorSizeRequest.setShowToast(false);
        colorSizeRequest.setShowLoading(true);
        // Errors show no toast here; the callback gets the request and decides whether to open the
        // option panel.
        colorSizeRequest.asyncRequest(new AddCartResponseCallback(AddCartActivity.this, colorSizeRequest));
    }

    /**
     * 带上加购结果关闭页面
     */
    void finishWithResult(int errorCode, String errorMessage) {
        Intent intent = new Intent();
        // The result is always RESULT_OK; success or failure is carried in error_code and
        // error_message.
        intent.putExtra("product_id", productId);
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_message", errorMessage);
        if (productInfo != null) {
            intent.putExtra("product_info", productInfo);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 显示颜色尺码选择浮层
     */
    void showColorSizeFragment(ColorSizeEntity entity) {
        // With no option data, nothing is shown and the activity stays open.
        if (entity == null) {
            return;
        }
        BaseProductInfo info;
        // Product info passed in by the caller is used as it is; otherwise a minimal one is built
        // with a count of 1.
        if (productInfo != null) {
            info = productInfo;
        } else {
            info = new BaseProductInfo();
            info.id = productId;
            info.product_count = 1;
            // The cover image comes from the caller's default URL, or else from the first option
            // product's image.
            if (!CommonUtils.isEmptyString(defaultImageUrl)) {
                info.image_url = defaultImageUrl;
            } else {
                ArrayList<ColorSizeEntity.CSProduct> products = entity.products;
                if (products != null && !products.isEmpty()) {
                    info.image_url = products.get(0).image;
                }
            }
            ColorSizeEntity.CSProduct mainProduct = entity.mainProduct;
            if (mainProduct != null) {
                String minsalePrice = mainProduct.minsalePrice;
                String maxsalePrice = mainProduct.maxsalePrice;
                if (minsalePrice != null && maxsalePrice != null) {
                    // Equal prices give one value; otherwise the range resource is filled with the
                    // minimum and the maximum.
                    if (minsalePrice.equals(maxsalePrice)) {
                        info.price = minsalePrice;
                    } else {
                        info.price = getString(R.string.cart_productprice_qujian, minsalePrice, maxsalePrice);
                    }
                }
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
        // Putting the panel on the back stack lets onReset pop it straight off again.
        transaction.addToBackStack(null);
        ColorSizeFragment fragment = ColorSizeFragment.newInstance(ColorSizeBuilder.create(entity).withSerializable(info)
                .apply(new BaseProductBinder(info)));
        fragment.setTrackId(pageId);
        fragment.setSelectionCallback(this);
        fragment.setOnFinishListener(this);
        // Allowing state loss lets the panel open even when the lookup finishes after the activity
        // has saved its state.
        transaction.replace(R.id.normal_fragment_layout, fragment, "color_size_fragment").commitAllowingStateLoss();
    }

    @Override
    public final void onReset() {
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public final void onSizeSelected(ColorSizeEntity.CSProduct product, int num, Object fragmentTag) {
        // A missing product or a count of zero or less adds nothing, and the screen stays open.
        if (product != null && num > 0) {
            addItemWithCount(product.itemid, num);
        }
    }

    @Override
    public final void onFinish() {
        finish();
    }

    @Override
    public final void onColorSelected(ColorSizeEntity.CSProduct product, Object fragmentTag) {
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations makes the screen close with no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


}
