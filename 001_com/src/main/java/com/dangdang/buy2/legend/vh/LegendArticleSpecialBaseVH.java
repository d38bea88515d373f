/*
 * Shows an article card (image, title, one- or two-line description) and opens its link when
 * tapped. bindArticle caches the card, its title, link and trace in fields and fills the views.
 * onClick then dispatches targetUrl with traceParam as both trace and source trace, and afterwards
 * logContentClick logs a click event built from the cached card. Subclasses reuse the views and
 * the bind logic through the protected fields and bindArticle.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.ArticleCard;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class LegendArticleSpecialBaseVH extends DDCommonVH implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    protected ImageView imageView;
    protected TextView titleView;
    protected TextView firstLineView;
    protected TextView secondLineView;
    /**
     * The last bound card, read only by logContentClick to build the click event.
     */
    private ArticleCard dataBean;
    private String contentTitle;
    /**
     * Protected so subclasses can read the link captured by the last bind.
     */
    protected String targetUrl;
    private String traceParam;

    @Override
    public void onBind(int listPosition, Object data) {
        // Sends the generic bind through bindArticle, so a subclass override of bindArticle also
        // takes effect here.
        bindArticle(listPosition, (ArticleCard) data);
    }

    public LegendArticleSpecialBaseVH(Context context, View itemView) {
        super(context, itemView);
        imageView = (ImageView) itemView.findViewById(R.id.iv);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        firstLineView = (TextView) itemView.findViewById(R.id.tv_desc_first_line);
        secondLineView = (TextView) itemView.findViewById(R.id.tv_desc_two_line);
        // Only the view with id rl receives clicks, and this holder's onClick handles them.
        itemView.findViewById(R.id.rl).setOnClickListener(this);
    }

    /**
     * call on onBind() method
     *
     * @param listPosition position in the list
     */
    public void bindArticle(int listPosition, ArticleCard bean) {
        // A handled patch call skips the bind entirely.
        if (PatchProxy.proxy(new Object[]{listPosition, bean}, this, patchRedirect, false, 17404, new Class[]{Integer.TYPE, ArticleCard.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null card returns early and leaves the fields and views from the previous bind, so a
        // later click still goes to the old link.
        if (bean == null) return;
        dataBean = bean;
        contentTitle = bean.title;
        targetUrl = bean.linkUrl;
        traceParam = bean.trace;
        ImageLoader.getInstance().load(context, bean.imgUrl, imageView);
        titleView.setText(bean.title);
        // 描述过长时分两行显示
        if (bean.desc.length() > 10) {
            ViewUtils.show(firstLineView);
            ViewUtils.show(secondLineView);
            // Above 10 characters the text is split at index 8, so a 12-character description
            // shows 8 characters on the first line and the remaining 4 on the second. A
            // description of exactly 10 characters stays on one line.
            firstLineView.setText(bean.desc.substring(0, 8));
            secondLineView.setText(bean.desc.substring(8, bean.desc.length()));
        } else {
            ViewUtils.show(firstLineView);
            // hideGone removes the second line from the layout, so a short description takes a
            // single row.
            ViewUtils.hideGone(secondLineView);
            firstLineView.setText(bean.desc);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17405, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Navigation runs before the log call; both use the fields from the last bind.
        UrlDispatcher.getInstance().resolveAction(context, targetUrl).setTrace(traceParam).setSourceTrace(traceParam).dispatch();
        logContentClick();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void logContentClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17406, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no bound card, nothing is logged.
        if (dataBean == null) return;
        JSONObject object = new JSONObject();
        try {
            object.put("search_id", dataBean.searchId);
            object.put("key_word", dataBean.keyWord);
            // sortIndex is zero-based and is reported one-based: index 0 is sent as 1.
            object.put("sort_id", dataBean.sortIndex + 1);
            object.put("source_type", dataBean.type);
            object.put("word_type", dataBean.wordType);
            object.put("source_content", dataBean.title);
            if (!TextUtils.isEmpty(dataBean.trace)) {
                // A trace like "product_trace=abc" splits into ["product_trace", "abc"], so "abc"
                // is sent. With more '=' signs only the part right after the first one is used, so
                // "product_trace=a=b" sends "a". Any other key is ignored.
                String[] params = dataBean.trace.split("=");
                if (params.length > 1 && params[0].equals("product_trace")) {
                    object.put("product_trace", params[1]);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent even if a put failed, and then carries only the fields added before
        // the exception.
        AppLogger.trackEvent(context, "ClickSearchTContent", object);
    }
}
