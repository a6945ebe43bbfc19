/*
 * Binds seventeen view fields of NewCarRecommendActivity to views looked up by id in a source, and
 * returns an unbinder that later clears those same fields. bind creates the unbinder first, then
 * for each field finds the required view, casts it to the field's declared type and assigns it.
 * Calling unbind once nulls every bound field and drops the target, and a second call throws.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

/**
 * The type bound T extends NewCarRecommendActivity, so this binder can write that activity's
 * package-private view fields directly.
 */
public class NewCarRecommendActivity$$ViewBinder<T extends NewCarRecommendActivity> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and only returned after all seventeen fields are
    // assigned; if a lookup throws partway through, no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field uses the same two steps: findRequiredView fails with the quoted field description
    // when the id is absent, and castView converts the View to the field's declared type, for
    // example LinearLayout for linAddCar.
    view = finder.findRequiredView(source, R.id.lin_add_car, "field 'linAddCar'");
    target.linAddCar = finder.castView(view, R.id.lin_add_car, "field 'linAddCar'");
    view = finder.findRequiredView(source, R.id.et_buyer_name, "field 'etBuyerName'");
    target.etBuyerName = finder.castView(view, R.id.et_buyer_name, "field 'etBuyerName'");
    view = finder.findRequiredView(source, R.id.et_buyer_phone, "field 'etBuyerPhone'");
    target.etBuyerPhone = finder.castView(view, R.id.et_buyer_phone, "field 'etBuyerPhone'");
    view = finder.findRequiredView(source, R.id.rb_sex_man, "field 'rbSexMan'");
    target.rbSexMan = finder.castView(view, R.id.rb_sex_man, "field 'rbSexMan'");
    view = finder.findRequiredView(source, R.id.rb_sex_women, "field 'rbSexWomen'");
    target.rbSexWomen = finder.castView(view, R.id.rb_sex_women, "field 'rbSexWomen'");
    view = finder.findRequiredView(source, R.id.tv_pay_date, "field 'tvPayDate'");
    target.tvPayDate = finder.castView(view, R.id.tv_pay_date, "field 'tvPayDate'");
    view = finder.findRequiredView(source, R.id.rel_choose_pay_date, "field 'relChoosePayDate'");
    target.relChoosePayDate = finder.castView(view, R.id.rel_choose_pay_date, "field 'relChoosePayDate'");
    view = finder.findRequiredView(source, R.id.img_price_pic, "field 'imgPricePic'");
    target.imgPricePic = finder.castView(view, R.id.img_price_pic, "field 'imgPricePic'");
    view = finder.findRequiredView(source, R.id.rel_choose_price_pic, "field 'relChoosePricePic'");
    target.relChoosePricePic = finder.castView(view, R.id.rel_choose_price_pic, "field 'relChoosePricePic'");
    view = finder.findRequiredView(source, R.id.et_commission_price, "field 'etCommissionPrice'");
    target.etCommissionPrice = finder.castView(view, R.id.et_commission_price, "field 'etCommissionPrice'");
    view = finder.findRequiredView(source, R.id.tv_sale_name, "field 'tvSaleName'");
    target.tvSaleName = finder.castView(view, R.id.tv_sale_name, "field 'tvSaleName'");
    view = finder.findRequiredView(source, R.id.rel_choose_sale, "field 'relChooseSale'");
    target.relChooseSale = finder.castView(view, R.id.rel_choose_sale, "field 'relChooseSale'");
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'etRemarks'");
    target.etRemarks = finder.castView(view, R.id.et_remarks, "field 'etRemarks'");
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
    target.tvSub = finder.castView(view, R.id.tv_sub, "field 'tvSub'");
    view = finder.findRequiredView(source, R.id.lin_selected_car, "field 'linSelectedCar'");
    target.linSelectedCar = finder.castView(view, R.id.lin_selected_car, "field 'linSelectedCar'");
    view = finder.findRequiredView(source, R.id.img_selected_car, "field 'imgSelectedCar'");
    target.imgSelectedCar = finder.castView(view, R.id.img_selected_car, "field 'imgSelectedCar'");
    view = finder.findRequiredView(source, R.id.tv_selected_car, "field 'tvSelectedCar'");
    target.tvSelectedCar = finder.castView(view, R.id.tv_selected_car, "field 'tvSelectedCar'");
    // The returned unbinder holds the same target, so its unbind clears exactly the fields set
    // above.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder, for example one whose
   * unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static nested class, so it keeps no reference to the enclosing binder and only refers to the
   * activity through target.
   */
  protected static class InnerUnbinder<T extends NewCarRecommendActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind: after the first call target is null, so a second call
      // throws IllegalStateException instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after unbind(target) releases the activity reference and arms the guard
      // above for any later call.
      target = null;
    }

    /**
     * Nulls all seventeen fields assigned in bind; a field added to bind without a matching line
     * here would keep its view after unbinding.
     */
    protected void unbind(T target) {
      target.linAddCar = null;
      target.etBuyerName = null;
      target.etBuyerPhone = null;
      target.rbSexMan = null;
      target.rbSexWomen = null;
      target.tvPayDate = null;
      target.relChoosePayDate = null;
      target.imgPricePic = null;
      target.relChoosePricePic = null;
      target.etCommissionPrice = null;
      target.tvSaleName = null;
      target.relChooseSale = null;
      target.etRemarks = null;
      target.tvSub = null;
      target.linSelectedCar = null;
      target.imgSelectedCar = null;
      target.tvSelectedCar = null;
    }
  }
}
