/*
 * Binds seven views of MyWalletActivity by resource id and returns an unbinder that clears the
 * same seven fields. bind creates the unbinder first, then, for each field, finds the required
 * view in source and casts it to the field's declared type. unbind may run once: it nulls every
 * field and drops the target, and a second call throws.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created through the overridable createUnbinder so a subclass can return an unbinder that
    // clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_voucher_num, "field 'tvVoucherNum'");
    target.tvVoucherNum = finder.castView(view, R.id.tv_voucher_num, "field 'tvVoucherNum'");
    view = finder.findRequiredView(source, R.id.tv_voucher_name, "field 'tvVoucherName'");
    target.tvVoucherName = finder.castView(view, R.id.tv_voucher_name, "field 'tvVoucherName'");
    // The tv_choose_voucher id fills relChooseVoucher, so castView needs the view with that id to
    // be a RelativeLayout.
    view = finder.findRequiredView(source, R.id.tv_choose_voucher, "field 'relChooseVoucher'");
    target.relChooseVoucher = finder.castView(view, R.id.tv_choose_voucher, "field 'relChooseVoucher'");
    // The two radio buttons are bound separately; whether they share a group depends on the
    // layout.
    view = finder.findRequiredView(source, R.id.rb_use, "field 'rbUse'");
    target.rbUse = finder.castView(view, R.id.rb_use, "field 'rbUse'");
    view = finder.findRequiredView(source, R.id.rb_no_use, "field 'rbNouse'");
    target.rbNouse = finder.castView(view, R.id.rb_no_use, "field 'rbNouse'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyWalletActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling it twice fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields set in bind, in any order.
     */
    protected void unbind(T target) {
      target.tvOk = null;
      target.tvBalance = null;
      target.tvVoucherNum = null;
      target.tvVoucherName = null;
      target.relChooseVoucher = null;
      target.rbUse = null;
      target.rbNouse = null;
    }
  }
}
