/*
 * Forwards a product action from the comment detail widget to the adapter's cart view, using the
 * product string it receives. The flag picks which of the two addToCart overloads is called.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.widget.CommentDetailBuy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentSubmitListener
    implements CommentDetailBuy.OnProductActionListener
{

    final BookCommentDetailAdapter adapter;

    CommentSubmitListener(BookCommentDetailAdapter bookcommentdetailadapter)
    {
        adapter = bookcommentdetailadapter;
    }


    @Override
    public final void onProductAction(String s, boolean flag)
    {
        if (!PatchProxy.proxy(new Object[] {
    s, Byte.valueOf(flag ? (byte) 1 : (byte) 0)
}, this, patchRedirect, false, 135, new Class[] {
    String.class, Boolean.TYPE
}, Void.TYPE).isSupported)
        {
            // When the flag is true, the one-argument overload is used. Otherwise the literal "1"
            // is passed as a second argument.
            if (flag)
            {
                adapter.cartView.addToCart(s);
                return;
            }
            adapter.cartView.addToCart(s, "1");
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
