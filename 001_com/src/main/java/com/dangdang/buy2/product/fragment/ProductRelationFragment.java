/*
 * Shows a panel inside ActivityProduct for picking one of a product's related products and setting
 * the quantity to buy. onAttach keeps the host activity. onCreate reads the product, finds the
 * selected name by matching the product id in relationproducts, and takes the starting quantity
 * from the activity. onCreateView builds the views, gives each listener a reference to this
 * fragment, and adds one tag per related product. It then runs the same refresh steps that
 * updateRelation repeats whenever the product changes. Closing the panel tells the activity and
 * pops the fragment back stack.
 */
package com.dangdang.buy2.product.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.NewZoomImageActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.dangdang.utils.PageNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联商品规格选择界面
 */
@NBSInstrumented
public class ProductRelationFragment extends NormalFragment implements View.OnClickListener {
    /**
     * ActivityProduct
     */
    ActivityProduct activity;
    /**
     * 商品信息
     */
    Product product;
    /**
     * 选择尺寸（颜色）根布局
     */
    private View rootView;
    /**
     * 空白布局
     */
    private View topBlankView;
    /**
     * 商品图片布局
     */
    private ImageView imageView;
    /**
     * 价格显示布局
     */
    private TextView priceView;
    /**
     * 选择已选属性布局
     */
    private TextView selectedInfoView;
    /**
     * 关联商品属性显示布局
     */
    private TextView relationNameView;

    /**
     * 加号按钮布局
     */
    private ImageButton addButton;
    /**
     * 减号按钮布局
     */
    private ImageButton reduceButton;
    /**
     * 商品数量编辑布局
     */
    EditText numEdit;
    /**
     * 布局容器
     */
    private FrameLayout container;
    /**
     * 购买数量
     */
    int buyNum;
    /**
     * 关联商品tag容器
     */
    private FlowLayout relationFlow;
    /**
     * 已选属性文本
     */
    String selectedName = "";
    /**
     * 无货布局
     */
    private View outOfStockLayout;
    /**
     * 无货描述信息
     */
    private TextView outOfStockText;
    /**
     * 关联商品tag集合
     */
    private List<TextView> colorSizeViews = new ArrayList<TextView>();

    /**
     * 创建实例
     */
    public static ProductRelationFragment newInstance(Product product) {
        ProductRelationFragment fragment = new ProductRelationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means the host must be an ActivityProduct, otherwise a ClassCastException is
        // thrown. Later methods read its quantity, out-of-stock text and mainFragment.
        this.activity = (ActivityProduct) activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The product must be read before selectInitialRelation, which scans its relationproducts.
        // activity is already set by onAttach at this point.
        product = (Product) getArguments().getSerializable("product");
        selectInitialRelation();
        buyNum = activity.getQuantity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.product_select_color_size_ppw, null);
        rootView.setOnTouchListener(new ProductRelationTouchListener(this));

        View cancleView = rootView.findViewById(R.id.product_select_color_size_cancel);
        topBlankView = rootView.findViewById(R.id.product_select_color_size_top_blank);
        rootView.findViewById(R.id.product_select_color_size_top_blank).setOnClickListener(this);
        cancleView.setOnClickListener(this);
        topBlankView.setOnClickListener(this);
        imageView = (ImageView) rootView.findViewById(R.id.product_select_color_size_iv);
        imageView.setOnClickListener(this);
        priceView = (TextView) rootView.findViewById(R.id.product_select_color_size_price);
        selectedInfoView = (TextView) rootView.findViewById(R.id.product_select_color_size_selectedinfo);
        addButton = (ImageButton) rootView.findViewById(R.id.product_select_color_size_add);
        reduceButton = (ImageButton) rootView.findViewById(R.id.product_select_color_size_reduce);
        numEdit = (EditText) rootView.findViewById(R.id.product_select_color_size_num_edit);
        this.container = (FrameLayout) rootView.findViewById(R.id.product_color_size_container);
        outOfStockLayout = rootView.findViewById(R.id.rl_out_of_stock);//无货布局
        outOfStockText = (TextView) rootView.findViewById(R.id.tv_out_of_stock);//无货描述信息

        // The related-product section is inflated separately and placed inside the shared
        // container layout.
        View child = LayoutInflater.from(activity).inflate(R.layout.product_select_relation_product, null);
        this.container.addView(child);
        relationNameView = (TextView) child.findViewById(R.id.product_select_relation_name);
        relationFlow = (FlowLayout) child.findViewById(R.id.product_select_relation);
        reduceButton.setOnClickListener(new ProductRelationReduceListener(this));

        addButton.setOnClickListener(new ProductRelationAddListener(this));


        // The watcher is added before checkBuyNum, so the text that checkBuyNum writes into
        // numEdit also reaches it.
        numEdit.addTextChangedListener(new ProductRelationNumWatcher(this));

        refreshViews();
        loadImage();
        checkBuyNum();
        // The tags are created after the first refresh, and highlightSelected runs only after
        // colorSizeViews is filled, because it styles only tags already in that list.
        FlowLayout flowLayout = this.relationFlow;
        for (BaseProductInfo baseProductInfo : product.relationproducts) {
            View relationItem = LayoutInflater.from(activity).inflate(R.layout.product_color_size_attr_item_layout, flowLayout, false);
            TextView textView = (TextView) relationItem.findViewById(R.id.color_size_rb);
            textView.setText(baseProductInfo.name);
            // Each tag stores the related product's id, which highlightSelected compares with the
            // current product id.
            textView.setTag(baseProductInfo.id);
            textView.setOnClickListener(tagClickListener);
            flowLayout.addView(relationItem);
            colorSizeViews.add(textView);
        }
        highlightSelected();
        return rootView;
    }

    /**
     * 更新views
     */
    public final void refreshViews() {
        // Reset on every call, so a panel that was out of stock hides again once updateRelation
        // supplies a product in stock.
        outOfStockLayout.setVisibility(View.GONE);
        // A zero in either status field counts as out of stock. The layout's own text is kept
        // unless the activity provides a non-empty description.
        if (product.stock_status == 0 || product.send_to_tock_status == 0) {
            if (!TextUtils.isEmpty(activity.outOfStockDesc)) {
                outOfStockText.setText(activity.outOfStockDesc); // 有无货描述信息时替换显示
            }
            outOfStockLayout.setVisibility(View.VISIBLE); // 无货显示无货布局
        }

        if (!CommonUtils.isEmpty(product.relation_title)) {
            relationNameView.setText(product.relation_title);
        } else {
            relationNameView.setText("规格");
        }
        priceView.setText(activity.getResources().getString(R.string.limit_market_price, product.price_1));
        // With nothing selected, it shows the add_select string, three spaces and the relation
        // title; otherwise it shows "已选 " plus the name.
        String text = TextUtils.isEmpty(selectedName) ? getResources().getString(R.string.add_select) + "   " + product.relation_title
                : "已选 " + selectedName;
        selectedInfoView.setText(text);
        // Passes the selected name on to the activity's main fragment, so that page shows the same
        // choice.
        if (activity != null && activity.mainFragment != null) {
            activity.mainFragment.updateColorSize(selectedName); // 商品规格
        }
    }

    private void highlightSelected() {
        // With no selection, the tags keep whatever style they already had.
        if (TextUtils.isEmpty(selectedName)) {
            return;
        }
        for (TextView textView : colorSizeViews) {
            String name = textView.getText().toString();
            String id = (String) textView.getTag();
            // A tag is highlighted only when both its text and its id match. Two tags with the
            // same name but different ids give one highlighted tag, the one whose id equals
            // product.id.
            if (selectedName.equals(name) && id.equals(product.id)) {
                textView.setTextColor(activity.getResources().getColor(R.color.fuxk_base_color_white));
                textView.setBackgroundResource(R.drawable.product_color_size_selected_shape);
            } else {
                textView.setTextColor(getResources().getColor(R.color.product_text_black));
                textView.setBackgroundResource(R.drawable.product_color_size_tag_bg_shape);
            }
        }
    }

    /**
     * 检查购买数量
     */
    private void checkBuyNum() {
        // The maximum is applied first and then the minimum, so when the minimum is above the
        // maximum the minimum wins. For example, with max 5 and min 1, a quantity of 8 becomes 5
        // and shows the max toast.
        if (buyNum > product.mMax_buy_num) {
            buyNum = product.mMax_buy_num;
            ToastManager.getInstance(activity).show(activity.getString(R.string.dd_pd_max_num, product.mMax_buy_num));
        }
        if (buyNum < product.mMin_buy_num) {
            buyNum = product.mMin_buy_num;
            ToastManager.getInstance(activity).show(activity.getString(R.string.dd_pd_min_num, product.mMin_buy_num));
        }
        // Always rewrites the field, even when the value did not change.
        numEdit.setText("" + buyNum);
    }

    /***
     * 加载商品图片
     */
    private void loadImage() {
        // The default icon is used when the list is null, when it is empty, or when its first
        // entry is empty. Only the first small image is ever shown.
        if (product.smallImages == null || product.smallImages.isEmpty()) {
            imageView.setImageResource(R.drawable.default_icon);
        } else {
            String imageUri = product.smallImages.get(0);
            if (!CommonUtils.isEmpty(imageUri)) {
                ImageLoader.getInstance().displayImage(imageUri, imageView);
            } else {
                imageView.setImageResource(R.drawable.default_icon);
            }
        }
    }



    //-------------------------------------点击事件---------------------------------------------------

    @Override
    public void onClick(View v) {
        // The enter call and the exit call bracket the handling of each click for NBS event
        // tracing.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.product_select_color_size_top_blank:
            case R.id.product_select_color_size_cancel:
            case R.id.product_select_color_size_top_blank1:
                // The activity is notified before the back stack is popped. Both steps are skipped
                // once the activity has been cleared or is finishing.
                if (activity != null && !activity.isFinishing()) {
                    activity.onSelectPanelClose();
                    activity.getSupportFragmentManager().popBackStackImmediate();
                }
                break;
            case R.id.product_select_color_size_iv: // 图片 点击
                Intent intent = new Intent();
                intent.setClass(activity, NewZoomImageActivity.class);
                // Opens the zoom screen on the full-size image list, starting at index 0.
                intent.putExtra("URLS", product.bigImages);
                intent.putExtra("POSITION", 0);
                intent.putExtra("review_info", true);
                intent.putExtra("is_from_product", true);
                PageNavigator.startActivity(activity, intent);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * tag点击监听事件
     */
    private View.OnClickListener tagClickListener = new ProductRelationTagClickListener(this);

    /**
     * 更新关联商品信息
     */
    public final void updateRelation(Product product, BaseProductInfo baseProductInfo) {
        // The new product replaces the old one before any refresh step reads it.
        this.product = product;
        if (baseProductInfo != null) {
            selectedName = baseProductInfo.name;
        } else {
            // Without an explicit choice, the selection is re-derived from the new product's own
            // relation list.
            selectInitialRelation();
        }
        // Runs the same sequence as onCreateView, but does not rebuild the tags.
        refreshViews();
        loadImage();
        checkBuyNum();
        highlightSelected();
    }

    private void selectInitialRelation() {
        // If several entries match, the last one's name wins. If none match, selectedName keeps
        // its previous value.
        for (BaseProductInfo info : product.relationproducts) {
            if (product.id.equals(info.id)) {
                selectedName = info.name;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before the superclass call, and refreshViews checks it for null before reaching
        // mainFragment.
        activity = null;
        super.onDestroy();
    }
}
