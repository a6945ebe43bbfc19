/*
 * Binds AllSaleListActivity's list, quick index bar and center label by id from a source, and
 * returns an unbinder that nulls those three fields. Each field gets a required lookup followed by
 * a typed cast, so a layout lacking any of the ids fails at bind time rather than later.
 */
package com.zalsatro.bangbangche.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.View.QuickIndexBar;

public class AllSaleListActivity$$ViewBinder<T extends AllSaleListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AllSaleListActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_contact, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_contact, "field 'listView'");
    view = finder.findRequiredView(source, R.id.qib, "field 'qib'");
    target.qib = finder.castView(view, R.id.qib, "field 'qib'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
    return unbinder;
  }

  protected AllSaleListActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AllSaleListActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllSaleListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, because target is set to null once unbind(T) has cleared the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
      target.qib = null;
      target.tv_center = null;
    }
  }
}
