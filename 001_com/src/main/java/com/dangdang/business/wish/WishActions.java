/*
 * Starts the asynchronous requests that add a book to a wish list or remove it. Each request is
 * paired with a callback built from the request, the book id, the list position and the context.
 */
package com.dangdang.business.wish;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishActions
{
    public static void addWish(Context context, String bookId, int position)
    {
        // The static form of the Robust hook passes null as the receiver and true for static; id
        // 1140 belongs to addWish and 1141 to cancelWish.
        if(!PatchProxy.proxy(new Object[] {
                context, bookId, Integer.valueOf(position)
        }, null, redirect, true, 1140, (new Class[] {
                android.content.Context.class, java.lang.String.class, Integer.TYPE
        }), Void.TYPE).isSupported)
        {
            AddWishRequest request = new AddWishRequest(context, bookId);
            request.asyncRequest(new AddWishCallback(request, bookId, position, context));
        }
    }
    public static void cancelWish(Context context, String bookId, int position){
        if(!PatchProxy.proxy(new Object[] {
                context, bookId, Integer.valueOf(position)
        }, null, redirect, true, 1141, (new Class[] {
                android.content.Context.class, java.lang.String.class, Integer.TYPE
        }), Void.TYPE).isSupported)
        {
            CancelWishRequest request = new CancelWishRequest(context);
            // Unlike AddWishRequest, which takes the book id in its constructor, this request gets
            // it through a setter before it is sent.
            request.setBookId(bookId);
            request.asyncRequest(new CancelWishCallback(request, bookId, position, context));
        }
    }

    public static ChangeQuickRedirect redirect;
}
