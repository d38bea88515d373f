/*
 * Groups member entries, floor models, Hulala items, user info and a service link. numberStr
 * starts as an empty string, and every other field starts null.
 */
package com.dangdang.business.product.model;

import com.dangdang.buy2.agilemydang.model.AgileUserInfo;

import java.util.List;

public class AgileMYDDModel {


    public List<AgileMemberModel> agileMemberModelList;
    public AgileFloorModel agileFloorModel;
    public List<AgileFloorModel> agileFloorModelList;
    public String numberStr = "";
    public List<Hulala> hulalaList;
    public AgileUserInfo agileUserInfoModel;
    public String  serviceUrl;
}
