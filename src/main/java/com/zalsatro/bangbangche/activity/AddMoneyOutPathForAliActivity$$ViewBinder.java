/*
 * Binds the Alipay payout form's account field, name field and submit view from the source by id,
 * and returns an unbinder that nulls those three fields. Every lookup is required, so a layout
 * lacking one of these ids fails at bind time with that field's description.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class AddMoneyOutPathForAliActivity$$ViewBinder<T extends AddMoneyOutPathForAliActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target, which unbind
    // later clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_ali_account, "field 'etAliAccount'");
    target.etAliAccount = finder.castView(view, R.id.et_ali_account, "field 'etAliAccount'");
    view = finder.findRequiredView(source, R.id.et_ali_name, "field 'etAliName'");
    target.etAliName = finder.castView(view, R.id.et_ali_name, "field 'etAliName'");
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
    target.tvSub = finder.castView(view, R.id.tv_sub, "field 'tvSub'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddMoneyOutPathForAliActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so any repeat call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulls the same three fields bind assigned, and no others.
      target.etAliAccount = null;
      target.etAliName = null;
      target.tvSub = null;
    }
  }
}
