/*
 * Converts deliveryman data into a DeliverymanInfo. transform copies the id, name, picture, site,
 * phone and impression mark through the getters. When lables is present, it also converts lables
 * with LablesBean.transform into a LabelInfo. LablesBean holds five string lists read under the
 * Gson keys "1" to "5" and hands them on as star levels 1 to 5. The two transform methods are the
 * only logic here; the remaining members are plain accessors.
 */
package com.dangdang.model;

import com.dangdang.buy2.model.EntityMapper;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 配送员基本信息的实体类
 */
public class DeliveryBaseInfoEntity implements EntityMapper<DeliverymanInfo> {
    /**
     * Static PatchProxy hook shared by all instances; each proxied method passes it so that
     * PatchProxy can take over the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Under Gson's default naming, an unannotated field is matched by its own name, so renaming
     * lables or the strings below changes the key they are read from.
     */
    private LablesBean lables;
    private String deliveryman_id;
    private String deliveryman_name;
    private String delivery_dealer_name;
    private String deliveryman_tel;
    private String impression_mark;
    private String deliveryman_site;
    private String deliveryman_picture;


    @Override
    public DeliverymanInfo transform() {
        // When PatchProxy answers the call, its DeliverymanInfo is returned and nothing below
        // runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31816, new Class[0], DeliverymanInfo.class);
        if (result.isSupported) {
            return (DeliverymanInfo) result.result;
        }
        // Each call builds a new DeliverymanInfo. Values, including nulls, are handed to the
        // setters as they are, with no defaulting here.
        DeliverymanInfo info = new DeliverymanInfo();
        info.setDeliverymanId(getDeliveryman_id());
        info.setDeliverymanName(getDeliveryman_name());
        info.setDeliverymanPic(getDeliveryman_picture());
        info.setDeliverymanSite(getDeliveryman_site());
        info.setDeliverymanTel(getDeliveryman_tel());
        info.setImpressionMark(getImpression_mark());

        // lables may be absent from the data; the labels are then left unset.
        if (lables != null) {
            info.setLabels(lables.transform());
        }

        return info;
    }

    public String getImpression_mark() {
        return impression_mark;
    }

    public void setImpression_mark(String impression_mark) {
        this.impression_mark = impression_mark;
    }


    public String getDeliveryman_tel() {
        return deliveryman_tel;
    }

    public void setDeliveryman_tel(String deliveryman_tel) {
        this.deliveryman_tel = deliveryman_tel;
    }

    public String getDelivery_dealer_name() {
        return delivery_dealer_name;
    }

    public void setDelivery_dealer_name(String delivery_dealer_name) {
        this.delivery_dealer_name = delivery_dealer_name;
    }

    public String getDeliveryman_name() {
        return deliveryman_name;
    }

    public void setDeliveryman_name(String deliveryman_name) {
        this.deliveryman_name = deliveryman_name;
    }

    public String getDeliveryman_picture() {
        return deliveryman_picture;
    }

    public void setDeliveryman_picture(String deliveryman_picture) {
        this.deliveryman_picture = deliveryman_picture;
    }

    public String getDeliveryman_id() {
        return deliveryman_id;
    }

    public void setDeliveryman_id(String deliveryman_id) {
        this.deliveryman_id = deliveryman_id;
    }

    public String getDeliveryman_site() {
        return deliveryman_site;
    }

    public void setDeliveryman_site(String deliveryman_site) {
        this.deliveryman_site = deliveryman_site;
    }

    public LablesBean getLables() {
        return lables;
    }

    public void setLables(LablesBean lables) {
        this.lables = lables;
    }


    /**
     * Turns the five lists into a DeliverymanInfo.LabelInfo in order: value1 becomes star level 1,
     * and so on up to value5 and level 5.
     */
    public static class LablesBean implements EntityMapper<DeliverymanInfo.LabelInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The annotation, not the Java name, fixes the key: renaming value1 keeps reading "1",
         * while editing the annotation changes the key.
         */
        @SerializedName("1")
        private List<String> value1;

        @SerializedName("2")
        private List<String> value2;

        @SerializedName("3")
        private List<String> value3;

        @SerializedName("4")
        private List<String> value4;

        @SerializedName("5")
        private List<String> value5;

        @Override
        public DeliverymanInfo.LabelInfo transform() {
            // A key missing from the data leaves its list null, and that null goes to the matching
            // setter; the lists are passed by reference, not emptied or copied.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31817, new Class[0], DeliverymanInfo.LabelInfo.class);
            if (result.isSupported) {
                return (DeliverymanInfo.LabelInfo) result.result;
            }
            // Example: {"1":["late"],"5":["fast","polite"]} fills value1 and value5, and
            // setLabelsStar2 to setLabelsStar4 receive null.
            DeliverymanInfo.LabelInfo info = new DeliverymanInfo.LabelInfo();
            info.setLabelsStar1(value1);
            info.setLabelsStar2(value2);
            info.setLabelsStar3(value3);
            info.setLabelsStar4(value4);
            info.setLabelsStar5(value5);
            return info;

        }

        public List<String> getValue1() {
            return value1;
        }

        public void setValue1(List<String> value1) {
            this.value1 = value1;
        }

        public List<String> getValue2() {
            return value2;
        }

        public void setValue2(List<String> value2) {
            this.value2 = value2;
        }

        public List<String> getValue3() {
            return value3;
        }

        public void setValue3(List<String> value3) {
            this.value3 = value3;
        }

        public List<String> getValue4() {
            return value4;
        }

        public void setValue4(List<String> value4) {
            this.value4 = value4;
        }

        public List<String> getValue5() {
            return value5;
        }

        public void setValue5(List<String> value5) {
            this.value5 = value5;
        }
    }
}
