/*
 * Builds a feedback form: a three-column grid of four fixed tags, hidden unless
 * setTagsVisible(true) is called, above a text input with a counter view. The constructor inflates
 * the layout, creates the tag models, binds them to a DDCommonAdapter whose factory builds a
 * BadTagVH per tag, and attaches a text watcher to the input. Callers read the result through
 * getSelectedTagIds, which joins the ids of selected tags, and getFeedback, which returns the
 * typed text.
 */
package com.dangdang.buy2.im.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.im.R;
import com.dangdang.buy2.im.ui.model.BadTagModel;
import com.dangdang.buy2.im.ui.viewholder.BadTagVH;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class IMBadEvaluateView extends LinearLayout {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Starts false, so the constructor creates the tag grid hidden; setTagsVisible can change it
     * afterwards.
     */
    private boolean tagsVisible;
    TextView countView;
    private Context context;
    private RecyclerView tagList;
    private EditText feedbackInput;
    private List<BadTagModel> tagModels;
    private String[] tagNames;
    private VHFactory tagFactory;

    public IMBadEvaluateView(Context context) {
        super(context);
        this.tagNames = new String[]{"流程不满", "回复不及时", "业务不熟练", "服务态度不好"};
        // The adapter factory delegates to createTagViewHolder, which ignores the view type, so
        // every row is a BadTagVH.
        this.tagFactory = (ctx, parent, type) -> createTagViewHolder(ctx, parent, type);
        this.context = context;
        // A supported result supplies the whole content view, and tagList, feedbackInput,
        // countView and tagModels then all stay null.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15785, new Class[0], View.class);
        View view;
        if (proxyResult.isSupported) {
            view = (View) proxyResult.result;
        } else {
            view = View.inflate(this.context, R.layout.im_bad_valuation_layout, (ViewGroup) null);
            this.tagList = (RecyclerView) view.findViewById(R.id.rv_bad);
            this.tagList.setLayoutManager(new GridLayoutManager(this.context, 3));
            DDCommonAdapter tagAdapter = new DDCommonAdapter(this.context);
            // This call must come before setData, because initTags is what creates tagModels.
            this.initTags();
            tagAdapter.addFactory(this.tagFactory);
            tagAdapter.setData(this.tagModels);
            this.tagList.setAdapter(tagAdapter);
            ViewUtils.setVisibility(this.tagList, this.tagsVisible ? View.VISIBLE : View.GONE);
            this.feedbackInput = (EditText) view.findViewById(R.id.et_feedback);
            this.countView = (TextView) view.findViewById(R.id.tv_current_count);
            this.feedbackInput.addTextChangedListener(new FansLayoutListener(this));
        }

        this.addView(view);
    }

    private void initTags() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15786, new Class[0], Void.TYPE).isSupported) {
            this.tagModels = new ArrayList<>();

            for (int i = 0; i < this.tagNames.length; ++i) {
                BadTagModel model = new BadTagModel();
                model.setTitle(this.tagNames[i]);
                model.setSelected(false);
                // Ids are 1-based in list order, so the four tags get ids 1 to 4.
                model.setId(i + 1);
                this.tagModels.add(model);
            }

        }
    }

    /**
     * Returns the input exactly as typed, with no trimming; feedbackInput exists only when the
     * constructor inflated the layout itself.
     */
    public final String getFeedback() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15787, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        return this.feedbackInput.getText().toString();
    }

    /**
     * Inflates item_bad_tag without attaching it to parent, as RecyclerView requires, and wraps it
     * in a BadTagVH.
     */
    private static DDCommonVH createTagViewHolder(Context context, ViewGroup parent, int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, parent, type}, (Object) null, patchRedirect, true, 15790, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (proxyResult.isSupported) {
            return (DDCommonVH) proxyResult.result;
        }

        return new BadTagVH(context, LayoutInflater.from(context).inflate(R.layout.item_bad_tag, parent, false));
    }

    public final String getSelectedTagIds() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15788, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // tagModels is null only when the constructor's proxy path skipped initTags, and the
        // result is then empty.
        if (this.tagModels == null) {
            return "";
        } else {
            StringBuilder tagIds = new StringBuilder();

            // Ids of selected tags are joined with commas and the trailing comma is cut off. With
            // tags 1 and 3 selected the result is "1,3", and with none it is an empty string.
            for (BadTagModel tagModel : this.tagModels) {
                if (tagModel.isSelected()) {
                    tagIds.append(tagModel.getId()).append(",");
                }
            }

            return tagIds.toString().endsWith(",") ? tagIds.substring(0, tagIds.length() - 1).toString() : tagIds.toString();
        }
    }

    public final void setTagsVisible(boolean show) {
        if (!PatchProxy.proxy(new Object[]{show ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15789, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.tagsVisible = show;
            // tagList is null when the constructor's proxy path supplied the view, and then only
            // the flag is stored.
            if (this.tagList != null) {
                ViewUtils.setVisibility(this.tagList, show ? View.VISIBLE : View.GONE);
            }

        }
    }
}
