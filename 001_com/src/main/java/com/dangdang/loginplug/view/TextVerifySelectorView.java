/*
 * Text captcha picker: loadCaptcha fetches a challenge through CaptchaV2Get, and setVerifyTexts
 * lays the returned characters out in a six-column grid. Item taps, text changes, clear-all and
 * refresh are handled by separate listener objects, each built with this view. The chosen ids live
 * in selectedIds; contentText shows them mapped back to their characters, while getSelectedText
 * and getSelectedCount report the ids themselves. Most methods first offer the call to PatchProxy
 * with the static redirector and skip their body when it reports isSupported.
 */
package com.dangdang.loginplug.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dangdang.loginplug.R;
import com.dangdang.loginplug.adapter.TextVerifyAdapter;
import com.dangdang.loginplug.model.TextVerifyModel;
import com.dangdang.loginplug.request.CaptchaV2Get;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 文字验证码
 *
 */
public class TextVerifySelectorView extends RelativeLayout {
    public static ChangeQuickRedirect redirector;
    /**
     * Created on the first loadCaptcha and reused afterwards; its verifyModel is cleared before
     * each new request.
     */
    CaptchaV2Get captchaRequest;
    Context context;
    ImageView verifyCodeImage;
    private ImageView refreshButton;
    TextVerifyAdapter adapter;
    List<TextVerifyModel> items;
    ProgressBar loadingBar;
    private TextView contentText;
    private RecyclerView recyclerView;
    private ImageView clearAllButton;
    /**
     * Reset to 0 whenever setVerifyTexts loads a new set of characters.
     */
    int clickCount;
    String verifyKey;
    /**
     * Ids of the chosen characters in the order they were added; this order drives both
     * getSelectedText and the shown text.
     */
    List<String> selectedIds;
    private HashMap<String, String> contentIdMap = new HashMap<>();

    public TextVerifySelectorView(Context context) {
        this(context, null);
    }

    public TextVerifySelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextVerifySelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These lists and the counter are set before the redirect check, so getSelectedCount and
        // getSelectedText never meet null lists.
        this.items = new ArrayList();
        this.clickCount = 0;
        this.selectedIds = new ArrayList();
        this.context = context;
        // Inflated with this view as parent, so the layout's views become children of this
        // RelativeLayout before the check below.
        View root = LayoutInflater.from(context).inflate(R.layout.view_text_verify_selector, this);
        Object[] args = {root, context};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 36560, new Class[]{View.class, Context.class}, void.class).isSupported) {
            return;
        }
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recycler);
        this.contentText = (TextView) root.findViewById(R.id.text_content);
        this.clearAllButton = (ImageView) root.findViewById(R.id.del_all);
        this.verifyCodeImage = (ImageView) root.findViewById(R.id.iv_verify_code);
        this.refreshButton = (ImageView) root.findViewById(R.id.image_refresh);
        this.loadingBar = (ProgressBar) root.findViewById(R.id.normal_title_operate_loading);
        // Each listener is wired behind its own PatchProxy check, so any one of them can be taken
        // over without affecting the others.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36564, new Class[0], void.class).isSupported) {
            this.contentText.addTextChangedListener(new ContentTextWatcher(this));
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36562, new Class[0], void.class).isSupported) {
            this.clearAllButton.setOnClickListener(new ClearAllClickListener(this));
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36561, new Class[0], void.class).isSupported) {
            this.refreshButton.setOnClickListener(new RefreshClickListener(this));
        }
        // Six characters per row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        this.adapter = new TextVerifyAdapter(context, R.layout.item_text_verify);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36563, new Class[0], void.class).isSupported) {
            this.adapter.setOnItemClickListener(new ItemClickListener(this));
        }
        ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are off and the move, change and remove durations are 1 ms, so
        // toggling a character redraws its cell at once instead of fading.
        this.recyclerView.getItemAnimator().setMoveDuration(1);
        this.recyclerView.getItemAnimator().setChangeDuration(1);
        this.recyclerView.getItemAnimator().setRemoveDuration(1);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Concatenates the selected ids, not the characters, in selection order: ids ["3", "7"] give
     * "37". With nothing selected the result is an empty string.
     */
    public final String getSelectedText() {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36557, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String text = "";
        for (String value : this.selectedIds) {
            text = text + value;
        }
        return text;
    }

    public final int getSelectedCount() {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36558, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.selectedIds.size();
    }

    public final String getVerifyKey() {
        return this.verifyKey;
    }

    /**
     * Reloads using the view's own getContext(), not the context field.
     */
    public final void refresh() {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36559, new Class[0], void.class).isSupported) {
            loadCaptcha(getContext());
        }
    }

    private void setContentText(String selected) {
        Object[] args = {selected};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 36566, new Class[]{String.class}, void.class).isSupported) {
            this.contentText.setText(selected);
        }
    }

    /**
     * 取消选中一个文字后刷新已选内容
     */
    void removeSelectedId(List<String> ids, String id) {
        // Removes the first entry equal to id from selectedIds and then recomputes the shown text
        // from what remains. An id that is not selected leaves the list unchanged, but the text is
        // still rewritten.
        if (PatchProxy.proxy(new Object[]{ids, id}, this, redirector, false, 36567, new Class[]{List.class, String.class}, void.class).isSupported) {
            return;
        }
        this.selectedIds.remove(id);
        setContentText(buildText(this.selectedIds));
    }

    /**
     * 用新的验证文字重置列表与已选状态
     */
    void setVerifyTexts(Map map) {
        if (PatchProxy.proxy(new Object[]{map}, this, redirector, false, 36565, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // Old items, the selection, the shown text and clickCount are all reset before refilling,
        // so no selection carries over to a new challenge.
        this.items.clear();
        this.selectedIds.clear();
        setContentText("");
        this.clickCount = 0;
        if (map != null) {
            // Each key is the displayed character and String.valueOf of its value is the id;
            // {"字"=3} gives textContent "字" and textId "3". A null map leaves the grid empty, and
            // grid order follows the map's key iteration order.
            for (String key : (Set<String>) map.keySet()) {
                TextVerifyModel model = new TextVerifyModel();
                model.textContent = key;
                model.isClick = false;
                model.textId = String.valueOf(map.get(key));
                this.items.add(model);
            }
        }
        this.adapter.replaceAll(this.items);
    }

    public final void setClearAllVisible(boolean visible) {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (!PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 36568, new Class[]{boolean.class}, void.class).isSupported) {
            // Uses GONE rather than INVISIBLE, so the hidden button takes no layout space.
            this.clearAllButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Maps each selected id to its character by a linear scan of the adapter's data, taking the
     * first item with that textId; an id with no match adds nothing. With items A id "2" and B id
     * "5", the selection ["5", "2"] gives "BA".
     */
    private String buildText(List<String> selectedIds) {
        Object[] args = {selectedIds};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 36570, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String text = "";
        for (int i = 0; i < selectedIds.size(); i++) {
            String id = String.valueOf(selectedIds.get(i));
            List<TextVerifyModel> data = this.adapter.getData();
            int j = 0;
            while (true) {
                if (j >= data.size()) {
                    break;
                } else if (id.equals(data.get(j).textId)) {
                    text = text + data.get(j).textContent;
                    break;
                } else {
                    j++;
                }
            }
        }
        return text;
    }

    @Override
    public void onFinishInflate() {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36571, new Class[0], void.class).isSupported) {
            return;
        }
        super.onFinishInflate();
        isInEditMode();
    }

    public final void loadCaptcha(Context context) {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 36572, new Class[]{Context.class}, void.class).isSupported) {
            // The first call creates the request. Later calls reuse it and blank captcha_key,
            // captcha_url and the model text, so nothing from the previous challenge carries into
            // the new one.
            if (this.captchaRequest == null) {
                this.captchaRequest = new CaptchaV2Get(context);
            } else {
                this.captchaRequest.verifyModel.captcha_key = "";
                this.captchaRequest.verifyModel.captcha_url = "";
                this.captchaRequest.verifyModel.cleanText();
            }
            // Memory and disk caching are off, so each captcha image is fetched fresh; it is
            // decoded as RGB_565 at 2 bytes per pixel. ic_default_icon is shown while loading, for
            // an empty URI and on failure.
            DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_default_icon).showImageForEmptyUri(R.drawable.ic_default_icon).showImageOnFail(R.drawable.ic_default_icon).cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).build();
            // The response is handled asynchronously by CaptchaCallback, which receives this view,
            // the context and these display options.
            this.captchaRequest.asyncRequest(new CaptchaCallback(this, context, options));
        }
    }
}
