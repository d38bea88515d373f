/*
 * Parses the JSON of a task-list floor into a header, a list of SilverTask rows and a footer.
 * parseData() reads the "data" object. Each task row copies the floor's style fields and shared
 * header, is marked first or last by its array index, and then fills its own fields through
 * parseTask(). A footer, when present, is attached to the last parsed task. SilverTask also
 * derives an icon and an award type from its task link, and SilverTaskFooter collects string link
 * parameters into a map.
 */
package com.dangdang.buy2.silver.model;

import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.loader.SilverCategoryLoader;
import com.dangdang.buy2.silver.loader.SilverLoader;
import com.dangdang.buy2.silver.view.FloorContext;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SilverTaskListModel extends BaseModel {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays null until parseData finds a non-empty tasks array, so getTasks() can return null
     * rather than an empty list.
     */
    private List<SilverTask> tasks;
    /**
     * The same object is shared by reference with every task parsed after it.
     */
    private ModelHeader header;

    public SilverTaskListModel() {
    }

    public SilverTaskListModel(FloorContext context) {
        super(context);
    }

    @Override
    public final SilverLoader createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20145, new Class[0], SilverLoader.class);
        if (result.isSupported) {
            return (SilverLoader) result.result;
        }
        return new SilverCategoryLoader();
    }

    @Override
    public BaseModel parser(JSONObject father) {
        return parseData(father);
    }

    public final BaseModel parseData(JSONObject father) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{father}, this, patchRedirect, false, 20146, new Class[]{JSONObject.class}, BaseModel.class);
        if (result.isSupported) {
            return (BaseModel) result.result;
        }
        // A null input returns null. A missing or empty data object returns this model unchanged.
        if (father == null) return null;
        JSONObject data = father.optJSONObject("data");
        if (CommonUtils.isNullJson(data)) return this;
        JSONObject header = data.optJSONObject("header");
        // Each header field is read with optString, so an absent key gives an empty string, not
        // null.
        if (header != null) {
            this.header = new ModelHeader();
            this.header.title = header.optString("main_title");
            this.header.titleLink = header.optString("main_title_link");
            this.header.titlePic = header.optString("main_title_pic");
            this.header.subtitle = header.optString("subtitle");
            this.header.subtitleLink = header.optString("subtitle_link");
        }
        JSONArray tasks = data.optJSONArray("tasks");
        // Entries that are not objects are skipped but still count toward isFirst and isLast. With
        // three entries where the third is not an object, no parsed task is marked last.
        if (!CommonUtils.isEmptyJsonArray(tasks)) {
            this.tasks = new ArrayList<>();
            for (int i = 0; i < tasks.length(); i++) {
                JSONObject task = tasks.optJSONObject(i);
                if (task != null) {
                    SilverTask t = new SilverTask(getContext());
                    // Every row uses the same item layout key. pageSource records the floor's own
                    // layoutKey.
                    t.layoutKey = "app_mysilverbells_tasks_item_L";
                    t.pageSource = layoutKey;
                    t.bgStyle = this.bgStyle;
                    t.useLink = this.useLink;
                    t.titleStyle = this.titleStyle;
                    // Rows arrive fully parsed, so they are flagged as loaded and not requested.
                    t.loaded = true;
                    t.requested = false;
                    t.isLast = i == tasks.length() - 1;
                    t.isFirst = i == 0;
                    t.header = this.header;
                    t.parseTask(task);
                    this.tasks.add(t);
                }
            }
        }
        JSONObject footer = data.optJSONObject("footer");
        if (footer != null) {
            SilverTaskFooter footerModel = new SilverTaskFooter();
            footerModel.parseFooter(footer);
            // When no task was parsed, the footer is parsed and then dropped.
            if (this.tasks != null && this.tasks.size() > 0) {
                SilverTask temp = this.tasks.get(this.tasks.size() - 1);
                temp.footer = footerModel;
            }
        }
        return this;
    }

    public final List<SilverTask> getTasks() {
        return tasks;
    }

    /**
     * Holds one task row. parseData sets its style and position fields first and then calls
     * parseTask, which reads the layoutKey and bgStyle set earlier.
     */
    public static class SilverTask extends BaseModel {
        public static ChangeQuickRedirect patchRedirect;
        public int status;
        public int height;
        public String taskId;
        public int showPostmark;//是否显示任务邮标
        public String taskTitle;
        public String taskName;
        public String taskIcon;
        public String buttonTitle;
        public String buttonTitleCopy;
        public String awardDoc;
        public String awardNum;
        public int awardType;
        public String awardRule;
        public String taskRule;
        public String validityRule;
        public List<SilverTaskProduct> products;
        public String taskLink;
        public String taskUrl;
        public String pageSource;
        public List<SilverTier> highlightRanges;
        /**
         * Each range here is given as a start and a length, and the length is stored in amount,
         * not in end.
         */
        public List<SilverTier> colorRanges;
        /**
         * parseTask picks this drawable from taskLink.
         */
        public int iconRes;
        public SilverTaskFooter footer;
        public boolean isFirst;
        public boolean isLast;
        public ModelHeader header;

        public SilverTask() {
        }

        public SilverTask(FloorContext context) {
            super(context);
        }

        @Override
        public final SilverLoader createPresenter() {
            // A task row returns no loader of its own, unlike the list floor, which returns a
            // SilverCategoryLoader.
            return null;
        }

        @Override
        public BaseModel parser(JSONObject father) {
            return parseTask(father);
        }

        public final BaseModel parseTask(JSONObject taskJson) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{taskJson}, this, patchRedirect, false, 20148, new Class[]{JSONObject.class}, BaseModel.class);
            if (result.isSupported) {
                return (BaseModel) result.result;
            }
            // Every string field is read with optString, so a missing key becomes an empty string.
            taskIcon = taskJson.optString("task_icon");
            taskTitle = taskJson.optString("task_title");
            taskName = taskJson.optString("task_name");
            awardDoc = taskJson.optString("task_award_doc");
            status = taskJson.optInt("task_status");
            taskLink = taskJson.optString("task_link");
            taskUrl = taskJson.optString("task_url");
            taskId = taskJson.optString("task_id");
            awardNum = taskJson.optString("task_award_num");
            awardRule = taskJson.optString("task_award_rule");
            taskRule = taskJson.optString("task_rule");
            validityRule = taskJson.optString("task_validity_rule");
            showPostmark = taskJson.optInt("isShowPostmark");
            buttonTitle = taskJson.optString("btn_title");
            // This starts as the parsed button title. Reassigning buttonTitle later leaves this
            // copy unchanged.
            buttonTitleCopy = buttonTitle;

            JSONArray highlights = taskJson.optJSONArray("high_light_position");
            // A null or empty array leaves highlightRanges null. Otherwise each entry's start and
            // end fill one SilverTier.
            if (!CommonUtils.isEmptyJsonArray(highlights)) {
                highlightRanges = new ArrayList<>();
                for (int i = 0; i < highlights.length(); i++) {
                    JSONObject item = highlights.optJSONObject(i);
                    SilverTier temp = new SilverTier();
                    temp.start = item.optInt("start");
                    temp.end = item.optInt("end");
                    highlightRanges.add(temp);
                }
            }
            JSONArray colors = taskJson.optJSONArray("task_award_doc_color_range");
            if (!CommonUtils.isEmptyJsonArray(colors)) {
                colorRanges = new ArrayList<>();
                for (int i = 0; i < colors.length(); i++) {
                    JSONObject item = colors.optJSONObject(i);
                    SilverTier temp = new SilverTier();
                    temp.start = item.optInt("start");
                    temp.amount = item.optInt("length");
                    colorRanges.add(temp);
                }
            }
            JSONArray productArray = taskJson.optJSONArray("products");
            // is_looked defaults to false. Each product is tagged with this task's layoutKey as
            // pageTag and its bgStyle as pageSource.
            if (productArray != null && productArray.length() > 0) {
                products = new ArrayList<>();
                for (int i = 0; i < productArray.length(); i++) {
                    JSONObject item = productArray.optJSONObject(i);
                    SilverTaskProduct silverTaskProduct = new SilverTaskProduct();
                    silverTaskProduct.productId = item.optString("product_id");
                    silverTaskProduct.imageUrl = item.optString("product_image_url");
                    silverTaskProduct.jumpUrl = item.optString("product_jump_url");
                    silverTaskProduct.looked = item.optBoolean("is_looked", false);
                    silverTaskProduct.pageTag = layoutKey;
                    silverTaskProduct.pageSource = bgStyle;
                    silverTaskProduct.price = item.optString("price");
                    products.add(silverTaskProduct);
                }
            }

            // An empty link gives the white icon and the award type Integer.MIN_VALUE. The exact
            // link "GetTask" gives the red icon and type 3, and any other link gives the red icon
            // and type 1.
            if (TextUtils.isEmpty(taskLink)) {
                iconRes = R.drawable.silver_task_white;
                awardType = Integer.MIN_VALUE;
            } else if (taskLink.equals("GetTask")) {
                iconRes = R.drawable.silver_task_red;
                awardType = 3;
            } else {
                iconRes = R.drawable.silver_task_red;
                awardType = 1;
            }
            // Every parsed row gets the same fixed height of 94, whatever its content.
            height = 94;
            return this;
        }
    }

    /**
     * Holds the footer that parseData attaches to the last task. linkParams keeps only entries
     * whose values are strings.
     */
    public static final class SilverTaskFooter {
        public static ChangeQuickRedirect patchRedirect;
        public String mainTitle;
        public Map linkParams;

        public final void parseFooter(JSONObject footerJson) {
            if (PatchProxy.proxy(new Object[]{footerJson}, this, patchRedirect, false, 20147, new Class[]{JSONObject.class}, void.class).isSupported) {
                return;
            }
            if (footerJson != null) {
                mainTitle = footerJson.optString("main_title");
                JSONObject paramsJson = footerJson.optJSONObject("link_params");
                if (paramsJson != null) {
                    linkParams = new HashMap();
                    // Each value is cast to String. A value of any other type throws
                    // ClassCastException, which is printed and skipped, so {"a":"x","b":2} yields
                    // only the entry a→x.
                    for (Iterator<String> it = paramsJson.keys(); it.hasNext(); ) {
                        try {
                            String temp = String.valueOf(it.next());
                            String value = (String) paramsJson.get(temp);
                            linkParams.put(temp, value);
                        } catch (JSONException | ClassCastException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * A Serializable holder for one product shown under a task.
     */
    public static class SilverTaskProduct implements Serializable {
        public String productId;
        public String imageUrl;
        public String jumpUrl;
        public boolean looked;
        public String pageTag;
        public String pageSource;
        public String price;
    }
}
