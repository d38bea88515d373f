/*
 * Turns search parameters carried in a Bundle into Condition objects, with one strategy per filter
 * type behind a common interface. The brand, price and service filters build one Condition in
 * toFilter and return null from toFilterList; the attribute filter does the reverse and builds
 * several. Each returns null when its keys are empty in the Bundle. The working methods begin with
 * a PatchProxy check whose result, when isSupported is set, is returned in place of the normal
 * body.
 */
package com.dangdang.buy2.legend.creator;

import android.os.Bundle;

import com.dangdang.buy2.legend.filter.condition.Condition;
import com.dangdang.buy2.legend.main.LegendProductConfig;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 将搜索参数转换为过滤条件
 */
public final class SearchFilters {

    /**
     * 搜索过滤器统一接口
     */
    public interface SearchFilter {
        /**
         * 将搜索参数转换为过滤条件
         *
         * @param builder 过滤数据
         */
        Condition toFilter(Bundle builder);

        /**
         * 将搜索参数转换为过滤条件列表
         *
         * @param builder 过滤数据
         */
        List<Condition> toFilterList(Bundle builder);
    }

    /**
     * 品牌搜索过滤器
     */
    public final static class BrandFilter implements SearchFilter {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Condition toFilter(Bundle builder) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{builder}, this, patchRedirect, false, 13907, new Class[]{Bundle.class}, Condition.class);
            if (result.isSupported) {
                return (Condition) result.result;
            }
            // For "12,34" this yields a brandid Condition with the values 12 and 34.
            String brandidstr = builder.getString("brandid");
            if (!CommonUtils.isEmptyString(brandidstr)) {
                String[] brandids = brandidstr.split(",");
                // A value made only of commas, such as ",", splits into an empty array because
                // String.split drops trailing empty strings, so null is returned.
                if (brandids.length != 0) {
                    Condition condition = new Condition("brandid");
                    condition.addValues(Arrays.asList(brandids));
                    return condition;
                }
            }
            return null;
        }

        @Override
        public List<Condition> toFilterList(Bundle builder) {
            return null;
        }
    }

    /**
     * 价格搜索过滤器
     */
    public final static class PriceFilter implements SearchFilter {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Condition toFilter(Bundle builder) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{builder}, this, patchRedirect, false, 13908, new Class[]{Bundle.class}, Condition.class);
            if (result.isSupported) {
                return (Condition) result.result;
            }
            String high = builder.getString("highp");
            String low = builder.getString("lowp");
            // Builds one query-style value: low 10 and high 50 give "lowp=10&highp=50", only low
            // gives "lowp=10&" with the separator still appended, and only high gives "highp=50".
            StringBuilder stringBuilder = new StringBuilder();
            if (!CommonUtils.isEmptyString(low)) {
                stringBuilder.append("lowp=");
                stringBuilder.append(low);
                stringBuilder.append("&");
            }
            if (!CommonUtils.isEmptyString(high)) {
                stringBuilder.append("highp=");
                stringBuilder.append(high);
            }
            // An empty builder means neither bound was given, so no price Condition is made.
            if (stringBuilder.length() != 0) {
                Condition condition = new Condition("price");
                condition.addValue(stringBuilder.toString());
                return condition;
            }
            return null;
        }

        @Override
        public List<Condition> toFilterList(Bundle builder) {
            return null;
        }
    }

    /**
     * 服务搜索过滤器
     */
    public final static class ServiceFilter implements SearchFilter {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Condition toFilter(Bundle builder) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{builder}, this, patchRedirect, false, 13909, new Class[]{Bundle.class}, Condition.class);
            if (result.isSupported) {
                return (Condition) result.result;
            }
            // The Condition is created up front but returned only if at least one key matched.
            Condition condition = new Condition("service");
            boolean hasData = false;
            String[] serviceKeys = LegendProductConfig.filterKeys;
            for (String serviceKey : serviceKeys) {
                // The key name itself, not the Bundle's value for it, is added, in the order of
                // LegendProductConfig.filterKeys.
                if (!CommonUtils.isEmptyString(builder.getString(serviceKey))) {
                    condition.addValue(serviceKey);
                    hasData = true;
                }
            }
            if (hasData) {
                return condition;
            }
            return null;
        }

        @Override
        public List<Condition> toFilterList(Bundle builder) {
            return null;
        }
    }

    /**
     * 属性搜索过滤器
     */
    public final static class AttributeFilter implements SearchFilter {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Condition toFilter(Bundle builder) {
            // Attributes produce several Conditions, so only toFilterList carries a result.
            return null;
        }

        @Override
        public List<Condition> toFilterList(Bundle builder) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{builder}, this, patchRedirect, false, 13906, new Class[]{Bundle.class}, List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
            String atts = builder.getString("att_key");
            if (!CommonUtils.isEmptyString(atts)) {
                List<Condition> conditions = new ArrayList<>();
                // Expects pieces joined by &, each shaped name=first:second; the part before = is
                // discarded.
                String[] attsKeyValue = atts.split("&");
                for (String att : attsKeyValue) {
                    String[] keyValue = att.split("=");
                    // Pieces that do not split into exactly two parts at = and again at : are
                    // skipped; "a=100:200&b=x" yields one Condition built from 100 and "att[]"
                    // holding 200, while b=x is dropped.
                    if (keyValue.length == 2) {
                        String[] realValues = keyValue[1].split(":");
                        if (realValues.length == 2) {
                            Condition condition = new Condition(realValues[0], "att[]");
                            condition.addValue(realValues[1]);
                            conditions.add(condition);
                        }
                    }
                }
                // Can be empty when att_key is present but no piece is well formed, unlike the
                // null returned for an empty att_key.
                return conditions;
            }
            return null;
        }
    }
}
