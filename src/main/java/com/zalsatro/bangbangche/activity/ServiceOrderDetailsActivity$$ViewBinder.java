/*
 * Binds the twelve view fields of ServiceOrderDetailsActivity from a Finder source and returns an
 * Unbinder that clears them again. bind looks up each id with findRequiredView and casts the view
 * to the field's declared type, such as TextView, RecyclerView or LinearLayout. InnerUnbinder
 * keeps a reference to the activity only until unbind is called. Its field-clearing method must
 * stay in step with bind, because every field set in bind is nulled there.
 */
package com.zalsatro.bangbangche.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class ServiceOrderDetailsActivity$$ViewBinder<T extends com.zalsatro.bangbangche.activity.ServiceOrderDetailsActivity> implements ViewBinder<T> {
  /**
   * Each lookup passes a description naming the target field, so a failed lookup or cast can say
   * which field it was. Fields are assigned one at a time in this order, so if a later lookup
   * fails, the earlier fields are already set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'");
    target.tvCustomerPhone = finder.castView(view, R.id.tv_customer_phone, "field 'tvCustomerPhone'");
    view = finder.findRequiredView(source, R.id.tv_customer_sex, "field 'tvCustomerSex'");
    target.tvCustomerSex = finder.castView(view, R.id.tv_customer_sex, "field 'tvCustomerSex'");
    view = finder.findRequiredView(source, R.id.tv_customer_car, "field 'tvCustomerCar'");
    target.tvCustomerCar = finder.castView(view, R.id.tv_customer_car, "field 'tvCustomerCar'");
    view = finder.findRequiredView(source, R.id.tv_customer_car_title, "field 'tvCustomerCarTitle'");
    target.tvCustomerCarTitle = finder.castView(view, R.id.tv_customer_car_title, "field 'tvCustomerCarTitle'");
    view = finder.findRequiredView(source, R.id.tv_sale_name, "field 'tvSaleName'");
    target.tvSaleName = finder.castView(view, R.id.tv_sale_name, "field 'tvSaleName'");
    view = finder.findRequiredView(source, R.id.tv_sale_phone, "field 'tvSalePhone'");
    target.tvSalePhone = finder.castView(view, R.id.tv_sale_phone, "field 'tvSalePhone'");
    view = finder.findRequiredView(source, R.id.tv_sale_des, "field 'tvSaleDes'");
    target.tvSaleDes = finder.castView(view, R.id.tv_sale_des, "field 'tvSaleDes'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.tv_bottom_btn, "field 'tvBottomBtn'");
    target.tvBottomBtn = finder.castView(view, R.id.tv_bottom_btn, "field 'tvBottomBtn'");
    view = finder.findRequiredView(source, R.id.lin_add_log, "field 'mLinAddLog'");
    target.mLinAddLog = finder.castView(view, R.id.lin_add_log, "field 'mLinAddLog'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder subclass
   * that also clears the extra fields it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity so that unbind can reach its fields. After the first unbind the
   * reference is null, so it no longer keeps the activity reachable.
   */
  protected static class InnerUnbinder<T extends com.zalsatro.bangbangche.activity.ServiceOrderDetailsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final, so a subclass cannot skip the null check. A second call finds target
     * already null and throws IllegalStateException instead of clearing the fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are nulled is what marks this unbinder as used for
      // the check above.
      target = null;
    }

    /**
     * Nulls exactly the twelve fields assigned in bind. A field added to bind needs a matching
     * line here, or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.tvCustomerName = null;
      target.tvCustomerPhone = null;
      target.tvCustomerSex = null;
      target.tvCustomerCar = null;
      target.tvCustomerCarTitle = null;
      target.tvSaleName = null;
      target.tvSalePhone = null;
      target.tvSaleDes = null;
      target.listView = null;
      target.tvMore = null;
      target.tvBottomBtn = null;
      target.mLinAddLog = null;
    }
  }
}
