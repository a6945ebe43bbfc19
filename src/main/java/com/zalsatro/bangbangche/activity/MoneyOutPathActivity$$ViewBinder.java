/*
 * Binds the RecyclerView list and the submit view of MoneyOutPathActivity's layout into the
 * activity's fields, and returns an InnerUnbinder that sets both back to null. bind and unbind
 * must name the same fields. Calling unbind a second time throws, because the stored target has
 * already been cleared.
 */
package com.zalsatro.bangbangche.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class MoneyOutPathActivity$$ViewBinder<T extends MoneyOutPathActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MoneyOutPathActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is required, and the cast must match the field's declared type, so the
        // layout needs both ids with these view classes.
        view = (View) finder.findRequiredView(source, R.id.list_view, "field \'listView\'");
        target.listView = (RecyclerView) finder.castView(view, R.id.list_view, "field \'listView\'");
        view = (View) finder.findRequiredView(source, R.id.tv_sub, "field \'tvSub\'");
        target.tvSub = (TextView) finder.castView(view, R.id.tv_sub, "field \'tvSub\'");
        return unbinder;
    }
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MoneyOutPathActivity> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }
        protected void unbind(T target) {
            target.listView = null;
            target.tvSub = null;
        }
    }
}
