/*
 * Fills the nine view fields of an AllSaleListNewAdapter.ViewHolder from its row view: the head
 * image, name, rating bar, comment count and five detail text lines. It returns an Unbinder that
 * sets them back to null. bind resolves each id through the Finder and casts it to the field's
 * declared type, then returns the unbinder from createUnbinder. That unbinder holds the target
 * until its single permitted unbind.
 */
package com.zalsatro.bangbangche.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class AllSaleListNewAdapter$ViewHolder$$ViewBinder<T extends com.zalsatro.bangbangche.adapter.AllSaleListNewAdapter.ViewHolder>
  implements ViewBinder<T> {
  /**
   * Each lookup is required: if item_all_sales lacks any of the nine ids, findRequiredView throws
   * and names the field in its message. For two fields the id and field names differ:
   * tv_good_at_customer_type fills tvCustomerType and tv_personal_declaration fills tvDeclaration.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.comment_ratingbar, "field 'commentRatingbar'");
    target.commentRatingbar = finder.castView(view, R.id.comment_ratingbar, "field 'commentRatingbar'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.tv_good_at_brand, "field 'tvGoodAtBrand'");
    target.tvGoodAtBrand = finder.castView(view, R.id.tv_good_at_brand, "field 'tvGoodAtBrand'");
    view = finder.findRequiredView(source, R.id.tv_working_time, "field 'tvWorkingTime'");
    target.tvWorkingTime = finder.castView(view, R.id.tv_working_time, "field 'tvWorkingTime'");
    view = finder.findRequiredView(source, R.id.tv_turnover_rate, "field 'tvTurnoverRate'");
    target.tvTurnoverRate = finder.castView(view, R.id.tv_turnover_rate, "field 'tvTurnoverRate'");
    view = finder.findRequiredView(source, R.id.tv_good_at_customer_type, "field 'tvCustomerType'");
    target.tvCustomerType = finder.castView(view, R.id.tv_good_at_customer_type, "field 'tvCustomerType'");
    view = finder.findRequiredView(source, R.id.tv_personal_declaration, "field 'tvDeclaration'");
    target.tvDeclaration = finder.castView(view, R.id.tv_personal_declaration, "field 'tvDeclaration'");
    return unbinder;
  }

  /**
   * Returns a fresh unbinder for each bind; it is protected so a subclass can supply one that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.zalsatro.bangbangche.adapter.AllSaleListNewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first call makes any repeat unbind throw
      // IllegalStateException instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all nine fields set in bind, so the holder no longer refers to the row's views.
     */
    protected void unbind(T target) {
      target.imgHead = null;
      target.tvName = null;
      target.commentRatingbar = null;
      target.tvCommentNum = null;
      target.tvGoodAtBrand = null;
      target.tvWorkingTime = null;
      target.tvTurnoverRate = null;
      target.tvCustomerType = null;
      target.tvDeclaration = null;
    }
  }
}
