/*
 * Connects AllCarBrandActivity's list, index bar and center label fields to views looked up by id
 * in a source, and returns an unbinder that later sets those same three fields back to null. The
 * unbinder keeps a reference to the target only until its first unbind call.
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

public class AllCarBrandActivity$$ViewBinder<T extends AllCarBrandActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AllCarBrandActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // converts the view to the field's declared type; all three fields go through this same
    // lookup-then-cast pair.
    view = finder.findRequiredView(source, R.id.lv_contact, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_contact, "field 'listView'");
    view = finder.findRequiredView(source, R.id.qib, "field 'qib'");
    target.qib = finder.castView(view, R.id.qib, "field 'qib'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'");
    target.tv_center = finder.castView(view, R.id.tv_center, "field 'tv_center'");
    return unbinder;
  }

  protected AllCarBrandActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AllCarBrandActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllCarBrandActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first clearing, so a second unbind call throws and unbinding
      // happens only once.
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
