/*
 * Handles the result of the page request started by GroupListPresenter, keeping the presenter's
 * pageData and view in step. A failed check or a null response calls setName with an empty string.
 * A load-more response extends the held page, and a fresh response replaces it. Both branches pass
 * setEnabled(true) once the loaded products reach the total or paging info is missing, and false
 * while more remain; the view is refreshed except on early exits.
 */
package com.dangdang.buy2.pintuan.presenter;

import com.dangdang.buy2.pintuan.request.FieldByIdRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final FieldByIdRequest request;
    final boolean loadMore;
    final GroupListPresenter presenter;

    /**
     * The presenter builds one callback per request and captures loadMore so the callback knows
     * which branch to take.
     */
    ResponseCallback(GroupListPresenter presenter,FieldByIdRequest request, boolean loadMore) {
        this.presenter = presenter;
        this.request = request;
        this.loadMore = loadMore;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17650, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (request.checkResponse()) {
            if (request.response != null) {
                //分页
                if (loadMore) {
                    // A load-more without a first page has nothing to extend, so it is reported
                    // through setName like a failure. This is the only path that checks view for
                    // null.
                    if (presenter.pageData == null) {
                        //如果有问题
                        if (presenter.view != null)
                            presenter.view.setName("");
                        return;
                    }

                    //最后一页
                    if (request.response.getPageInfo() == null || request.response.getPageInfo().getPage() == null) {
                        presenter.view.setEnabled(true);
                        return;
                    }
                    // Paging info is copied before the products are appended, so the completion
                    // check below compares against the new total.
                    presenter.pageData.setPageInfo(request.response.getPageInfo());
                    presenter.view.setEnabled(false);
                    if (request.response.getProducts() != null && request.response.getProducts().size() > 0) {
                        // pageData.getProducts creates its list on demand, so addAll has a list to
                        // append to.
                        presenter.pageData.getProducts().addAll(request.response.getProducts());
                        presenter.view.setItem(presenter.pageData);
                        presenter.view.refresh();
                    }
                    //是否加载结束
                    if (presenter.pageData.getPageInfo() == null) {
                        presenter.view.setEnabled(true);
                    } else if (presenter.pageData.getProducts() != null) {
                        // Example: with total "45" and 40 products held, 40 < 45 passes false;
                        // once a page brings the count to 45 or more, true is passed. total must
                        // be a decimal integer string, or parseInt throws.
                        if (presenter.pageData.getProducts().size() < Integer.parseInt(presenter.pageData.getPageInfo().getTotal())) {
                            presenter.view.setEnabled(false);
                        } else {
                            presenter.view.setEnabled(true);
                        }
                    }
                    presenter.view.refresh();
                    return;
                }
                //非分页
                presenter.pageData = request.response;
                if (presenter.pageData.getProducts() != null) {
                    presenter.view.setItem(presenter.pageData);
                    //是否加载结束
                    if (presenter.pageData.getPageInfo() == null) {
                        presenter.view.setEnabled(true);
                    } else if (presenter.pageData.getProducts() != null) {
                        if (presenter.pageData.getProducts().size() < Integer.parseInt(presenter.pageData.getPageInfo().getTotal())) {
                            presenter.view.setEnabled(false);
                        } else {
                            presenter.view.setEnabled(true);
                        }
                    }
                } else {
                    if (presenter.pageData.getPageInfo() != null) {
                        if (presenter.pageData.getProducts() != null) {
                            if (presenter.pageData.getProducts().size() < Integer.parseInt(presenter.pageData.getPageInfo().getTotal())) {
                                presenter.view.setEnabled(false);
                            } else {
                                presenter.view.setEnabled(true);
                            }
                        }

                    } else {
                        presenter.view.setEnabled(true);
                    }
                }

                presenter.view.refresh();
                return;
            }
            // A passed check with a null response is reported the same way as a failed check.
            presenter.view.setName("");
            return;
        }
        presenter.view.setName("");
    }
}
