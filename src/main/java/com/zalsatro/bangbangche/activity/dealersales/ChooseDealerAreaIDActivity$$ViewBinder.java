/*
 * Looks up the RecyclerView with id list_view in the given source and stores it in the activity's
 * listView field. It returns an unbinder that later clears that field. bind must run before
 * listView is used, and the unbinder's unbind may be called only once, since a second call throws.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class ChooseDealerAreaIDActivity$$ViewBinder<T extends ChooseDealerAreaIDActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);

        View view;

        // findRequiredView fails when the id is absent, and castView fails when the view is not
        // the field's type; the quoted text names the field in those errors.
        view = finder.findRequiredView(source, R.id.list_view,"field 'listView'");
        target.listView =  finder.castView(view, R.id.list_view,"field 'listView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ChooseDealerAreaIDActivity> implements Unbinder {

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

            target.listView =  null;

            }
        }
    }
