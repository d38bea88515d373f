/*
 * Edits the quantity of one cart item in a dialog-like screen with minus and plus buttons around a
 * text field. The item arrives as a serialized intent extra in onCreate, and each click is routed
 * through onClick. The plus button is clamped to a purchase limit taken from the item's
 * promotions. The two limit checks store that limit in maxLimitBuy as a side effect, so the limit
 * in force depends on which check ran last. Confirming sends a CartUpdateItemCountRequest with a
 * callback object that holds this activity.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CartProductEntity;
import com.dangdang.model.Promotion;
import com.dangdang.request.CartUpdateItemCountRequest;

import java.util.ArrayList;

public class ChangeNumsActivity extends NormalActivity implements
        View.OnClickListener {

    /**
     * Set only in onCreate from the "cart_product_extra" extra. The limit checks and the ok
     * handler dereference it directly, so they require the extra to have been supplied.
     */
    private CartProductEntity cartProduct;

    private View topMark;
    private ImageView closeImage;
    private ImageView okImage;
    EditText countEdit;
    private LinearLayout minusLayout;
    private LinearLayout addLayout;

    /**
     * 限购，购买的最大数量
     */
    int maxLimitBuy = 10000;

    // 保存成功后关闭
    static void finishWithSuccess(ChangeNumsActivity activity) {
        // Passing true makes finishWithResult report RESULT_OK to the caller.
        activity.finishWithResult(true);
    }

    final void finishWithResult(boolean save) {
        if (save) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        // The exit animation is set before finish, together with hiding the keyboard, so the
        // screen slides out without leaving the keyboard open.
        overridePendingTransition(0, R.anim.push_top_out);
        ImageUtils.hideKeyboard(this);
        finish();
    }

    /**
     * 是否有单品限购
     */
    final boolean hasSinglePromotionLimit() {
        // Returns true at the first non-null promotion whose type is "5", and stores that
        // promotion's limit in maxLimitBuy. Null entries and blank types are skipped. A null or
        // empty list returns false and leaves maxLimitBuy unchanged.
        ArrayList<Promotion> singlePromotions = cartProduct
                .getSinglePromotions();
        if (singlePromotions != null && !singlePromotions.isEmpty()) {
            for (Promotion promotion : singlePromotions) {
                if (promotion == null) {
                    continue;
                }
                String promotionType = promotion.getPromotionType();
                if (ImageUtils.isBlank(promotionType)) {
                    continue;
                }
                // 有单品限购，记录最大购买量
                if ("5".equals(promotionType)) {
                    try {
                        maxLimitBuy = Integer.parseInt(promotion
                                .getMaxLimitBuy());
                    } catch (Exception e) {
                        // A limit that does not parse, such as an empty string, falls back to 1,
                        // so the plus button can then only reach 1.
                        maxLimitBuy = 1;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有组合促销的限购
     */
    final boolean hasCollectPromotionLimit() {

        boolean result = false;

        // Only collect types "225" and "226" carry a limit. An unparsable limit becomes 10000. A
        // parsed 0 makes the method return false, but maxLimitBuy is still left at 0.
        String collectPromotionType = cartProduct.getCollectPromotionType();
        if (!ImageUtils.isBlank(collectPromotionType)
                && ("225".equals(collectPromotionType) || "226"
                .equals(collectPromotionType))) {
            Promotion collectPromotion = cartProduct.getCollectPromotion();
            if (collectPromotion != null) {
                try {
                    maxLimitBuy = Integer.parseInt(collectPromotion.getMaxLimitBuy());
                } catch (Exception e) {
                    maxLimitBuy = 10000;
                }
                if (maxLimitBuy != 0) {
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        finishWithResult(false);
    }

    @Override
    public void setTitleOperate(TitleOperateSide leftOrRight) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_img:
            case R.id.top_mark:
                finishWithResult(false);
                break;
            case R.id.minus_layout:
                // Empty or non-numeric text leaves count at 0. Minus is ignored whenever count is
                // 1 or less, so this button never goes below 1.
                int count = 0;
                try {
                    count = Integer.valueOf(countEdit.getText().toString());
                } catch (Exception e) {

                }
                if (count <= 1) {
                    return;
                } else {
                    count--;
                    countEdit.setText(count + "");
                    countEdit.setSelection(String.valueOf(count).length());
                }
                break;
            case R.id.add_layout:
                int co = 0;
                try {
                    co = Integer.valueOf(countEdit.getText().toString());
                } catch (Exception e) {

                }
                // Empty or invalid text gives co = 0, so plus shows 1.
                co++;
                // The || short-circuits, so a single-product limit wins and the collect check does
                // not run. Example: the text is 10 and the single limit is "10", so co = 11 > 10;
                // it is clamped to 10 and a toast is shown.
                if (hasSinglePromotionLimit() || hasCollectPromotionLimit()) {
                    if (co > maxLimitBuy) {
                        co = maxLimitBuy;

                        String predictResult = "";
                        // Rerunning the checks only picks the message. A single-product match
                        // parses the same value again, so maxLimitBuy stays the clamped limit.
                        if (hasSinglePromotionLimit()) {
                            predictResult = getString(
                                    R.string.exceed_max_limit_buy_s, maxLimitBuy
                                            + "");
                        } else if (hasCollectPromotionLimit()) {
                            predictResult = getString(R.string.combo_limit_buy,
                                    maxLimitBuy + "");
                        }
                        ToastManager.makeToast(this, predictResult).show();
                    }
                }
                countEdit.setText(co + "");
                countEdit.setSelection(String.valueOf(co).length());
                break;
            case R.id.ok_img:
                // A blank field cancels instead of sending a request. Any other text is sent
                // exactly as typed.
                String cnt = countEdit.getText().toString();
                if (ImageUtils.isBlank(cnt)) {
                    finishWithResult(false);
                    return;
                }
                // Builds "itemId.count". For combo types 225/226 the item string is emptied and
                // the count is sent as "batchId.count" instead.
                String count_json = cartProduct.getCartProductItemId() + "."
                        + cnt;
                String batch_json = "";
                String collectPromotionType = cartProduct.getCollectPromotionType();
                if (!ImageUtils.isBlank(collectPromotionType)
                        && ("225".equals(collectPromotionType) || "226"
                        .equals(collectPromotionType))) {
                    count_json = "";
                    batch_json = cartProduct.getBatch_id() + "." + cnt;
                }
                CartUpdateItemCountRequest request = new CartUpdateItemCountRequest(
                        this, count_json, batch_json);
                // The loading indicator is turned off for this request.
                request.setShowLoading(false);
                request.execute(new ChangeNumsUpdateCallback(this, request), false);
                break;
            default:
                break;
        }
    }

    /**
     * The watcher is given this activity and is attached in onCreate only when a limit exists.
     */
    private TextWatcher countWatcher = new ChangeNumsCountWatcher(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_change_nums);

        topMark = findViewById(R.id.top_mark);
        closeImage = (ImageView) findViewById(R.id.close_img);
        okImage = (ImageView) findViewById(R.id.ok_img);
        countEdit = (EditText) findViewById(R.id.count_edit);
        minusLayout = (LinearLayout) findViewById(R.id.minus_layout);
        addLayout = (LinearLayout) findViewById(R.id.add_layout);

        topMark.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        okImage.setOnClickListener(this);
        minusLayout.setOnClickListener(this);
        addLayout.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            cartProduct = (CartProductEntity) intent
                    .getSerializableExtra("cart_product_extra");
        }
        if (cartProduct != null) {
            int count = cartProduct.getProductCount();
            countEdit.setText(count + "");
            // Puts the caret after the initial count, for example after the two digits of 12.
            countEdit.setSelection(String.valueOf(count).length());

            // These checks also set maxLimitBuy, so the watcher starts with the limit the product
            // carries.
            if (hasSinglePromotionLimit() || hasCollectPromotionLimit()) {
                countEdit.addTextChangedListener(countWatcher);
            }

        }
    }
}
