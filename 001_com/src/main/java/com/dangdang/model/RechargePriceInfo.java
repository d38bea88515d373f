/*
 * Recharge pricing entry with a stock flag starting true, an empty amount list, text amounts and
 * price range, and non-null nested phone and remaining-price objects.
 */
package com.dangdang.model;

import java.util.ArrayList;

public class RechargePriceInfo extends Entry {
    private static final long serialVersionUID = -5525181584641014960L;
    public boolean isStock = true;
    public ArrayList<String> chargeList = new ArrayList<String>();
    public String defaultAmount = "";//选中金额
    public String choseAmount = "";// 手动输入的金额
    public String priceRange = "";// 充值范围
    public String productId = "";
    public String salePrice = "";
    public PhoneNumberInfo info = new PhoneNumberInfo();
    public CustomRemainPrice remainPrice = new CustomRemainPrice();

}
