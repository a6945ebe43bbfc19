/*
 * Fills the fifteen view fields of an OldCarShopActivity from a view source and clears them again
 * later. bind looks up each id in the source, casts the view to the field's type and stores it on
 * the target. It then returns an InnerUnbinder that holds the same target. Calling unbind on that
 * object nulls the same fields, so bind must run before any of them is read and unbind must not be
 * called twice.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

/**
 * The type parameter lets subclasses of the activity use this binder too; the quoted field names
 * serve only as descriptions in the errors raised by the finder.
 */
public class OldCarShopActivity$$ViewBinder<T extends com.zalsatro.bangbangche.activity.OldCarShopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, so it refers to the very target whose fields are
    // filled below, even if a subclass supplies it through createUnbinder.
    OldCarShopActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, with the description string in its message, when the id is absent
    // from the source, so every one of these ids must exist in the layout; one missing id aborts
    // the whole bind.
    view = finder.findRequiredView(source, R.id.lin_add_car, "field 'linAddCar'");
    // castView converts to the field's declared type; a view of another class under this id makes
    // it fail instead of storing a mismatched object.
    target.linAddCar = finder.castView(view, R.id.lin_add_car, "field 'linAddCar'");
    view = finder.findRequiredView(source, R.id.et_buyer_name, "field 'etBuyerName'");
    target.etBuyerName = finder.castView(view, R.id.et_buyer_name, "field 'etBuyerName'");
    view = finder.findRequiredView(source, R.id.et_buyer_phone, "field 'etBuyerPhone'");
    target.etBuyerPhone = finder.castView(view, R.id.et_buyer_phone, "field 'etBuyerPhone'");
    view = finder.findRequiredView(source, R.id.rb_sex_man, "field 'rbSexMan'");
    target.rbSexMan = finder.castView(view, R.id.rb_sex_man, "field 'rbSexMan'");
    view = finder.findRequiredView(source, R.id.rb_sex_women, "field 'rbSexWomen'");
    target.rbSexWomen = finder.castView(view, R.id.rb_sex_women, "field 'rbSexWomen'");
    view = finder.findRequiredView(source, R.id.rb_type_pay, "field 'rbTypePay'");
    target.rbTypePay = finder.castView(view, R.id.rb_type_pay, "field 'rbTypePay'");
    view = finder.findRequiredView(source, R.id.rb_type_sell, "field 'rbTypeSell'");
    target.rbTypeSell = finder.castView(view, R.id.rb_type_sell, "field 'rbTypeSell'");
    view = finder.findRequiredView(source, R.id.et_min_price, "field 'etMinPrice'");
    target.etMinPrice = finder.castView(view, R.id.et_min_price, "field 'etMinPrice'");
    view = finder.findRequiredView(source, R.id.et_max_price, "field 'etMaxPrice'");
    target.etMaxPrice = finder.castView(view, R.id.et_max_price, "field 'etMaxPrice'");
    view = finder.findRequiredView(source, R.id.et_commission_price, "field 'etCommissionPrice'");
    target.etCommissionPrice = finder.castView(view, R.id.et_commission_price, "field 'etCommissionPrice'");
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'etRemarks'");
    target.etRemarks = finder.castView(view, R.id.et_remarks, "field 'etRemarks'");
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
    target.tvSub = finder.castView(view, R.id.tv_sub, "field 'tvSub'");
    view = finder.findRequiredView(source, R.id.img_selected_car, "field 'imgSelectedCar'");
    target.imgSelectedCar = finder.castView(view, R.id.img_selected_car, "field 'imgSelectedCar'");
    view = finder.findRequiredView(source, R.id.tv_selected_car, "field 'tvSelectedCar'");
    target.tvSelectedCar = finder.castView(view, R.id.tv_selected_car, "field 'tvSelectedCar'");
    view = finder.findRequiredView(source, R.id.lin_selected_car, "field 'linSelectedCar'");
    target.linSelectedCar = finder.castView(view, R.id.lin_selected_car, "field 'linSelectedCar'");
    // Callers keep this object to release the view references later.
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears fields of their own.
   */
  protected OldCarShopActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new OldCarShopActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only between bind and the first unbind, so the view references are released
   * exactly once.
   */
  protected static class InnerUnbinder<T extends com.zalsatro.bangbangche.activity.OldCarShopActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws, which makes a double unbind an error
     * instead of a silent no-op.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference arms the check above and stops this object from keeping the
      // activity reachable.
      target = null;
    }

    /**
     * Clears the same fields that bind sets; a field added to bind must also be nulled here or its
     * view stays referenced.
     */
    protected void unbind(T target) {
      target.linAddCar = null;
      target.etBuyerName = null;
      target.etBuyerPhone = null;
      target.rbSexMan = null;
      target.rbSexWomen = null;
      target.rbTypePay = null;
      target.rbTypeSell = null;
      target.etMinPrice = null;
      target.etMaxPrice = null;
      target.etCommissionPrice = null;
      target.etRemarks = null;
      target.tvSub = null;
      target.imgSelectedCar = null;
      target.tvSelectedCar = null;
      target.linSelectedCar = null;
    }
  }
}
