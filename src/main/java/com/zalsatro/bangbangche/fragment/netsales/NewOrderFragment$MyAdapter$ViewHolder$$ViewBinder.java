/*
 * Assigns the four widgets of a new-order list row to its holder's fields by looking up and
 * casting each id in the inflated row. The InnerUnbinder it returns keeps a reference to the
 * holder, and its unbind sets those same fields to null.
 */
package com.zalsatro.bangbangche.fragment.netsales;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class NewOrderFragment$MyAdapter$ViewHolder$$ViewBinder<T extends com.zalsatro.bangbangche.fragment.netsales.NewOrderFragment.MyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // Each lookup also checks the view's type through castView; the quoted field name is used only
    // in the message when a lookup or cast fails.
    view = finder.findRequiredView(source, R.id.img_status, "field 'imgStatus'");
    target.imgStatus = (ImageView) finder.castView(view, R.id.img_status, "field 'imgStatus'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.zalsatro.bangbangche.fragment.netsales.NewOrderFragment.MyAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes any later unbind call throw instead of clearing the fields a second
      // time.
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
