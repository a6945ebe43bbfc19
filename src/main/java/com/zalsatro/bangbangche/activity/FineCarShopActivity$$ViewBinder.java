/*
 * Assigns the twelve FineCarShopActivity view fields from the views with matching ids and returns
 * an unbinder that nulls the same twelve fields. Each lookup in bind is required, so a layout
 * lacking any of these ids makes binding fail instead of leaving a field null. The unbinder works
 * once, and a second call throws.
 */
package com.zalsatro.bangbangche.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

/**
 * The type bound T lets the same binder serve FineCarShopActivity subclasses, whose inherited
 * fields are filled the same way.
 */
public class FineCarShopActivity$$ViewBinder<T extends FineCarShopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    // castView casts to the field's declared type, RecyclerView here. It fails with the given
    // description text if the view in the layout is of another type.
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rel_company_map, "field 'relCompanyMap'");
    target.relCompanyMap = finder.castView(view, R.id.rel_company_map, "field 'relCompanyMap'");
    view = finder.findRequiredView(source, R.id.rel_company_link, "field 'relCompanyLink'");
    target.relCompanyLink = finder.castView(view, R.id.rel_company_link, "field 'relCompanyLink'");
    view = finder.findRequiredView(source, R.id.et_buyer_name, "field 'etBuyerName'");
    target.etBuyerName = finder.castView(view, R.id.et_buyer_name, "field 'etBuyerName'");
    view = finder.findRequiredView(source, R.id.et_buyer_phone, "field 'etBuyerPhone'");
    target.etBuyerPhone = finder.castView(view, R.id.et_buyer_phone, "field 'etBuyerPhone'");
    // Both sex radio buttons are bound separately, because the activity reads each button's
    // checked state rather than a group selection.
    view = finder.findRequiredView(source, R.id.rb_sex_man, "field 'rbSexMan'");
    target.rbSexMan = finder.castView(view, R.id.rb_sex_man, "field 'rbSexMan'");
    view = finder.findRequiredView(source, R.id.rb_sex_women, "field 'rbSexWomen'");
    target.rbSexWomen = finder.castView(view, R.id.rb_sex_women, "field 'rbSexWomen'");
    view = finder.findRequiredView(source, R.id.rel_car_decorate, "field 'relCarDecorate'");
    target.relCarDecorate = finder.castView(view, R.id.rel_car_decorate, "field 'relCarDecorate'");
    view = finder.findRequiredView(source, R.id.et_commission_price, "field 'etCommissionPrice'");
    target.etCommissionPrice = finder.castView(view, R.id.et_commission_price, "field 'etCommissionPrice'");
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'etRemarks'");
    target.etRemarks = finder.castView(view, R.id.et_remarks, "field 'etRemarks'");
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
    target.tvSub = finder.castView(view, R.id.tv_sub, "field 'tvSub'");
    view = finder.findRequiredView(source, R.id.tv_services_status, "field 'tvServicesStatus'");
    target.tvServicesStatus = finder.castView(view, R.id.tv_services_status, "field 'tvServicesStatus'");
    return unbinder;
  }

  /**
   * Being protected and separate from bind, this method can be overridden to supply a different
   * unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FineCarShopActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target has been nulled, any further unbind call throws rather than clearing fields on
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This list must match the fields set in bind, so that no view reference is left on the
     * activity after unbinding.
     */
    protected void unbind(T target) {
      target.listView = null;
      target.relCompanyMap = null;
      target.relCompanyLink = null;
      target.etBuyerName = null;
      target.etBuyerPhone = null;
      target.rbSexMan = null;
      target.rbSexWomen = null;
      target.relCarDecorate = null;
      target.etCommissionPrice = null;
      target.etRemarks = null;
      target.tvSub = null;
      target.tvServicesStatus = null;
    }
  }
}
