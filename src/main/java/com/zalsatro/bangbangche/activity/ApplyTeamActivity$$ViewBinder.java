/*
 * Binds the view with id tv_apply into ApplyTeamActivity's tvApply field through ButterKnife and
 * returns an unbinder that nulls it. The lookup is required, so a layout without that id fails
 * during bind.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class ApplyTeamActivity$$ViewBinder<T extends ApplyTeamActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply'");
    target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder; bind creates it before touching any
   * view.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ApplyTeamActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: target is set to null only after the field reset, so a
      // repeat call throws instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvApply = null;
    }
  }
}
