/*
 * Bottom sheet for choosing a product's color and size. It has a header with the image, price and
 * selection text; a vertical list of section models built from the presenter's ColorSizeSelector;
 * a horizontal snapping strip with one image per color; and action buttons. initView builds the
 * list and buttons, initData fills in the price, text and image, and initProductList builds the
 * strip; refreshContent runs these three in that order. A click on a color/size entry shows the
 * loading view, scrolls the strip and forwards the click to the presenter. A later
 * MagicStatusEvent, delivered while registered between onStart and onStop, hides the loading view
 * and refreshes the dialog.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.MagicColorSizeDialogAdapter;
import com.dangdang.buy2.magicproduct.button.ColorSizeSelector;
import com.dangdang.buy2.magicproduct.dialog.sizecolor.ColorSizeAnimHelper;
import com.dangdang.buy2.magicproduct.dialog.sizecolor.ColorSizeItemDecoration;
import com.dangdang.buy2.magicproduct.dialog.sizecolor.ColorSizePagerSnapHelper;
import com.dangdang.buy2.magicproduct.dialog.sizecolor.ColorSizeProductAdapter;
import com.dangdang.buy2.magicproduct.event.MagicStatusEvent;
import com.dangdang.buy2.magicproduct.helper.MagicProductDialogDispatcher;
import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
import com.dangdang.buy2.magicproduct.model.MagicProductBtnStatus;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Product;
import com.dangdang.model.ProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@NBSInstrumented
public class MagicSizeColorDialogFragment extends MagicBaseBottomSheetDialogDialogFragment implements View.OnClickListener {
    /**
     * Used by every PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method returns the proxied result, or nothing, and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Product product;
    private MagicProductDialogDispatcher dialogHelper;
    ImageView productImage;
    TextView priceText;
    TextView selectedText;
    private View contextLayout;
    TextView serviceText;
    private RelativeLayout leftButtonLayout;
    private RelativeLayout rightButtonLayout;
    private EasyTextView leftSubButton, rightSubButton;
    private TextView lastLeftText;
    private TextView leftButtonText, rightButtonText;
    private View loadingView;
    private TextView changeAddressText, addressDesText;
    private View changeAddressLayout;
    private String attr1Name;
    private String attr2Name;
    private MagicDialogModel dialogModel;
    private ArrayList<MagicDialogModel> dialogModels = new ArrayList<>();
    private MagicColorSizeDialogAdapter dialogAdapter;
    ColorSizeProductAdapter productAdapter;
    private ProductItem productItem;
    RecyclerView.ItemDecoration itemDecoration;
    RecyclerView productList;
    ColorSizePagerSnapHelper snapHelper;
    /**
     * Read by the size/color list's fling listener to decide whether, and how soon, message 1000
     * goes to the handler; it starts as true.
     */
    boolean snapEnabled = true;
    /**
     * Fetched from presenter.getItemPresenter(4) in both initView and initProductList; its
     * colorItems and sizeItems decide which sections updateDialogModels builds and which images
     * the strip shows.
     */
    ColorSizeSelector sizeColorData;
    RecyclerView sizeColorList;
    ColorSizeAnimHelper sizeColorTopHelper;
    LinearLayoutManager sizeColorLayoutManager;
    // scale of the items beside the snapped one
    private float edgeScale = 0.84F;
    // Cache
    Map<String, ProductItem> productItemMap = new LinkedHashMap<>();
    /**
     * Filled by initTypeMap: type 2 maps to the title layout, types 3 and 4 share the row layout,
     * and type 5 maps to the num layout. These match the model types updateDialogModels creates.
     */
    SparseIntArray layoutIds;
    /**
     * Receives message 1000 from the fling listener; onDestroyView removes every pending message
     * and callback from it.
     */
    Handler handler = new SizeColorHandler(this);

    /**
     * Kept as a single instance, so initView can remove it before adding it again and repeated
     * initView calls do not stack duplicate listeners.
     */
    private RecyclerView.SimpleOnItemTouchListener touchListener = new MagicSizeColorDialogFragment$2(this);

    /**
     * Flips the top area between the two layouts set up in initTopHelper; it does nothing until
     * onViewCreated has created sizeColorTopHelper.
     */
    void toggleTopLayout() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18287, new Class[0], Void.TYPE).isSupported
                && sizeColorTopHelper != null) {
            sizeColorTopHelper.toggle();
        }
    }

    /**
     * Reassigns sizeColorList from the given view, adds touch handling to its price area, and sets
     * the fling listener, which replaces any earlier fling listener on that list.
     */
    void bindTopLayout(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18277, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        View priceLayout = view.findViewById(R.id.product_price_layout);
        if (priceLayout != null) {
            priceLayout.setOnTouchListener(new SizeColorTouchListener(this, priceLayout));
        }
        sizeColorList = (RecyclerView) view.findViewById(R.id.rv_dialog_size_color);
        sizeColorList.setOnFlingListener(new MagicSizeColorDialogFragment$7(this));
    }

    /**
     * Finds the view the snap helper would settle on and its neighbors at adapter positions pos-1
     * and pos+1, then scales each one uniformly by calcScale. Neighbors that are not laid out come
     * back null from findViewByPosition and are skipped, so the -1 that calcScale gives for null
     * is never applied.
     */
    void scaleSnapViews(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, patchRedirect, false, 18272, new Class[]{RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        View snap = snapHelper.findSnapView(manager);
        int pos = recyclerView.getChildAdapterPosition(snap);
        // 当前滚动到哪个view
        View preView = manager.findViewByPosition(pos - 1);
        View nextView = manager.findViewByPosition(pos + 1);
        float l = calcScale(recyclerView, preView);
        float r = calcScale(recyclerView, nextView);
        float m = calcScale(recyclerView, snap);
        if (preView != null) {
            preView.setScaleX(l);
            preView.setScaleY(l);
        }
        if (snap != null) {
            snap.setScaleX(m);
            snap.setScaleY(m);
        }
        if (nextView != null) {
            nextView.setScaleX(r);
            nextView.setScaleY(r);
        }
    }

    /**
     * initView must run first, because initData and refreshPrice write into views that initView
     * looks up.
     */
    void refreshContent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18273, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initView();
        initData();
        initProductList();
    }

    private void initProductList() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18276, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        productList = (RecyclerView) rootView.findViewById(R.id.product_list);
        // Cleared first so a refresh does not keep colors that are gone from the new data.
        // LinkedHashMap keeps the colorItems order, which becomes the strip's item order.
        productItemMap.clear();
        sizeColorData = (ColorSizeSelector) presenter.getItemPresenter(4);
        if (sizeColorData != null) {
            // first item of every color
            LinkedHashMap colorItems = sizeColorData.colorItems;
            // Each color maps to the first ProductItem in its list; each list is expected to hold
            // at least one item.
            for (String color : (Set<String>) colorItems.keySet()) {
                ((Map) productItemMap).put(color, ((ArrayList) colorItems.get(color)).get(0));
            }
        }
        productAdapter = new ColorSizeProductAdapter(new ArrayList<>(productItemMap.values()), getContext());
        productAdapter.setClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        productList.setLayoutManager(manager);
        productList.setAdapter(productAdapter);
        // The old decoration is removed before a new one is added, so repeated calls do not stack
        // spacing.
        if (itemDecoration != null) {
            productList.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new ColorSizeItemDecoration(getContext());
        productList.addItemDecoration(itemDecoration);
        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling listener,
        // so any earlier one, such as a snap helper from a previous call, is cleared first.
        productList.setOnFlingListener(null);
        snapHelper = new ColorSizePagerSnapHelper();
        snapHelper.attachToRecyclerView(productList);
        // Clearing first leaves exactly one scaling listener on the strip after each rebuild.
        productList.clearOnScrollListeners();
        productList.addOnScrollListener(new MagicSizeColorDialogFragment$5(this));
    }

    /**
     * The product travels as a Serializable argument under the key "product", which initBundle
     * reads back.
     */
    public static MagicSizeColorDialogFragment newInstance(Product product) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{product}, null, patchRedirect, true, 18265, new Class[]{Product.class}, MagicSizeColorDialogFragment.class);
        if (result.isSupported) {
            return (MagicSizeColorDialogFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        MagicSizeColorDialogFragment fragment = new MagicSizeColorDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 18270, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bundle != null) {
            product = (Product) bundle.getSerializable("product");
        }
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18266, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDataUnavailable()) return;
        refreshPrice();

        // With a chosen colorSizeItem, its color, size and image are shown. Otherwise the prompt
        // text appears with the first small image, or an empty url when there is no small image.
        if (product.colorSizeItem != null) {
            showSelectedText(product.colorSizeItem.color, product.colorSizeItem.size);
            loadProductImage(product.colorSizeItem.itemImgUrl);
        } else {
            showSelectedText("", "");
            if (product.smallImages != null && product.smallImages.size() > 0) {
                loadProductImage(product.smallImages.get(0));
            } else {
                loadProductImage("");
            }
        }
    }

    private void updateDialogModels() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18267, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDataUnavailable()) return;
        // Names from the product overwrite the stored ones only when non-empty, so earlier values
        // survive a product that lacks them.
        if (!StringUtils.isEmpty(product.cs_attr1_name)) {
            attr1Name = product.cs_attr1_name;
        }
        if (!StringUtils.isEmpty(product.cs_attr2_name)) {
            attr2Name = product.cs_attr2_name;
        }

        if (dialogModels.size() > 0) {
            dialogModels.clear();
        }
        // Example: with both colors and sizes, the list is title, type 3 row, title, type 4 row,
        // type 5 row, which is five models. With colors only it is three models, and with neither
        // it is just the type 5 row.
        if (sizeColorData.colorItems.size() > 0) {
            dialogModel = new MagicDialogModel().setType(2).setDialogTitle(attr1Name);
            dialogModels.add(dialogModel);
            dialogModel = new MagicDialogModel().setType(3).setColorType(0).setProductItem(product.colorSizeItem);
            dialogModels.add(dialogModel);
        }
        if (sizeColorData.sizeItems.size() > 0) {
            dialogModel = new MagicDialogModel().setType(2).setDialogTitle(attr2Name);
            dialogModels.add(dialogModel);
            dialogModel = new MagicDialogModel().setType(4).setProductItem(
                    product.colorSizeItem);
            dialogModels.add(dialogModel);
        }
        dialogModel = new MagicDialogModel().setType(5);
        dialogModels.add(dialogModel);

        // dialogAdapter is still null on the first call from initView, which then builds the
        // adapter from this same list.
        if (dialogAdapter != null) {
            dialogAdapter.setData(dialogModels);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 18268, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        initAnim(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_magic_product_size_color;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18269, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setHeightModeState(1);
        sizeColorData = (ColorSizeSelector) presenter.getItemPresenter(4);
        //尺码颜色列表
        sizeColorList = rootView.findViewById(R.id.rv_dialog_size_color);
        sizeColorList.removeOnItemTouchListener(touchListener);
        sizeColorList.addOnItemTouchListener(touchListener);

        contextLayout = rootView.findViewById(R.id.rl_context);
        contextLayout.setOnClickListener(this);

        sizeColorLayoutManager = new LinearLayoutManager(activity);
        sizeColorList.setLayoutManager(sizeColorLayoutManager);

        // The models are filled before the adapter is constructed, so the adapter receives the
        // complete list.
        updateDialogModels();

        dialogAdapter = new MagicColorSizeDialogAdapter(presenter, sizeColorData, product, dialogModels, new SizeColorAdapterDelegate(this));
        dialogAdapter.setClickListener(this);
        sizeColorList.setAdapter(dialogAdapter);

        //商品图
        productImage = rootView.findViewById(R.id.riv_product);
        productImage.setOnClickListener(this);
        //价格
        priceText = rootView.findViewById(R.id.tv_dialog_product_price);
        selectedText = rootView.findViewById(R.id.tv_dialog_product_size_color);
        //关闭
        rootView.findViewById(R.id.tv_dialog_close).setOnClickListener(this);

        changeAddressLayout = rootView.findViewById(R.id.v_change_address);
        addressDesText = rootView.findViewById(R.id.tv_change_address_des);
        changeAddressText = rootView.findViewById(R.id.tv_change_address);
        changeAddressText.setOnClickListener(this);

        leftButtonLayout = rootView.findViewById(R.id.rl_btn_left);
        rightButtonLayout = rootView.findViewById(R.id.rl_btn_right);

        lastLeftText = rootView.findViewById(R.id.tv_last_Left);

        leftSubButton = rootView.findViewById(R.id.etv_btn_sub_left);
        rightSubButton = rootView.findViewById(R.id.etv_btn_sub_right);

        leftButtonText = rootView.findViewById(R.id.tv_btn_left);
        rightButtonText = rootView.findViewById(R.id.tv_btn_right);

        loadingView = rootView.findViewById(R.id.fl_loading);

        //服务
        serviceText = rootView.findViewById(R.id.tv_dialog_product_service);
        if (StringUtils.isEmpty(presenter.getMagicProduct().serviceTipDialog)) {
            ViewUtils.hideView(serviceText);
        } else {
            ViewUtils.showView(serviceText);
            serviceText.setText(presenter.getMagicProduct().serviceTipDialog);
        }
        // false marks the first build, which lets updateButtons log its view event for the
        // non-single-button layout.
        updateButtons(false);
    }

    private void initAnim(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, patchRedirect, false, 18274, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        initTopHelper(rootView);
    }

    /**
     * The helper switches the color_size_top_layout container between the two top layouts, and
     * SizeColorPanelListener receives its callbacks.
     */
    private void initTopHelper(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, patchRedirect, false, 18275, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        sizeColorTopHelper = new ColorSizeAnimHelper(getContext());
        sizeColorTopHelper.animateBetween((ViewGroup) rootView.findViewById(R.id.color_size_top_layout),
                R.layout.dialog_magic_product_size_color_top_layout,
                R.layout.dialog_magic_product_size_color_top2_layout);
        sizeColorTopHelper.setCallback(new SizeColorPanelListener(this));
    }

    private float calcScale(RecyclerView parent, View v) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, v}, this, patchRedirect, false, 18271, new Class[]{RecyclerView.class, View.class}, Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // Callers skip null views, so this -1 never reaches setScaleX or setScaleY.
        if (v == null) {
            return -1f;
        }

        int start = v.getLeft();
        v.getRight();
        int center = parent.getWidth() / 2;

        // x is the pixel distance from the view's center to the list's center, with both halves
        // taken by integer division; an offset of exactly 1 px counts as centered.
        int x = Math.abs(start + v.getMeasuredWidth() / 2 - center);
        if (x == 1) x = 0;
        // Example with a list 1000 px wide (center 500): a view centered at 500 gets 1.0; one 250
        // px off gets 0.16*0.5+0.84 = 0.92; one 500 px or more away gets edgeScale, 0.84.
        if (x > center) {
            return edgeScale;
        } else {
            return (1f - edgeScale) * (1f - (float) x / center) + edgeScale;
        }
    }

    private void updateButtons(boolean selectBtnUpdate) {
        if (PatchProxy.proxy(new Object[]{selectBtnUpdate ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 18280, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDataUnavailable()) return;

        // status is read fresh on every call, so the buttons follow the presenter's latest
        // addCartStatus.
        MagicProductBtnStatus status = presenter.getMagicProduct().addCartStatus;
        boolean left = false;
        boolean right = false;
        // In single-button mode the right layout is hidden and only the left one is bound; its
        // enabled flag is false only when dialogSingleEvent is 9.
        if (presenter.getMagicProduct().colorSizeModel.isSingleBtn()) {
            ViewUtils.setVisibility(rightButtonLayout, View.GONE);
            presenter.getDetailView().setButtonGradient(leftButtonLayout, status.dialogSingleStartColor, status.dialogSingleEndColor, true, true);
            left = presenter.getDetailView().bindButton(leftButtonLayout, leftSubButton, leftButtonText,
                    status.dialogSingleSubText, status.dialogSingleText, (status.dialogSingleEvent != 9), status.dialogSingleEvent, true);
            leftButtonLayout.setTag(R.id.tag_magic_dialog_carry, 1);
            if (left) {
                leftButtonLayout.setOnClickListener(this);
            } else {
                leftButtonLayout.setOnClickListener(null);
            }
        } else {
            // The event is logged only on the first build from initView, not on updates after a
            // selection.
            if (!selectBtnUpdate) {
                AppLogger.logEvent(getContext(), 1010, 6400, "", "pid=" + product.id, 0, "");
            }
            ViewUtils.setVisibility(leftButtonLayout, View.VISIBLE);
            ViewUtils.setVisibility(rightButtonLayout, View.VISIBLE);
            leftButtonLayout.setTag(R.id.tag_magic_dialog_carry, 1);
            rightButtonLayout.setTag(R.id.tag_magic_dialog_carry, 1);
            // btnStatus 0 shows only the left button plus the optional btnLastLeft line; any other
            // value shows both buttons.
            if (status.btnStatus == 0) {
                ViewUtils.setVisibility(rightButtonLayout, View.GONE);
                presenter.getDetailView().setButtonGradient(leftButtonLayout, status.leftStartColor, status.leftEndColor, true, true);
                left = presenter.getDetailView().bindButton(leftButtonLayout, leftSubButton, leftButtonText, status.btnSubLeft, status.btnLeft, status.leftBtnClickAble, status.leftEvent, true);
                if (!TextUtils.isEmpty(status.btnLastLeft)) {
                    lastLeftText.setVisibility(View.VISIBLE);
                    lastLeftText.setText(status.btnLastLeft);
                } else {
                    lastLeftText.setVisibility(View.GONE);
                }
            } else {
                lastLeftText.setVisibility(View.GONE);
                ViewUtils.setVisibility(leftButtonLayout, View.VISIBLE);
                ViewUtils.setVisibility(rightButtonLayout, View.VISIBLE);
                presenter.getDetailView().setButtonGradient(leftButtonLayout, status.leftStartColor, status.leftEndColor, true, true);
                presenter.getDetailView().setButtonGradient(rightButtonLayout, status.rightStartColor, status.rightEndColor, false, true);
                // When the price floor has both a couponApplyId and a couponDiscountPrice, the
                // left label is written into the status object itself, so the change stays in
                // addCartStatus.
                if (presenter.getMagicProduct().priceFloor != null) {
                    ProductPriceFloor productPriceFloor = presenter.getMagicProduct().priceFloor;
                    if (!StringUtils.isBlank(productPriceFloor.couponApplyId) && !StringUtils.isBlank(productPriceFloor.couponDiscountPrice)) {
                        status.btnLeft = "领券购买";
                    }
                }
                left = presenter.getDetailView().bindButton(leftButtonLayout, leftSubButton, leftButtonText, status.btnSubLeft, status.btnLeft, status.leftBtnClickAble, status.leftEvent, true);
                right = presenter.getDetailView().bindButton(rightButtonLayout, rightSubButton, rightButtonText, status.btnSubRight, status.btnRight, status.rightBtnClickAble, status.rightEvent, false);
            }
            // A button gets this fragment as its click listener only when bindButton returned
            // true; otherwise its listener is removed.
            if (left) {
                leftButtonLayout.setOnClickListener(this);
            } else {
                leftButtonLayout.setOnClickListener(null);
            }
            if (right) {
                rightButtonLayout.setOnClickListener(this);
            } else {
                rightButtonLayout.setOnClickListener(null);
            }
        }
        // The address row is hidden first and shown again below only in the out-of-stock case, so
        // it never carries over from an earlier call.
        if (changeAddressLayout.getVisibility() == View.VISIBLE) {
            changeAddressText.setVisibility(View.GONE);
            changeAddressLayout.setVisibility(View.GONE);
            addressDesText.setVisibility(View.GONE);
        }
        // The change link is shown only when canReSelect is set, while the row and its
        // outOfStockStr text are shown for any out-of-stock product.
        if (presenter.getMagicProduct().colorSizeModel.isShowOutOfStock()) {
            if (presenter.getMagicProduct().isOutOfStock()) {
                if (presenter.getMagicProduct().addCartStatus.canReSelect) {
                    ViewUtils.setVisibility(changeAddressText, View.VISIBLE);
                }
                ViewUtils.setVisibility(changeAddressLayout, View.VISIBLE);
                ViewUtils.setVisibility(addressDesText, View.VISIBLE);
                addressDesText.setText(presenter.getMagicProduct().outOfStockStr);
            }
        }
    }

    @Override
    public final void initTypeMap() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18281, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        layoutIds = new SparseIntArray();
        layoutIds.put(2, R.layout.item_dialog_size_color_title);
        layoutIds.put(3, R.layout.item_dialog_size_color);
        layoutIds.put(4, R.layout.item_dialog_size_color);
        layoutIds.put(5, R.layout.item_dialog_size_color_num);
    }

    /**
     * EventBus calls this on the main thread while the fragment is registered between onStart and
     * onStop.
     */
    public void onEventMainThread(MagicStatusEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 18282, new Class[]{MagicStatusEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isVisible() && !isAdded()) return;
        // Statuses 0 and 2 refresh the models, image, price, buttons and selection text from
        // product.colorSizeItem, and hide the loading view that a color/size click showed; any
        // other status is ignored.
        if (event.status == 0 || event.status == 2) {
            if (loadingView.getVisibility() == View.VISIBLE) {
                loadingView.setVisibility(View.GONE);
            }
            productItem = product.colorSizeItem;
            updateDialogModels();
            // For these statuses, product.colorSizeItem is expected to be non-null.
            loadProductImage(productItem.itemImgUrl);
            refreshPrice();
            updateButtons(true);
            showSelectedText(productItem.color, productItem.size);
        }
    }

    /**
     * The price comes from the floor model given by presenter.getModel(2); failing that, from the
     * chosen colorSizeItem's price; failing that, from product.price_1. An empty price leaves the
     * text unchanged, because showPrice skips it.
     */
    private void refreshPrice() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18283, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProductPriceFloor productPriceFloor = (ProductPriceFloor) presenter.getModel(2);
        String price = productPriceFloor != null ? productPriceFloor.price : (product.colorSizeItem != null ? product.colorSizeItem.price : product.price_1);
        showPrice(price);
    }

    private void loadProductImage(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 18284, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Whether the image loads depends on product.bigImages being non-null, not on url;
        // otherwise the default icon is shown.
        if (null != product.bigImages) {
            ImageLoader.getInstance().load(activity, url, productImage);
        } else {
            productImage.setImageResource(R.drawable.default_icon);
        }
    }

    private void showPrice(String price) {
        if (PatchProxy.proxy(new Object[]{price}, this, patchRedirect, false, 18285, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(price)) {
            priceText.setText(buildPriceText(price));
        }
    }

    /**
     * Each part is checked for emptiness to pick one of four texts: any selection uses the dark
     * color, and no selection shows the grey prompt.
     */
    private void showSelectedText(String color, String size) {
        if (PatchProxy.proxy(new Object[]{color, size}, this, patchRedirect, false, 18286, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!StringUtils.isEmpty(color) && !StringUtils.isEmpty(size)) {
            selectedText.setText("已选 " + color + " " + size);
            selectedText.setTextColor(Color.parseColor("#353535"));
        } else if (!StringUtils.isEmpty(color) && StringUtils.isEmpty(size)) {
            selectedText.setText("已选 " + color);
            selectedText.setTextColor(Color.parseColor("#353535"));
        } else if (StringUtils.isEmpty(color) && !StringUtils.isEmpty(size)) {
            selectedText.setText("已选 " + size);
            selectedText.setTextColor(Color.parseColor("#353535"));
        } else if (StringUtils.isEmpty(color) && StringUtils.isEmpty(size)) {
            selectedText.setText("请选择 颜色分类 尺码");
            selectedText.setTextColor(Color.parseColor("#A0A0A0"));
        }
    }

    final void scrollToSelected() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18288, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            String color = dialogAdapter.getSelectedColor();
            // 获取对应图片列表项
            ProductItem productItem = productItemMap.get(color);
            // All four strip parts exist only after initProductList has run; before that, nothing
            // is scrolled.
            if (snapHelper != null && productList != null && productList.getLayoutManager() != null && productAdapter != null) {
                int pos = productAdapter.findPosition(productItem);
                // The scroll is posted, so it runs after the current message on the main thread is
                // handled.
                productList.post(new SnapScrollRunnable(this, pos));
            }
        } catch (Throwable e) {
            // scrolling is optional, failures are ignored
        }
    }

    /**
     * One dispatcher is created lazily and shared with the change-address click; dialogType and
     * productItem are overwritten on each call before showDialog.
     */
    private void openProductSelection(ProductItem productItem) {
        if (PatchProxy.proxy(new Object[]{productItem}, this, patchRedirect, false, 18289, new Class[]{ProductItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (dialogHelper == null) {
            dialogHelper = new MagicProductDialogDispatcher(presenter);
        }
        dialogHelper.dialogType = 6;
        dialogHelper.productItem = productItem;
        dialogHelper.setImageMode(0).showDialog();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every exit path calls onClickEventExit and trackViewOnClick, pairing them with the
        // onClickEventEnter call at the start.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 18290, new Class[]{View.class}, Void.TYPE).isSupported) {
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
        } else if (id == R.id.iv_product) {
            // Views with id iv_product carry their ProductItem under the tag key
            // Integer.MIN_VALUE.
            ProductItem p = (ProductItem) v.getTag(Integer.MIN_VALUE);
            if (p != null) {
                openProductSelection(p);
            }
        } else if (id == R.id.riv_product) {
            openProductSelection(product.colorSizeItem);
        } else if (id == R.id.rl_btn_left || id == R.id.rl_btn_right) {
            presenter.getClickListener().onClick(v);
            hideSheet();
        } else if (id == R.id.v_top) {
            hideSheet();
        } else if (id == R.id.tv_change_address) {
            // The sheet is dismissed before the dispatcher opens dialog type 7.
            dismiss();
            if (dialogHelper == null) {
                dialogHelper = new MagicProductDialogDispatcher(presenter);
            }
            dialogHelper.dialogType = 7;
            dialogHelper.showDialog();
        } else if (id == R.id.magic_color_size_rb) {
            if (loadingView.getVisibility() == View.GONE) {
                loadingView.setVisibility(View.VISIBLE);
            }
            // Here the same tag key holds a Boolean; the view's plain tag is then set to 47 or 66
            // before the click is forwarded to the presenter.
            boolean left = (boolean) v.getTag(Integer.MIN_VALUE);
            // The loading view shown above stays visible until a MagicStatusEvent with status 0 or
            // 2 hides it.
            productItem = product.colorSizeItem;
            // 根据尺码颜色，滑动到对应的项
            scrollToSelected();
            if (left) {
                v.setTag(47);
            } else {
                v.setTag(66);
            }
            presenter.getClickListener().onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18291, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // The isRegistered check keeps a repeated onStart from registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18292, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Pending handler messages are dropped so none is handled after the views are gone.
        handler.removeCallbacksAndMessages(null);
        if (sizeColorList != null) {
            sizeColorList.clearOnScrollListeners();
        }
        if (productList != null) {
            productList.clearOnScrollListeners();
        }
        if (sizeColorTopHelper != null) {
            sizeColorTopHelper.release();
        }
    }

    private CharSequence buildPriceText(String priceStr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{priceStr}, this, patchRedirect, false, 18294, new Class[]{String.class}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dd_dimen_40px));
        // Presale types 2 and 4 show a label plus an amount and ignore priceStr: type 2 uses the
        // first rank_list price and type 4 the deposit_amount. Any other type formats priceStr
        // with limit_market_price.
        if (product.is_presale == 2 || product.is_presale == 4) {
            String sb;
            if (product.is_presale == 2) {

                sb = "预售价:" + activity.getResources().getString(R.string.limit_market_price, product.rank_list.get(0).rank_price);
            } else {
                sb = "定金:" + activity.getResources().getString(R.string.limit_market_price, product.deposit_amount);
            }
            SpannableString spanStr = new SpannableString(sb);
            // Html.fromHtml("&yen") yields the yen sign. Everything before it, such as the "预售价:"
            // label, is drawn at half size. If the sign is missing, no span is set.
            int index = sb.indexOf(String.valueOf(Html.fromHtml("&yen")));
            if (index != -1) {
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
                spanStr.setSpan(sizeSpan, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spanStr;
        } else {
            return activity.getResources().getString(R.string.limit_market_price, priceStr);
        }
    }
}
