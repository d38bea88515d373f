/*
 * Builds the presale floor from a loaded product: a text, an order-count line, a list of named
 * date-range fields and, for tiered presales, a list of price steps. onProductLoaded chooses its
 * path by product.is_presale. A value of 2 yields one date field and presaleType 2. A value of 4
 * yields two date fields, then either presaleType 0 or a list of rank items with presaleType 1.
 * Any other value stops after the text and the count. addField and the rank loop create their
 * lists lazily, so both stay null until a first entry is added.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.Product;
import com.dangdang.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class PresaleModel extends BaseFloorModel
    implements ProductDataCallback
{
    public class PresaleField
    {

        public String name;
        public String value;

        public PresaleField(String s, String s1)
        {
            name = s;
            value = s1;
        }

    }

    public class RankItem
    {

        public String label;
        public String rankPrice;
        public int step;

        public RankItem(String s, String s1, int i)
        {
            // Keeps only the text before the first newline; for example, "Tier 1\n100+" becomes
            // "Tier 1". s must be non-null.
            if (s.contains("\n"))
            {
                label = s.substring(0, s.indexOf("\n"));
            } else
            {
                label = s;
            }
            rankPrice = s1;
            step = i;
        }

    }


    public static ChangeQuickRedirect changeQuickRedirect;
    public List<PresaleField> detailFields;
    public int presaleType;
    public String presaleCountText;
    public List<RankItem> rankItems;
    public String text;
    public String type;

    public PresaleModel()
    {
    }

    /**
     * Entries keep the order of the calls. Repeated loads append to the same list rather than
     * replacing it.
     */
    private void addField(String s, String s1)
    {
        if (PatchProxy.proxy(new Object[] {
    s, s1
}, this, changeQuickRedirect, false, 16184, new Class[] {
    String.class, String.class
}, Void.TYPE).isSupported)
        {
            return;
        }
        if (detailFields == null)
        {
            detailFields = new ArrayList();
        }
        detailFields.add(new PresaleField(s, s1));
    }

    /**
     * Only the first three parts are joined, so callers pass exactly three (start, separator,
     * end). Fewer parts would throw ArrayIndexOutOfBoundsException.
     */
    private String concat(String... parts)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
    parts
}, this, changeQuickRedirect, false, 16187, new Class[] {
    String[].class
}, String.class);
        if (result.isSupported)
        {
            return (String) result.result;
        }
        StringBuilder stringbuilder = new StringBuilder();
        for (int i = 0; i < 3; i++)
        {
            stringbuilder.append(parts[i]);
        }
        return stringbuilder.toString();
    }

    @Override
    public final void onProductLoaded(MagicProduct magicproduct)
    {
        if (PatchProxy.proxy(new Object[] {
    magicproduct
}, this, changeQuickRedirect, false, 16186, new Class[] {
    MagicProduct.class
}, Void.TYPE).isSupported)
        {
            return;
        }
        Product product = magicproduct.product;
        text = product.presale_text;
        // type holds the order count as text; for example, 15 orders gives "15". The same count is
        // also formatted into presaleCountText through %d.
        type = String.valueOf(product.presale_order_count);
        presaleCountText = String.format("\u5DF2\u5B9A%d\u4EF6", new Object[] {
            Integer.valueOf(product.presale_order_count)
        });
        if (product.is_presale == 2)
        {
            presaleType = 2;
            // If either end of the range is missing, the field is still added, with an empty
            // value.
            if (CommonUtils.isEmptyString(product.presale_start_date) || CommonUtils.isEmptyString(product.presale_end_date))
            {
                addField("\u9884\u552E\u65F6\u95F4", "");
                return;
            } else
            {
                addField("\u9884\u552E\u65F6\u95F4", concat(new String[] {
                    DateUtils.formatDateTimeString(product.presale_start_date), "\u2014", DateUtils.formatDateTimeString(product.presale_end_date)
                }));
                return;
            }
        }
        // Only is_presale 4 goes on to the deposit and balance fields. Every other value leaves
        // detailFields and presaleType untouched.
        if (product.is_presale != 4)
        {
            return;
        }
        if (CommonUtils.isEmptyString(product.presale_start_date) || CommonUtils.isEmptyString(product.presale_end_date))
        {
            addField("\u4ED8\u5B9A\u91D1", "");
        } else
        {
            addField("\u4ED8\u5B9A\u91D1", concat(new String[] {
                DateUtils.formatDateTimeString(product.presale_start_date), "\u2014", DateUtils.formatDateTimeString(product.presale_end_date)
            }));
        }
        // The balance window uses pay_begin_date and pay_end_date rather than the presale dates.
        if (CommonUtils.isEmptyString(product.pay_begin_date) || CommonUtils.isEmptyString(product.pay_end_date))
        {
            addField("\u4ED8\u5C3E\u6B3E", "");
        } else
        {
            addField("\u4ED8\u5C3E\u6B3E", concat(new String[] {
                DateUtils.formatDateTimeString(product.pay_begin_date), "\u2014", DateUtils.formatDateTimeString(product.pay_end_date)
            }));
        }
        // A single rank means there are no price steps: presaleType becomes 0 and rankItems is not
        // touched.
        if (product.presale_rank_num == 1)
        {
            presaleType = 0;
            return;
        }
        presaleType = 1;
        // rank_list must be non-null whenever presale_rank_num is not 1. Each entry becomes a
        // RankItem whose label is cut at the first newline.
        for (int i = 0; i < product.rank_list.size(); i++)
        {
            String s = product.rank_list.get(i).label;
            String s1 = product.rank_list.get(i).rank_price;
            int j = product.rank_list.get(i).step;
            // This hook wraps only the add step, so a patch can skip adding one item while the
            // loop continues.
            if (!PatchProxy.proxy(new Object[] {
        s, s1, Integer.valueOf(j)
    }, this, changeQuickRedirect, false, 16185, new Class[] {
        String.class, String.class, Integer.TYPE
    }, Void.TYPE).isSupported)
            {
                if (rankItems == null)
                {
                    rankItems = new ArrayList();
                }
                rankItems.add(new RankItem(s, s1, j));
            }
        }

    }

}
