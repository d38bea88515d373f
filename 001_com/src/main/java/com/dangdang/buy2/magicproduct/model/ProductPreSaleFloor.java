/*
 * Builds the presale floor from a product. handler fills the promo text and ordered-count strings,
 * then picks a type from is_presale and presale_rank_num. Date ranges become PreSaleTime rows
 * through addPreTime, and in multi-step presale each rank_list entry becomes a PreSale row through
 * addPreStep. Both lists are created on the first add and never cleared, and an is_presale other
 * than 2 or 4 leaves type at its default 0, PRE_SALE_ONE, with no rows.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.utils.StringUtils;
import com.dangdang.model.Product;
import com.dangdang.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 预售
 */
public class ProductPreSaleFloor extends MagicModel implements IMagicHandler {

	public static ChangeQuickRedirect changeQuickRedirect;

	public static final int PRE_SALE_ONE = 0;// 单档预售
	public static final int PRE_SALE_TWO = 1;// 多档预售
	public static final int PRE_SALE_ALL = 2;// 全款预售

	/**
	 * Set only by handler; a fresh instance reads 0, which equals PRE_SALE_ONE.
	 */
	public int type;
	public String prePromo;
	public String hasPre;
	public String hasPreCount;
	/**
	 * Both lists stay null until their first add, so a reader must check for null before use.
	 */
	public List<PreSaleTime> times;
	public List<PreSale> infos;

	// 添加预售时间
	public void addPreTime(String timeDesc, String time) {
		if (PatchProxy.proxy(new Object[]{timeDesc, time}, this, changeQuickRedirect, false, 19111, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// The list is created on demand; a second handler run keeps appending, so the rows would
		// appear twice.
		if (times == null) {
			times = new ArrayList<PreSaleTime>();
		}
		times.add(new PreSaleTime(timeDesc, time));
	}

	// 添加档位
	public void addPreStep(String desc, String price, int rank) {
		if (PatchProxy.proxy(new Object[]{desc, price, rank}, this, changeQuickRedirect, false, 19112, new Class[]{String.class, String.class, int.class}, Void.TYPE).isSupported) {
			return;
		}
		if (infos == null) {
			infos = new ArrayList<PreSale>();
		}
		infos.add(new PreSale(desc, price, rank));
	}

	/**
	 * An inner class rather than a static one, so each row keeps a reference to the floor that
	 * created it.
	 */
	public class PreSaleTime {

		public String timeDesc;
		public String time;

		public PreSaleTime(String timeDesc, String time) {
			this.timeDesc = timeDesc;
			this.time = time;
		}
	}

	public class PreSale {

		public String desc;
		public String price;
		public int rank;

		public PreSale(String desc, String price, int rank) {
			// desc must not be null, because contains is called on it; only the text before the
			// first newline is kept, so "Deposit\nSave 20" becomes "Deposit".
			if (desc.contains("\n")) {
				this.desc = desc.substring(0, desc.indexOf("\n"));
			} else {
				this.desc = desc;
			}
			this.price = price;
			this.rank = rank;
		}
	}

	@Override
	public void handler(MagicProduct product) {
		if (PatchProxy.proxy(new Object[]{product}, this, changeQuickRedirect, false, 19113, new Class[]{MagicProduct.class}, Void.TYPE).isSupported) {
			return;
		}
		Product mProduct = product.mProduct;
		prePromo = mProduct.presale_text;
		hasPreCount = String.valueOf(mProduct.presale_order_count);
		// A count of 12 gives hasPreCount "12" and hasPre with 12 placed inside the fixed Chinese
		// text.
		hasPre = String.format("已定%d件", mProduct.presale_order_count);
		if (mProduct.is_presale == 2) {
			// 全款预售
			type = PRE_SALE_ALL;
			// If either date is empty, the row is still added, with an empty time.
			if (StringUtils.isEmpty(mProduct.presale_start_date) || StringUtils.isEmpty(mProduct.presale_end_date)) {
				addPreTime("预售时间", "");
			} else {
				// The time is the formatted start date, an em dash, then the formatted end date,
				// joined by appendStr.
				addPreTime("预售时间", appendStr(DateUtils.formatDate(mProduct.presale_start_date), "—", DateUtils.formatDate(mProduct.presale_end_date)));
			}
		} else if (mProduct.is_presale == 4) {
			if (StringUtils.isEmpty(mProduct.presale_start_date) || StringUtils.isEmpty(mProduct.presale_end_date)) {
				addPreTime("付定金", "");
			} else {
				addPreTime("付定金", appendStr(DateUtils.formatDate(mProduct.presale_start_date), "—", DateUtils.formatDate(mProduct.presale_end_date)));
			}
			if (StringUtils.isEmpty(mProduct.pay_begin_date) || StringUtils.isEmpty(mProduct.pay_end_date)) {
				addPreTime("付尾款", "");
			} else {
				addPreTime("付尾款", appendStr(DateUtils.formatDate(mProduct.pay_begin_date), "—", DateUtils.formatDate(mProduct.pay_end_date)));
			}
			// Any rank count other than 1, including 0, takes the multi-step branch, and that
			// branch requires a non-null rank_list.
			if (mProduct.presale_rank_num == 1) {
				// 单档预售
				type = PRE_SALE_ONE;
			} else {
				// 多档预售
				type = PRE_SALE_TWO;
				for (int i = 0; i < mProduct.rank_list.size(); i++) {
					addPreStep(mProduct.rank_list.get(i).label, mProduct.rank_list.get(i).rank_price, mProduct.rank_list.get(i).step);
				}

			}
		}

	}

	/**
	 * Joins the parts in order; a null part is appended as the text "null" by StringBuilder.
	 */
	private String appendStr(String... strings) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{strings}, this, changeQuickRedirect, false, 19114, new Class[]{String[].class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		StringBuilder sb = new StringBuilder();
		for (String str : strings) {
			sb.append(str);
		}
		return sb.toString();
	}

}
