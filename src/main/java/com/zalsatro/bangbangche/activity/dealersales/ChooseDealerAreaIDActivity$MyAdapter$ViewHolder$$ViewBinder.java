/*
 * Binds one row of the area chooser list: it finds the tv_name TextView and the view_line View
 * inside the row's view and assigns them to the holder. It returns an unbinder that nulls both
 * fields. The unbinder keeps its target until unbind runs once, and calling it again throws
 * because the target reference is already cleared.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class ChooseDealerAreaIDActivity$MyAdapter$ViewHolder$$ViewBinder<T extends ChooseDealerAreaIDActivity.MyAdapter.ViewHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);

        View view;

        view = finder.findRequiredView(source, R.id.tv_name,"field 'tvName'");
        target.tvName =  finder.castView(view, R.id.tv_name,"field 'tvName'");
        view = finder.findRequiredView(source, R.id.view_line,"field 'viewLine'");
        // viewLine is stored as a plain View, so no cast step is needed.
        target.viewLine =  view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ChooseDealerAreaIDActivity.MyAdapter.ViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {

            target.tvName =  null;
            target.viewLine =  null;

        }
    }
}
