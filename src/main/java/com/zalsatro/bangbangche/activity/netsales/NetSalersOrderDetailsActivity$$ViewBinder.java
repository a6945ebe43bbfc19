/*
 * Binds the eleven views of the order-details layout to the matching fields of a
 * NetSalersOrderDetailsActivity and hands back an Unbinder that later clears them. bind looks up
 * each view by id in the given source, casts it to the field's type and assigns it. createUnbinder
 * supplies the InnerUnbinder, which keeps the target only until unbind runs once. After that it
 * nulls every field bind filled and drops its own reference to the target.
 */
package com.zalsatro.bangbangche.activity.netsales;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class NetSalersOrderDetailsActivity$$ViewBinder<T extends com.zalsatro.bangbangche.activity.netsales.NetSalersOrderDetailsActivity> implements ViewBinder<T> {
  /**
   * Each view is required: findRequiredView fails when the id is absent from the source, and the
   * quoted field name is used in that failure message. A layout missing any one of these ids
   * therefore stops binding at that point.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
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
   * A protected hook, so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.zalsatro.bangbangche.activity.netsales.NetSalersOrderDetailsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Marked final so the once-only check cannot be bypassed. Setting target to null afterwards
     * makes a second call throw, and it also releases the activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns; a field added to bind but not here stays
     * referenced after unbinding.
     */
    protected void unbind(T target) {
      target.tvCustomerName = null;
      target.tvCustomerPhone = null;
      target.tvCustomerSex = null;
      target.tvCustomerCar = null;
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
