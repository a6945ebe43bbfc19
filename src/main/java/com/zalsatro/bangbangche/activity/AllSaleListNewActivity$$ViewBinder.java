/*
 * Binds the view with id aty_sales_recyclerview into AllSaleListNewActivity's listView field
 * through ButterKnife and returns an unbinder that clears it again. bind looks the view up as
 * required, casts it to the field's type and assigns it.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.MyRecycleVIew.MyRecycleView;
import com.zalsatro.bangbangche.R;

public class AllSaleListNewActivity$$ViewBinder<T extends AllSaleListNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.aty_sales_recyclerview, "field 'listView'");
    target.listView = finder.castView(view, R.id.aty_sales_recyclerview, "field 'listView'");
    return unbinder;
  }

  /**
   * Hook for subclasses to supply their own InnerUnbinder; bind calls it before any view lookup,
   * so the unbinder exists even if a lookup then throws.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AllSaleListNewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; clearing target after the field reset makes each
      // unbinder single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
    }
  }
}
