/*
 * Binds a dialog for choosing color, size and quantity through SuperAdapter. Row types are 2 for
 * the title, 3 for the color chips, 4 for the size chips and 5 for the quantity stepper. The color
 * and size rows build CheckBox chips from ColorSizeSelector maps: they grey out chips whose
 * stockStatusByKey entry is missing or zero, mark the chip matching the row's product item as
 * checked and not clickable, and give the other chips listeners. Type 3 records selectedColor and
 * selectedSize, and the size chips read the selectedColor left by the last color-row bind. The
 * quantity row keeps product.productCount between the product's minimum and maximum and writes the
 * result back.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.graphics.Color;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.button.ColorSizeSelector;
import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;
import org.byteam.superadapter.IMulItemViewType;

/**
 * 颜色、尺码及购买数量选择弹窗适配器
 */
public class MagicColorSizeDialogAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Supplies the Context for the superclass and for inflating chips.
     */
    MagicPageView host;
    View.OnClickListener clickListener;
    Product product;
    /**
     * Kept so the next quantity bind can remove it before calling setText; otherwise the setText
     * calls would fire the old watcher and watchers would pile up on a recycled EditText.
     */
    TextWatcher textWatcher;
    /**
     * The quantity last shown, already kept within the purchase limits.
     */
    int count;
    /**
     * Copied from the color row's product item; a size chip is greyed unless it is this size or
     * has stock.
     */
    String selectedSize;
    String selectedColor;
    private List<MagicDialogModel> models;
    /**
     * Time of the last tap that isDoubleClick counted as a new click, in milliseconds.
     */
    private long lastClickTime;
    private String emptyText = "";
    /**
     * Holds the color and size option maps and stockStatusByKey, which is looked up by a color
     * joined with a size and also by a color alone.
     */
    ColorSizeSelector attributes;

    public MagicColorSizeDialogAdapter(MagicPageView host, ColorSizeSelector selector, Product product,
                                       List<MagicDialogModel> items,
                                       IMulItemViewType<MagicDialogModel> creator) {
        super(host.getContext(), items, creator);
        this.host = host;
        this.product = product;
        this.attributes = selector;
        // The same list object is passed to the superclass and kept as models.
        this.models = items;
    }

    @Override
    public void onBind(Object holder, int viewType, int layoutPosition, Object data) {
        SuperViewHolder viewHolder = (SuperViewHolder) holder;
        MagicDialogModel item = (MagicDialogModel) data;
        if (PatchProxy.proxy(new Object[]{viewHolder, viewType, layoutPosition, item}, this, patchRedirect, false, 17976, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, MagicDialogModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The row is read from models rather than from the data argument, so the list set by
        // setData drives binding.
        MagicDialogModel model = models.get(layoutPosition);
        switch (model.getType()) {
            case 2:
                if (!PatchProxy.proxy(new Object[]{viewHolder, model}, this, patchRedirect, false, 17980, new Class[]{SuperViewHolder.class, MagicDialogModel.class}, Void.TYPE).isSupported) {
                    viewHolder.setText(R.id.tv_dialog_size_color_title, model.getDialogTitle());
                }

                break;
            case 5:
                if (!PatchProxy.proxy(new Object[]{viewHolder, model}, this, patchRedirect, false, 17979, new Class[]{SuperViewHolder.class, MagicDialogModel.class}, Void.TYPE).isSupported) {
                    EditText etNumber = (EditText) viewHolder.getView(R.id.tv_product_num);
                    TextView tvSub = (TextView) viewHolder.getView(R.id.tv_dialog_sub);
                    TextView tvAdd = (TextView) viewHolder.getView(R.id.tv_dialog_add);
                    viewHolder.setText(R.id.tv_limit_num, "(每人限购" + product.mMax_buy_num + "件)");
                    // Maximums of 10000 or more, and zero or less, hide the limit text; a maximum
                    // of 5 shows it.
                    if (product.mMax_buy_num >= 10000) {
                        viewHolder.setVisibility(R.id.tv_limit_num, View.GONE);
                    } else if (product.mMax_buy_num > 0) {
                        viewHolder.setVisibility(R.id.tv_limit_num, View.VISIBLE);
                    } else
                        viewHolder.setVisibility(R.id.tv_limit_num, View.GONE);
                    // The old watcher is removed first so the setText calls below do not trigger
                    // it.
                    if (textWatcher != null) etNumber.removeTextChangedListener(textWatcher);
                    count = product.productCount;
                    // The minimum is applied before the maximum: with min 1 and max 5, a count of
                    // 0 becomes 1 and a count of 8 becomes 5. If max is below min, max wins.
                    count = count < product.mMin_buy_num ? product.mMin_buy_num : count;
                    count = count > product.mMax_buy_num ? product.mMax_buy_num : count;
                    // The clamped value is written back to the product.
                    setProductCount(count);
                    etNumber.setText(count + "");
                    // Moves the cursor to the end of the number.
                    etNumber.setSelection(etNumber.getText().toString().length());
                    // 刷新视图显示的时候，设置字体颜色
                    if (count == product.mMin_buy_num) {
                        tvSub.setTextColor(Color.parseColor("#d4d4d4"));
                    } else {
                        tvSub.setTextColor(Color.parseColor("#969696"));
                    }
                    if (count == product.mMax_buy_num) {
                        tvAdd.setTextColor(Color.parseColor("#d4d4d4"));
                    } else {
                        tvAdd.setTextColor(Color.parseColor("#969696"));
                    }
                    tvSub.setOnClickListener(new QuantityDecreaseClickListener2(this, tvAdd, tvSub, etNumber));
                    tvAdd.setOnClickListener(new QuantityIncreaseListener(this, tvAdd, tvSub, etNumber));
                    etNumber.setText(count + "");
                    // A new watcher is made on every bind and stored so the next bind can remove
                    // it.
                    textWatcher = new QuantityTextWatcher2(this, etNumber);
                    etNumber.addTextChangedListener(textWatcher);
                }

                break;
            case 4:
                bindColorItems(viewHolder, model);

                break;
            case 3:
                if (!PatchProxy.proxy(new Object[]{viewHolder, model}, this, patchRedirect, false, 17978, new Class[]{SuperViewHolder.class, MagicDialogModel.class}, Void.TYPE).isSupported) {
                    // Without a product item, the previous selections remain and no chip is
                    // checked.
                    if (model.getProductItem() != null) {
                        selectedSize = model.getProductItem().size;
                        selectedColor = model.getProductItem().color;
                    }
                    FlowLayout sizeList = (FlowLayout) viewHolder.getView(R.id.fl_product_color);
                    sizeList.removeAllViews();
                    // An empty color map adds no chips.
                    if (attributes.colorItems.size() != 0) {
                        for (String color : attributes.colorItems.keySet()) {
                            View itemView = LayoutInflater.from(host.getContext()).inflate(R.layout.magic_color_size_attr_item_layout, sizeList, false);
                            CheckBox rb = itemView.findViewById(R.id.magic_color_size_rb);
                            rb.setText(color);
                            sizeList.addView(itemView);
                            // A color is greyed when there is no entry for that color joined with
                            // selectedSize, or when the color's own entry is 0 and it is not the
                            // selected color. With size "M", the color "Red" is looked up as
                            // "RedM".
                            if (attributes.stockStatusByKey.get(color + selectedSize) == null ||
                                    (attributes.stockStatusByKey.get(color) == 0 && !color.equals(selectedColor))) {
                                rb.setTextColor(Color.parseColor("#969696"));
                                rb.setBackgroundResource(R.drawable.bg_magic_dialog_no);
                            }
                            // Only the product item's color is checked and made unclickable; every
                            // other chip stays unchecked and gets a listener below.
                            if (model.getProductItem() == null || !color.equals(model.getProductItem().color)) {
                                rb.setChecked(false);
                            } else {
                                rb.setBackgroundResource(R.drawable.magic_product_color_size_item_selecor);
                                rb.setTextColor(Color.parseColor("#FF463C"));
                                rb.setChecked(true);
                                rb.setClickable(false);
                            }
                            if (!rb.isChecked()) {
                                rb.setOnClickListener(new ColorOptionClickListener(this, rb));
                            }
                        }
                    }
                }

                break;
        }
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17975, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        } else {
            return models == null ? 0 : models.size();
        }
    }

    /**
     * 绑定尺码视图
     *
     * @param viewHolder 视图持有对象
     * @param model      数据接口
     */
    private void bindColorItems(SuperViewHolder viewHolder, MagicDialogModel model) {
        if (PatchProxy.proxy(new Object[]{viewHolder, model}, this, patchRedirect, false, 17977, new Class[]{SuperViewHolder.class, MagicDialogModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Size chips use the same FlowLayout id as the color row, inside their own row's layout.
        FlowLayout sizeList = (FlowLayout) viewHolder.getView(R.id.fl_product_color);
        sizeList.removeAllViews();
        // An empty size map leaves the row with no chips.
        if (attributes.sizeItems.size() == 0) {
            return;
        }
        for (String item : attributes.sizeItems.keySet()) {
            View itemView = LayoutInflater.from(host.getContext())
                    .inflate(R.layout.magic_color_size_attr_item_layout, sizeList, false);
            CheckBox rb = itemView.findViewById(R.id.magic_color_size_rb);
            rb.setText(item);
            // Each chip is tagged with its FlowLayout.
            rb.setTag(sizeList);
            sizeList.addView(itemView);
            // A size is greyed when the entry for selectedColor joined with the size is missing,
            // or when it is 0 and the size is not the selected one.
            if (attributes.stockStatusByKey.get(selectedColor + item) == null ||
                    (attributes.stockStatusByKey.get(selectedColor + item) == 0 && !item.equals(selectedSize))) {
                rb.setTextColor(Color.parseColor("#969696"));
                rb.setBackgroundResource(R.drawable.bg_magic_dialog_no);
            }
            // Only the product item's size is checked, and it is made unclickable but focusable.
            if (model.getProductItem() == null || !item.equals(model.getProductItem().size)) {
                rb.setChecked(false);
            } else {
                rb.setBackgroundResource(R.drawable.magic_product_color_size_item_selecor);
                rb.setTextColor(Color.parseColor("#FF463C"));
                rb.setClickable(false);
                rb.setFocusable(true);
                rb.setChecked(true);
            }
            if (!rb.isChecked()) {
                rb.setOnClickListener(new SizeOptionClickListener(this, rb));
            }
        }

    }

    /**
     * Does nothing when there is no product.
     */
    public final void setProductCount(int productCount) {
        if (product != null) {
            product.productCount = productCount;
        }
    }

    /**
     * A null list is ignored; otherwise the reference is replaced and every row is rebound.
     */
    public void setData(List models) {
        if (PatchProxy.proxy(new Object[]{models}, this, patchRedirect, false, 17981, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (models == null) {
            return;
        }
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public List<MagicDialogModel> getData() {
        return models;
    }

    public final String getSelectedColor() {
        return selectedColor;
    }

    /**
     * Returns true when a tap comes within 500 ms of the last one it recorded. A tap counted as a
     * double click does not update the time, so taps at 0, 300 and 600 ms return false, true,
     * false. Math.abs lets a clock that has moved back still give a positive interval.
     */
    public final boolean isDoubleClick() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 17982, new Class[]{}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        } else {
            long now = System.currentTimeMillis();
            long interval = Math.abs(now - lastClickTime);
            // An interval of exactly 0, a tap in the same millisecond, is treated as a new click.
            if (0 < interval && interval < 500) {
                return true;
            } else {
                // 记录上一次点击事件发生的时机
                lastClickTime = now;
                return false;
            }
        }

    }
}
