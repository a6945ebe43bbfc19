/*
 * Connects the four view fields of an order-row holder to views in its inflated layout and later
 * releases them. bind finds each id in source with findRequiredView, casts it into the matching
 * field of target and returns an unbinder from createUnbinder. Calling that unbinder's unbind
 * nulls the same four fields, and it may be done only once.
 */
package com.zalsatro.bangbangche.fragment.netsales;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class TodayOrderFragment$MyAdapter$ViewHolder$$ViewBinder<T extends TodayOrderFragment.MyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    TodayOrderFragment$MyAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is passed so that a failure to find or cast the view can say which
    // field it was for.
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

  /**
   * Protected, so a subclass may override it to return a different InnerUnbinder.
   */
  protected TodayOrderFragment$MyAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new TodayOrderFragment$MyAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TodayOrderFragment.MyAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing again.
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
