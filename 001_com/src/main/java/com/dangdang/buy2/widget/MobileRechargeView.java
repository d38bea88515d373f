/*
 * builds the mobile top-up form: a phone number field, a contact picker icon, a grid of amounts
 * with a sale price label, and a next button. The constructor inflates and wires the layout;
 * bindPriceInfo later fills the grid and label, and updateSalePrice replaces the label and the
 * selected amount. NextButtonClickListener calls submitPhoneCharge, which passes the number and an
 * amount read back from the sale price label to the hosting ActivityMobileRecharge, or opens login
 * first. fillPhoneNumber normalises a given number into the field.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.adapter.RechargeRangeAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.recharge.ActivityMobileRecharge;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.model.RechargePriceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class MobileRechargeView extends LinearLayout {
	
    public static ChangeQuickRedirect patchRedirect;
    /**
     * null until bindPriceInfo receives a non-empty charge list; updateSalePrice checks for that
     * before touching it.
     */
    private RechargeRangeAdapter adapter;
    /**
     * read by the click listeners too; the contact picker casts it to ActivityMobileRecharge.
     */
    Context context;
    /**
     * root of the inflated layout; every view lookup in this class goes through it.
     */
    LinearLayout contentView;
    
    public MobileRechargeView(Context context, Bundle bundle) {
    	// the byte argument is ignored and only selects the private constructor.
    	this(context, bundle, (byte) 0);
    }
    
    private MobileRechargeView(Context context, Bundle params, byte b) {
        super(context, null);
        adapter = null;
        this.context = context;
        // each setup step sits behind its own proxy check and is skipped when that check reports
        // it handled; a handled outer check skips the whole setup, including addView.
        if (!PatchProxy.proxy(new Object[] {params}, this, patchRedirect, false, 21654, new Class[] {Bundle.class}, Void.TYPE).isSupported)
        {
            contentView = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.mobile_charge, null);
            // -1 by -1 is MATCH_PARENT in both directions, so the form fills this view.
            LayoutParams layoutparams = new LayoutParams(-1, -1);
            contentView.setLayoutParams(layoutparams);
            if (!PatchProxy.proxy(new Object[] {
                    params
                }, this, patchRedirect, false, 21655, new Class[] {
                    Bundle.class
                }, Void.TYPE).isSupported)
            {
                EditText edittext = (EditText)contentView.findViewById(R.id.et_mNo);
                // a number passed in under PHONE_NO wins; otherwise the last charged number kept
                // in preferences is shown.
                String phoneNo = params.getString("PHONE_NO");
                if (TextUtils.isEmpty(phoneNo))
                {
                    edittext.setText(AppPreferences.getLastChargeNo(context));
                } else
                {
                    edittext.setText(phoneNo);
                }
                edittext.requestFocus();
            }
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21657, new Class[0], Void.TYPE).isSupported)
            {
                ImageView imageview = (ImageView)contentView.findViewById(R.id.img_pBook);
                OpenContacterClickListener openClickListener = new OpenContacterClickListener(this);
                imageview.setOnClickListener(openClickListener);
            }
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21658, new Class[0], Void.TYPE).isSupported)
            {
                Button button = (Button)contentView.findViewById(R.id.btn_next);
                NextButtonClickListener nextButtonClickListener = new NextButtonClickListener(this);
                button.setOnClickListener(nextButtonClickListener);
            }
            addView(contentView);
        }
    }

    static void submitPhoneCharge(MobileRechargeView view)
    {
        if (!PatchProxy.proxy(new Object[0], view, patchRedirect, false, 21660, new Class[0], Void.TYPE).isSupported)
        {
            // an empty field makes the whole submit do nothing.
            String phoneNo = ((EditText)view.contentView.findViewById(R.id.et_mNo)).getText().toString();
            if (!TextUtils.isEmpty(phoneNo) && !PatchProxy.proxy(new Object[] {
                    phoneNo
                }, view, patchRedirect, false, 21659, new Class[] {
                    String.class
                }, Void.TYPE).isSupported)
            {
                // only a logged-in user submits; anyone else is routed to the login page with
                // ACTION set to from_recharge, and the field keeps its text.
                if (AppPreferences.isUserLoggedIn(view.context))
                {
                    if (!PatchProxy.proxy(new Object[] {
                            phoneNo
                        }, view, patchRedirect, false, 21661, new Class[] {
                            String.class
                        }, Void.TYPE).isSupported && view.context instanceof ActivityMobileRecharge)
                    {
                        // the amount comes from the label built by buildSalePriceText, so changing
                        // that label's format changes what is submitted; a label of three
                        // characters or fewer submits an empty amount.
                        String salePriceText = ((TextView)view.contentView.findViewById(R.id.sale_price)).getText().toString();
                        // the amount follows the first three characters of the sale price text
                        String amount = salePriceText.length() > 3 ? salePriceText.substring(3) : "";
                        ((ActivityMobileRecharge)view.context).submitAmount(phoneNo, amount);
                    }
                    // returns after a logged-in attempt even when the host is not
                    // ActivityMobileRecharge, so the login route below runs only for logged-out
                    // users.
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ACTION", "from_recharge");
                UrlDispatcher.getInstance().route(view.context, "login://").openWithExtras(bundle);
            }
        }
    }
    
    public final void fillPhoneNumber(String phoneNo)
    {
        if (PatchProxy.proxy(new Object[] {
        phoneNo
    }, this, patchRedirect, false, 21656, new Class[] {
        String.class
    }, Void.TYPE).isSupported)
        return;
    	// e.g. "+86 123-4567" loses its prefix, then its space and hyphen, giving "1234567"; a
    	// number still holding other characters is rejected and the field is left unchanged.
    	if(phoneNo.startsWith("+86"))
        {
            phoneNo = phoneNo.substring(3);
        }
        phoneNo = phoneNo.replaceAll("[ ]", "");
        phoneNo = phoneNo.replaceAll("-", "");
        if (!TextUtils.isDigitsOnly(phoneNo)) {
            return;
        }
        EditText editText = (EditText)contentView.findViewById(R.id.et_mNo);
        editText.setText(phoneNo);
        // puts the cursor after the last digit.
        editText.setSelection(phoneNo.length());
    }

    public final void bindPriceInfo(RechargePriceInfo rechargePriceInfo)
    {
        if (PatchProxy.proxy(new Object[] {
       rechargePriceInfo
    }, this, patchRedirect, false, 21662, new Class[] {
        com.dangdang.model.RechargePriceInfo.class
    }, Void.TYPE).isSupported)
        return;
    	List chargeList = rechargePriceInfo.chargeList;
        String defaultAmount = rechargePriceInfo.defaultAmount;
        // an empty charge list leaves the grid, the content visibility and any earlier adapter as
        // they were, but the sale price below is still updated.
        if (!PatchProxy.proxy(new Object[] {
        chargeList, defaultAmount
    }, this, patchRedirect, false, 21664, new Class[] {
        List.class, String.class
    }, Void.TYPE).isSupported && !chargeList.isEmpty())
        {
            DDGridView gridView = (DDGridView)contentView.findViewById(R.id.mGView);
            // a new adapter is made on each non-empty bind, with defaultAmount preselected before
            // the list is set.
            adapter = new RechargeRangeAdapter(context);
            adapter.setSelectedPrice(defaultAmount);
            adapter.setList(chargeList);
            gridView.setAdapter(adapter);
            View view = contentView.findViewById(R.id.linear_content);
            boolean visible = true;
            if (!PatchProxy.proxy(new Object[] {
                    view, Byte.valueOf(((byte) (visible ? 1 : 0)))
                }, this, patchRedirect, false, 21663, new Class[] {
                    android.view.View.class, Boolean.TYPE
                }, Void.TYPE).isSupported && (view.getVisibility() != View.VISIBLE))
            {
                view.setVisibility(View.VISIBLE);
            }
        }
        // the empty amount leaves the adapter's selection as set above.
        updateSalePrice(rechargePriceInfo.priceRange, "");
    }

    public final void updateSalePrice(String salePrice, String amount)
    {
        if (PatchProxy.proxy(new Object[] {
        salePrice, amount
    }, this, patchRedirect, false, 21665, new Class[] {
        String.class, String.class
    }, Void.TYPE).isSupported)
        return;
    	// the two updates are independent: an empty amount keeps the grid selection, an empty
    	// salePrice keeps the label text.
    	if (adapter != null && !TextUtils.isEmpty(amount))
        {
            adapter.setSelectedPrice(amount);
            // needed so the grid redraws with the new selection.
            adapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(salePrice))
        {
            TextView textView = (TextView)contentView.findViewById(R.id.sale_price);
            SpannableString spannableString = buildSalePriceText(salePrice);
            textView.setText(spannableString);
        }
    }
    
    private SpannableString buildSalePriceText(String salePrice)
    {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] {
        R.string.tv_sale_price, salePrice
    }, this, patchRedirect, false, 21666, new Class[] {
        int.class, String.class
    }, SpannableString.class);
    	if (proxy.isSupported)
        {
            return (SpannableString)proxy.result;
        } else
        {
            int colorResId = context.getResources().getColor(R.color.fuxk_base_color_red);
            String moneySymbol = context.getString(R.string.money_symbol);
            String salePriceStr = moneySymbol + salePrice;
            // the money symbol is put before the price and the result is formatted into the
            // tv_sale_price template.
            String text = context.getString(R.string.tv_sale_price, salePriceStr);
            SpannableString spannableString = new SpannableString(text);
            int length = spannableString.length();
            ForegroundColorSpan span = new ForegroundColorSpan(colorResId);
            // the red span runs from index 2 to the end, so the first two characters keep the
            // default colour; e.g. a 9-character text is red from index 2 through 8.
            byte start = 2;
            spannableString.setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }
}
