/*
 * Binds the seven child views of one payout-path row into a ViewHolder's fields; its InnerUnbinder
 * sets the same seven back to null. The ViewHolder constructor triggers this through
 * ButterKnife.bind(this, itemView), so the source here is the inflated row view rather than an
 * activity. Every row layout must therefore contain all seven ids, each with a matching view
 * class.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

/**
 * The bound on T ties it to the nested ViewHolder type. That type's fields are package-private, so
 * this class in the same package can assign them.
 */
public class MoneyOutPathActivity$Adapter$ViewHolder$$ViewBinder<T extends MoneyOutPathActivity.Adapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MoneyOutPathActivity$Adapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View view;
        // Lookups run against the row view passed as source. A missing id, or a view of another
        // class, stops binding with an error that names the field.
        view = (View) finder.findRequiredView(source, R.id.cb_status, "field \'cbStatus\'");
        target.cbStatus = (CheckBox) finder.castView(view, R.id.cb_status, "field \'cbStatus\'");
        view = (View) finder.findRequiredView(source, R.id.tv_bank_name, "field \'tvBankName\'");
        target.tvBankName = (TextView) finder.castView(view, R.id.tv_bank_name, "field \'tvBankName\'");
        view = (View) finder.findRequiredView(source, R.id.tv_bank_id_card, "field \'tvBankIdCard\'");
        target.tvBankIdCard = (TextView) finder.castView(view, R.id.tv_bank_id_card, "field \'tvBankIdCard\'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field \'tvUserName\'");
        target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field \'tvUserName\'");
        view = (View) finder.findRequiredView(source, R.id.tv_bank_account, "field \'tvBankAccount\'");
        target.tvBankAccount = (TextView) finder.castView(view, R.id.tv_bank_account, "field \'tvBankAccount\'");
        view = (View) finder.findRequiredView(source, R.id.tv_edit, "field \'tvEdit\'");
        target.tvEdit = (TextView) finder.castView(view, R.id.tv_edit, "field \'tvEdit\'");
        view = (View) finder.findRequiredView(source, R.id.tv_del, "field \'tvDel\'");
        target.tvDel = (TextView) finder.castView(view, R.id.tv_del, "field \'tvDel\'");
        return unbinder;
    }
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MoneyOutPathActivity.Adapter.ViewHolder> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that was already used, so a second call throws
            // instead of doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }
        protected void unbind(T target) {
            target.cbStatus = null;
            target.tvBankName = null;
            target.tvBankIdCard = null;
            target.tvUserName = null;
            target.tvBankAccount = null;
            target.tvEdit = null;
            target.tvDel = null;
        }
    }
}
