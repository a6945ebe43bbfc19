/*
 * Binds the four service tiles of the added-services screen from the source by id into the
 * activity's LinearLayout fields. It returns an unbinder that clears those same four fields once.
 * Every id is required, so a layout without one fails at bind time with a message naming the
 * missing field.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class AddedServiceActivity$$ViewBinder<T extends AddedServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before any view is looked up and holds the target until unbind is
    // called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lin_service_1, "field 'linService1'");
    target.linService1 = finder.castView(view, R.id.lin_service_1, "field 'linService1'");
    view = finder.findRequiredView(source, R.id.lin_service_2, "field 'linService2'");
    target.linService2 = finder.castView(view, R.id.lin_service_2, "field 'linService2'");
    view = finder.findRequiredView(source, R.id.lin_service_3, "field 'linService3'");
    target.linService3 = finder.castView(view, R.id.lin_service_3, "field 'linService3'");
    view = finder.findRequiredView(source, R.id.lin_service_4, "field 'linService4'");
    target.linService4 = finder.castView(view, R.id.lin_service_4, "field 'linService4'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddedServiceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind turns any later call into an IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Mirrors bind field for field, so after unbinding the activity holds none of the four
      // tiles.
      target.linService1 = null;
      target.linService2 = null;
      target.linService3 = null;
      target.linService4 = null;
    }
  }
}
