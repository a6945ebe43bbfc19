/*
 * Binds one progress log row: tv_date and tv_content are found and cast to TextView, view_line is
 * stored as a plain View, and all three go into the holder's fields. The returned unbinder nulls
 * those fields on its first unbind call. It throws on later calls, since its target is cleared
 * after the first.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class DealerOrderDetailsActivity$MyAdapter$ViewHolder$$ViewBinder<T extends DealerOrderDetailsActivity.MyAdapter.ViewHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);

        View view;

        view = finder.findRequiredView(source, R.id.tv_date,"field 'tvDate'");
        target.tvDate =  finder.castView(view, R.id.tv_date,"field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_content,"field 'tvContent'");
        target.tvContent =  finder.castView(view, R.id.tv_content,"field 'tvContent'");
        // No castView call is needed here because the field's type is View, so any view with this
        // id fits.
        view = finder.findRequiredView(source, R.id.view_line,"field 'viewLine'");
        target.viewLine =  view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends DealerOrderDetailsActivity.MyAdapter.ViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbind(this.target);
            // Dropping the target after clearing the fields is what makes a second unbind throw.
            this.target = null;
        }

        protected void unbind(T target) {

            target.tvDate =  null;
            target.tvContent =  null;
            target.viewLine =  null;

        }
    }
}
