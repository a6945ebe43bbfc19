/*
 * Butter Knife binding for SystemSettingActivity: bind looks up four required views by id in the
 * source, including the toggleButton view stored as mSwitch. It casts each view into the target's
 * field and returns an unbinder that nulls the same four fields on its first unbind.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class SystemSettingActivity$$ViewBinder<T extends SystemSettingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rel_change_pwd, "field 'relChangePwd'");
    target.relChangePwd = finder.castView(view, R.id.rel_change_pwd, "field 'relChangePwd'");
    view = finder.findRequiredView(source, R.id.rel_line_pwd, "field 'relLinePwd'");
    target.relLinePwd = finder.castView(view, R.id.rel_line_pwd, "field 'relLinePwd'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    view = finder.findRequiredView(source, R.id.toggleButton, "field 'mSwitch'");
    target.mSwitch = finder.castView(view, R.id.toggleButton, "field 'mSwitch'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SystemSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, so each binding is released once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Has to clear every field bind assigned, including mSwitch; a subclass binder may override it
     * to clear more.
     */
    protected void unbind(T target) {
      target.relChangePwd = null;
      target.relLinePwd = null;
      target.tvLogout = null;
      target.mSwitch = null;
    }
  }
}
