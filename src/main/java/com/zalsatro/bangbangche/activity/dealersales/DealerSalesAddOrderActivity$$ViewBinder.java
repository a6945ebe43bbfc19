/*
 * Copies views from an inflated layout into the fields of a DealerSalesAddOrderActivity and later
 * clears them again. For each of the 37 bound fields, bind looks the view up in source by resource
 * id through the Finder, casts it and stores it in the target. It then returns an InnerUnbinder
 * that remembers the target. Calling unbind on that object sets the same 37 fields back to null,
 * so the activity no longer holds view references. A second unbind call throws instead of
 * repeating the work.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import android.view.View;
import android.widget.CheckBox;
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

/**
 * Generic over the activity type, so the same binder also serves a subclass target. T is both the
 * bind target and the type the unbinder keeps.
 */
public class DealerSalesAddOrderActivity$$ViewBinder<T extends DealerSalesAddOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but returned only after every field is set. If a
    // lookup fails partway, the fields assigned so far stay set and the caller gets no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable reused for every lookup. It only carries the found view from
    // findRequiredView to castView.
    View view;
    // findRequiredView fails when source has no view with this id, and the quoted text names the
    // field in that error. The result must also be assignable to the field's declared type. Every
    // pair below follows the same pattern, so a new binding needs a @BindView field in the
    // activity, a pair here and a matching null line in unbind.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rel_choose_address, "field 'relChooseAddress'");
    target.relChooseAddress = finder.castView(view, R.id.rel_choose_address, "field 'relChooseAddress'");
    view = finder.findRequiredView(source, R.id.img_more_22, "field 'imgMore22'");
    target.imgMore22 = finder.castView(view, R.id.img_more_22, "field 'imgMore22'");
    view = finder.findRequiredView(source, R.id.tv_choose_sales, "field 'tvChooseSales'");
    target.tvChooseSales = finder.castView(view, R.id.tv_choose_sales, "field 'tvChooseSales'");
    view = finder.findRequiredView(source, R.id.rel_choose_sales, "field 'relChooseSales'");
    target.relChooseSales = finder.castView(view, R.id.rel_choose_sales, "field 'relChooseSales'");
    view = finder.findRequiredView(source, R.id.tv_choose_contact, "field 'tvChooseContact'");
    target.tvChooseContact = finder.castView(view, R.id.tv_choose_contact, "field 'tvChooseContact'");
    view = finder.findRequiredView(source, R.id.img_more_33, "field 'imgMore33'");
    target.imgMore33 = finder.castView(view, R.id.img_more_33, "field 'imgMore33'");
    view = finder.findRequiredView(source, R.id.rel_choose_contacts, "field 'relChooseContacts'");
    target.relChooseContacts = finder.castView(view, R.id.rel_choose_contacts, "field 'relChooseContacts'");
    view = finder.findRequiredView(source, R.id.lin_add_car, "field 'linAddCar'");
    target.linAddCar = finder.castView(view, R.id.lin_add_car, "field 'linAddCar'");
    view = finder.findRequiredView(source, R.id.img_selected_car, "field 'imgSelectedCar'");
    target.imgSelectedCar = finder.castView(view, R.id.img_selected_car, "field 'imgSelectedCar'");
    view = finder.findRequiredView(source, R.id.tv_selected_car, "field 'tvSelectedCar'");
    target.tvSelectedCar = finder.castView(view, R.id.tv_selected_car, "field 'tvSelectedCar'");
    view = finder.findRequiredView(source, R.id.lin_selected_car, "field 'linSelectedCar'");
    target.linSelectedCar = finder.castView(view, R.id.lin_selected_car, "field 'linSelectedCar'");
    view = finder.findRequiredView(source, R.id.et_car_color, "field 'etCarColor'");
    target.etCarColor = finder.castView(view, R.id.et_car_color, "field 'etCarColor'");
    view = finder.findRequiredView(source, R.id.et_guide_price, "field 'etGuidePrice'");
    target.etGuidePrice = finder.castView(view, R.id.et_guide_price, "field 'etGuidePrice'");
    // The rb_baoxian and rb_pay_type views go into CheckBox fields, so the layout views with these
    // ids must be CheckBox or a subclass for the assignment to succeed.
    view = finder.findRequiredView(source, R.id.rb_baoxian_1, "field 'rbBaoxian1'");
    target.rbBaoxian1 = finder.castView(view, R.id.rb_baoxian_1, "field 'rbBaoxian1'");
    view = finder.findRequiredView(source, R.id.rb_baoxian_2, "field 'rbBaoxian2'");
    target.rbBaoxian2 = finder.castView(view, R.id.rb_baoxian_2, "field 'rbBaoxian2'");
    view = finder.findRequiredView(source, R.id.rb_baoxian_3, "field 'rbBaoxian3'");
    target.rbBaoxian3 = finder.castView(view, R.id.rb_baoxian_3, "field 'rbBaoxian3'");
    view = finder.findRequiredView(source, R.id.rb_baoxian_4, "field 'rbBaoxian4'");
    target.rbBaoxian4 = finder.castView(view, R.id.rb_baoxian_4, "field 'rbBaoxian4'");
    view = finder.findRequiredView(source, R.id.rb_baoxian_5, "field 'rbBaoxian5'");
    target.rbBaoxian5 = finder.castView(view, R.id.rb_baoxian_5, "field 'rbBaoxian5'");
    view = finder.findRequiredView(source, R.id.rb_baoxian_6, "field 'rbBaoxian6'");
    target.rbBaoxian6 = finder.castView(view, R.id.rb_baoxian_6, "field 'rbBaoxian6'");
    view = finder.findRequiredView(source, R.id.rb_pay_type_1, "field 'rbPayType1'");
    target.rbPayType1 = finder.castView(view, R.id.rb_pay_type_1, "field 'rbPayType1'");
    view = finder.findRequiredView(source, R.id.rb_pay_type_2, "field 'rbPayType2'");
    target.rbPayType2 = finder.castView(view, R.id.rb_pay_type_2, "field 'rbPayType2'");
    view = finder.findRequiredView(source, R.id.rb_pay_type_3, "field 'rbPayType3'");
    target.rbPayType3 = finder.castView(view, R.id.rb_pay_type_3, "field 'rbPayType3'");
    view = finder.findRequiredView(source, R.id.rb_pay_type_4, "field 'rbPayType4'");
    target.rbPayType4 = finder.castView(view, R.id.rb_pay_type_4, "field 'rbPayType4'");
    view = finder.findRequiredView(source, R.id.rb_pay_type_5, "field 'rbPayType5'");
    target.rbPayType5 = finder.castView(view, R.id.rb_pay_type_5, "field 'rbPayType5'");
    // The use-type, sex and order-status views go into RadioButton fields. Each is a separate
    // lookup, and nothing in this binder links them to one another.
    view = finder.findRequiredView(source, R.id.rb_use_type_1, "field 'rbUseType1'");
    target.rbUseType1 = finder.castView(view, R.id.rb_use_type_1, "field 'rbUseType1'");
    view = finder.findRequiredView(source, R.id.rb_use_type_2, "field 'rbUseType2'");
    target.rbUseType2 = finder.castView(view, R.id.rb_use_type_2, "field 'rbUseType2'");
    view = finder.findRequiredView(source, R.id.rb_use_type_3, "field 'rbUseType3'");
    target.rbUseType3 = finder.castView(view, R.id.rb_use_type_3, "field 'rbUseType3'");
    view = finder.findRequiredView(source, R.id.tv_choose_family_address, "field 'tvChooseFamilyAddress'");
    target.tvChooseFamilyAddress = finder.castView(view, R.id.tv_choose_family_address, "field 'tvChooseFamilyAddress'");
    view = finder.findRequiredView(source, R.id.rel_choose_family_address, "field 'relChooseFamilyAddress'");
    target.relChooseFamilyAddress = finder.castView(view, R.id.rel_choose_family_address, "field 'relChooseFamilyAddress'");
    view = finder.findRequiredView(source, R.id.et_customer_name, "field 'etCustomerName'");
    target.etCustomerName = finder.castView(view, R.id.et_customer_name, "field 'etCustomerName'");
    view = finder.findRequiredView(source, R.id.et_customer_mobile, "field 'etCustomerMobile'");
    target.etCustomerMobile = finder.castView(view, R.id.et_customer_mobile, "field 'etCustomerMobile'");
    view = finder.findRequiredView(source, R.id.rb_sex_man, "field 'rbSexMan'");
    target.rbSexMan = finder.castView(view, R.id.rb_sex_man, "field 'rbSexMan'");
    view = finder.findRequiredView(source, R.id.rb_sex_women, "field 'rbSexWomen'");
    target.rbSexWomen = finder.castView(view, R.id.rb_sex_women, "field 'rbSexWomen'");
    view = finder.findRequiredView(source, R.id.rb_order_status, "field 'rbOrderStatus'");
    target.rbOrderStatus = finder.castView(view, R.id.rb_order_status, "field 'rbOrderStatus'");
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'etRemarks'");
    target.etRemarks = finder.castView(view, R.id.et_remarks, "field 'etRemarks'");
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
    target.tvSub = finder.castView(view, R.id.tv_sub, "field 'tvSub'");
    // The caller keeps this object to release the views later. Bind itself holds no other
    // reference to it.
    return unbinder;
  }

  /**
   * Protected hook that bind calls instead of constructing directly. A subclass binder can
   * override it to return its own InnerUnbinder whose unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until the first unbind. The target field also serves as the "already
   * cleared" flag.
   */
  protected static class InnerUnbinder<T extends DealerSalesAddOrderActivity> implements Unbinder {
    /**
     * Non-null from construction until the first completed unbind, then null for good.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran. A second call therefore throws
      // IllegalStateException rather than silently doing nothing.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // The fields are cleared before the target is dropped. If unbind(T) threw, target would
      // still be set and a later call could try again.
      unbind(target);
      target = null;
    }

    /**
     * Sets each field that bind assigned back to null, in the same order. A field bound in bind
     * but left out here would keep its view reachable after unbind.
     */
    protected void unbind(T target) {
      target.tvAddress = null;
      target.relChooseAddress = null;
      target.imgMore22 = null;
      target.tvChooseSales = null;
      target.relChooseSales = null;
      target.tvChooseContact = null;
      target.imgMore33 = null;
      target.relChooseContacts = null;
      target.linAddCar = null;
      target.imgSelectedCar = null;
      target.tvSelectedCar = null;
      target.linSelectedCar = null;
      target.etCarColor = null;
      target.etGuidePrice = null;
      target.rbBaoxian1 = null;
      target.rbBaoxian2 = null;
      target.rbBaoxian3 = null;
      target.rbBaoxian4 = null;
      target.rbBaoxian5 = null;
      target.rbBaoxian6 = null;
      target.rbPayType1 = null;
      target.rbPayType2 = null;
      target.rbPayType3 = null;
      target.rbPayType4 = null;
      target.rbPayType5 = null;
      target.rbUseType1 = null;
      target.rbUseType2 = null;
      target.rbUseType3 = null;
      target.tvChooseFamilyAddress = null;
      target.relChooseFamilyAddress = null;
      target.etCustomerName = null;
      target.etCustomerMobile = null;
      target.rbSexMan = null;
      target.rbSexWomen = null;
      target.rbOrderStatus = null;
      target.etRemarks = null;
      target.tvSub = null;
    }
  }
}
