/*
 * Shows the related-product purchase sheet for the current product: a list of rows, the price and
 * selected-spec header, the product image and the bottom buttons. The list has a spec title row
 * and a related-product row only outside single-button mode, and always a quantity row. initView
 * reads the product from the presenter, wires the views and builds the adapter over the shared
 * models list. initData then matches the related product, rebuilds the rows and fills the header.
 * Button and list-item clicks are forwarded to the presenter's click listener, and a
 * MagicStatusEvent with status 1 or 2 repeats the same refresh while the sheet is visible;
 * EventBus registration follows onStart and onStop.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.MagicRelevanceDialogAdapter;
import com.dangdang.buy2.magicproduct.event.MagicStatusEvent;
import com.dangdang.buy2.magicproduct.helper.MagicProductDialogDispatcher;
import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
import com.dangdang.buy2.magicproduct.widget.bottom.MagicBottomLayout;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 关联选购的弹框
 */
@NBSInstrumented
public class MagicRelevanceDialogFragment extends MagicBaseBottomSheetDialogDialogFragment implements View.OnClickListener {
    /**
     * Robust hotfix hook: each method first offers its call to PatchProxy, and when the result
     * reports isSupported the patched result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    /**
     * 上下文视图
     */
    private View contextView;

    private MagicRelevanceDialogAdapter adapter;
    private TextView priceText, sizeColorText, changeAddressDesText, changeAddressText;
    private Product product;
    /**
     * A single list instance is handed to the adapter in initView; buildRelevanceModels clears and
     * refills it in place, then pushes it again through setData once the adapter exists.
     */
    private ArrayList<MagicDialogModel> models = new ArrayList<>();
    /**
     * Maps the three model types built in buildRelevanceModels (2, 12 and 5) to their item
     * layouts; filled by initTypeMap.
     */
    SparseIntArray typeLayouts;
    private RoundedImageView productImage;
    private Button completeButton;
    private Button buyButton, carButton;
    private View addressView;
    private View loadingView;
    /**
     * Starts empty, so the selected-spec header shows the add_select prompt until
     * resolveRelatedProduct finds a matching related product.
     */
    private String relatedTitle = "";
    /**
     * 关联商品信息
     */
    private BaseProductInfo relatedProductInfo;
    /**
     * Created lazily on the first image or change-address click and then reused; each use sets
     * dialogType again before showDialog.
     */
    private MagicProductDialogDispatcher actionHelper;

    public static MagicRelevanceDialogFragment newInstance(Product product) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{product}, null, changeQuickRedirect, true, 18234, new Class[]{Product.class}, MagicRelevanceDialogFragment.class);
        if (result.isSupported) {
            return (MagicRelevanceDialogFragment) result.result;
        }
        return new MagicRelevanceDialogFragment();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18235, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDataUnavailable()) {
            return;
        }
        // Order matters: the related product is resolved first because the type-12 row carries
        // relatedProductInfo and the header text uses relatedTitle.
        resolveRelatedProduct();
        buildRelevanceModels();
        // Dereferences adapter without a null check, so initView must already have created it when
        // this runs.
        adapter.setClickListener(this);
        showPrice(product.price_1);
        updateSizeColorText(relatedTitle);
        loadProductImage();
    }


    /**
     * 构造数据model
     */
    private void buildRelevanceModels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18236, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDataUnavailable()) {
            return;
        }

        if (models.size() > 0) {
            models.clear();
        }

        // The title and related-product rows are added only outside single-button mode and only
        // when the product has a relation list; otherwise the list holds just the quantity row.
        if (!presenter.getMagicProduct().colorSizeModel.isSingleBtn() && product.relationproducts != null) {
            //标题
            MagicDialogModel model = new MagicDialogModel()
                    .setType(2)
                    .setDialogTitle(StringUtils.isEmpty(product.relation_title) ? "规格" : product.relation_title);
            models.add(model);

            //内容
            model = new MagicDialogModel().setType(12).setBaseProductInfo(relatedProductInfo);
            models.add(model);
        }

        //数量
        MagicDialogModel model = new MagicDialogModel().setType(5);
        models.add(model);

        // initView calls this before it constructs the adapter, so on that first pass the list is
        // only filled and is then passed to the adapter constructor.
        if (adapter != null) {
            adapter.setData(models);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_magic_product_relevance;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18237, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDataUnavailable()) {
            return;
        }
        setHeightModeState(1);
        product = presenter.getProduct();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_dialog_relevance);
        contextView = rootView.findViewById(R.id.rl_context);
        contextView.setOnClickListener(this);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // At this point relatedProductInfo has not been resolved in this call path, so the type-12
        // row holds the field's current value (null on first show) until initData or a status
        // event rebuilds it.
        buildRelevanceModels();

        // setClickListener(this) routes adapter row clicks to onClick; no view with the
        // magic_color_size_rb id is wired in this method, so that branch of onClick is reached
        // through the adapter.
        adapter = new MagicRelevanceDialogAdapter(activity, presenter, product, models, new RelevanceAdapterDelegate(this));
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);

        productImage = (RoundedImageView) rootView.findViewById(R.id.riv_product);
        productImage.setOnClickListener(this);
        completeButton = (Button) rootView.findViewById(R.id.btn_complete);
        completeButton.setOnClickListener(this);

        priceText = (TextView) rootView.findViewById(R.id.tv_dialog_product_price);
        sizeColorText = (TextView) rootView.findViewById(R.id.tv_dialog_product_size_color);
        rootView.findViewById(R.id.tv_dialog_close).setOnClickListener(this);

        buyButton = (Button) rootView.findViewById(R.id.btn_buy);
        carButton = (Button) rootView.findViewById(R.id.btn_car);

        addressView = rootView.findViewById(R.id.v_change_address);
        changeAddressDesText = (TextView) rootView.findViewById(R.id.tv_change_address_des);
        changeAddressText = (TextView) rootView.findViewById(R.id.tv_change_address);
        changeAddressText.setOnClickListener(this);

        View topView = rootView.findViewById(R.id.v_top);
        loadingView = rootView.findViewById(R.id.rl_loading);
        topView.setOnClickListener(this);
        // Both helpers read the presenter's magic product, so the presenter must already hold it
        // when initView runs.
        adjustComponentsHeight();
        updateButtonState();
    }


    /**
     * 调整显示
     */
    private void adjustComponentsHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18238, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinearLayout.LayoutParams layoutParams;
        // A height of 0 with a weight lets the parent LinearLayout share its space by weight. The
        // context area takes weight 0.14 in single-button mode, which shows only the quantity row,
        // and 0.82 otherwise.
        if (presenter.getMagicProduct().colorSizeModel.isSingleBtn()) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.14f);
            contextView.setLayoutParams(layoutParams);
        } else {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.82f);
            contextView.setLayoutParams(layoutParams);
        }
    }


    /**
     * 更新按钮状态
     */
    private void updateButtonState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call starts from all buttons enabled, so a product that becomes buyable again gets
        // its buttons back; the out-of-stock block below disables them again when needed.
        completeButton.setEnabled(true);
        carButton.setEnabled(true);
        buyButton.setEnabled(true);

         /*底部按钮*/
        if (presenter.getMagicProduct().colorSizeModel.isSingleBtn()) {
            // Single-button mode uses one rounded gradient button whose colors and text come from
            // addCartStatus; the buy and cart buttons are hidden.
            ShapeBuilder.create()
                .setCornerRadius((float) DensityUtils.dp2px(presenter.getContext(), 50.0f))
                .setGradient(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor(presenter.getMagicProduct().addCartStatus.dialogSingleStartColor), Color.parseColor(presenter.getMagicProduct().addCartStatus.dialogSingleEndColor))
                .applyTo(completeButton);
            completeButton.setText(presenter.getMagicProduct().addCartStatus.dialogSingleText);
            completeButton.setVisibility(View.VISIBLE);
            carButton.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);

            // The tag is set only for colorSizeModel tags 2 and 3. Any other tag keeps the
            // button's earlier tag, and the out-of-stock block below may overwrite it with
            // dialogSingleEvent.
            switch (presenter.getMagicProduct().colorSizeModel.getTag()) {
                case 2:
                    completeButton.setTag(52);
                    break;
                case 3:
                    completeButton.setTag(50);
                    break;
                default:
                    break;
            }

        } else {
            // onEventMainThread calls this only while the sheet is visible, so this log fires from
            // the initView path, before the sheet is shown.
            if (!isVisible()) {
                AppLogger.logEvent(activity, 1010, 6820, "", "", 0, "floor=关联选购");

            }
            completeButton.setVisibility(View.GONE);

            // Marks both buttons with carry tag 1, which travels with the view when onClick
            // forwards it to the presenter's listener.
            buyButton.setTag(R.id.tag_magic_dialog_carry, 1);
            carButton.setTag(R.id.tag_magic_dialog_carry, 1);

            //根据状态绑定底部按钮信息
            boolean leftEnable = MagicBottomLayout.bindLeftButton(presenter.getContext(), buyButton, presenter.getMagicProduct().addCartStatus, presenter.getClickListener());
            boolean rightEnable = MagicBottomLayout.bindRightButton(presenter.getContext(), carButton, presenter.getMagicProduct().addCartStatus, presenter.getClickListener());

            if (leftEnable) {
                buyButton.setOnClickListener(this);
            } else {
                buyButton.setOnClickListener(null);
            }

            if (rightEnable) {
                carButton.setOnClickListener(this);
            } else {
                carButton.setOnClickListener(null);
            }
        }

        // The address row is hidden first so that a refresh after stock returns clears it; the
        // out-of-stock branch below shows it again.
        if (addressView.getVisibility() == View.VISIBLE) {
            changeAddressText.setVisibility(View.GONE);
            addressView.setVisibility(View.GONE);
            changeAddressDesText.setVisibility(View.GONE);
        }

        if (presenter.getMagicProduct().isOutOfStock()) {
            if (presenter.getMagicProduct().addCartStatus.canReSelect && changeAddressText.getVisibility() == View.GONE) {
                //显示更换地址
                changeAddressText.setVisibility(View.VISIBLE);
            }
            // An out-of-stock product that is still purchasable keeps its buttons enabled; all
            // three are disabled only when isPurchase is false.
            if (!presenter.getMagicProduct().isPurchase()) {
                //不可购买，不可操作
                completeButton.setEnabled(false);
                buyButton.setEnabled(false);
                carButton.setEnabled(false);
            }

            if (addressView.getVisibility() == View.GONE) {
                addressView.setVisibility(View.VISIBLE);
                changeAddressDesText.setVisibility(View.VISIBLE);
            }
            changeAddressDesText.setText(presenter.getMagicProduct().outOfStockStr);

            // In single-button mode the complete button is shown again and its tag becomes
            // dialogSingleEvent, replacing any 52 or 50 set above.
            if (presenter.getMagicProduct().colorSizeModel.isSingleBtn()) {
                completeButton.setVisibility(View.VISIBLE);
                completeButton.setTag(presenter.getMagicProduct().addCartStatus.dialogSingleEvent);
            }
        }
        // Reattached on every call, so the complete button always routes to this fragment, even in
        // two-button mode where it is hidden.
        completeButton.setOnClickListener(this);
    }

    @Override
    public void initBundle(Bundle bundle) {
    }

    @Override
    public final void initTypeMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18241, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        typeLayouts = new SparseIntArray();
        typeLayouts.put(2, R.layout.item_dialog_size_color_title);
        typeLayouts.put(12, R.layout.item_dialog_size_color);
        typeLayouts.put(5, R.layout.item_dialog_size_color_num);
    }

    /**
     * 图片信息
     */
    private void loadProductImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18242, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String imgUrl;
        // The related product's image is used when one was matched, and an empty URL there shows
        // the default icon. Without a match the first entry of product.bigImages is loaded, so
        // that list must be non-empty.
        if (relatedProductInfo != null && relatedProductInfo.image_url != null) {
            imgUrl = relatedProductInfo.image_url;
            if (StringUtils.isEmpty(imgUrl)) {
                productImage.setImageResource(R.drawable.default_icon);
            } else {
                ImageLoader.getInstance().load(activity, imgUrl, productImage);
            }
        } else {
            imgUrl = product.bigImages.get(0);
            ImageLoader.getInstance().load(activity, imgUrl, productImage);
        }
    }

    /**
     * 设置价格
     */
    private void showPrice(String price) {
        if (PatchProxy.proxy(new Object[]{price}, this, changeQuickRedirect, false, 18243, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty price leaves the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(price)) {
            priceText.setText(buildPriceText(price));
        }
    }

    /**
     * 设置选择的属性文字
     */
    private void updateSizeColorText(String addSizeAndColor) {
        if (PatchProxy.proxy(new Object[]{addSizeAndColor}, this, changeQuickRedirect, false, 18244, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String sizeColor = null;
        // Three cases: single-button mode always prompts for quantity; an empty selection shows
        // add_select plus relation_title; a selection shows "已选 " plus its name, e.g. a related
        // product named X gives "已选 X".
        if (presenter.getMagicProduct().colorSizeModel.isSingleBtn()) {   //单按钮
            sizeColor = "请选择 数量";
        } else {
            if (TextUtils.isEmpty(addSizeAndColor)) {
                sizeColor = getResources().getString(R.string.add_select) + "   " + product.relation_title;
            } else {
                sizeColor = "已选 " + addSizeAndColor;
                // The dark text color is set only in this branch and never reset, so it stays
                // after a later refresh.
                sizeColorText.setTextColor(Color.parseColor("#353535"));
            }
        }
        sizeColorText.setText(sizeColor);
    }


    /**
     * 获取关联商品信息
     */
    private void resolveRelatedProduct() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18245, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Scans every related product for an id equal to the current product's id. There is no
        // break, so with duplicate ids the last match wins. If the list is non-empty but nothing
        // matches, both fields keep the values they already had.
        if (product.relationproducts != null && product.relationproducts.size() > 0) {
            for (BaseProductInfo bpi : product.relationproducts) {
                if (product.id.equals(bpi.id)) {
                    relatedTitle = bpi.name;
                    relatedProductInfo = bpi;
                }
            }
        } else {
            // With no relation list, the header uses the product's own name and loadProductImage
            // falls back to bigImages.
            relatedTitle = product.name;
            relatedProductInfo = null;
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Instrumentation enter and exit must stay paired, so every early return repeats the exit
        // and tracking calls.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18246, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (isDataUnavailable()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_dialog_close) {
            hideSheet();
        } else if (id == R.id.riv_product) {
            // Single-button mode tags the image with carry value 60 and hands it to the presenter.
            // Otherwise a dispatcher dialog of type 6 opens in image mode 1 with
            // relatedProductInfo, which is null when no related product matched.
            if (presenter.getMagicProduct().colorSizeModel.isSingleBtn()) {
                v.setTag(R.id.tag_magic_img_carry, 60);
                presenter.getClickListener().onClick(v);
            } else {
                if (actionHelper == null) {
                    actionHelper = new MagicProductDialogDispatcher(presenter);
                }
                actionHelper.dialogType = 6;
                actionHelper.setBaseProductInfo(relatedProductInfo).setImageMode(1).showDialog();
            }
        } else if (id == R.id.btn_complete) {//确定按钮
            presenter.getClickListener().onClick(v);
            hideSheet();
        } else if (id == R.id.btn_buy) {//立即购买按钮
            presenter.getClickListener().onClick(v);
            hideSheet();
        } else if (id == R.id.btn_car) {//加入购物车按钮
            presenter.getClickListener().onClick(v);
            hideSheet();
        } else if (id == R.id.v_top) {
            hideSheet();   //弹窗关闭
        } else if (id == R.id.magic_color_size_rb) {//规格点击
            // The loading overlay stays up until a MagicStatusEvent with status 1 or 2 arrives and
            // hides it.
            if (loadingView.getVisibility() == View.GONE) {
                loadingView.setVisibility(View.VISIBLE);
            }
            v.setTag(44);
            presenter.getClickListener().onClick(v);
        } else if (id == R.id.tv_change_address) {//更改地址
            // Shares the lazily created dispatcher with the image click, so dialogType is set
            // before each showDialog because the other branch may have changed it.
            if (actionHelper == null) {
                actionHelper = new MagicProductDialogDispatcher(presenter);
            }
            actionHelper.dialogType = 7;
            actionHelper.showDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(MagicStatusEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 18247, new Class[]{MagicStatusEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isVisible()) {
            switch (event.status) {
                case 1:
                case 2:
                    //重新选择
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setVisibility(View.GONE);
                    }
                    // Re-reads the product from the presenter, then repeats the initData steps in
                    // the same order. The header uses the matched related product's name, or the
                    // product name when there is no match.
                    product = presenter.getProduct();
                    resolveRelatedProduct();
                    buildRelevanceModels();
                    updateButtonState();
                    if (relatedProductInfo != null) {
                        updateSizeColorText(relatedProductInfo.name);
                    } else {
                        updateSizeColorText(product.name);
                    }
                    showPrice(product.price_1);
                    loadProductImage();
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18248, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Guards against registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18249, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Status events are not delivered while the fragment is stopped, so a change during that
        // time is not reflected until the next event.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 构造价格文本
     */
    private CharSequence buildPriceText(String priceCurrent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{priceCurrent}, this, changeQuickRedirect, false, 18250, new Class[]{String.class}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // The text size is reset on every call, so the price always renders at the 40px dimension.
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dd_dimen_40px));
        // is_presale 2 shows the first rank price as a presale price, and 4 shows the deposit
        // amount; any other value formats the passed price with limit_market_price.
        if (product.is_presale == 2 || product.is_presale == 4) {
            String str = null;
            if (product.is_presale == 2) {//如果是预售价格
                str = "预售价:" + activity.getResources().getString(R.string.limit_market_price, product.rank_list.get(0).rank_price);
            } else {//如果是定金信息
                str = "定金:" + activity.getResources().getString(R.string.limit_market_price, product.deposit_amount);
            }
            SpannableString spanString = new SpannableString(str);
            // Everything before the yen sign, parsed from the HTML entity, is shrunk to half size.
            // For example, if the formatted amount starts with the yen sign, "定金:" gives endIndex
            // 3, so only those three label characters shrink. With no yen sign the text gets no
            // span.
            int endIndex = str.indexOf(String.valueOf(Html.fromHtml("&yen")));
            if (endIndex != -1) {
                spanString.setSpan(new RelativeSizeSpan(0.5f), 0, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spanString;
        }
        return activity.getResources().getString(R.string.limit_market_price, priceCurrent);
    }
}
