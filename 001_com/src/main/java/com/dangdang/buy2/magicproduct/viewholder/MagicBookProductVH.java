/*
 * Binds a book product floor into a fixed set of rows: a title with an optional channel badge, a
 * collapsible description, a deposit pre-sale block, author, publisher and date, ranking, category
 * and e-book price. bind first runs the base padding step and then the row binders in a fixed
 * order. It ends with bindDivider, which shows the divider only if an earlier binder set
 * hasVisibleContent. Clickable rows get an Integer tag and the listener stored by setClickListener
 * at bind time, so setClickListener must be called before bind for them to respond. Several
 * branches clear a listener explicitly, because the same holder can be bound again with another
 * floor.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.BookBangInfo;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.MixProductInfoFloor;
import com.dangdang.buy2.magicproduct.model.ProductPreSaleInfoFloor;
import com.dangdang.buy2.magicproduct.widget.CenteredImageSpan;
import com.dangdang.buy2.magicproduct.widget.OmitTextView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.Product;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 图书 VH
 *
 */
public class MagicBookProductVH extends MagicBaseProductVH implements ClickListenerBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 商品名
     */
    private TextView productNameTv;
    /**
     * 商品描述
     */
    OmitTextView productDesc;
    /**
     * 商品信息背景View
     */
    private View dividerView;
    /**
     * 作者布局
     */
    private View authorLayout;
    /**
     * 作者三角
     */
    private View authorMoreTv;
    /**
     * 出版社布局
     */
    private View publishLayout;
    /**
     * 出版社三角
     */
    private View publishMoreTv;
    /**
     * 榜单布局
     */
    private View bangLayout;
    /**
     * 榜单三角
     */
    private View bangMoreTv;
    /**
     * 电子书布局
     */
    private View eBookLayout;
    /**
     * 电子书三角
     */
    private View eBookMoreTv;
    /**
     * 图书分类布局
     */
    private View categoryLayout;
    /**
     * 图书分类
     */
    private TextView categoryNameTv;
    /**
     * 作者
     */
    private TextView authorNameTv;
    /**
     * 出版社
     */
    private TextView publishNameTv;
    /**
     * 榜单排名
     */
    private TextView bangRankTv;
    /**
     * 榜单名称
     */
    private TextView bangNameTv;
    /**
     * 电子书价格
     */
    private TextView eBookTv;

    /*预售容器根view*/
    private View rootPreSaleInfo;
    /*尾款名称*/
    private TextView duePriceNameTv;
    /*尾款价格*/
    private TextView duePriceTv;
    /*尾款开始时间*/
    private TextView timeDescTv;
    /*预定及支付方式描述*/
    private TextView stepTv;

    /**
     * Notice entry of the pre-sale block. It is clickable only when the pre-sale floor has rules,
     * which it then carries as a keyed tag.
     */
    private EasyTextView preSaleInfoView;

    /**
     * 是否有可见的content，描述、作者、出版社、榜单、电子书
     * 如果没有的话，则不显示底下的分割区域。
     */
    private boolean hasVisibleContent = false;
    /**
     * Same Context that is passed to the base constructor. It is used here only to format the due
     * price string.
     */
    private Context hostContext;
    /**
     * Supplied by setClickListener and read each time a row is bound, so a later change reaches
     * only rows bound after it.
     */
    private View.OnClickListener clickListener;
    /*当前所绑定的floorBean*/
    MixProductInfoFloor currentFloor;

    /**
     * Looks up every row view once, and bind only updates them. The description's click listener
     * is created here with a reference to this holder, so it stays for the holder's lifetime
     * instead of being set per bind.
     */
    public MagicBookProductVH(Context context, View itemView) {
        super(context, itemView);
        hostContext = context;
        productNameTv = itemView.findViewById(R.id.product_name_tv);
        productDesc = itemView.findViewById(R.id.product_desc_tv);
        dividerView = itemView.findViewById(R.id.divider_view);
        authorLayout = itemView.findViewById(R.id.author_layout);
        authorMoreTv = itemView.findViewById(R.id.author_more_tv);
        publishLayout = itemView.findViewById(R.id.publish_layout);
        publishMoreTv = itemView.findViewById(R.id.publish_more_tv);
        bangLayout = itemView.findViewById(R.id.bang_layout);
        bangMoreTv = itemView.findViewById(R.id.bang_more_tv);
        eBookLayout = itemView.findViewById(R.id.e_book_layout);
        eBookMoreTv = itemView.findViewById(R.id.e_book_more_tv);
        categoryLayout = itemView.findViewById(R.id.category_layout);
        categoryNameTv = itemView.findViewById(R.id.category_name_tv);
        authorNameTv = itemView.findViewById(R.id.author_name_tv);
        publishNameTv = itemView.findViewById(R.id.publish_name_tv);
        bangRankTv = itemView.findViewById(R.id.bang_rank_tv);
        bangNameTv = itemView.findViewById(R.id.bang_name_tv);
        eBookTv = itemView.findViewById(R.id.e_book_tv);

        //预售相关
        rootPreSaleInfo = itemView.findViewById(R.id.root_pre_sale_info);
        duePriceNameTv = itemView.findViewById(R.id.tv_due_price_name);
        duePriceTv = itemView.findViewById(R.id.tv_due_price);
        timeDescTv = itemView.findViewById(R.id.tv_time_desc);
        stepTv = itemView.findViewById(R.id.tv_step);
        preSaleInfoView = itemView.findViewById(R.id.etv_pre_sale_info);

        productDesc.setExpandLabel("更多");
        productDesc.setOnClickListener(new BookProductExpandClickListener(this, context));
    }

    /**
     * Final, so subclasses cannot reorder the steps. currentFloor is stored and hasVisibleContent
     * is reset before any row binder runs. bindDivider must stay last because it reads the flag
     * those binders set. The pre-sale and category binders never set the flag, so a floor with
     * only those rows shows no divider.
     */
    @Override
    public final void bind(int position, MixProductInfoFloor temp) {
        if (PatchProxy.proxy(new Object[]{position, temp}, this, changeQuickRedirect, false, 19374, new Class[]{int.class, MixProductInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position,temp);
        currentFloor = temp;
        // Reset on each bind so that the flag from the previous floor does not leak into this one.
        hasVisibleContent = false;

        //产品名
        bindProductName(temp);

        //描述
        bindDes(temp);

        //预售
        bindPreSaleInfoFloor(temp);

        //作者
        bindAuthor(temp);

        //出版社/发行日期
        bindPublisher(temp);

        //排行榜
        bindBangList(temp);

        //图书分类
        bindBookCategory(temp);

        //电子书
        bindEBook(temp.magicProduct);

        //分割线背景
        bindDivider();


    }

    /**
     * 是否有作者带有详情
     */
    private boolean bindFloor(MagicProduct magicProduct) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{magicProduct}, this, changeQuickRedirect, false, 19381, new Class[]{MagicProduct.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // Returns true as soon as one author in mProduct.authorList has hasAuthorDetail. A null
        // product, a null or empty list, or no such author gives false. bindAuthor uses the result
        // only to choose the author icon.
        if (magicProduct != null) {
            Product product = magicProduct.mProduct;
            if (product != null && product.authorList != null && !product.authorList.isEmpty()) {
                for (Product.AuthorModel model : product.authorList) {
                    if (model.hasAuthorDetail) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 绑定产品名
     */
    private void bindProductName(MixProductInfoFloor temp) {
        if (PatchProxy.proxy(new Object[]{temp}, this, changeQuickRedirect, false, 19376, new Class[]{MixProductInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // logType 1, 2 and 3 each prefix the name with a badge; any other value shows the plain
        // name.
        switch (temp.logType) {
            case 1:/***自营***/
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_dd_self_magic);
                // Sets the badge's size, 52 by 16 dp, before it is placed in the span.
                drawable.setBounds(0, 0, DensityUtils.dpToPx(context, 52.0F), DensityUtils.dpToPx(context, 16.0F));
                SpannableStringBuilder spannableSB1 = new SpannableStringBuilder(temp.productName);
                // The placeholder "1 " lets the image span cover index 0 to 1, so the digit is
                // replaced by the drawable and the space separates it from the title. Example:
                // "ABC" becomes "1 ABC" and shows as badge, space, ABC.
                spannableSB1.insert(0, "1 ");
                spannableSB1.setSpan(new CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                productNameTv.setText(spannableSB1);
                break;
            case 2:/***海淘***/
                Drawable oversea = context.getResources().getDrawable(R.drawable.icon_oversea_magic);
                // This badge is narrower than the others, at 40 by 16 dp.
                oversea.setBounds(0, 0, DensityUtils.dpToPx(context, 40.0F), DensityUtils.dpToPx(context, 16.0F));
                SpannableStringBuilder spannableSB2 = new SpannableStringBuilder(temp.productName);
                spannableSB2.insert(0, "1 ");
                spannableSB2.setSpan(new CenteredImageSpan(oversea), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                productNameTv.setText(spannableSB2);
                break;
            case 3:/***幼科***/
                Drawable youke = context.getResources().getDrawable(R.drawable.icon_product_youke);
                youke.setBounds(0, 0, DensityUtils.dpToPx(context, 52.0F), DensityUtils.dpToPx(context, 16.0F));
                SpannableStringBuilder spannableSB3 = new SpannableStringBuilder(temp.productName);
                spannableSB3.insert(0, "1 ");
                spannableSB3.setSpan(new CenteredImageSpan(youke), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                productNameTv.setText(spannableSB3);
                break;
            default:
                productNameTv.setText(temp.productName);
                break;
        }
    }


    /**
     * 绑定描述
     */
    private void bindDes(MixProductInfoFloor temp) {
        if (PatchProxy.proxy(new Object[]{temp}, this, changeQuickRedirect, false, 19379, new Class[]{MixProductInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(temp.productDesc)) {
            // When the floor is marked expanded, the full text is set directly. Otherwise it goes
            // through setContent, the OmitTextView method used with the "更多" expand label set in
            // the constructor.
            if (temp.isExpend) {
                productDesc.setText(temp.productDesc);
            } else {
                productDesc.setContent(temp.productDesc);
            }
            // A description counts as visible content for the divider.
            hasVisibleContent = true;
            ViewUtils.visible(productDesc);
        } else {
            ViewUtils.gone(productDesc);
        }
    }


    /**
     * 绑定预售信息
     */
    private void bindPreSaleInfoFloor(MixProductInfoFloor bindBean) {
        if (PatchProxy.proxy(new Object[]{bindBean}, this, changeQuickRedirect, false, 19375, new Class[]{MixProductInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bindBean != null) {
            ProductPreSaleInfoFloor preSaleInfoFloor = bindBean.preSaleInfoFloor;
            String type = bindBean.type;
            // The block shows only for type "7" with a pre-sale floor; any other type, an empty
            // type or a missing floor hides it. The event is logged on every bind that shows the
            // block, including a rebind of the same floor.
            if (preSaleInfoFloor != null && !StringUtils.isEmpty(type) && type.equals("7")) {
                AppLogger.logEvent(context, 1010, 6403, " floor=定金预售尾款");
                ViewUtils.visible(rootPreSaleInfo);
                ViewUtils.setTextOrVisibility(duePriceNameTv, preSaleInfoFloor.duePriceName, android.view.View.GONE);
                // The due price is formatted through the limit_market_price string resource before
                // it is shown.
                ViewUtils.setTextOrVisibility(duePriceTv, hostContext.getString(R.string.limit_market_price, preSaleInfoFloor.duePrice), android.view.View.GONE);
                ViewUtils.setTextOrVisibility(timeDescTv, preSaleInfoFloor.duePayTimeDesc, android.view.View.GONE);
                ViewUtils.setTextOrVisibility(stepTv, preSaleInfoFloor.stepDesc, android.view.View.GONE);
                List<String> rules = preSaleInfoFloor.rules;
                if (!ListUtils.isEmpty(rules)) {
                    ViewUtils.visible(preSaleInfoView);
                    // The notice carries two tags: the plain Integer tag used like those of the
                    // other rows, and the rules list under the Integer.MIN_VALUE key, so the rules
                    // travel with the view to the listener.
                    preSaleInfoView.setTag(Integer.valueOf(105));
                    preSaleInfoView.setTag(Integer.MIN_VALUE, rules);
                    preSaleInfoView.setOnClickListener(clickListener);
                } else {
                    ViewUtils.gone(preSaleInfoView);
                }
            } else {
                ViewUtils.gone(rootPreSaleInfo);
            }

        } else {
            ViewUtils.gone(rootPreSaleInfo);
        }

    }


    /**
     * 绑定作者
     */
    private void bindAuthor(MixProductInfoFloor temp) {
        if (PatchProxy.proxy(new Object[]{temp}, this, changeQuickRedirect, false, 19380, new Class[]{MixProductInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // hasAuthor decides whether the row can be clickable. Without it the name is still set,
        // but no listener is attached and the arrow stays hidden. This method never changes the
        // layout's own visibility.
        if (temp.hasAuthor) {
            // The icon shows when any author has detail data, whether or not the row ends up
            // clickable.
            if (bindFloor(temp.magicProduct)) {
                authorNameTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.magic_author_encyclopedia_ic, 0, 0, 0);
            } else {
                authorNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // A null or empty bookAuthor is shown as an empty string.
            authorNameTv.setText(TextUtils.isEmpty(temp.bookAuthor) ? "" : temp.bookAuthor);
            hasVisibleContent = true;
            // true from judgeAuthor means there is no click target, so the listener is cleared to
            // keep an earlier floor's listener from remaining.
            if (judgeAuthor(temp.magicProduct)) {
                authorLayout.setOnClickListener(null);
                ViewUtils.invisible(authorMoreTv);
            } else {
                authorLayout.setTag(Integer.valueOf(96));
                authorLayout.setOnClickListener(clickListener);
                ViewUtils.visible(authorMoreTv);
            }
        } else {
            authorNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            authorNameTv.setText(TextUtils.isEmpty(temp.bookAuthor) ? "" : temp.bookAuthor);
            authorLayout.setOnClickListener(null);
            ViewUtils.invisible(authorMoreTv);
        }
    }

    /**
     * 作者是否不可点击：无作者、唯一作者无链接时为 true，多个作者时为 false
     */
    private boolean judgeAuthor(MagicProduct magicProduct) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{magicProduct}, this, changeQuickRedirect, false, 19382, new Class[]{MagicProduct.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Starts as true, so a missing product or an author list of size zero leaves the row
        // unclickable.
        boolean goH5 = true;
        if (magicProduct != null) {
            Product product = magicProduct.mProduct;
            if (product != null) {
                List<Product.AuthorModel> authorList = product.authorList;
                int size = ListUtils.size(authorList);
                // Example: one author with a linkUrl gives false (clickable), and one author with
                // an empty linkUrl gives true. Two or more authors give false whatever their links
                // are.
                if (size == 1) {
                    String url = authorList.get(0).linkUrl;
                    goH5 = StringUtils.isEmpty(url);

                } else if (size > 1) {
                    goH5 = false;
                }
            }
        }

        return goH5;
    }


    /**
     * 绑定出版社／发行时间
     */
    private void bindPublisher(MixProductInfoFloor temp) {
        if (PatchProxy.proxy(new Object[]{temp}, this, changeQuickRedirect, false, 19383, new Class[]{MixProductInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!StringUtils.isEmpty(temp.publisher)) {
            // hasPublic makes the row clickable and appends the publish date. Otherwise only the
            // publisher name is shown, with no listener and a hidden arrow.
            if (temp.hasPublic) {
                // 出版社／发行时间
                publishNameTv.setText(new StringBuilder().append(temp.publisher).append(publish_date(temp.magicProduct)).toString());
                ViewUtils.visible(publishMoreTv);
                publishLayout.setTag(Integer.valueOf(83));
                publishLayout.setOnClickListener(clickListener);
            } else {
                publishNameTv.setText(temp.publisher);
                ViewUtils.invisible(publishMoreTv);
                publishLayout.setOnClickListener(null);
            }
            // Any non-empty publisher shows the row and marks visible content.
            ViewUtils.visible(publishLayout);
            hasVisibleContent = true;
        } else {
            ViewUtils.gone(publishLayout);
        }
    }

    /**
     * 获取发行日期
     */
    private String publish_date(MagicProduct magicProduct) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{magicProduct}, this, changeQuickRedirect, false, 19384, new Class[]{MagicProduct.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Defaults to empty, so with no product or no publish_date the publisher is shown alone.
        String date = "";

        if (magicProduct != null) {
            Product product = magicProduct.mProduct;
            if (product != null) {
                if (!TextUtils.isEmpty(product.publish_date)) {
                    String array[] = null;
                    // Only a value that splits into exactly two parts is reformatted, so "A-B"
                    // becomes "，A年B月". "A-B-C" gives three parts and "A-" gives one, because split
                    // drops trailing empty strings, so both are appended unchanged after the
                    // comma.
                    if (product.publish_date.contains("-") && (array = product.publish_date.split("-")).length == 2) {
                        date = "，" + String.format("%1$s年%2$s月", array[0], array[1]);
                    } else {
                        date = "，" + product.publish_date;
                    }
                }
            }
        }

        return date;
    }

    /**
     * 绑定排行榜
     */
    private void bindBangList(MixProductInfoFloor temp) {
        if (PatchProxy.proxy(new Object[]{temp}, this, changeQuickRedirect, false, 19385, new Class[]{MixProductInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        BookBangInfo bangInfo = temp.bangInfo;
        // The row shows when either rank or wordNew is present; a linkUrl alone does not show it.
        if (bangInfo != null && (!StringUtils.isEmpty(bangInfo.rank) || !StringUtils.isEmpty(bangInfo.wordNew))) {
            //排名
            if (!StringUtils.isEmpty(bangInfo.rank)) {
                // The rank is padded with one space on each side.
                bangRankTv.setText(" " + bangInfo.rank + " ");
                ViewUtils.visible(bangRankTv);
            } else {
                ViewUtils.gone(bangRankTv);
            }
            //榜单链接
            if (!StringUtils.isEmpty(bangInfo.linkUrl)) {
                ViewUtils.visible(bangMoreTv);
                bangLayout.setTag(Integer.valueOf(84));
                bangLayout.setOnClickListener(clickListener);
            } else {
                bangLayout.setOnClickListener(null);
                ViewUtils.invisible(bangMoreTv);
            }
            // 描述-榜单名称
            if (!StringUtils.isEmpty(bangInfo.wordNew)) {
                bangNameTv.setText(bangInfo.wordNew);
                ViewUtils.visible(bangNameTv);
            } else {
                // A missing name is made invisible, while a missing rank above is made gone.
                ViewUtils.invisible(bangNameTv);
            }
            hasVisibleContent = true;
            ViewUtils.visible(bangLayout);
        } else {
            ViewUtils.gone(bangLayout);
        }

    }


    /**
     * 绑定图书分类
     */
    private void bindBookCategory(MixProductInfoFloor temp) {
        if (PatchProxy.proxy(new Object[]{temp}, this, changeQuickRedirect, false, 19386, new Class[]{MixProductInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // Starts empty, so a missing product leaves the row hidden.
        String bookBigCategory = "";
        if (temp.magicProduct != null && temp.magicProduct.mProduct != null) {
            bookBigCategory = temp.magicProduct.mProduct.book_detail_category;
        }
        if (!StringUtils.isEmpty(bookBigCategory)) {
            categoryNameTv.setText(bookBigCategory);
            // The category row is clickable whenever it is shown, but unlike the other rows it
            // does not set hasVisibleContent.
            categoryLayout.setTag(Integer.valueOf(8));
            categoryLayout.setOnClickListener(clickListener);
            ViewUtils.visible(categoryLayout);
        } else {
            ViewUtils.gone(categoryLayout);
        }
    }

    /**
     * 绑定电子书
     */
    private void bindEBook(MagicProduct magicProduct) {
        if (PatchProxy.proxy(new Object[]{magicProduct}, this, changeQuickRedirect, false, 19387, new Class[]{MagicProduct.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing product or price floor hides the row and returns before the price is read.
        if (magicProduct == null || magicProduct.priceFloor == null) {
            ViewUtils.gone(eBookLayout);
            return;
        }
        String price = magicProduct.priceFloor.ebookPrice;

        if (!StringUtils.isEmpty(price)) {
            // The literal "免费" is shown as it is. Any other price gets the money_symbol string and
            // a space in front, so "9.9" shows as symbol, space, 9.9.
            if (TextUtils.equals(price, "免费")) {
                eBookTv.setText(price);
            } else {
                eBookTv.setText(context.getString(R.string.money_symbol) + " " + price);
            }
            if (!StringUtils.isEmpty(magicProduct.priceFloor.ebookLink)) {
                // Unlike the other rows, the Integer tag comes from the price floor's eBookEvent,
                // and the whole price floor is attached under the Integer.MAX_VALUE key.
                eBookLayout.setTag(Integer.valueOf(magicProduct.priceFloor.eBookEvent));
                eBookLayout.setTag(Integer.MAX_VALUE, magicProduct.priceFloor);
                eBookLayout.setOnClickListener(clickListener);
                ViewUtils.visible(eBookMoreTv);
            } else {
                eBookLayout.setOnClickListener(null);
                ViewUtils.invisible(eBookMoreTv);
            }
            // A price alone, with or without a link, counts as visible content.
            hasVisibleContent = true;
            ViewUtils.visible(eBookLayout);
        } else {
            ViewUtils.gone(eBookLayout);
        }
    }


    /**
     * 有可见的内容时显示底下的分割区域，否则不显示。
     */
    private void bindDivider() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19388, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads the flag set during this bind by the description, author, publisher, ranking and
        // e-book binders.
        if (hasVisibleContent) {
            ViewUtils.visible(dividerView);
        } else {
            ViewUtils.gone(dividerView);
        }
    }


    /**
     * Only stores the listener. Rows already bound keep the listener they had, so this must be
     * called before bind.
     */
    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
