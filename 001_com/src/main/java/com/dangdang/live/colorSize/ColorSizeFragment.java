/*
 * Shows a picker where the user chooses one colour, one size and a quantity for a product, then
 * reports the choice through an ImageLoadListener. newInstance stores the variant data and the
 * model, onCreate runs init to seed selectedProduct and any preselected colour and size from the
 * model, and onCreateView builds the lookup maps (initProcuct) before building the views and
 * checkboxes (initView). Each checkbox change runs onCheckView, which keeps each group to one
 * choice and dims values the other group cannot pair with, then onRefreshImage, which finds the
 * colour|size variant and updates the image, price, hint text and tracked product. Confirm runs
 * addToCart, which validates, calls onLoadComplete and then finishSelection, which ends with
 * onLoadCancelled. setMode, hideTopBlank, setCountHidden and setListener must be called before the
 * fragment is created, because init and initView read those values.
 */
package com.dangdang.live.colorSize;

import com.dangdang.business.image.NewZoomImageActivity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.live.R;
import com.dangdang.live.model.DDLiveProductEntity;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class ColorSizeFragment<T> extends NormalFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Every PatchProxy.proxy call below is passed this field; when the result reports isSupported,
     * the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fallback image copied from the seeded selectedProduct in initView; loadMainImage uses it
     * when a variant gives no image URL.
     */
    private String defaultImageUrl = null;
    /**
     * URL of the image now on screen; an empty value means the placeholder is showing, and onClick
     * then skips opening the large image.
     */
    private String currentImageUrl = "";
    /**
     * Set in initView when both attribute names are empty; fillAttr then picks the shorter 400px
     * content height instead of 680px.
     */
    private boolean noAttributes = false;
    /**
     * Package-private, like numberEdit, so same-package code such as the QuantityTextWatcher built
     * with this fragment can reach it; the +/- buttons read it but write only the edit text.
     */
    int quantity = 1;
    /**
     * Called without a null check by finishSelection and addToCart, so setListener must run before
     * the user can close or confirm.
     */
    private ImageLoadListener listener;// 回调
    /**
     * The item the picker was opened for; init handles three concrete types, and every listener
     * call hands it back unchanged.
     */
    private T model;// 商品数据
    private View rootView;// 布局View
    private View line;
    /**
     * Variant data set by newInstance; init (cart path), initProcuct, initView and
     * getMissingSelection all read it directly, so it must be present before onCreate.
     */
    private ColorSizeEntity2 singleBuyItems;
    /**
     * Seeded by init with the model's own name, price and image so the sheet shows something
     * before any pick. onRefreshImage replaces it only when a colour|size key matches a variant,
     * and it is not cleared on a miss.
     */
    private ColorSizeEntity2.CSProduct selectedProduct = null;// 选择的产品
    private ImageView mColorSizeIV;// 颜色尺码产品图片
    private TextView  colorSizePrice;// 颜色尺码价格
    private TextView  colorSizeSelectedInfo;// 颜色尺码已选信息
    private ImageButton addQuantity;// 颜色尺码添加数量
    private ImageButton reduceQuantity;// 颜色尺码减少数量
    EditText            numberEdit;// 颜色尺码已选数量
    private FlowLayout colorLayout, sizeLayout;// 多个属性容器
    private TextView   sizeNameTV;
    private ArrayList<String> colorNames = new ArrayList<>();//颜色名称集合
    private ArrayList<String> sizeNames = new ArrayList<>();//尺码名称集合
    private ArrayList<CheckBox> colorBoxes = new ArrayList<>();//颜色多选框集合
    private ArrayList<CheckBox> sizeBoxes = new ArrayList<>();//尺码多选框集合

    private String selectedColor = null;//已选颜色
    private String selectedSize  = null;//已选尺码
    /**
     * 0 is the normal flow. Any other value hides the quantity row and makes confirm and close
     * send lockedSku. Value 1 shows the price as "+" and extraPriceText, and value 2 hides the
     * price.
     */
    private int     mode            = 0;//弹窗模式
    private boolean topBlankHidden  = false;//隐藏头部空白
    /**
     * When set, the cancel button and the top blank area go through handleCancel, which confirms
     * instead of closing if every required attribute is chosen.
     */
    private boolean needsSpecSelection = false;
    private boolean countHidden     = false;//隐藏数量
    /**
     * Filled in init only for a CartProductItem model while mode is 1, so setMode has to run
     * before onCreate.
     */
    private String  extraPriceText; // 额外费用文案
    private boolean fixedSelection  = false;
    /**
     * Raised by addToCart just before it calls finishSelection, so that the onLoadFailed hand-back
     * is skipped after a confirm; finishSelection clears it again.
     */
    private boolean pendingAdd = false;
    /**
     * Follows the matched variant only when mode is non-zero or fixedSelection is set; it becomes
     * null when the chosen pair has no variant.
     */
    private ColorSizeEntity2.CSProduct lockedSku;

    /**
     * Keys are colour + "|" + size, for example "Red|M"; when two products share a key, the first
     * one in the list is kept.
     */
    private HashMap<String, ColorSizeEntity2.CSProduct> colorAndSizeMap = new HashMap<>(); // 用于颜色+尺码获取产品
    /**
     * First product seen for each colour, used by onRefreshImage for the image when only the
     * colour matches.
     */
    private HashMap<String, ColorSizeEntity2.CSProduct> mMapes = new HashMap<>();// 用于按颜色获取产品
    /**
     * Colour to the sizes that exist with it, used by refreshBoxStates to dim size boxes that
     * cannot be chosen.
     */
    private HashMap<String, ArrayList<String>> colorChildrenMap = new HashMap<>(); // 通过颜色获取尺码
    /**
     * Size to the colours that exist with it, the reverse of colorChildrenMap.
     */
    private HashMap<String, ArrayList<String>> sizeChildrenMap = new HashMap<>(); // 通过尺码获取颜色
    private String trackPage = ""; //埋点页面

    public final void setCountHidden() {
        countHidden = true;
    }

    /**
     * Read by init and initView, so it has to be set before the fragment is created to take
     * effect.
     */
    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setTrackPage(String trackPage) {
        this.trackPage = trackPage;
    }

    /**
     * Builds a separate fragment and writes the response and the model straight into its fields;
     * the instance this is called on is left unchanged.
     */
    public final ColorSizeFragment newInstance(ColorSizeEntity2 response, T t) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response, t}, this, changeQuickRedirect, false, 35107, new Class[]{ColorSizeEntity2.class, Object.class}, ColorSizeFragment.class);
        if (result.isSupported) {
            return (ColorSizeFragment) result.result;
        }
        ColorSizeFragment<T> singleBuyItemsFragment = new ColorSizeFragment<>();
        singleBuyItemsFragment.singleBuyItems = response;
        singleBuyItemsFragment.model = t;

        return singleBuyItemsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check so that the create-end call is made on both return
        // paths.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35108, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs before onCreateView so that selectedColor and selectedSize are ready when
        // restoreCheckedState runs at the end of initView.
        init();
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.live.colorSize.ColorSizeFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 35109, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.live.colorSize.ColorSizeFragment");
            return view;
        }
        rootView = LayoutInflater.from(mContext).inflate(R.layout.newcart_fragment_color_size, null);
        // Returning true consumes every touch that reaches the root, so taps on empty parts of the
        // sheet stop here.
        rootView.setOnTouchListener((v, event) -> true);
        // 数据初始化
        initProcuct();
        // 基本控件初始化
        initView();

        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.live.colorSize.ColorSizeFragment");
        return view;
    }




    /**
     * Closes the picker. In a non-normal mode, or when fixedSelection is set, a close that is not
     * part of a confirm first passes lockedSku back through onLoadFailed. It then always ends with
     * onLoadCancelled.
     */
    private void finishSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35110, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 非普通模式下关闭时回传当前选择的规格
        if ((mode != 0 && !pendingAdd) || fixedSelection) {
            listener.onLoadFailed(lockedSku, model);
        }
        // Cleared so that a later close is not treated as following a confirm.
        pendingAdd = false;
        listener.onLoadCancelled();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35113, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        // The cancel button and the top blank area share the close path handled in the else
        // branches; the other ids are handled in this branch.
        if (id != R.id.product_select_color_size_cancel && id != R.id.product_select_color_size_top_blank) {
            if (id == R.id.product_select_color_size_iv) {
                // 打开看大图
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35132, new Class[0], Void.TYPE).isSupported
                        && !StringUtils.isEmpty(currentImageUrl)) {
                    ArrayList<String> urls = new ArrayList<>();
                    // Example: ".../p_b.jpg" and ".../p_l.jpg" both become ".../p_e.jpg"; other
                    // URLs pass through unchanged.
                    urls.add(currentImageUrl.replace("_b.", "_e.").replace("_l.", "_e."));
                    Intent intent = new Intent();
                    intent.setClass(mContext, NewZoomImageActivity.class);
                    intent.putExtra("URLS", urls);
                    intent.putExtra("POSITION", 0);
                    intent.putExtra("review_info", true);
                    intent.putExtra("is_from_product", true);
                    UrlRouter.startActivity(mContext, intent);
                }
            } else if (id == R.id.product_select_color_size_confirm) {
                addToCart();
            }
        } else if (needsSpecSelection) {
            // Go back
            handleCancel();
        } else {
            finishSelection();
        }
        // The exit tracking calls run after every branch, including the ones that close the
        // picker.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * If no required attribute is missing, a close acts like a confirm; otherwise it closes with
     * the same hand-back rules as finishSelection.
     */
    private void handleCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35114, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(getMissingSelection())) {
            addToCart();
        } else {
            finishSelection();
        }
    }

    private void addToCart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35115, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A missing attribute shows a toast and keeps the picker open, without calling the
        // listener.
        if (checkMissingSelection()) {
            return;
        }
        // init always creates selectedProduct, and onRefreshImage replaces it only with non-null
        // variants, so after onCreate this branch is taken.
        if (selectedProduct != null) {
            pendingAdd = true;
            // In the normal flow this sends the matched variant, or the seeded product if nothing
            // matched. Other modes send lockedSku, which is null when the chosen pair has no
            // variant.
            if (mode == 0 && !fixedSelection) {
                listener.onLoadComplete(selectedProduct, quantity, model);
            } else {
                listener.onLoadComplete(lockedSku, quantity, model);
            }
        }
        // Because pendingAdd is true here, finishSelection skips onLoadFailed and only calls
        // onLoadCancelled.
        finishSelection();
    }

    /**
     * Returns true after showing a toast that names the unchosen attributes, and false when the
     * selection is complete.
     */
    private boolean checkMissingSelection() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35116, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String missing = getMissingSelection();
        if (TextUtils.isEmpty(missing)) {
            return false;
        }
        // Example: if sizeName is "Size", colorName is "Color" and neither is chosen, the toast is
        // the add_select text followed by "Size、Color", shown for 2000 ms and centred.
        ToastManager.makeText(mContext, getString(R.string.add_select) + missing, 2000, Gravity.CENTER).show();
        return true;
    }

    /**
     * A group is required only when its name in singleBuyItems is non-empty. Missing names are
     * listed size first, then colour, joined by "、". An empty result means nothing is missing.
     */
    private String getMissingSelection() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35117, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // getCheckedValue ignores disabled boxes and returns "" when no enabled box is checked.
        String colorValue = getCheckedValue(colorBoxes);
        String sizeValue = getCheckedValue(sizeBoxes);
        String sizeError = "";
        if (!StringUtils.isEmpty(singleBuyItems.sizeName) && StringUtils.isEmpty(sizeValue)) {
            sizeError = singleBuyItems.sizeName;
        }
        if (!StringUtils.isEmpty(singleBuyItems.colorName) && StringUtils.isEmpty(colorValue)) {
            if (!TextUtils.isEmpty(sizeError)) {
                sizeError += "、";
            }
            sizeError += singleBuyItems.colorName;
        }
        return sizeError;
    }

    /**
     * Seeds selectedProduct from whichever of the three model types was passed in. For the gift
     * and cart types it also takes the preselected colour and size that restoreCheckedState
     * applies later.
     */
    private void init() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35111, new Class[0], Void.TYPE).isSupported) {
            selectedProduct = new ColorSizeEntity2.CSProduct();
            if (model instanceof DDLiveProductEntity) {
                DDLiveProductEntity info = (DDLiveProductEntity) model;
                selectedProduct.productId = info.productId;
                selectedProduct.productName = info.productName;
                selectedProduct.showPriceValue = info.productPrice;
                selectedProduct.image = info.productImg;
                // originalPrice is filled only when the entity carries a prices object; otherwise
                // it stays unset.
                if (info.prices != null) {
                    selectedProduct.originalPrice = info.prices.price_2;
                }
            } else if (model instanceof DDLiveProductEntity.GiftListItemInfo) {
                DDLiveProductEntity.GiftListItemInfo info = (DDLiveProductEntity.GiftListItemInfo) model;
                selectedProduct.productId = info.product_id;
                selectedProduct.productName = info.gift_name;
                selectedProduct.showPriceValue = info.gift_sale_price;
                selectedProduct.originalPrice = info.gift_original_price;
                selectedProduct.image = info.gift_img_url;
                selectedProduct.salePrice = info.gift_sale_price;
                // Null values leave the current preselection alone, so nothing is preselected for
                // that group.
                if (info.selectedColor != null) {
                    selectedColor = info.selectedColor;
                }
                if (info.selectedSize != null) {
                    selectedSize = info.selectedSize;
                }
            } else if (model instanceof CartProductItem && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35112, new Class[0], Void.TYPE).isSupported) {
                CartProductItem product = (CartProductItem) model;
                selectedProduct.productId = product.productId;
                selectedProduct.productName = product.productName;
                selectedProduct.salePrice = product.price;
                selectedProduct.salePrice = product.price;
                selectedProduct.originalPrice = product.price;
                selectedProduct.showPriceValue = product.price;
                selectedProduct.showPriceValue = product.price;
                // Only mode 1 keeps the cart price as extraPriceText, and updatePrice and
                // initPriceAndType later show it with a "+" prefix.
                if (mode == 1) {
                    extraPriceText = product.price;
                }
                if (product.spec != null) {
                    selectedProduct.originalPrice = product.spec.secondaryPrice;
                    selectedProduct.image = product.spec.imageUrl;
                    // The spec's first attribute counts as the colour only if its name equals
                    // colorName. Example: colorName "Color" with firstAttrName "Color" gives
                    // colour = firstAttrValue; any other name swaps the two values.
                    if (singleBuyItems.colorName.equals(product.spec.firstAttrName)) {
                        selectedColor = product.spec.firstAttrValue;
                        selectedSize = product.spec.secondAttrValue;
                    } else {
                        selectedColor = product.spec.secondAttrValue;
                        selectedSize = product.spec.firstAttrValue;
                    }
                } else {
                    selectedProduct.image = product.imageUrl;
                }
            }
        }
    }


    /**
     * Builds every lookup from the product list: colour|size to variant, colour to its first
     * variant, ordered unique colour and size names, and colour-to-sizes and size-to-colours
     * lists. A null or empty list leaves all of them empty.
     */
    private void initProcuct() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35120, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<ColorSizeEntity2.CSProduct> products = singleBuyItems.products;
        if (products != null && !products.isEmpty()) {
            if (!PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 35123, new Class[]{List.class}, Void.TYPE).isSupported && products != null) {
                // Holds the list's monitor during the scan; this only keeps out code that also
                // synchronizes on the same list.
                synchronized (products) {
                    for (ColorSizeEntity2.CSProduct entry : products) {
                        String color = entry.color;
                        String size = entry.size;
                        String colorAndSize = color + "|" + size;
                        if (!StringUtils.isEmpty(colorAndSize) && !colorAndSizeMap.containsKey(colorAndSize)) {
                            colorAndSizeMap.put(colorAndSize, entry);
                        }
                        if (!StringUtils.isEmpty(color) && !mMapes.containsKey(color)) {
                            mMapes.put(color, entry);
                        }
                        // colorNames and sizeNames keep the order in which values first appear,
                        // and that order is the order of the checkboxes.
                        if (!StringUtils.isEmpty(color) && !colorNames.contains(color)) {
                            colorNames.add(color);
                        }
                        if (!StringUtils.isEmpty(size) && !sizeNames.contains(size)) {
                            sizeNames.add(size);
                        }
                    }
                }
            }
            // Example: products (Red,M), (Red,L) and (Blue,M) give Red→[M,L] and Blue→[M]. A size
            // repeated under the same colour is added again.
            if (!PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 35122, new Class[]{List.class}, Void.TYPE).isSupported && !colorNames.isEmpty()) {
                for (String color : colorNames) {
                    colorChildrenMap.put(color, new ArrayList<>());
                    for (ColorSizeEntity2.CSProduct entry : products) {
                        if (entry.color.equals(color)) {
                            colorChildrenMap.get(color).add(entry.size);
                        }
                    }
                }

            }
            // With the same products, the reverse index is M→[Red,Blue] and L→[Red].
            buildSizeIndex(products);
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35118, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View cancel = rootView.findViewById(R.id.product_select_color_size_cancel);
        View back = rootView.findViewById(R.id.product_select_color_size_top_blank);
        // hideTopBlank only takes effect if it was called before onCreateView reaches this line.
        back.setVisibility(topBlankHidden ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(this);
        back.setOnClickListener(this);

        // 产品图片
        mColorSizeIV = rootView.findViewById(R.id.product_select_color_size_iv);
        mColorSizeIV.setOnClickListener(this);

        // Set attributes of price and quantity
        colorSizePrice = (TextView) rootView.findViewById(R.id.product_select_color_size_price);
        colorSizeSelectedInfo = (TextView) rootView.findViewById(R.id.product_select_color_size_selectedinfo);
        addQuantity = (ImageButton) rootView.findViewById(R.id.product_select_color_size_add);
        reduceQuantity = (ImageButton) rootView.findViewById(R.id.product_select_color_size_reduce);
        numberEdit = (EditText) rootView.findViewById(R.id.product_select_color_size_num_edit);
        RelativeLayout spaceLayout = (RelativeLayout) rootView.findViewById(R.id.rl_count_space);
        TextView  ok         = (TextView) rootView.findViewById(R.id.product_select_color_size_confirm);
        View cartLayout = rootView.findViewById(R.id.product_select_color_size_addcart_layout);
        TextView addCartBtn = rootView.findViewById(R.id.product_select_color_size_add_cart_id);
        TextView nowBuyBtn = rootView.findViewById(R.id.product_select_color_size_now_buy_id);
        FrameLayout containerLayout = (FrameLayout) rootView.findViewById(R.id.product_color_size_container);


        // Click listeners of the buttons
        addCartBtn.setOnClickListener(this);
        nowBuyBtn.setOnClickListener(this);
        ok.setOnClickListener(this);

        // The add-cart and buy-now layout is always hidden here, so the single confirm button is
        // the only action shown.
        cartLayout.setVisibility(View.GONE);
        ok.setVisibility(View.VISIBLE);

        View view = LayoutInflater.from(mContext).inflate(R.layout.cart_color_size_area, null);
        containerLayout.addView(view);

        TextView colorName = (TextView) view.findViewById(R.id.product_color_size_area_name_attr1);
        sizeNameTV = (TextView) view.findViewById(R.id.product_color_size_area_name_attr2);
        colorLayout = (FlowLayout) view.findViewById(R.id.product_color_size_area_attr1);
        sizeLayout = (FlowLayout) view.findViewById(R.id.product_color_size_area_attr2);
        line = view.findViewById(R.id.line);
        // Fill the titles of the attributes
        if (!StringUtils.isEmpty(singleBuyItems.colorName)) {
            colorName.setText(singleBuyItems.colorName);
        }

        if (!StringUtils.isEmpty(singleBuyItems.sizeName)) {
            sizeNameTV.setText(singleBuyItems.sizeName);
        }

        // Initialize text of price and selected information
        if (selectedProduct != null && selectedProduct.image != null) {
            defaultImageUrl = selectedProduct.image;
        }
        // Shows the price and the quantity row; the checks right after it hide parts of them
        // again, depending on mode and countHidden.
        initPriceAndType(spaceLayout, false);

        // The quantity row is hidden in any non-normal mode or after setCountHidden.
        if (mode != 0 || countHidden) {
            spaceLayout.setVisibility(View.GONE);
        }

        if (mode == 2) {
            colorSizePrice.setVisibility(View.INVISIBLE);
        }

        // Example: with sizeName "Size" and colorName "Color", the hint reads the add_select text,
        // then "   Size   Color".
        String selectText = getString(R.string.add_select);
        if (!StringUtils.isEmpty(singleBuyItems.sizeName)) {
            selectText += "   " + singleBuyItems.sizeName;
        }
        selectText += "   " + singleBuyItems.colorName;

        // With neither attribute name set, the hint is hidden, and noAttributes later shrinks the
        // content height.
        if (StringUtils.isEmpty(singleBuyItems.colorName) && StringUtils.isEmpty(singleBuyItems.sizeName)) {
            noAttributes = true;
            selectText = "";
            colorSizeSelectedInfo.setVisibility(View.GONE);
        }
        colorSizeSelectedInfo.setText(selectText);

        // An empty URL makes loadMainImage fall back to defaultImageUrl, or to the placeholder if
        // that is empty too.
        loadMainImage("");// 加载大图
        // 按钮事件
        initClickAction();
        // 属性集合的数据填充
        fillAttr(colorLayout, sizeLayout);

        // 走回显
        restoreCheckedState();
    }

    /**
     * A preselected value is checked only if it equals a box's text exactly. With no preselection,
     * a group that has exactly one box gets it checked automatically.
     */
    private void restoreCheckedState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(selectedColor)) {
            for (CheckBox checkBox : colorBoxes) {
                if (selectedColor.equals(checkBox.getText().toString())) {
                    checkBox.setChecked(true);
                }
            }
        } else if (colorBoxes.size() == 1) {
            colorBoxes.get(0).setChecked(true);
        }

        if (!TextUtils.isEmpty(selectedSize)) {
            for (CheckBox checkBox : sizeBoxes) {
                if (selectedSize.equals(checkBox.getText().toString())) {
                    checkBox.setChecked(true);
                }
            }
        } else if (sizeBoxes.size() == 1) {
            sizeBoxes.get(0).setChecked(true);
        }
    }

    /**
     * Fills sizeChildrenMap from sizeNames; with no sizes the map stays empty, so refreshBoxStates
     * later receives null for any size.
     */
    private void buildSizeIndex(List<ColorSizeEntity2.CSProduct> entries) {
        if (PatchProxy.proxy(new Object[]{entries}, this, changeQuickRedirect, false, 35121, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (sizeChildrenMap == null || sizeNames.isEmpty()) {
            return;
        }
        for (String size : sizeNames) {
            sizeChildrenMap.put(size, new ArrayList<>());
            for (ColorSizeEntity2.CSProduct entry : entries) {
                if (entry.size.equals(size) && sizeChildrenMap.get(size) != null) {
                    sizeChildrenMap.get(size).add(entry.color);
                }
            }
        }
    }

    /**
     * When the patch reports isSupported, the empty first branch leaves the buttons and the edit
     * text untouched.
     */
    private void initClickAction() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35133, new Class[0], Void.TYPE).isSupported) {//快速重定向
        } else {
            // 点击减号减少订单数量
            reduceQuantity.setOnClickListener(v -> {
                decreaseQuantity(v);
            });
            // 点击加号增加订单数量
            addQuantity.setOnClickListener(v -> {
                increaseQuantity(v);
            });
            numberEdit.setText(String.valueOf(quantity));
            numberEdit.addTextChangedListener(new QuantityTextWatcher(this));
        }
    }

    /**
     * Chooses the image by priority: the given URL, then defaultImageUrl, then the placeholder
     * drawable. currentImageUrl is kept in step for the zoom click.
     */
    private void loadMainImage(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 35124, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!StringUtils.isEmpty(url)) {
            ImageLoader.getInstance().load(mContext, url, mColorSizeIV);
            currentImageUrl = url;
        } else if (!StringUtils.isEmpty(defaultImageUrl)) {
            ImageLoader.getInstance().load(mContext, defaultImageUrl, mColorSizeIV);
            currentImageUrl = defaultImageUrl;
        } else {
            mColorSizeIV.setImageResource(R.drawable.default_icon);
            currentImageUrl = "";
        }
    }

    /**
     * Colour boxes are always built. With no sizes, the size row, its title and the divider are
     * hidden, and the content area gets a fixed height.
     */
    private void fillAttr(FlowLayout colorFlowLayout, FlowLayout sizeFlowLayout) {
        if (PatchProxy.proxy(new Object[]{colorFlowLayout, sizeFlowLayout}, this, changeQuickRedirect, false, 35126, new Class[]{FlowLayout.class, FlowLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        fillAttributeBoxes(colorFlowLayout, colorNames);
        if (sizeNames.isEmpty()) {
            sizeLayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            sizeNameTV.setVisibility(View.GONE);
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35128, new Class[0], Void.TYPE).isSupported) {
                // 没有尺码时调整选择区域高度
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) getResources().getDimension(noAttributes ? R.dimen.dd_dimen_400px : R.dimen.dd_dimen_680px));
                LinearLayout ll = rootView.findViewById(R.id.select_content_layout);
                ll.setLayoutParams(params);
            }
        } else {
            fillAttributeBoxes(sizeFlowLayout, sizeNames);
        }
    }

    /**
     * Each box is tagged with its FlowLayout so that onCheckedChanged can tell colour boxes from
     * size boxes. The same identity check files the box into colorBoxes or sizeBoxes.
     */
    private void fillAttributeBoxes(FlowLayout flowLayout, ArrayList<String> attributes) {
        if (PatchProxy.proxy(new Object[]{flowLayout, attributes}, this, changeQuickRedirect, false, 35127, new Class[]{FlowLayout.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        for (String str : attributes) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.cart_color_size_attr_item_layout, flowLayout, false);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.color_size_rb);
            checkBox.setText(str);
            checkBox.setTag(flowLayout);
            flowLayout.addView(view);
            checkBox.setOnCheckedChangeListener(this);
            if (flowLayout == colorLayout) {
                colorBoxes.add(checkBox);
            } else if (flowLayout == sizeLayout) {
                sizeBoxes.add(checkBox);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 35129, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }
        // Any box whose tag is not colorLayout is treated as a size box.
        boolean viewTag = buttonView.getTag() == colorLayout;
        onCheckView(buttonView, isChecked, viewTag);
        // Runs after onCheckView, so getCheckedValue sees each group already reduced to one box
        // and sees boxes that cannot be paired already unchecked.
        onRefreshImage();
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @SensorsDataInstrumented
    private void decreaseQuantity(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35140, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The count never goes below 1: 5 becomes 4, and 1 stays 1. Only the edit text is written
        // here.
        int count = quantity > 1 ? quantity - 1 : quantity;
        numberEdit.setText(String.valueOf(count));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void increaseQuantity(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35139, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The count is capped at 999999999, so 999999999 stays 999999999.
        int count = quantity < 999999999 ? quantity + 1 : quantity;
        numberEdit.setText(String.valueOf(count));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the colour|size key from the checked boxes. Example: Red with M looks up "Red|M". A
     * miss, such as only Red chosen giving "Red|", falls back to the first Red variant's image and
     * the price range.
     */
    private void onRefreshImage() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35130, new Class[0], Void.TYPE).isSupported) {
            String color = getCheckedValue(colorBoxes);
            String size = getCheckedValue(sizeBoxes);
            String key = color + "|" + size;
            ColorSizeEntity2.CSProduct product = colorAndSizeMap.get(key);
            if (product != null) {
                loadMainImage(product.image);
                updatePrice(product);
                selectedProduct = product;
                if (mode != 0 || this.fixedSelection) {
                    lockedSku = product;
                }
            } else {
                ColorSizeEntity2.CSProduct colorItem = mMapes.get(color);
                loadMainImage(colorItem != null ? colorItem.image : "");
                // Passing null shows the min–max range when the two values differ; otherwise the
                // price text stays as it was.
                updatePrice((ColorSizeEntity2.CSProduct) null);
                // In these modes a miss clears lockedSku, so a confirm then sends null.
                if (mode != 0 || this.fixedSelection) {
                    lockedSku = null;
                }
            }
            updateSelectedInfo(color, size);
        }
    }

    /**
     * When sizeName exists, the hint lists each unchosen group, and choosing both shows the
     * formatted text with the size and colour in quotes. Example: with size M and no colour, it
     * reads the add_select text, then "   Color".
     */
    private void updateSelectedInfo(String color, String size) {
        if (PatchProxy.proxy(new Object[]{color, size}, this, changeQuickRedirect, false, 35131, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String selectText = getResources().getString(R.string.add_select);
        if (!StringUtils.isEmpty(singleBuyItems.sizeName)) {
            if (TextUtils.isEmpty(size)) {
                selectText += "   " + singleBuyItems.sizeName;
            }
            if (TextUtils.isEmpty(color)) {
                selectText += "   " + singleBuyItems.colorName;
            }
            colorSizeSelectedInfo.setText(selectText);
            if (!TextUtils.isEmpty(color) && !TextUtils.isEmpty(size)) {// 颜色和规格都选中
                selectText = mContext.getString(R.string.cart_colorsizefragment_chose_colorsize, "\"" + size + "\"", "\"" + color + "\"");
                colorSizeSelectedInfo.setText(selectText);
            }
        } else {
            // Without a size attribute only the colour counts: either its name is listed as
            // missing or the chosen colour is shown in quotes.
            if (TextUtils.isEmpty(color)) {
                selectText += "   " + singleBuyItems.colorName;
            } else {
                selectText = mContext.getString(R.string.cart_colorsizefragment_chose_color, "\"" + color + "\"");
            }

            colorSizeSelectedInfo.setText(selectText);
        }
    }


    /**
     * A matched variant shows its own showPriceValue; mode 1 then replaces that with "+" and
     * extraPriceText.
     */
    private void updatePrice(ColorSizeEntity2.CSProduct item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 35134, new Class[]{ColorSizeEntity2.CSProduct.class}, Void.TYPE).isSupported) {
            return;
        }
        if (item == null) {
            if (singleBuyItems.mainProduct != null) {
                String maxPrice = singleBuyItems.mainProduct.maxSalePrice;
                String minPrice = singleBuyItems.mainProduct.minSalePrice;
                if (maxPrice != null && minPrice != null && !maxPrice.equals(minPrice)) {
                    colorSizePrice.setText(getString(R.string.cart_productprice_qujian, minPrice, maxPrice));
                }
            }

        } else {
            colorSizePrice.setText(getString(R.string.limit_market_price, item.showPriceValue));
            if (mode == 1) {
                colorSizePrice.setText("+" + getString(R.string.limit_market_price, extraPriceText));
            }
        }
    }

    /**
     * Returns the text of the first box that is both enabled and checked, or "" if there is none,
     * never null.
     */
    private String getCheckedValue(ArrayList<CheckBox> boxes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{boxes}, this, changeQuickRedirect, false, 35135, new Class[]{ArrayList.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        for (CheckBox cb : boxes) {
            if (cb.isEnabled() && cb.isChecked()) {
                return cb.getText().toString();
            }
        }
        return "";
    }

    /**
     * Makes a group single-choice: every other box is unchecked, and all boxes get the normal
     * background and text colour back. It returns buttonView's text whether that box was checked
     * or unchecked, or the passed-in value if buttonView is not in this group.
     */
    private String resetOtherBoxes(CompoundButton buttonView, boolean isColor, String checkedValue, ColorStateList csl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{buttonView, Byte.valueOf(isColor ? (byte) 1 : (byte) 0), checkedValue, csl}, this, changeQuickRedirect, false, 35138, new Class[]{CompoundButton.class, Boolean.TYPE, String.class, ColorStateList.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        ArrayList<CheckBox> boxes = isColor ? colorBoxes : sizeBoxes;
        for (CheckBox cb : boxes) {
            // The listener is removed while each box is changed so that setChecked(false) does not
            // fire onCheckedChanged again; it is put back at the end of the loop.
            cb.setOnCheckedChangeListener(null);
            cb.setBackgroundResource(R.drawable.product_color_size_item_selecor);
            cb.setTextColor(csl);
            if (buttonView != cb) {
                cb.setChecked(false);
            } else {
                checkedValue = cb.getText().toString();
            }
            cb.setOnCheckedChangeListener(this);
        }
        return checkedValue;
    }

    /**
     * Restyles the opposite group. After a check, values in availableValues keep the normal style,
     * and all others get the stock background and a fixed grey text colour and are unchecked.
     * After an uncheck, every box gets the normal style back.
     */
    private void refreshBoxStates(boolean isChecked, boolean isColor, ColorStateList csl, ArrayList<String> availableValues) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0), Byte.valueOf(isColor ? (byte) 1 : (byte) 0), csl, availableValues}, this, changeQuickRedirect, false, 35137, new Class[]{Boolean.TYPE, Boolean.TYPE, ColorStateList.class, ArrayList.class}, Void.TYPE).isSupported) {
            // 刷新另一组属性的可选状态
            ArrayList<CheckBox> boxes = isColor ? sizeBoxes : colorBoxes;
            for (CheckBox cb : boxes) {
                cb.setOnCheckedChangeListener(null);
                if (isChecked) {
                    // A null list, meaning the value has no entry in the children map, marks every
                    // box in the other group as unavailable.
                    boolean available = availableValues != null && availableValues.contains(cb.getText().toString());
                    if (available) {
                        cb.setBackgroundResource(R.drawable.product_color_size_item_selecor);
                        cb.setTextColor(csl);
                    } else {
                        cb.setBackgroundResource(R.drawable.product_color_size_stock_bg_shape);
                        cb.setTextColor(Color.parseColor("#b4b4b4"));
                        cb.setChecked(false);
                    }
                } else {
                    cb.setTextColor(csl);
                    cb.setBackgroundResource(R.drawable.product_color_size_item_selecor);
                }
                cb.setOnCheckedChangeListener(this);
            }
        }
    }


    /**
     * Logs the tab event, makes the touched group single-choice, then restyles the other group.
     * Example: checking Red unchecks and dims every size box that is not in colorChildrenMap's
     * list for Red.
     */
    private void onCheckView(CompoundButton buttonView, boolean isChecked, boolean isColor) {
        if (PatchProxy.proxy(new Object[]{buttonView, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0), Byte.valueOf(isColor ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35136, new Class[]{CompoundButton.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (getContext() != null) {
            AppLogger.logEvent(getContext(), 21003, 24013, "", "", 0, trackPage + "#tab=" + (isColor ? "颜色" : "尺码"));
        }

        ColorStateList csl = getResources().getColorStateList(R.color.adv_guan_category3_text_color);
        String checkedValue = resetOtherBoxes(buttonView, isColor, "", csl);
        // A colour change looks up its sizes in colorChildrenMap; a size change looks up its
        // colours in sizeChildrenMap.
        refreshBoxStates(isChecked, isColor, csl, (isColor ? colorChildrenMap : sizeChildrenMap).get(checkedValue));
    }


    /**
     * Must be called before the user can close or confirm, because those paths call the listener
     * directly.
     */
    public final void setListener(ImageLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Only takes effect if called before onCreateView, where initView reads topBlankHidden.
     */
    public final void hideTopBlank() {
        topBlankHidden = true;
    }

    /**
     * Makes the close paths go through handleCancel, so a close confirms when the selection is
     * complete.
     */
    public final void requireSpecSelection() {
        needsSpecSelection = true;
    }


    /**
     * 加入颜色尺码选择弹出框,绘制价格、数量相关
     */
    private void initPriceAndType(RelativeLayout rl, boolean needChange) {
        // Shows the seeded product's price; mode 1 replaces it with "+" and extraPriceText. A
        // min–max range overrides both when the two values differ, for example min "10" and max
        // "20". The price and the quantity row are then made visible.
        if (!PatchProxy.proxy(new Object[]{rl, Byte.valueOf(needChange ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35119, new Class[]{RelativeLayout.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            colorSizePrice.setText(getString(R.string.limit_market_price, selectedProduct.showPriceValue));
            if (mode == 1) {
                colorSizePrice.setText("+" + getString(R.string.limit_market_price, extraPriceText));
            }
            if (singleBuyItems.mainProduct != null) {
                String maxPrice = singleBuyItems.mainProduct.maxSalePrice;
                String minPrice = singleBuyItems.mainProduct.minSalePrice;
                if (maxPrice != null && minPrice != null && !maxPrice.equals(minPrice)) {
                    colorSizePrice.setText(getString(R.string.cart_productprice_qujian, minPrice, maxPrice));
                }
            }
            colorSizePrice.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onPause() {
        // The performance session calls wrap the super lifecycle call in this and the next two
        // overrides.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }
    
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.live.colorSize.ColorSizeFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.live.colorSize.ColorSizeFragment");
    }
    
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.live.colorSize.ColorSizeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.live.colorSize.ColorSizeFragment");
    }
}
