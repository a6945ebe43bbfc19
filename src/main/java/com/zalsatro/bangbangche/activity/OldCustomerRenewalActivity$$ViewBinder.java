/*
 * Connects the renewal screen's twelve view fields to views looked up by resource id, and later
 * clears them. bind finds each id in the source with findRequiredView, casts it into the matching
 * field on the target, then returns an InnerUnbinder that holds the target. Calling unbind on that
 * object nulls the same twelve fields and drops its reference to the target, so a second call
 * throws.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class OldCustomerRenewalActivity$$ViewBinder<T extends OldCustomerRenewalActivity> implements ViewBinder<T> {
  /**
   * Each lookup is the required variant, so binding fails at the first id the source lacks. The
   * description string, such as "field 'linAddCar'", names the field in that failure.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any field is assigned, through an overridable hook, so a
    // subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lin_add_car, "field 'linAddCar'");
    // castView converts the found view to the field's declared type, such as LinearLayout here, so
    // a layout element of another type fails at this point rather than later.
    target.linAddCar = finder.castView(view, R.id.lin_add_car, "field 'linAddCar'");
    view = finder.findRequiredView(source, R.id.et_buyer_name, "field 'etBuyerName'");
    target.etBuyerName = finder.castView(view, R.id.et_buyer_name, "field 'etBuyerName'");
    view = finder.findRequiredView(source, R.id.et_buyer_phone, "field 'etBuyerPhone'");
    target.etBuyerPhone = finder.castView(view, R.id.et_buyer_phone, "field 'etBuyerPhone'");
    view = finder.findRequiredView(source, R.id.et_insurance_price, "field 'etInsurancePrice'");
    target.etInsurancePrice = finder.castView(view, R.id.et_insurance_price, "field 'etInsurancePrice'");
    view = finder.findRequiredView(source, R.id.et_commission_price, "field 'etCommissionPrice'");
    target.etCommissionPrice = finder.castView(view, R.id.et_commission_price, "field 'etCommissionPrice'");
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'etRemarks'");
    target.etRemarks = finder.castView(view, R.id.et_remarks, "field 'etRemarks'");
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
    target.tvSub = finder.castView(view, R.id.tv_sub, "field 'tvSub'");
    view = finder.findRequiredView(source, R.id.rb_sex_man, "field 'rbSexMan'");
    target.rbSexMan = finder.castView(view, R.id.rb_sex_man, "field 'rbSexMan'");
    view = finder.findRequiredView(source, R.id.rb_sex_women, "field 'rbSexWomen'");
    target.rbSexWomen = finder.castView(view, R.id.rb_sex_women, "field 'rbSexWomen'");
    view = finder.findRequiredView(source, R.id.lin_selected_car, "field 'linSelectedCar'");
    target.linSelectedCar = finder.castView(view, R.id.lin_selected_car, "field 'linSelectedCar'");
    view = finder.findRequiredView(source, R.id.img_selected_car, "field 'imgSelectedCar'");
    target.imgSelectedCar = finder.castView(view, R.id.img_selected_car, "field 'imgSelectedCar'");
    view = finder.findRequiredView(source, R.id.tv_selected_car, "field 'tvSelectedCar'");
    target.tvSelectedCar = finder.castView(view, R.id.tv_selected_car, "field 'tvSelectedCar'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an InnerUnbinder subclass that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the only reference to the bound target and releases it once unbind has run.
   */
  protected static class InnerUnbinder<T extends OldCustomerRenewalActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks bindings that were already cleared, so a repeated unbind throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped after the fields are cleared, so the unbinder no longer keeps the
      // activity alive.
      target = null;
    }

    /**
     * This must list the same fields that bind assigns; a field left out here keeps its view after
     * unbind.
     */
    protected void unbind(T target) {
      target.linAddCar = null;
      target.etBuyerName = null;
      target.etBuyerPhone = null;
      target.etInsurancePrice = null;
      target.etCommissionPrice = null;
      target.etRemarks = null;
      target.tvSub = null;
      target.rbSexMan = null;
      target.rbSexWomen = null;
      target.linSelectedCar = null;
      target.imgSelectedCar = null;
      target.tvSelectedCar = null;
    }
  }
}
