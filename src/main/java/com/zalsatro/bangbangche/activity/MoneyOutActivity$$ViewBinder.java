/*
 * Wires the six input and submit views of MoneyOutActivity's layout into the activity's fields,
 * and clears them again on unbind. bind looks up each id through the Finder, casts the view to the
 * field's type and stores it on the target. It returns an InnerUnbinder that holds that same
 * target, and its unbind nulls every field that bind set. The two lists must stay in step: a field
 * added to bind but not to unbind keeps its view after unbinding.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class MoneyOutActivity$$ViewBinder<T extends MoneyOutActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MoneyOutActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each view is looked up as required and then cast to the field's type. The quoted field
        // name labels the error raised when the id is absent or the view has another class. The
        // target fields must stay non-private so these direct assignments compile from this class.
        view = (View) finder.findRequiredView(source, R.id.et_out_money, "field \'etOutMoney\'");
        target.etOutMoney = (EditText) finder.castView(view, R.id.et_out_money, "field \'etOutMoney\'");
        view = (View) finder.findRequiredView(source, R.id.et_bank_account, "field \'etBankAccount\'");
        target.etBankAccount = (EditText) finder.castView(view, R.id.et_bank_account, "field \'etBankAccount\'");
        view = (View) finder.findRequiredView(source, R.id.et_payee, "field \'etPayee\'");
        target.etPayee = (EditText) finder.castView(view, R.id.et_payee, "field \'etPayee\'");
        view = (View) finder.findRequiredView(source, R.id.et_bank_name, "field \'etBankName\'");
        target.etBankName = (EditText) finder.castView(view, R.id.et_bank_name, "field \'etBankName\'");
        view = (View) finder.findRequiredView(source, R.id.et_subbranch_name, "field \'etSubbranchName\'");
        target.etSubbranchName = (EditText) finder.castView(view, R.id.et_subbranch_name, "field \'etSubbranchName\'");
        view = (View) finder.findRequiredView(source, R.id.tv_sub, "field \'tvSub\'");
        target.tvSub = (TextView) finder.castView(view, R.id.tv_sub, "field \'tvSub\'");
        return unbinder;
    }
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MoneyOutActivity> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws, so each unbinder can be used
            // only once.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }
        protected void unbind(T target) {
            target.etOutMoney = null;
            target.etBankAccount = null;
            target.etPayee = null;
            target.etBankName = null;
            target.etSubbranchName = null;
            target.tvSub = null;
        }
    }
}
