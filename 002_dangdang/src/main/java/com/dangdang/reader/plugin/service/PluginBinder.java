/*
 * Service-side implementation of the reader plugin interface, handed to clients by
 * ReaderPluginSerivce.onBind. It switches the server environment and initialises the plugin with
 * the client's credentials. For certificate requests, it decides whether the locally stored key
 * already satisfies the request or a new request must be queued. It also reports reading progress.
 * Every method is synchronized on this binder, so concurrent binder-thread calls run one at a
 * time.
 */
package com.dangdang.reader.plugin.service;

import android.os.RemoteException;

import com.dangdang.analytics.agent.StatisticsAgent;
import com.dangdang.reader.common.ApiUrls;
import com.dangdang.reader.common.db.ShelfBookService;
import com.dangdang.reader.common.data.ShelfBook;
import com.dangdang.reader.common.data.ShelfBook.TryOrFull;
import com.dangdang.reader.plugin.config.HostConfig;
import com.dangdang.reader.plugin.config.PluginInitializer;
import com.dangdang.reader.plugin.domain.IReaderPluginBook;
import com.dangdang.zframework.log.LogM;

import java.util.ArrayList;
import java.util.List;

// Binder returned by ReaderPluginSerivce.onBind
final class PluginBinder extends IReaderPlugin.Stub {
	/**
	 * Owning service, used for the application context and for queuing certificate requests and
	 * reading progress.
	 */
	final ReaderPluginSerivce service;
	
	PluginBinder(ReaderPluginSerivce myService) {
		this.service = myService;
	}

    @Override
    public final synchronized boolean setEnvironment(String environment) throws RemoteException {
        LogM.d("ReaderPluginSerivce", "setEnvironment --" + environment);
        StatisticsAgent.onEvent(service.getApplicationContext(), "setEnvironment");
        // Only the four listed names are accepted; anything else, including null, returns false
        // and leaves HostConfig and ApiUrls unchanged.
        if ("develop".equals(environment)) {
            HostConfig.environment = "develop";
        } else if ("test".equals(environment)) {
            HostConfig.environment = "test";
        } else if ("staging".equals(environment)) {
            HostConfig.environment = "staging";
        } else if ("online".equals(environment)) {
            HostConfig.environment = "online";
        } else {
            return false;
        }

        // API URLs are rebuilt from the new host only after a valid environment has been stored.
        ApiUrls.init(HostConfig.getAppHost());
        return true;
    }

	@Override
	public final synchronized boolean initReaderPlugin(String appId, String appKey, String appSecret) throws RemoteException {
        // The secret is logged as *** instead of its value.
        LogM.d("ReaderPluginSerivce",appId +"--" + appKey + "--***");
        StatisticsAgent.onEvent(service.getApplicationContext(), "initReaderPlugin");
        // Credentials are set before public parameters are initialised; the method returns true
        // unconditionally.
        PluginInitializer.getInstance().initReader(appId, appKey, appSecret);
        PluginInitializer.getInstance().initPublicParams();
		return true;
	} 
	
	@Override
	public final synchronized void getBookCert(String bookId, int authType, IReaderPluginCallback pluginCallback) throws RemoteException {
        StatisticsAgent.onEvent(service.getApplicationContext(), "getBookCert");
        LogM.d("ReaderPluginSerivce", "bookId = " + bookId + ",authType = " + authType + ",callback = " + pluginCallback);

        ShelfBookService bookManager = ShelfBookService.getInstance(service.getApplication());
        ShelfBook localBook = bookManager.getShelfBookById(bookId);
        
        // Only AUTHTYPE_TRY asks for a trial key; every other code asks for the full book.
        boolean forceTry = false;
        if (authType == IReaderPluginBook.AUTHTYPE_TRY) {
        	forceTry = true;
        } else {
        	forceTry = false;
        }

        LogM.d("ReaderPluginSerivce", "onGetBookCert authType = " + authType + ",bookId = " + bookId);

        // A stored key is reused only when its state matches the request: a trial request with a
        // TRY key, or a non-trial request with a non-TRY key, reports success at once, and a
        // mismatch queues a new request. For example, authType 1001 with a stored TRY key calls
        // sendBookCertRequest with forceTry false, so CertRequest gets userMoney true.
        if (localBook != null && localBook.getBookKey() != null) {
        	LogM.d("ReaderPluginSerivce", "onGetBookCert authType = " + authType + ",bookId = " + bookId + ",TryOrFull = " + localBook.getTryOrFull());
        	if (forceTry) {
        		if (localBook.getTryOrFull() == TryOrFull.TRY) {
        			if (pluginCallback != null) {
        				pluginCallback.onGetCertCompelete(bookId, authType, true, "", "");
        			}
        		} else {
        			service.sendBookCertRequest(bookManager, bookId, authType, true, pluginCallback);
        		}
        	} else {
        		if (localBook.getTryOrFull() == TryOrFull.TRY) {
        			service.sendBookCertRequest(bookManager, bookId, authType, false, pluginCallback);
        		} else {
        			if (pluginCallback != null) {
        				pluginCallback.onGetCertCompelete(bookId, authType, true, "", "");
        			}
        		}
        	}
        } else {
        	// With no shelf entry or no stored key, the server is always asked, with forceTry
        	// following the requested auth type.
        	service.sendBookCertRequest(bookManager, bookId, authType, forceTry, pluginCallback);
        }
	}

    @Override
    public final synchronized float getReadProgressById(String bookId) throws RemoteException {
        return service.getProgressById(bookId);
    }


    @Override
    public final synchronized List<String> getReadProgressByIds(List<String> bookIds) {
        List<String> ret = null;
        // A null list returns null rather than an empty list.
        if (bookIds != null) {
            ret = new ArrayList<String>();
            for (String id : bookIds) {
                // Each id maps to its progress as a string, in the same order: 0.5 becomes "0.5",
                // an unknown id gives "0.0", and duplicate ids repeat.
                ret.add(String.valueOf(service.getProgressById(id)));
            }
        }

        return ret;
    }

}
