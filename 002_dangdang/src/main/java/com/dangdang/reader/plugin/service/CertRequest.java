/*
 * Handles the outcome of one book certificate request. On success it converts the returned key,
 * stores it in the shelf database with a trial or full marker derived from the requested auth
 * type, and then notifies the remote callback. On failure it forwards the server's code and
 * message. ReaderPluginSerivce builds one instance per request and hands it to the request queue.
 */
package com.dangdang.reader.plugin.service;

import android.content.Context;
import android.os.RemoteException;

import com.dangdang.reader.common.db.ShelfBookService;
import com.dangdang.reader.common.data.ShelfBook.TryOrFull;
import com.dangdang.reader.dread.util.BookCertUtil;
import com.dangdang.reader.plugin.GetBookCertRequest;
import com.dangdang.reader.plugin.domain.IReaderPluginBook;

final class CertRequest extends GetBookCertRequest {
    final ReaderPluginSerivce service;
	final ShelfBookService bookManager;
	final int authType;
	final IReaderPluginCallback callback;
	
	/**
	 * userMoney goes straight to the base request; the service supplies it as the negation of
	 * forceTry.
	 */
	CertRequest(ReaderPluginSerivce service, Context context, String bookId, boolean userMoney, ShelfBookService bookManager, int authType, IReaderPluginCallback callback) {
		super(context, bookId, userMoney);
        this.service = service;
		this.bookManager = bookManager;
		this.authType = authType;
		this.callback = callback;
	}

    @Override
    public final void onGetSuccess(String bookId, boolean isBaseKey, String _key) {
        try {
            try {
            	// The stored key is the output of BookCertUtil.getPartBookCertKey applied to the
            	// raw key, not the raw key itself.
            	String key = BookCertUtil.getPartBookCertKey(_key);
            	
            	// Defaults to TRY, so AUTHTYPE_TRY and any unrecognised code are saved as trial;
            	// BOUGHT and FREE become FULL, and GIFT becomes GIFT_FULL.
            	TryOrFull tryOrFull = TryOrFull.TRY;
            	if (authType == IReaderPluginBook.AUTHTYPE_BOUGHT) {
            		tryOrFull = TryOrFull.FULL;
            	} else if (authType == IReaderPluginBook.AUTHTYPE_FREE) {
            		tryOrFull = TryOrFull.FULL;
            	} else if (authType == IReaderPluginBook.AUTHTYPE_GIFT) {
            		tryOrFull = TryOrFull.GIFT_FULL;
            	}

                bookManager.saveBookKey(bookId, key, tryOrFull, true);
                if (callback != null) {
                	callback.onGetCertCompelete(bookId, authType, true, "", "");
				}
            } catch (Exception e) {
                // A failure while converting or saving the key does not propagate; it is reported
                // to the callback with code "-1".
                e.printStackTrace();
                if (callback != null) {
                	callback.onGetCertCompelete(bookId, authType, true, "-1", "save book key exception");
				}
            }
        } catch (RemoteException e1) {
            // Catches a RemoteException thrown by either callback call, such as when the calling
            // process is gone; it is only printed.
            e1.printStackTrace();
		}
    }

    @Override
    public final void onGetFailed(String bookId, boolean isBaseKey, String code, String message) {
        try {
			if (callback != null) {
				callback.onGetCertCompelete(bookId, authType, false, code, message);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
    }
}
