/*
 * Parses a list of labels from the labelList array, then in a separate later step turns them into
 * TextViews for display. setLabelData works on what parser stored in labelModels, so parser has to
 * run first. When there are no labels, setLabelData leaves textViews unchanged. The views are
 * created here but are not added to any parent.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichLabelModel;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LabelFloorModel extends RichBaseDangDuFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<RichLabelModel> labelModels;
    public List<TextView> textViews;

    @Override
    public void parser(JSONObject o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 32588, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!StringUtils.isEmpty(o)) {
            JSONArray labelArray = o.optJSONArray("labelList");
            if (!StringUtils.isEmpty(labelArray)) {
                // Each parse replaces labelModels with a new list. labelModels stays null when
                // labelList is absent or reported empty.
                labelModels = new ArrayList<>();
                for (int i = 0; i < labelArray.length(); i++) {
                    RichLabelModel model = new RichLabelModel();
                    JSONObject object = labelArray.optJSONObject(i);
                    model.labelId = object.optString("labelId");
                    model.labelName = object.optString("labelName");
                    labelModels.add(model);
                }
            }
        }
    }

    public LabelFloorModel() {
    }


    public void setLabelData(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32589, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returning early leaves textViews as it was, which may be null or may still hold views
        // from an earlier call.
        if (labelModels == null || labelModels.size() == 0) {
            return;
        }
        textViews = new ArrayList<>();
        for (int i = 0; i < labelModels.size(); i++) {
            TextView textView = new TextView(context);
            // Every label except the last gets a bullet separator appended. For example, labels A,
            // B and C become "A  •  ", "B  •  " and "C".
            if (i == labelModels.size() - 1) {
                textView.setText(labelModels.get(i).labelName);
            } else {
                textView.setText(labelModels.get(i).labelName + "  •  ");
            }
            textView.setGravity(Gravity.CENTER);
            // setTextSize with a plain number uses scaled pixel units, so a size of 12 follows the
            // user's font scale.
            textView.setTextSize(12);
            textView.setTextColor(Color.parseColor("#666666"));
            textViews.add(textView);
        }
    }
}
