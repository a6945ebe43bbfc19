/*
 * Looks up the lv_contact view in a source, casts it into AllCarConfigureActivity.listView, and
 * returns an unbinder that clears that field. The unbinder keeps the target only until its first
 * unbind call.
 */
package com.zalsatro.bangbangche.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class AllCarConfigureActivity$$ViewBinder<T extends AllCarConfigureActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AllCarConfigureActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_contact, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_contact, "field 'listView'");
    return unbinder;
  }

  protected AllCarConfigureActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AllCarConfigureActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllCarConfigureActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the field is cleared, any later unbind call throws instead
      // of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
    }
  }
}
