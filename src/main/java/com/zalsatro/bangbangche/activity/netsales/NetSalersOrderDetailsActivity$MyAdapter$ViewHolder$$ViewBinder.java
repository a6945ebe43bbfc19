/*
 * Binds the date, content and divider views of one log row to a ViewHolder and returns an Unbinder
 * that nulls those three fields once, throwing if called again.
 */
package com.zalsatro.bangbangche.activity.netsales;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class NetSalersOrderDetailsActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.zalsatro.bangbangche.activity.netsales.NetSalersOrderDetailsActivity.MyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // No castView here because the field is declared as a plain View, so any view type under this
    // id is accepted.
    target.viewLine = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.zalsatro.bangbangche.activity.netsales.NetSalersOrderDetailsActivity.MyAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Keep this list in step with bind; each field assigned there is cleared here.
     */
    protected void unbind(T target) {
      target.tvDate = null;
      target.tvContent = null;
      target.viewLine = null;
    }
  }
}
