/*
 * Connects each view field of TheftProtectionActivity to the view with the matching id in the
 * given source, and returns an unbinder that clears those same fields again. bind looks up every
 * id with a required lookup and casts the view to the field's declared type, so a layout that
 * lacks any of the fifteen ids stops binding with an error naming that field. The returned
 * InnerUnbinder keeps the target until unbind is called once; a second call throws.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class TheftProtectionActivity$$ViewBinder<T extends TheftProtectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, through an overridable hook, so a binder for a
    // subclass can return an unbinder that also clears the subclass's own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description only feeds the error message for a missing or mistyped view, so it
    // must name the same field that the next line assigns.
    view = finder.findRequiredView(source, R.id.lin_add_car, "field 'linAddCar'");
    target.linAddCar = finder.castView(view, R.id.lin_add_car, "field 'linAddCar'");
    view = finder.findRequiredView(source, R.id.img_selected_car, "field 'imgSelectedCar'");
    target.imgSelectedCar = finder.castView(view, R.id.img_selected_car, "field 'imgSelectedCar'");
    view = finder.findRequiredView(source, R.id.tv_selected_car, "field 'tvSelectedCar'");
    target.tvSelectedCar = finder.castView(view, R.id.tv_selected_car, "field 'tvSelectedCar'");
    view = finder.findRequiredView(source, R.id.lin_selected_car, "field 'linSelectedCar'");
    target.linSelectedCar = finder.castView(view, R.id.lin_selected_car, "field 'linSelectedCar'");
    view = finder.findRequiredView(source, R.id.et_buyer_name, "field 'etBuyerName'");
    target.etBuyerName = finder.castView(view, R.id.et_buyer_name, "field 'etBuyerName'");
    view = finder.findRequiredView(source, R.id.et_buyer_phone, "field 'etBuyerPhone'");
    target.etBuyerPhone = finder.castView(view, R.id.et_buyer_phone, "field 'etBuyerPhone'");
    view = finder.findRequiredView(source, R.id.rb_sex_man, "field 'rbSexMan'");
    target.rbSexMan = finder.castView(view, R.id.rb_sex_man, "field 'rbSexMan'");
    view = finder.findRequiredView(source, R.id.rb_sex_women, "field 'rbSexWomen'");
    target.rbSexWomen = finder.castView(view, R.id.rb_sex_women, "field 'rbSexWomen'");
    view = finder.findRequiredView(source, R.id.et_commission_price, "field 'etCommissionPrice'");
    target.etCommissionPrice = finder.castView(view, R.id.et_commission_price, "field 'etCommissionPrice'");
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'etRemarks'");
    target.etRemarks = finder.castView(view, R.id.et_remarks, "field 'etRemarks'");
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
    target.tvSub = finder.castView(view, R.id.tv_sub, "field 'tvSub'");
    view = finder.findRequiredView(source, R.id.img_price_pic, "field 'imgPricePic'");
    target.imgPricePic = finder.castView(view, R.id.img_price_pic, "field 'imgPricePic'");
    view = finder.findRequiredView(source, R.id.rel_choose_price_pic, "field 'relChoosePricePic'");
    target.relChoosePricePic = finder.castView(view, R.id.rel_choose_price_pic, "field 'relChoosePricePic'");
    view = finder.findRequiredView(source, R.id.tv_pay_date, "field 'tvPayDate'");
    target.tvPayDate = finder.castView(view, R.id.tv_pay_date, "field 'tvPayDate'");
    view = finder.findRequiredView(source, R.id.rel_choose_pay_date, "field 'relChoosePayDate'");
    target.relChoosePayDate = finder.castView(view, R.id.rel_choose_pay_date, "field 'relChoosePayDate'");
    return unbinder;
  }

  /**
   * Hook that subclasses can override to substitute an InnerUnbinder subclass; the default just
   * wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity between bind and unbind; after unbind it holds null, which marks the
   * bindings as cleared.
   */
  protected static class InnerUnbinder<T extends TheftProtectionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call fails instead of clearing the
      // fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that nulls every field set in bind, so the activity keeps no view
     * references after unbinding; it has to list the same fields that bind assigns.
     */
    protected void unbind(T target) {
      target.linAddCar = null;
      target.imgSelectedCar = null;
      target.tvSelectedCar = null;
      target.linSelectedCar = null;
      target.etBuyerName = null;
      target.etBuyerPhone = null;
      target.rbSexMan = null;
      target.rbSexWomen = null;
      target.etCommissionPrice = null;
      target.etRemarks = null;
      target.tvSub = null;
      target.imgPricePic = null;
      target.relChoosePricePic = null;
      target.tvPayDate = null;
      target.relChoosePayDate = null;
    }
  }
}
