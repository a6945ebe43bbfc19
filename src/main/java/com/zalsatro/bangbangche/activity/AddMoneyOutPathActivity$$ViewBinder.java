/*
 * Looks up the bank-card payout form's five views in the given source by id, casts each to its
 * field's type and stores it on the activity. It then returns an unbinder that clears those same
 * fields. Each lookup passes a description of its field, so a layout missing an id fails at bind
 * time with a message naming that field. The unbinder holds the target until its first unbind
 * call; after that the reference is dropped.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class AddMoneyOutPathActivity$$ViewBinder<T extends AddMoneyOutPathActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can supply an InnerUnbinder
    // subclass that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_bank_account, "field 'etBankAccount'");
    target.etBankAccount = finder.castView(view, R.id.et_bank_account, "field 'etBankAccount'");
    view = finder.findRequiredView(source, R.id.et_payee, "field 'etPayee'");
    target.etPayee = finder.castView(view, R.id.et_payee, "field 'etPayee'");
    view = finder.findRequiredView(source, R.id.et_bank_name, "field 'etBankName'");
    target.etBankName = finder.castView(view, R.id.et_bank_name, "field 'etBankName'");
    view = finder.findRequiredView(source, R.id.et_subbranch_name, "field 'etSubbranchName'");
    target.etSubbranchName = finder.castView(view, R.id.et_subbranch_name, "field 'etSubbranchName'");
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
    target.tvSub = finder.castView(view, R.id.tv_sub, "field 'tvSub'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddMoneyOutPathActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first call is what arms this guard, so a second unbind
      // throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears exactly the five fields that bind set, so the activity keeps no view references
      // after unbinding.
      target.etBankAccount = null;
      target.etPayee = null;
      target.etBankName = null;
      target.etSubbranchName = null;
      target.tvSub = null;
    }
  }
}
