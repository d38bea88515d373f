/*
 * Holds a comment label payload: a point rule, a product category and a list of quick-comment
 * beans. getCommentLabels turns that list into CommentEntity.LabelEntity objects by calling each
 * bean's transform, which copies its id and name across. Both conversions first offer the call to
 * PatchProxy and return its result when it is supported.
 */
package com.dangdang.buy2.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class CommentLabelsEntity {
  /**
   * Static hook that every PatchProxy.proxy call in this class receives.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private String point_rule;
  private String product_category;
  private List<QuickCommentBean> quick_comment;

  public String getPoint_rule() {
    return point_rule;
  }

  public void setPoint_rule(String point_rule) {
    this.point_rule = point_rule;
  }

  public String getProduct_category() {
    return product_category;
  }

  public void setProduct_category(String product_category) {
    this.product_category = product_category;
  }

  public List<QuickCommentBean> getQuick_comment() {
    return quick_comment;
  }

  public void setQuick_comment(List<QuickCommentBean> quick_comment) {
    this.quick_comment = quick_comment;
  }

  public List<CommentEntity.LabelEntity> getCommentLabels() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 17089, new Class[0], List.class);
    if (result.isSupported) {
      return (List) result.result;
    }
    // A new list is built on each call, so a null quick_comment yields an empty list rather than
    // null, and the order follows quick_comment.
    List<CommentEntity.LabelEntity> labelEntities = new ArrayList<>();
    if (quick_comment != null) {
      for (QuickCommentBean tag : quick_comment) {
        labelEntities.add(tag.transform());
      }
    }
    return labelEntities;
  }

  public static class QuickCommentBean implements EntityMapper<CommentEntity.LabelEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String label_id;
    private String name;

    public String getLabel_id() {
      return label_id;
    }

    public void setLabel_id(String label_id) {
      this.label_id = label_id;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    @Override
    public CommentEntity.LabelEntity transform() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 17090, new Class[0], CommentEntity.LabelEntity.class);
      if (result.isSupported) {
        return (CommentEntity.LabelEntity) result.result;
      }
      // For a bean with label_id "3" and name "Fast", the result is given "3" through setmId and
      // "Fast" through setmLabel.
      CommentEntity.LabelEntity labelEntity = new CommentEntity.LabelEntity();
      labelEntity.setmId(label_id);
      labelEntity.setmLabel(name);
      return labelEntity;
    }

  }


}
