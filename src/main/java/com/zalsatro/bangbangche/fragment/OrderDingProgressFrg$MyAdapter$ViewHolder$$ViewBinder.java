/*
 * Fills the four row views of the order list's ViewHolder and returns an object that clears them
 * later. bind creates the unbinder first. Then, for each field, it finds the required view by id
 * in the source, casts it to the field's type and stores it on the target. The unbinder keeps the
 * target until unbind nulls the same four fields.
 */
package com.zalsatro.bangbangche.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class OrderDingProgressFrg$MyAdapter$ViewHolder$$ViewBinder<T extends OrderDingProgressFrg.MyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and holds the target, so the fields it sets can be
    // nulled again later.
    OrderDingProgressFrg$MyAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.img_status, "field 'imgStatus'");
    target.imgStatus = finder.castView(view, R.id.img_status, "field 'imgStatus'");
    return unbinder;
  }

  protected OrderDingProgressFrg$MyAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new OrderDingProgressFrg$MyAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderDingProgressFrg.MyAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once: it drops the target after clearing, so a second call finds null
      // and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.tvDate = null;
      target.tvContent = null;
      target.imgStatus = null;
    }
  }
}
