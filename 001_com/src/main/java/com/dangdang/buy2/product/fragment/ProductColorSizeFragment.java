/*
 * Lets the shopper pick a colour and size variant of a product plus a quantity, and reports the
 * choice to the hosting ActivityProduct. onCreate reads the product and its preselected item from
 * the arguments. onCreateView indexes the product's items into lookup maps keyed by colour, size
 * and "color|size", builds one clickable TextView per distinct value, sets up the price, stock and
 * quantity panel through refreshBuyPanel, and finally replays the preselection. Attribute clicks
 * go through onClick to selectAttrView, which restyles both groups by which combinations exist;
 * outside the replay, onClick also resolves the matching item (or builds a placeholder) and pushes
 * it, the spec text and the price to the activity. selectedColor, selectedSize, selectedItem and
 * the view lists are state shared by all these steps, so the maps and view lists must be filled
 * before restoreSelectedViews runs.
 */
package com.dangdang.buy2.product.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.NewZoomImageActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.loader.ImageDisplayer;
import com.dangdang.model.Product;
import com.dangdang.model.ProductItem;
import com.dangdang.utils.PageNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public class ProductColorSizeFragment extends NormalFragment implements View.OnClickListener {
    /**
     * Maps color + "|" + size to the first item carrying that pair, filled once in onCreateView;
     * onClick looks up the current selection here. An item whose size is an empty string is stored
     * under a key such as "Red|", which is what an empty size selection produces, so a colour-only
     * product still resolves.
     */
    private HashMap<String, ProductItem> itemByColorSize = new HashMap();
    /**
     * First item seen for each colour; onClick takes its image when the chosen colour/size pair
     * has no item of its own.
     */
    private HashMap<String, ProductItem> itemByColor = new HashMap();
    /**
     * For each distinct colour, the sizes of every item in that colour, duplicates kept;
     * colorsBySize is the mirror for sizes. selectAttrView styles a view as available only if its
     * text is in the relevant list.
     */
    private HashMap<String, ArrayList<String>> sizesByColor = new HashMap();
    private HashMap<String, ArrayList<String>> colorsBySize = new HashMap();
    /**
     * Distinct values in the order they first appear in productItems; addAttrViews creates one
     * view per entry, in the same order, into colorViews and sizeViews.
     */
    private ArrayList<String> colorList = new ArrayList();
    private ArrayList<String> sizeList = new ArrayList();
    private ArrayList<TextView> colorViews = new ArrayList();
    private ArrayList<TextView> sizeViews = new ArrayList();
    ImageButton addButton;
    ActivityProduct activity;
    private TextView attr2NameText;
    private TextView confirmText;
    private FrameLayout colorSizeContainer;
    private FlowLayout colorLayout;
    private TextView priceText;
    ImageButton reduceButton;
    private View rootView;
    private TextView selectedInfoText;
    private FlowLayout sizeLayout;
    private View topBlankView;
    Product product;
    /**
     * 0 hides the confirm button. With 1, which is the default when the argument is absent,
     * confirm calls onColorSizeConfirm; any other value calls onColorSizeConfirmAlternate.
     */
    private int fromFlag;
    private View lineView;
    private ColorStateList normalTextColor;
    /**
     * Kept from product.price_1 so that updatePrice(null) can put the base price back after a pair
     * with no matching item is chosen.
     */
    private String originalPrice;
    private ImageView productImage;
    /**
     * Item last reported to the activity, starting as product.colorSizeItem; onClick compares
     * itemIds against it so that clicking the same pair again does not report it twice.
     */
    private ProductItem selectedItem;
    private String selectedColor;
    private String selectedSize;
    private ColorStateList stockTextColor;
    /**
     * Fallback image: the preselected item's image, else the product's first big image; loadImage
     * shows it when the chosen item has no image URL.
     */
    private String imageUrl = "";
    EditText numberEdit;
    int quantity = 1;
    TextWatcher numberWatcher;
    private View outOfStockView;
    private TextView outOfStockText;
    /**
     * URL actually on screen; it stays empty while the default icon is shown, and in that case
     * tapping the image opens nothing.
     */
    private String currentImageUrl = "";
    /**
     * True when neither attribute name is set; it hides the selection line and picks the shorter
     * panel height when there are no sizes.
     */
    private boolean noAttributes = false;
    // set while the initial selection is replayed, so the clicks don't update the activity
    private boolean restoringSelection;

    /**
     * Packs the arguments that onCreate reads back; see fromFlag for how the flag changes the
     * confirm button.
     */
    public static ProductColorSizeFragment newInstance(Product product, int fromFlag) {
        ProductColorSizeFragment productColorSizeFragment = new ProductColorSizeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        bundle.putInt("fromFlag", fromFlag);
        productColorSizeFragment.setArguments(bundle);
        return productColorSizeFragment;
    }

    /**
     * Resets the confirm button to the red default, then overrides it for out-of-stock states,
     * clamps the quantity to the product's buy limits and rewires the quantity controls. It is
     * called from onCreateView after every view it touches has been found.
     */
    public final void refreshBuyPanel() {
        this.outOfStockView.setVisibility(8);
        this.confirmText.setText("确定");
        this.confirmText.setBackgroundResource(R.color.product_color_red);
        this.confirmText.setTextColor(getResources().getColor(R.color.white));
        this.confirmText.setOnClickListener(this);
        // By Java precedence, the null check guards only the colorSizeItem test, so a zero
        // stock_status or send_to_tock_status on the product alone also triggers the out-of-stock
        // panel.
        if (this.product.colorSizeItem != null && this.product.colorSizeItem.stock_status == 0 ||
                this.product.stock_status == 0 || this.product.send_to_tock_status == 0) {
            CharSequence string;
            if (!TextUtils.isEmpty(this.activity.outOfStockTip)) {
                this.outOfStockText.setText(this.activity.outOfStockTip);
            }
            this.outOfStockView.setVisibility(0);
            // A missing or sold-out item offers an arrival notice, worded by whether a notice is
            // already set on the item or the product. Otherwise the button turns grey with no
            // click listener.
            if (this.product.colorSizeItem == null || this.product.colorSizeItem.is_sold_out) {
                if ((this.product.colorSizeItem != null && this.product.colorSizeItem.set_arrival_notice) ||
                        this.product.set_arrival_notice) {
                    string = getString(R.string.fuxk_cart_has_arrival_reminding);
                } else {
                    string = getString(R.string.fuxk_cart_arrival_reminding);
                }
                this.confirmText.setOnClickListener(new ColorSizeArrivalNoticeListener(this));
            } else {
                string = "卖光了";
                this.confirmText.setBackgroundResource(R.color.product_text_gray);
                this.confirmText.setTextColor(getResources().getColor(R.color.white));
                this.confirmText.setOnClickListener(null);
            }
            this.confirmText.setText(string);
        }
        TextView textView = (TextView) this.rootView.findViewById(R.id.tv_show_limit_buy);
        // The limit label appears for limits from 1 to 9999 and is hidden above 9999. A limit of 0
        // or less leaves the label's visibility unchanged.
        if (this.product.mMax_buy_num > 0) {
            textView.setText("限购" + this.product.mMax_buy_num + "件");
            textView.setVisibility(0);
        }
        if (this.product.mMax_buy_num > 9999) {
            textView.setVisibility(8);
        }
        updatePrice(this.selectedItem);
        // The old watcher is detached so the setText calls below don't reach it; a fresh
        // ColorSizeCountWatcher is attached at the end.
        if (this.numberWatcher != null) {
            this.numberEdit.removeTextChangedListener(this.numberWatcher);
        }
        // The minimum is applied first and the maximum last, so the maximum wins if the two
        // conflict. For example, quantity 0 with min 1 and max 5 becomes 1, and quantity 12 with
        // max 10 becomes 10.
        if (this.quantity < this.product.mMin_buy_num) {
            this.quantity = this.product.mMin_buy_num;
        }
        if (this.quantity > this.product.mMax_buy_num) {
            this.quantity = this.product.mMax_buy_num;
        }
        this.activity.setQuantity(this.quantity);
        this.numberEdit.setText("" + this.quantity);
        this.numberEdit.setSelection(this.numberEdit.getText().toString().length());
        // The icons only show when a bound is reached; the listeners below are installed either
        // way.
        if (this.quantity == this.product.mMin_buy_num) {
            this.reduceButton.setImageResource(R.drawable.icon_choose_minus);
        } else {
            this.reduceButton.setImageResource(R.drawable.icon_choose_minus_red);
        }
        if (this.quantity == this.product.mMax_buy_num) {
            this.addButton.setImageResource(R.drawable.icon_choose_plus_gray);
        } else {
            this.addButton.setImageResource(R.drawable.icon_choose_plus);
        }
        this.reduceButton.setOnClickListener(new ColorSizeReduceListener(this));
        this.addButton.setOnClickListener(new ColorSizeAddListener(this));
        this.numberEdit.setText("" + this.quantity);
        this.numberWatcher = new ColorSizeCountWatcher(this);
        this.numberEdit.addTextChangedListener(this.numberWatcher);
    }

    /**
     * Replays the preselection through performClick, so each click goes via onClick to
     * selectAttrView, which styles both groups and records selectedColor/selectedSize. The flag
     * makes onClick skip the item lookup and the activity updates. Colours run before sizes, so
     * the size pass is styled against the colour just chosen. With no saved value, a group is only
     * auto-picked when it has exactly one option.
     */
    private void restoreSelectedViews() {
        this.restoringSelection = true;
        if (TextUtils.isEmpty(this.selectedColor)) {
            if (this.colorViews.size() == 1) {
                this.colorViews.get(0).setSelected(true);
                this.colorViews.get(0).performClick();
            }
        } else {
            Iterator it = this.colorViews.iterator();
            while (it.hasNext()) {
                TextView textView = (TextView) it.next();
                if (this.selectedColor.equals(textView.getText().toString())) {
                    textView.setSelected(true);
                    textView.performClick();
                }
            }
        }
        if (TextUtils.isEmpty(this.selectedSize)) {
            if (this.sizeViews.size() == 1) {
                this.sizeViews.get(0).setSelected(true);
                this.sizeViews.get(0).performClick();
            }
        } else {
            Iterator it2 = this.sizeViews.iterator();
            while (it2.hasNext()) {
                TextView textView2 = (TextView) it2.next();
                if (this.selectedSize.equals(textView2.getText().toString())) {
                    textView2.setSelected(true);
                    textView2.performClick();
                }
            }
        }
        this.restoringSelection = false;
    }

    /**
     * Falls back from the given URL to imageUrl and then to the default icon, recording in
     * currentImageUrl whichever URL was shown, or "" for the icon.
     */
    private void loadImage(String url) {
        if (!CommonUtils.isEmpty(url)) {
            ImageDisplayer.getInstance().display(url, this.productImage);
            this.currentImageUrl = url;
        } else if (!CommonUtils.isEmpty(this.imageUrl)) {
            ImageDisplayer.getInstance().display(this.imageUrl, this.productImage);
            this.currentImageUrl = this.imageUrl;
        } else {
            this.productImage.setImageResource(R.drawable.default_icon);
            this.currentImageUrl = "";
        }
    }

    /**
     * Each view's tag is its parent FlowLayout, which is how onClick tells a colour click from a
     * size click; the view is added to colorViews or sizeViews by comparing that layout by
     * identity.
     */
    private void addAttrViews(FlowLayout flowLayout, ArrayList<String> attrList) {
        for (String attr : attrList) {
            View inflate = LayoutInflater.from(this.activity).inflate(R.layout.product_color_size_attr_item_layout, flowLayout, false);
            TextView colorSizeRb = (TextView) inflate.findViewById(R.id.color_size_rb);
            colorSizeRb.setText(attr);
            colorSizeRb.setTag(flowLayout);
            flowLayout.addView(inflate);
            colorSizeRb.setOnClickListener(this);
            if (flowLayout == this.colorLayout) {
                this.colorViews.add(colorSizeRb);
            } else if (flowLayout == this.sizeLayout) {
                this.sizeViews.add(colorSizeRb);
            }
        }
    }

    /**
     * The cast means the host must be an ActivityProduct, or a ClassCastException is thrown; the
     * reference is cleared again in onDestroy.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (ActivityProduct) activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        this.product = (Product) arguments.getSerializable("product");
        this.fromFlag = arguments.getInt("fromFlag", 1);
        this.selectedItem = this.product.colorSizeItem;
        if (this.selectedItem != null) {
            this.selectedColor = this.selectedItem.color;
            this.selectedSize = this.selectedItem.size;
        }
        this.originalPrice = this.product.price_1;
        // Starting quantity comes from productCount; refreshBuyPanel later clamps it into the
        // min/max range.
        this.quantity = this.product.productCount;
        this.normalTextColor = this.activity.getResources().getColorStateList(R
                .color.selecor_text_color_product_color_size);
        this.stockTextColor = this.activity.getResources().getColorStateList(R
                .color.selecor_text_color_product_color_size_stock);
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Builds the lookup maps first, then finds and configures the views. The order matters:
        // refreshBuyPanel needs the quantity views, and restoreSelectedViews needs both the maps
        // and the attribute views.
        String str;
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout
                .product_select_color_size_ppw, null);
        this.rootView.setOnTouchListener(new ColorSizeTouchListener(this));
        List<ProductItem> list = this.product.productItems;
        if (!(list == null || list.isEmpty())) {
            ProductItem productItem;
            // index the items by "color|size" and by color, and collect the distinct colors and sizes
            synchronized (list) {
                productItem = this.selectedItem;
                for (ProductItem productItem2 : list) {
                    str = productItem2.color;
                    String str2 = productItem2.size;
                    String str3 = str + "|" + str2;
                    // The first item for each key wins. If it is the preselected item (same
                    // itemId), its show_price and is_show_dimesion are copied from selectedItem,
                    // so the map entry carries them.
                    if (!(CommonUtils.isEmpty(str3) || this.itemByColorSize.containsKey(str3))) {
                        if (!(productItem == null || !productItem.itemId.equals(productItem2.itemId))) {
                            productItem2.show_price = productItem.show_price;
                            productItem2.is_show_dimesion = productItem.is_show_dimesion;
                        }
                        this.itemByColorSize.put(str3, productItem2);
                    }
                    if (!(CommonUtils.isEmpty(str) || this.itemByColor.containsKey(str))) {
                        this.itemByColor.put(str, productItem2);
                    }
                    if (!(CommonUtils.isEmpty(str) || this.colorList.contains(str))) {
                        this.colorList.add(str);
                    }
                    if (!(CommonUtils.isEmpty(str2) || this.sizeList.contains(str2))) {
                        this.sizeList.add(str2);
                    }
                }
            }
            Iterator it;
            // Example: items (Red,S), (Red,M), (Blue,S) give colorList [Red, Blue] and sizeList
            // [S, M], sizesByColor Red→[S, M] and Blue→[S], and colorsBySize S→[Red, Blue] and
            // M→[Red].
            if (!this.colorList.isEmpty()) {
                it = this.colorList.iterator();
                while (it.hasNext()) {
                    str = (String) it.next();
                    this.sizesByColor.put(str, new ArrayList());
                    // The whole item list is scanned once per distinct colour (and below, once per
                    // size), so a pair repeated in the list appears twice in these lists.
                    for (ProductItem productItem3 : list) {
                        if (productItem3.color.equals(str)) {
                            this.sizesByColor.get(str).add(productItem3.size);
                        }
                    }
                }
            }
            if (!this.sizeList.isEmpty()) {
                it = this.sizeList.iterator();
                while (it.hasNext()) {
                    str = (String) it.next();
                    this.colorsBySize.put(str, new ArrayList());
                    for (ProductItem productItem32 : list) {
                        if (productItem32.size.equals(str)) {
                            this.colorsBySize.get(str).add(productItem32.color);
                        }
                    }
                }
            }
        }
        View findViewById = this.rootView.findViewById(R.id.product_select_color_size_cancel);
        this.topBlankView = this.rootView.findViewById(R.id.product_select_color_size_top_blank);
        this.confirmText = (TextView) this.rootView.findViewById(R.id.tv_confirm);
        this.confirmText.setOnClickListener(this);
        if (this.fromFlag == 0) {
            this.confirmText.setVisibility(8);
        } else {
            this.confirmText.setVisibility(0);
        }
        // The two blank areas and the cancel view all lead to the dismiss branch of onClick.
        this.rootView.findViewById(R.id.product_select_color_size_top_blank1).setOnClickListener
                (this);
        findViewById.setOnClickListener(this);
        this.topBlankView.setOnClickListener(this);
        this.productImage = (ImageView) this.rootView.findViewById(R.id
                .product_select_color_size_iv);
        this.productImage.setOnClickListener(this);
        this.priceText = (TextView) this.rootView.findViewById(R.id.product_select_color_size_price);
        this.selectedInfoText = (TextView) this.rootView.findViewById(R.id
                .product_select_color_size_selectedinfo);
        this.addButton = (ImageButton) this.rootView.findViewById(R.id
                .product_select_color_size_add);
        this.reduceButton = (ImageButton) this.rootView.findViewById(R.id
                .product_select_color_size_reduce);
        this.numberEdit = (EditText) this.rootView.findViewById(R.id
                .product_select_color_size_num_edit);
        this.colorSizeContainer = (FrameLayout) this.rootView.findViewById(R.id
                .product_color_size_container);
        this.outOfStockView = this.rootView.findViewById(R.id.rl_out_of_stock);
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout
                .product_color_size_area, null);
        this.colorSizeContainer.addView(inflate);
        TextView textView = (TextView) inflate.findViewById(R.id.product_color_size_area_name_attr1);
        this.attr2NameText = (TextView) inflate.findViewById(R.id.product_color_size_area_name_attr2);
        this.outOfStockText = (TextView) this.rootView.findViewById(R.id.tv_out_of_stock);
        this.colorLayout = (FlowLayout) inflate.findViewById(R.id.product_color_size_area_attr1);
        this.sizeLayout = (FlowLayout) inflate.findViewById(R.id.product_color_size_area_attr2);
        this.lineView = inflate.findViewById(R.id.line);
        if (!CommonUtils.isEmpty(this.product.cs_attr1_name)) {
            textView.setText(this.product.cs_attr1_name + ":");
        }
        if (!CommonUtils.isEmpty(this.product.cs_attr2_name)) {
            this.attr2NameText.setText(this.product.cs_attr2_name + ":");
        }
        // Prefers the preselected item's image; if that is empty, it takes the first big image,
        // which requires bigImages to have at least one entry.
        this.imageUrl = this.product.colorSizeItem != null ? this.product.colorSizeItem.itemImgUrl : "";
        if (TextUtils.isEmpty(this.imageUrl)) {
            this.imageUrl = (String) this.product.bigImages.get(0);
        }
        this.priceText.setText(formatPrice(this.selectedItem != null ? this.selectedItem.price : this.product.price_1));
        // With only one attribute, the info text shows just the colour. With two, it is set only
        // when both values are known, so otherwise the layout's text stays.
        if (CommonUtils.isEmpty(this.product.cs_attr2_name)) {
            this.selectedInfoText.setText("已选 " + (this.selectedColor == null ? "" : this.selectedColor));
        } else if (!(TextUtils.isEmpty(this.selectedColor) || TextUtils.isEmpty(this.selectedSize))) {
            this.selectedInfoText.setText("已选 " + this.selectedColor + " / " + this.selectedSize);
        }
        if (CommonUtils.isEmpty(this.product.cs_attr1_name) && CommonUtils.isEmpty(this.product.cs_attr2_name)) {
            this.noAttributes = true;
            this.rootView.findViewById(R.id.color_size_line).setVisibility(8);
            this.selectedInfoText.setVisibility(8);
        }
        // loadImage("") shows the imageUrl fallback, since the chosen item is not resolved yet.
        refreshBuyPanel();
        loadImage("");
        addAttrViews(this.colorLayout, this.colorList);
        // Without sizes, the size area is hidden and the main layout is set to full width (-1) and
        // a fixed height: the 500px dimension when there are no attribute names, otherwise 680px.
        if (this.sizeList.isEmpty()) {
            this.sizeLayout.setVisibility(8);
            this.lineView.setVisibility(8);
            this.attr2NameText.setVisibility(8);
            this.rootView.findViewById(R.id.product_color_size_ppw_main_layout).setLayoutParams
                    (new LinearLayout.LayoutParams(-1, (int) this.activity.getResources().getDimension(this
                            .noAttributes ? R.dimen.dd_dimen_500px : R.dimen.dd_dimen_680px)));
        } else {
            addAttrViews(this.sizeLayout, this.sizeList);
        }
        restoreSelectedViews();
        return this.rootView;
    }

    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Only fromFlag 1 uses the normal confirm; every other value (0 hides the button)
                // goes to the alternate handler.
                if (this.fromFlag != 1) {
                    this.activity.onColorSizeConfirmAlternate();
                    break;
                }
                this.activity.onColorSizeConfirm();
                break;
            case R.id.product_select_color_size_top_blank:
            case R.id.product_select_color_size_cancel:
            case R.id.product_select_color_size_top_blank1:
                // Dismisses only while the activity is still attached and not finishing: it
                // notifies the activity, then pops the fragment back stack at once. Any Throwable
                // raised there is swallowed.
                try {
                    if (this.activity != null) {
                        if (!this.activity.isFinishing()) {
                            this.activity.onColorSizeDismiss();
                            this.activity.getSupportFragmentManager().popBackStackImmediate();
                            break;
                        }
                    }
                    break;
                } catch (Throwable th) {
                    break;
                }
            case R.id.product_select_color_size_iv:
                // Opens the zoom screen with a one-entry URL list in which every "b_" in the shown
                // URL is replaced by "o_", starting at position 0.
                if (!CommonUtils.isEmpty(this.currentImageUrl)) {
                    Intent intent = new Intent();
                    intent.setClass(this.activity, NewZoomImageActivity.class);
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(this.currentImageUrl.replace("b_", "o_"));
                    intent.putExtra("URLS", arrayList);
                    intent.putExtra("POSITION", 0);
                    intent.putExtra("review_info", true);
                    intent.putExtra("is_from_product", true);
                    PageNavigator.startActivity(this.activity, intent);
                    break;
                }
                break;
            case R.id.color_size_rb:
                TextView textView = (TextView) v;
                // The tag set in addAttrViews identifies the group: the colour layout means a
                // colour click, anything else a size click.
                boolean isColorView = textView.getTag() == this.colorLayout;
                selectAttrView(textView, isColorView);
                // During the replay in restoreSelectedViews, only the styling above runs.
                if (!this.restoringSelection) {
                    String selectedText = getSelectedText(this.colorViews);
                    String selectedText2 = getSelectedText(this.sizeViews);
                    ProductItem productItem = (ProductItem) this.itemByColorSize.get(selectedText +
                            "|" + selectedText2);
                    ProductItem productItem3;
                    // A matching pair always reloads the image, but the price and the activity are
                    // updated only when the itemId differs from selectedItem's.
                    if (productItem != null) {
                        loadImage(productItem.itemImgUrl);
                        if (this.selectedItem == null || !productItem.itemId.equals(this.selectedItem.itemId)) {
                            updatePrice(productItem);
                            this.activity.setSelectedItem(productItem);
                            this.selectedItem = productItem;
                        }
                    } else {
                        productItem3 = (ProductItem) this.itemByColor.get(selectedText);
                        loadImage(productItem3 != null ? productItem3.itemImgUrl : "");
                        updatePrice((ProductItem) null);
                        productItem = new ProductItem();
                        productItem.price = this.product.price_1;
                        productItem.is_sold_out = false;
                        productItem.stock_status = 0;
                        productItem.product_name = this.product.name;
                        try {
                            // When the first attribute is named "颜色", the colour's item image is
                            // preferred; otherwise the first small image is used. Any exception,
                            // such as an empty smallImages list, falls back to imageUrl.
                            if (TextUtils.equals("颜色", this.product.cs_attr1_name)) {
                                productItem.itemImgUrl = productItem3 != null ? productItem3.itemImgUrl : (String) this.product.smallImages.get(0);
                            } else {
                                productItem.itemImgUrl = (String) this.product.smallImages.get(0);
                            }
                        } catch (Throwable th2) {
                            productItem.itemImgUrl = this.imageUrl;
                        }
                        productItem.color = selectedText;
                        productItem.size = selectedText2;
                        this.activity.setSelectedItem(productItem);
                        this.selectedItem = productItem;
                    }
                    // Same rule as in onCreateView: with two attributes, the text only changes
                    // once both are chosen.
                    if (CommonUtils.isEmpty(this.product.cs_attr2_name)) {
                        this.selectedInfoText.setText("已选 " + selectedText);
                    } else if (!(TextUtils.isEmpty(selectedText) || TextUtils.isEmpty
                            (selectedText2))) {
                        this.selectedInfoText.setText("已选 " + selectedText + " / " + selectedText2);
                    }
                    // The spec is read back from the views' selected state rather than from
                    // selectedColor/selectedSize.
                    this.activity.setSelectedSpec(this.product.cs_attr1_name, getSelectedText(this.colorViews),
                            this.product.cs_attr2_name, getSelectedText(this.sizeViews));
                    break;
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Null restores the original price. For an item, the price is replaced only when
     * show_price_name is non-empty; otherwise the current text stays.
     */
    private void updatePrice(ProductItem productItem) {
        if (productItem == null) {
            this.priceText.setText(formatPrice(this.originalPrice));
            return;
        }
        String str = productItem.show_price_name;
        if (str != null && !"".equals(str)) {
            this.priceText.setText(formatPrice(productItem.price));
        }
    }

    /**
     * For presale types 2 and 4, the price argument is ignored. The text size is set in pixels
     * (unit 0) and is not reset on the other path. Type 2 shows the first rank price and type 4
     * the deposit. The label before the currency sign is shrunk to half size, and 33 is
     * SPAN_EXCLUSIVE_EXCLUSIVE. All other products use the limit_market_price string formatted
     * with the price.
     */
    private CharSequence formatPrice(String price) {
        if (this.product.is_presale == 2 || this.product.is_presale == 4) {
            this.priceText.setTextSize(0, getResources().getDimension(R.dimen.dd_dimen_40px));
            String str;
            if (this.product.is_presale == 2) {
                str = "预售价:\uffe5" + this.product.rank_list.get(0).rank_price;
            } else {
                str = "定金:\uffe5" + this.product.deposit_amount;
            }
            SpannableString spannableString = new SpannableString(str);
            int indexOf = str.indexOf("\uffe5");
            if (indexOf != -1) {
                spannableString.setSpan(new RelativeSizeSpan(0.5f), 0, indexOf, 33);
            }
            return spannableString;
        }
        return this.activity.getResources().getString(R.string.limit_market_price, price);
    }

    /**
     * Returns the text of the first selected view, or "" when none is selected; onClick joins both
     * results with "|" to form the lookup key.
     */
    private static String getSelectedText(ArrayList<TextView> arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            TextView textView = (TextView) it.next();
            if (textView.isSelected()) {
                return textView.getText().toString();
            }
        }
        return "";
    }

    /**
     * flag is true for a colour click. The clicked value is recorded and s takes the other group's
     * current selection. With one attribute, every view in the clicked group is styled as normal
     * and only rb stays selected. With two, the clicked group is styled by compatibility with s,
     * and the other group by compatibility with the clicked value, while its selection is left as
     * is. Example: clicking Blue with S chosen keeps Red and Blue normal (S→[Red, Blue]) and gives
     * M the stock style, since Blue→[S].
     */
    private void selectAttrView(TextView rb, boolean flag) {
        String str = rb.getText().toString();
        String s;
        if (flag) {
            selectedColor = str;
            s = selectedSize;
        } else {
            selectedSize = str;
            s = selectedColor;
        }
        if (CommonUtils.isEmpty(product.cs_attr2_name)) {
            for (TextView attrView : flag ? colorViews : sizeViews) {
                attrView.setBackgroundResource(R.drawable.product_color_size_item_selecor1);
                attrView.setTextColor(normalTextColor);
                if (rb != attrView) {
                    attrView.setSelected(false);
                } else {
                    attrView.setSelected(true);
                }
            }
        } else {
            ArrayList<TextView> viewList = flag ? colorViews : sizeViews;
            // When s has no entry in the map, the list is null and every view in the clicked group
            // gets the stock style. That style only changes the look: the click listener stays,
            // and such a click reaches the placeholder path in onClick.
            ArrayList<String> zhuList = flag ? colorsBySize.get(s) : sizesByColor.get(s);
            for (TextView rb3 : viewList) {
                if (zhuList == null || !zhuList.contains(rb3.getText().toString())) {
                    rb3.setBackgroundResource(R.drawable.product_color_size_item_stock_selecor);
                    rb3.setTextColor(this.stockTextColor);
                } else {
                    rb3.setBackgroundResource(R.drawable.product_color_size_item_selecor1);
                    rb3.setTextColor(this.normalTextColor);
                }
                if (rb != rb3) {
                    rb3.setSelected(false);
                } else {
                    rb3.setSelected(true);
                }
            }
            ArrayList<String> het = flag ? sizesByColor.get(str) : colorsBySize.get(str);
            for (TextView rb5 : flag ? sizeViews : colorViews) {
                if (het == null || !het.contains(rb5.getText().toString())) {
                    rb5.setBackgroundResource(R.drawable.product_color_size_item_stock_selecor);
                    rb5.setTextColor(this.stockTextColor);
                } else {
                    rb5.setBackgroundResource(R.drawable.product_color_size_item_selecor1);
                    rb5.setTextColor(this.normalTextColor);
                }
            }
        }
    }

    /**
     * Clearing the reference makes the dismiss branch of onClick do nothing if it runs after
     * destruction.
     */
    public void onDestroy() {
        this.activity = null;
        super.onDestroy();
    }
}
