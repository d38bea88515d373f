/*
 * A flow container that shows the review tags for one star rating. setLabelInfo stores five tag
 * lists, indexed by stars minus one. showLevelLabels replaces the children with one RoundEdgeLabel
 * per tag of the chosen rating, and the user toggles those labels. getSelectedLabelText joins the
 * selected labels into a comma-separated string, and restoreSelectedLabels does the reverse,
 * rebuilding selected labels that clicks cannot change. currentLevel records which rating is on
 * screen, so asking again for the same rating keeps the user's selections.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dangdang.model.DeliverymanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class RoundEdgeLabelContainer extends FlowLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * -1 means no rating's tags are on screen, so the next showLevelLabels call always rebuilds.
     */
    private int currentLevel;
    /**
     * Entry 0 holds the one-star tags and entry 4 the five-star tags; the field is null until
     * setLabelInfo runs.
     */
    private ArrayList<List<String>> labelLists;

    public RoundEdgeLabelContainer(Context context) {
        this(context, null);
    }

    public RoundEdgeLabelContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundEdgeLabelContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currentLevel = -1;
    }

    public final void setLabelInfo(DeliverymanInfo.LabelInfo labelInfo) {
        if (PatchProxy.proxy(new Object[]{labelInfo}, this, patchRedirect, false, 25834, new Class[]{DeliverymanInfo.LabelInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh list is built each time, so a later call replaces the earlier tags; labels
        // already on screen stay until the next rebuild.
        labelLists = new ArrayList<>();
        labelLists.add(labelInfo.getLabelsStar1());
        labelLists.add(labelInfo.getLabelsStar2());
        labelLists.add(labelInfo.getLabelsStar3());
        labelLists.add(labelInfo.getLabelsStar4());
        labelLists.add(labelInfo.getLabelsStar5());
    }

    public final void showLevelLabels(int level) {
        if (PatchProxy.proxy(new Object[]{new Integer(level)}, this, patchRedirect, false, 25835, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Asking for the rating already shown does nothing, which keeps the current selections.
        if (currentLevel != level) {
            removeAllViews();
            currentLevel = level;
            // Converts the 1-based rating to a list index; for rating 3, l is 2 and the three-star
            // list is used. A rating outside 1 to 5, or a call before setLabelInfo, leaves the
            // container empty but still records currentLevel.
            int l = level - 1;
            if (labelLists != null && l >= 0 && l < labelLists.size()) {
                List<String> labels = labelLists.get(l);
                // A second PatchProxy check guards the loop that adds the labels.
                if (!PatchProxy.proxy(new Object[]{new Integer(level), labels}, this, patchRedirect, false, 25836, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
                    for (String label : labels) {
                        addLabelView(level, label);
                    }
                }
            }
        }
    }

    private void addLabelView(int level, String text) {
        if (PatchProxy.proxy(new Object[]{new Integer(level), text}, this, patchRedirect, false, 25837, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        RoundEdgeLabel roundEdgeLabel = new RoundEdgeLabel(getContext());
        roundEdgeLabel.setText(text);
        // Each label receives the star rating and maps it to its own face icon.
        roundEdgeLabel.setLevel(level);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.MarginLayoutParams marginLp = new ViewGroup.MarginLayoutParams(lp);
        // These margins are in pixels: 24 to the right and 48 below each label.
        marginLp.setMargins(0, 0, 24, 48);
        roundEdgeLabel.setLayoutParams(marginLp);
        addView(roundEdgeLabel);
    }

    public final String getSelectedLabelText() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25838, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String result = "";
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to RoundEdgeLabel; this container adds no other kind of view.
            RoundEdgeLabel label = (RoundEdgeLabel) getChildAt(i);
            if (label.isSelected()) {
                // For example, selected labels "Fast" and " Polite " give "Fast,Polite"; with
                // nothing selected the result is an empty string.
                if (!TextUtils.isEmpty(result)) {
                    result += ",";
                }
                result += label.getText().toString().trim();
            }
        }
        return result;
    }

    public final void restoreSelectedLabels(int level, String text) {
        if (PatchProxy.proxy(new Object[]{new Integer(level), text}, this, patchRedirect, false, 25840, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] labels = text.split(",");
        // The index i used with getChildAt lines up with the labels only because the container is
        // emptied first.
        removeAllViews();
        // Resetting to -1 makes the next showLevelLabels call rebuild, whatever rating it asks
        // for.
        currentLevel = -1;
        for (int i = 0; i < labels.length; i++) {
            addLabelView(level, labels[i]);
            // Restored labels are shown selected and cannot be toggled by clicks.
            getChildAt(i).setSelected(true);
            getChildAt(i).setClickable(false);
        }
    }
}
