/*
 * A small message object that carries an article id and a status, the status being one of the four
 * constants below. The setters return the same instance, so a message can be built in one chain
 * such as init().setStatus(REFRESH_PRAISE).setArticleId(id).
 */
package com.dangdang.discovery.biz.richdiscovery.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RichEventBus {
    public static final int REFRESH_DATA = 0;
    public static final int REFRESH_ATTENTION = 1;
    public static final int REFRESH_PRAISE = 2;
    public static final int TOTOP_REFRESH = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    public  String articleId;
    /**
     * Stays 0, the value of REFRESH_DATA, unless the constructor or setStatus sets it.
     */
    public  int status;

    public static RichEventBus init() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31913, new Class[0], RichEventBus.class);
        if (result.isSupported) {
            return (RichEventBus) result.result;
        }
        return new RichEventBus();
    }

    public RichEventBus(int status) {
        this.status = status;
    }

    public RichEventBus() {
    }

    public RichEventBus setStatus(int status) {
        this.status = status;
        return this;
    }

    public RichEventBus setArticleId(String articleId) {
        this.articleId = articleId;
        return this;
    }
}
