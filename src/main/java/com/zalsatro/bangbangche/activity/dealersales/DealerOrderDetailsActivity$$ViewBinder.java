/*
 * Connects the order detail screen's eleven views to its fields: customer and sales text, the log
 * RecyclerView, the more link, the bottom button and the add-log row. bind looks each id up in the
 * source, casts it to the field's type and assigns it, in the order the fields are declared, then
 * returns an unbinder. That unbinder's unbind nulls all eleven fields once and throws on any
 * further call.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class DealerOrderDetailsActivity$$ViewBinder<T extends DealerOrderDetailsActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);

        View view;

        // Each lookup is required: a missing id or a view of the wrong type stops binding at that
        // field, and the field name string appears in the error.
        view = finder.findRequiredView(source, R.id.tv_customer_name,"field 'tvCustomerName'");
        target.tvCustomerName =  finder.castView(view, R.id.tv_customer_name,"field 'tvCustomerName'");
        view = finder.findRequiredView(source, R.id.tv_customer_phone,"field 'tvCustomerPhone'");
        target.tvCustomerPhone =  finder.castView(view, R.id.tv_customer_phone,"field 'tvCustomerPhone'");
        view = finder.findRequiredView(source, R.id.tv_customer_sex,"field 'tvCustomerSex'");
        target.tvCustomerSex =  finder.castView(view, R.id.tv_customer_sex,"field 'tvCustomerSex'");
        view = finder.findRequiredView(source, R.id.tv_customer_car,"field 'tvCustomerCar'");
        target.tvCustomerCar =  finder.castView(view, R.id.tv_customer_car,"field 'tvCustomerCar'");
        view = finder.findRequiredView(source, R.id.tv_sale_name,"field 'tvSaleName'");
        target.tvSaleName =  finder.castView(view, R.id.tv_sale_name,"field 'tvSaleName'");
        view = finder.findRequiredView(source, R.id.tv_sale_phone,"field 'tvSalePhone'");
        target.tvSalePhone =  finder.castView(view, R.id.tv_sale_phone,"field 'tvSalePhone'");
        view = finder.findRequiredView(source, R.id.tv_sale_des,"field 'tvSaleDes'");
        target.tvSaleDes =  finder.castView(view, R.id.tv_sale_des,"field 'tvSaleDes'");
        view = finder.findRequiredView(source, R.id.list_view,"field 'listView'");
        target.listView =  finder.castView(view, R.id.list_view,"field 'listView'");
        view = finder.findRequiredView(source, R.id.tv_more,"field 'tvMore'");
        target.tvMore =  finder.castView(view, R.id.tv_more,"field 'tvMore'");
        view = finder.findRequiredView(source, R.id.tv_bottom_btn,"field 'tvBottomBtn'");
        target.tvBottomBtn =  finder.castView(view, R.id.tv_bottom_btn,"field 'tvBottomBtn'");
        // lin_add_log is cast to LinearLayout, so the layout must use that type for this id.
        view = finder.findRequiredView(source, R.id.lin_add_log,"field 'mLinAddLog'");
        target.mLinAddLog =  finder.castView(view, R.id.lin_add_log,"field 'mLinAddLog'");
        return unbinder;
    }

    /**
     * Being protected and non-final, this method can be overridden to supply an InnerUnbinder
     * subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends DealerOrderDetailsActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that already ran, which is why unbind works only
            // once.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {

            // Clearing every field lets the activity drop its view references; any use of these
            // fields after this point sees null.
            target.tvCustomerName =  null;
            target.tvCustomerPhone =  null;
            target.tvCustomerSex =  null;
            target.tvCustomerCar =  null;
            target.tvSaleName =  null;
            target.tvSalePhone =  null;
            target.tvSaleDes =  null;
            target.listView =  null;
            target.tvMore =  null;
            target.tvBottomBtn =  null;
            target.mLinAddLog =  null;

            }
        }
    }
