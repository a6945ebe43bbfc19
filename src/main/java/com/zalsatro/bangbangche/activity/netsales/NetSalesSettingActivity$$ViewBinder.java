/*
 * Wires the four views NetSalesSettingActivity needs: bind looks up each one by its id in the
 * source, casts it to the field's type and stores it on the target, then returns an unbinder that
 * holds the target. Unbinding clears the same four fields, so bind must come first, and each
 * returned unbinder may be used only once.
 */
package com.zalsatro.bangbangche.activity.netsales;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class NetSalesSettingActivity$$ViewBinder<T extends com.zalsatro.bangbangche.activity.netsales.NetSalesSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView stops binding with an error naming the quoted field when the id is absent
    // from the source, so a layout without rel_change_pwd fails here; castView then gives the view
    // the field's type.
    view = finder.findRequiredView(source, R.id.rel_change_pwd, "field 'relChangePwd'");
    target.relChangePwd = finder.castView(view, R.id.rel_change_pwd, "field 'relChangePwd'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    view = finder.findRequiredView(source, R.id.sp_status, "field 'spStatus'");
    target.spStatus = finder.castView(view, R.id.sp_status, "field 'spStatus'");
    view = finder.findRequiredView(source, R.id.toggleButton, "field 'mSwitch'");
    target.mSwitch = finder.castView(view, R.id.toggleButton, "field 'mSwitch'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.zalsatro.bangbangche.activity.netsales.NetSalesSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already nulled and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.relChangePwd = null;
      target.tvLogout = null;
      target.spStatus = null;
      target.mSwitch = null;
    }
  }
}
