/*
 * Binds the four views of DealerSalesSettingActivity to its fields and clears them again. bind
 * looks up each required view by id in source, casts it to the field's type and stores it on the
 * target. It then returns an InnerUnbinder that holds that target, and calling unbind on it nulls
 * the same four fields.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class DealerSalesSettingActivity$$ViewBinder<T extends com.zalsatro.bangbangche.activity.dealersales.DealerSalesSettingActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created through the overridable createUnbinder before any lookup, so a
    // subclass can supply its own.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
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
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.zalsatro.bangbangche.activity.dealersales.DealerSalesSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is an error: the first call sets target to null after clearing the fields,
      // so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind assigned, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.relChangePwd = null;
      target.tvLogout = null;
      target.spStatus = null;
      target.mSwitch = null;
    }
  }
}
