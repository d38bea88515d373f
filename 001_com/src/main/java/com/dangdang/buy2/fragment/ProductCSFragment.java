/*
 * Builds a color-and-size picker panel for one product and keeps the chosen variant, image and
 * price in step with the buttons. The constructor inflates the view tree, fills in the price,
 * wires the quantity and confirm controls, then calls loadItems. loadItems collects the distinct
 * colors and sizes from the product's items, builds two lookup maps and lays both out as grids of
 * radio buttons, three per row. When a button is checked, onCheckedChanged unchecks the rest of
 * its group, disables sizes the chosen color lacks, and looks up the item matching both checked
 * tags to refresh the image and price. The panel works only through the four-argument constructor
 * with an ActivityProduct context, because onCreateView just returns the view built there.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Product;
import com.dangdang.model.Product.ProductItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选颜色， 选尺码的fragment
 */
public class ProductCSFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    private Product product;                            // 选中商品
    /**
     * Filled by loadItems: each color maps to the size of every item with that color, in item
     * order. onCheckedChanged treats a tag found here as a color tag.
     */
    private HashMap<String, ArrayList<String>> colorSizeMap = new HashMap<String, ArrayList<String>>();                // <颜色,尺码>
    /**
     * Mirror of colorSizeMap: each size maps to the color of every item with that size. Only
     * consulted when a checked tag is not a color.
     */
    private HashMap<String, ArrayList<String>> sizeColorMap = new HashMap<String, ArrayList<String>>();                // <尺码,颜色>

    /**
     * Holds every color button created, including the invisible filler cells, in row-major order.
     * The first n entries line up with the first n colors.
     */
    ArrayList<RadioButton> colorButtons = new ArrayList<RadioButton>();                // 放颜色按钮
    ArrayList<RadioButton> sizeButtons = new ArrayList<RadioButton>();                // 放尺码按钮
    private LinearLayout colorLayout, sizeLayout;
    private ImageView productImage;
    private TextView priceText;
    private ImageView backButton;
    private View colorTitle, sizeTitle;

    /**
     * Only the first item seen for each color sets its URL, because put runs only while the key is
     * absent.
     */
    private HashMap<String, String> colorImageUrls = new HashMap<String, String>(); // 这些图是点击颜色时候对应的图片
    /**
     * First-seen price per color: the promo price, unless it is empty or "0", in which case the
     * plain price is used.
     */
    private HashMap<String, String> colorPrices = new HashMap<String, String>();    // 根据颜色对应的价格。

    FragmentProduct.Callback pickListener;
    TextView sureButton;
    EditText countEdit;                            // 显示购买的总数量
    FragmentProduct productFragment;            // FragmentProduct实例
    Context context;
    /**
     * When true, the confirm button's label includes the current quantity.
     */
    boolean addToCartMode = false;                // 是否是点击添加到购物车模式
    /**
     * Read from the activity at construction. getSelectedItem writes it into the matched item.
     */
    int quantity;                                // 选中商品的数量

    /**
     * Inflated once with no parent in the constructor and handed back by onCreateView each time.
     */
    private View rootView;

    /**
     * Leaves rootView and every view field null, so a fragment made this way shows no content.
     */
    public ProductCSFragment() {

    }

    /**
     * Casts context to ActivityProduct in several places, so any other Context throws
     * ClassCastException. The views are looked up before loadItems runs at the end, because the
     * button builders write into colorLayout, sizeLayout, the titles and productImage.
     */
    public ProductCSFragment(Context context, Product product, FragmentProduct productFragment, boolean addToCartMode) {
        this.addToCartMode = addToCartMode;
        this.context = context;
        this.product = product;
        this.productFragment = productFragment;
        quantity = ((ActivityProduct) context).getQuantity();
        rootView = LayoutInflater.from(this.context).inflate(R.layout.product_attrs_layout, null);
        rootView.findViewById(R.id.product_cs_main_layout).setOnClickListener(new ProductCSEmptyClickListener(this));
        colorLayout = (LinearLayout) rootView.findViewById(R.id.pro_atts_color_layout);            // 颜色相关
        colorLayout.setOrientation(LinearLayout.VERTICAL);

        sizeLayout = (LinearLayout) rootView.findViewById(R.id.pro_atts_size_layout);            // 尺码相关
        sizeLayout.setOrientation(LinearLayout.VERTICAL);

        productImage = (ImageView) rootView.findViewById(R.id.pro_atts_img);                    // 商品的图片
        priceText = (TextView) rootView.findViewById(R.id.range_price);
        // show_price_name picks which product price follows the money symbol. An unrecognised name
        // leaves the layout's default text. The range check below also runs only when this name is
        // non-empty.
        String PriceName = product.getShow_price_name();
        if (PriceName != null && !"".equals(PriceName)) {
            if (PriceName.equals("item_mobile_exclusive_price")) {
                priceText.setText(context.getString(R.string.money_symbol) + " " + product.getItem_mobile_exclusive_price());
            } else if (PriceName.equals("sale_price")) {
                priceText.setText(context.getString(R.string.money_symbol) + " " + product.getSale_price());
            } else if (PriceName.equals("bd_promo_price")) {
                priceText.setText(context.getString(R.string.money_symbol) + " " + product.getBd_promo_price());
            }
            // A range replaces the single price only when both bounds are present and max is
            // numerically larger. For example, min "59" and max "89" shows "￥59~89", while equal
            // bounds keep the single price. A non-numeric bound makes parseFloat throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(product.getMax_show_price()) && !TextUtils.isEmpty(product.getMin_show_price())) {
                // 最高价大于最低价时显示价格区间
                if (Float.parseFloat(product.getMax_show_price()) > Float.parseFloat(product.getMin_show_price())) {
                    priceText.setText("￥" + product.getMin_show_price() + "~" + product.getMax_show_price());
                }
            }
        }

        backButton = (ImageView) rootView.findViewById(R.id.settle_coupon_back);                // 关闭按钮
        colorTitle = rootView.findViewById(R.id.pro_atts_color_title);
        sizeTitle = rootView.findViewById(R.id.pro_atts_size_title);

        backButton.setOnClickListener(new ProductCSRefreshClickListener(this));
        sureButton = (TextView) rootView.findViewById(R.id.pro_atts_sure);
        if (addToCartMode) {
            // The label is formatted with the activity's quantity, the same value stored in
            // quantity above.
            sureButton.setText(context.getString(R.string.add_cart_text, ((ActivityProduct) context).getQuantity()));
        }

        ImageButton unaddButton = (ImageButton) rootView.findViewById(R.id.unadd_num);        // 减按钮
        ImageButton addButton = (ImageButton) rootView.findViewById(R.id.add_num);            // 加按钮
        countEdit = (EditText) rootView.findViewById(R.id.cart_product_count);                // 购买的总数量

        unaddButton.setOnClickListener(new ProductCSMinusListener(this));
        addButton.setOnClickListener(new ProductCSPlusListener(this));

        // The text is set before the watcher is attached, so filling in the starting quantity does
        // not trigger the watcher.
        countEdit.setText("" + quantity);                                                    // 设置购买数量
        countEdit.addTextChangedListener(new ProductCSQuantityWatcher(this));                // 监听购买数量的修改
        rootView.findViewById(R.id.mark_layout).setOnClickListener(new ProductCSSubmitClickListener(this));

        sureButton.setOnClickListener(new ProductCSAddToCartListener(this));

        // Runs last because it needs every view and layout found above.
        loadItems();
    }

    /**
     * Row count is the ceiling of count/3. For example, 7 colors gives 7%3=1, so 3 rows and 9
     * buttons. Buttons 7 and 8 become fillers.
     */
    private void addColorButtons(ArrayList<String> colors) {
        if (!colors.isEmpty()) {
            int count = colors.size();
            // 获取多少行
            int linesCount = 0;
            if (count % 3 == 0) {
                linesCount = count / 3;        // 颜色数是3的整数倍
            } else {
                linesCount = count / 3 + 1;
            }

            // 创建多少行
            for (int i = 0; i < linesCount; i++) {
                LinearLayout layout = new LinearLayout(context);    // 行
                layout.setLayoutParams(new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT)
                );

                layout.setOrientation(LinearLayout.HORIZONTAL);    // 设置大layout水平布局
                layout.setPadding(0, 10, 0, 30);
                colorLayout.addView(layout);                    // colrolayout竖着去展示，添加多少行竖着展现
                // 在该行创建 3 个横向
                for (int j = 0; j < 3; j++) {
                    LinearLayout subLayout = new LinearLayout(context);
                    subLayout.setGravity(Gravity.CENTER);
                    subLayout.setPadding(10, 0, 10, 0);

                    RadioButton button = new RadioButton(context);
                    button.setTextColor(createTextColors());        // 设置文字颜色
                    button.setGravity(Gravity.CENTER);                // 文字居中
                    button.setMinHeight(150);                        // 设置最小高度

                    // An empty drawable replaces the radio circle, so only the background and text
                    // show.
                    button.setButtonDrawable(new BitmapDrawable());
                    button.setBackgroundResource(R.drawable.color_size_bg);    // 按钮背景颜色设置

                    subLayout.addView(button, new LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT));
                    // Zero width with weight 1 splits each row into three equal cells.
                    layout.addView(subLayout, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                    colorButtons.add(button);            // 得到每行（3个）内的button,并保存
                }
            }

            for (int i = 0; i < count; i++) {                // 填充衣服颜色
                String colorName = colors.get(i);
                RadioButton button = colorButtons.get(i);        // 按钮的name，按钮的动作监听
                button.setText(colorName);
                button.setTag(colorName);
                // The listener is attached before setChecked, so preselecting the activity's
                // current color runs onCheckedChanged at once. That disables sizes, which already
                // exist because loadItems builds sizes first.
                button.setOnCheckedChangeListener(this);
                if (((ActivityProduct) context).getSelectedItem() != null) {
                    String curColor = ((ActivityProduct) context).getSelectedItem().getColor();
                    if (colorName.equals(curColor)) {
                        button.setChecked(true);
                    }
                }
            }
            // 设置剩余的按钮不可视
            for (int i = count; i < linesCount * 3; i++) {
                RadioButton button = colorButtons.get(i);
                button.setVisibility(RadioButton.INVISIBLE);
            }

        } else {
            // With no colors, both the grid and its title are removed from the layout.
            colorLayout.setVisibility(View.GONE);            // 看颜色没有东西就隐藏
            colorTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 获取颜色和尺寸
     */
    private void loadItems() {
        List<ProductItem> items = product.getProductItems();
        ArrayList<String> colors = new ArrayList<String>();
        ArrayList<String> sizes = new ArrayList<String>();
        if (items != null && !items.isEmpty()) {
            // Locks on the item list itself, but only for this first pass.
            synchronized (items) {
                for (ProductItem item : items) {
                    String color = item.getColor();
                    String size = item.getSize();
                    // Colors and sizes keep first-seen order with duplicates and empty values
                    // dropped.
                    if (!TextUtils.isEmpty(color) && !colors.contains(color)) {
                        colors.add(color);
                    }
                    if (!TextUtils.isEmpty(size) && !sizes.contains(size)) {
                        sizes.add(size);
                    }
                    String url = item.getItemImgUrl();
                    // For example, promo "0" and price "99" gives "99"; promo "79" gives "79".
                    String price = "0".equals(item.getPromo_price()) || TextUtils.isEmpty(item.getPromo_price()) ? item.getPrice() : item.getPromo_price();
                    if (!colorImageUrls.containsKey(color)) {
                        colorImageUrls.put(color, url);        // 点击到该商品针对的图片修改
                    }
                    if (!colorPrices.containsKey(color)) {
                        colorPrices.put(color, price);        // 该颜色对应的价格
                    }
                }
            }
            if (!colors.isEmpty()) {
                for (String color : colors) {
                    // Each color's size list is rebuilt by rescanning all items, so the work grows
                    // with colors times items.
                    colorSizeMap.put(color, new ArrayList<String>());
                    for (ProductItem item : items) {
                        if (item.getColor().equals(color)) {
                            colorSizeMap.get(color).add(item.getSize());
                        }
                    }
                }
            }
            if (!sizes.isEmpty()) {
                for (String size : sizes) {
                    sizeColorMap.put(size, new ArrayList<String>());
                    for (ProductItem item : items) {
                        if (item.getSize().equals(size)) {
                            sizeColorMap.get(size).add(item.getColor());
                        }
                    }
                }
            }
            // Sizes are built before colors, so a preselected color can disable size buttons that
            // already exist. While sizes are being preselected, colorButtons is still empty.
            addSizeButtons(sizes);
            addColorButtons(colors);
            String firstUrl = items.get(0).getItemImgUrl();
            // The default icon is shown as a placeholder until the loader delivers the first
            // item's image.
            productImage.setImageResource(R.drawable.default_icon);
            ImageLoader.getInstance().display(context, firstUrl, productImage);
        }
    }

    /**
     * Same three-per-row grid as addColorButtons, with a minimum button width of 100 added.
     */
    private void addSizeButtons(ArrayList<String> sizes) {
        if (!sizes.isEmpty()) {
            int count = sizes.size();
            int linesCount = 0;
            if (count % 3 == 0) {
                linesCount = count / 3;
            } else {
                linesCount = count / 3 + 1;
            }
            for (int i = 0; i < linesCount; i++) {
                LinearLayout layout = new LinearLayout(context);
                layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setPadding(0, 10, 0, 30);
                sizeLayout.addView(layout);
                for (int j = 0; j < 3; j++) {
                    LinearLayout subLayout = new LinearLayout(context);
                    subLayout.setPadding(10, 0, 10, 0);
                    subLayout.setGravity(Gravity.CENTER);
                    RadioButton button = new RadioButton(context);
                    button.setMinHeight(150);
                    button.setMinWidth(100);
                    button.setGravity(Gravity.CENTER);
                    button.setButtonDrawable(new BitmapDrawable());
                    button.setBackgroundResource(R.drawable.color_size_bg);
                    button.setTextColor(createTextColors());
                    subLayout.addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    layout.addView(subLayout, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                    sizeButtons.add(button);
                }
            }
            for (int i = 0; i < count; i++) {
                String sizeName = sizes.get(i);
                RadioButton button = sizeButtons.get(i);
                button.setText(sizeName);
                button.setTag(sizeName);
                button.setOnCheckedChangeListener(this);
                if (((ActivityProduct) context).getSelectedItem() != null) {
                    String curSize = ((ActivityProduct) context).getSelectedItem().getSize();
                    if (sizeName.equals(curSize)) {
                        button.setChecked(true);
                    }
                }
            }
            // 设置剩余的按钮不可见
            for (int i = count; i < linesCount * 3; i++) {
                RadioButton button = sizeButtons.get(i);
                button.setVisibility(RadioButton.INVISIBLE);
            }

        } else {
            sizeLayout.setVisibility(View.GONE);
            sizeTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 创建按钮上面的文字颜色
     */
    private ColorStateList createTextColors() {
        int white = context.getResources().getColor(R.color.fuxk_base_color_black);
        int gray = context.getResources().getColor(R.color.fuxk_base_color_gray);
        int disabled = context.getResources().getColor(R.color.fuxk_base_color_gray_black);
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_selected},
                new int[]{-android.R.attr.state_selected},
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}
        };
        int[] colors = new int[]{white, gray, white, gray, gray, disabled};
        return new ColorStateList(states, colors);
    }

    /**
     * 获得选中的商品
     *
     * @return 选中的商品
     */
    final ProductItem getSelectedItem() {
        String selectedColor = "";
        String selectedSize = "";
        for (RadioButton button : colorButtons) {
            if (button.isChecked()) {
                selectedColor = (String) button.getTag();
            }
        }
        for (RadioButton button : sizeButtons) {
            if (button.isChecked()) {
                selectedSize = (String) button.getTag();
            }
        }
        List<ProductItem> items = product.getProductItems();
        ProductItem theItem = null;
        for (ProductItem item : items) {
            if (item.getColor().equals(selectedColor) && item.getSize().equals(selectedSize)) {
                theItem = item;
                theItem.setNum(quantity);
                return theItem;
            }
        }
        return theItem;
    }

    /**
     * Pops the top back-stack entry of the activity's fragment manager right away, not on a later
     * pass.
     */
    public final void popBackStack() {
        ((ActivityProduct) context).getSupportFragmentManager().popBackStackImmediate();
    }

    public final void setPickListener(FragmentProduct.Callback pickListener) {
        this.pickListener = pickListener;
    }

    /**
     * Calls with isChecked false, including those caused by the unchecking below, do nothing. The
     * buttons sit in separate LinearLayouts rather than one RadioGroup, so this method enforces
     * one checked button per group itself.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String tag = (String) buttonView.getTag();
            if (!TextUtils.isEmpty(tag)) {
                // A tag that is both a color and a size name is handled as a color.
                if (colorSizeMap.containsKey(tag)) {
                    for (RadioButton size : sizeButtons) {
                        // All sizes are re-enabled first so that limits left by the previously
                        // chosen color are cleared.
                        size.setEnabled(true);
                    }
                    for (RadioButton color : colorButtons) {
                        String colorName = (String) color.getTag();
                        if (colorName != null) {
                            if (!colorName.equals(tag)) {
                                color.setChecked(false);
                            }
                        }
                    }
                    ArrayList<String> siezes = colorSizeMap.get(tag);
                    for (RadioButton size : sizeButtons) {
                        // Any size, including the tagless fillers, that is absent from the chosen
                        // color's list is disabled. For example, if red has only S and M, then L
                        // is disabled.
                        if (!siezes.contains((String) size.getTag())) {
                            size.setEnabled(false);
                        }
                    }
                } else if (sizeColorMap.containsKey(tag)) {
                    for (RadioButton size : sizeButtons) {
                        String sizeName = (String) size.getTag();
                        if (sizeName != null) {
                            if (!sizeName.equals(tag)) {
                                size.setChecked(false);
                            }
                        }
                    }
                }
            }
            // Runs after every check, whichever group it came from, so the image and price follow
            // the current color and size pair.
            final ProductItem newItem = getSelectedItem();
            if (newItem != null) {
                ImageLoader.getInstance().display(context, newItem.getItemImgUrl(), productImage);
                String price = "";
                // The item's own show_price_name keys are matched here. A non-empty name that
                // matches none of them formats an empty string into limit_market_price.
                String PriceName = newItem.getShow_price_name(); // 显示价格对应的价格属性
                if (PriceName != null && !"".equals(PriceName)) {
                    if (PriceName.equals("item_mobile_exclusive_price")) {
                        price = newItem.getItem_mobile_exclusive_price();
                    } else if (PriceName.equals("salePrice")) {
                        price = newItem.getPrice();
                    } else if (PriceName.equals("promoPrice")) {
                        price = newItem.getPromo_price();
                    }
                    priceText.setText(context.getResources().getString(R.string.limit_market_price, price));
                }

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view that still has a parent cannot be added to another parent, so clearing the old
        // parent lets the same rootView be attached again when the view is recreated.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
    }
}
