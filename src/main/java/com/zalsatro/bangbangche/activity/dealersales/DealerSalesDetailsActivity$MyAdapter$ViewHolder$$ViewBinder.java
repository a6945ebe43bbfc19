/*
 * Binds the four views of one contact row holder. bind finds each required view in the row by id,
 * casts the image and the two text views to their field types and stores viewLine unchanged. It
 * returns an unbinder that nulls the same four fields once and throws if called again.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class DealerSalesDetailsActivity$MyAdapter$ViewHolder$$ViewBinder<T extends DealerSalesDetailsActivity.MyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view1 = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view1, R.id.img_head, "field 'imgHead'");
    view1 = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view1, R.id.tv_name, "field 'tvName'");
    view1 = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view1, R.id.tv_mobile, "field 'tvMobile'");
    view1 = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The viewLine field is declared as a plain View, so the found view is assigned directly
    // without a cast.
    target.viewLine = view1;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DealerSalesDetailsActivity.MyAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so repeating the call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imgHead = null;
      target.tvName = null;
      target.tvMobile = null;
      target.viewLine = null;
    }
  }
}
