/*
 * Fills a book information floor from a loaded product: name and sale type, author, publisher with
 * publish date, and ranking. onProductLoaded stores the product in the inherited magicProduct
 * field first. The load helpers that follow read that field rather than taking a parameter. It
 * then forwards the product to the nested subModel when one is attached. updateViewType sets view
 * type 6 only when the inherited isBook flag is false; otherwise the view type is left as it was.
 */
package com.dangdang.buy2.magicproduct.model;

import android.text.TextUtils;

import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Deprecated
public final class BookInfoModel extends BaseFloorModel
    implements ProductDataCallback, SimpleCallback
{

    public static ChangeQuickRedirect changeQuickRedirect;
    public String author;
    public int authorLayout;
    public String bookDetailCategory;
    public int dateLayout;
    public boolean expanded;
    public int extraLayout;
    public boolean hasAuthor;
    public ImageInfo infoHolder;
    public boolean mainFlag;
    public int paddingType;
    public String productName;
    public String publishInfo;
    public String publisher;
    public Highlight rankInfo;
    public int saleType;
    public String subName;
    public TagListModel subModel;
    public int unusedCount;

    public BookInfoModel()
    {
        saleType = 0;
    }

    @Override
    public final void onProductLoaded(MagicProduct magicproduct)
    {
        if (PatchProxy.proxy(new Object[] {
    magicproduct
}, this, changeQuickRedirect, false, 16174, new Class[] {
    MagicProduct.class
}, Void.TYPE).isSupported)
        {
            return;
        }
        // This must be assigned before the loaders below, because each of them reads magicProduct.
        magicProduct = magicproduct;
        mainFlag = magicProduct.hasStock;
        loadMainInfo();
        loadAuthor();
        loadPublisher();
        loadRanking();
        bookDetailCategory = magicProduct.product.book_detail_category;
        paddingType = 8;
        // A second patch hook guards the hand-off to the nested subModel. When subModel is null,
        // nothing more happens.
        if (!PatchProxy.proxy(new Object[] {
    magicproduct
}, this, changeQuickRedirect, false, 16175, new Class[] {
    MagicProduct.class
}, Void.TYPE).isSupported && subModel != null)
        {
            subModel.onProductLoaded(magicproduct);
        }
    }

    private void loadMainInfo()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16178, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        Product product = magicProduct.product;
        // Colour/size products take their name from the chosen colorSizeItem; all others take it
        // from the product itself.
        if (magicProduct.isColorSizeProduct())
        {
            productName = product.colorSizeItem.product_name;
        } else
        {
            productName = product.name;
        }
        // The first flag takes precedence over is_overseas. When neither flag holds, saleType
        // keeps its earlier value, which is 0 from the constructor on a first load.
        if (product.showDangdangSale)
        {
            saleType = 1;
        } else if (product.is_overseas)
        {
            saleType = 2;
        }
        subName = product.subname;
    }

    private void loadAuthor()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16179, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // hasAuthor starts true and is cleared only when a book or media product has no author
        // name. For other products, author and authorLayout are left untouched.
        hasAuthor = true;
        Product product = magicProduct.product;
        if (magicProduct.isBookProduct || magicProduct.isMediaProduct)
        {
            author = product.publicInfo.author_name;
            if (TextUtils.isEmpty(author))
            {
                // A fixed text is shown as the author, and hasAuthor turns false so a view can
                // tell it apart from a real name.
                author = "\u6682\u65e0\u4f5c\u8005\u4fe1\u606f";
                hasAuthor = false;
            }
            // The layout follows the author count: a null or empty author_arr gives 9, one author
            // gives 19, and two or more give 11.
            switch (product.author_arr == null ? 0 : product.author_arr.size())
            {
                case 0:
                    authorLayout = 9;
                    break;

                case 1:
                    authorLayout = 19;
                    break;

                default:
                    authorLayout = 11;
                    break;
            }
        }
    }

    private void loadPublisher()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16177, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        Product product = magicProduct.product;
        publisher = product.publisher;
        // trim() is called on publisher without a null check, so product.publisher must be
        // non-null. dateLayout defaults to 20 and changes only when a date exists and the trimmed
        // publisher is empty.
        String s = product.publisher.trim();
        dateLayout = 20;
        if (!TextUtils.isEmpty(product.publish_date))
        {
            // "yyyy-MM" becomes a localized year/month text
            if (product.publish_date.contains("-"))
            {
                String[] dateParts = product.publish_date.split("-");
                // Only a date with exactly one dash is rewritten. For example, "2019-05" splits
                // into "2019" and "05", while "2019-05-01" gives three parts and is kept as is.
                // The rewritten text is stored back into the product and contains no dash, so a
                // later load leaves it alone.
                if (dateParts.length == 2)
                {
                    product.publish_date = String.format("%1$s\u5e74%2$s\u6708", dateParts[0], dateParts[1]);
                }
            }
            // With an empty trimmed publisher, the date alone is shown with dateLayout 9.
            // Otherwise the trimmed publisher, a fixed separator character and the date are
            // joined.
            if (TextUtils.isEmpty(s))
            {
                s = product.publish_date;
                dateLayout = 9;
            } else
            {
                String[] parts = {s, "\uff0c", product.publish_date};
                PatchProxyResult result = PatchProxy.proxy(new Object[] {
    parts
}, this, changeQuickRedirect, false, 16180, new Class[] {
    String[].class
}, String.class);
                if (result.isSupported)
                {
                    s = (String) result.result;
                } else
                {
                    StringBuilder stringbuilder = new StringBuilder();
                    // The three parts are joined in order with no spaces added; the patch hook
                    // above may supply the joined string instead.
                    for (int i = 0; i < 3; i++)
                    {
                        stringbuilder.append(parts[i]);
                    }
                    s = stringbuilder.toString();
                }
            }
        }
        publishInfo = s;
    }

    /**
     * Only book products get ranking data and extraLayout 12. Other products keep their previous
     * rankInfo and extraLayout.
     */
    private void loadRanking()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16176, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if (magicProduct.isBookProduct)
        {
            rankInfo = magicProduct.highlight;
            extraLayout = 12;
        }
    }

    @Override
    public final void updateViewType()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16181, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // isBook is inherited; book floors keep whatever view type they already had.
        if (!isBook)
        {
            setViewType(6);
        }
    }
}
