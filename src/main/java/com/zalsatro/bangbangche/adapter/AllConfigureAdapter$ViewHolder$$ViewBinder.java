/*
 * Fills AllConfigureAdapter.ViewHolder's two text fields, tvIndex and tvName, by finding each id
 * in the source and casting the view, and returns an unbinder that nulls both. The unbinder works
 * once; a second unbind throws.
 */
package com.zalsatro.bangbangche.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class AllConfigureAdapter$ViewHolder$$ViewBinder<T extends com.zalsatro.bangbangche.adapter.AllConfigureAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both ids are required, so a layout lacking either stops binding with an error naming the
    // field.
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
    target.tvIndex = finder.castView(view, R.id.tv_index, "field 'tvIndex'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.zalsatro.bangbangche.adapter.AllConfigureAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind set, so adding a bound field means adding it in both places.
     */
    protected void unbind(T target) {
      target.tvIndex = null;
      target.tvName = null;
    }
  }
}
