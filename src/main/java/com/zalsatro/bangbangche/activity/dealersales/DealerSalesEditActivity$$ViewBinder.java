/*
 * Connects the dealer edit screen's fourteen view fields to the views in its layout, and later
 * releases them. bind looks up each id in source through finder, casts the view to the field's
 * type and stores it on target. It then returns an unbinder that holds the same target, and
 * calling unbind on that sets each of those fields back to null. The two lists must stay in step:
 * a field added to one needs the same entry in the other.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class DealerSalesEditActivity$$ViewBinder<T extends DealerSalesEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all fourteen views are
    // found, so a missing or wrongly typed view fails the whole bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string passed with each id names the field and goes into the error raised
    // when the view is absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_choose_address, "field 'tvChooseAddress'");
    target.tvChooseAddress = finder.castView(view, R.id.tv_choose_address, "field 'tvChooseAddress'");
    view = finder.findRequiredView(source, R.id.rel_choose_address, "field 'relChooseAddress'");
    target.relChooseAddress = finder.castView(view, R.id.rel_choose_address, "field 'relChooseAddress'");
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'etDetailAddress'");
    target.etDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'etDetailAddress'");
    view = finder.findRequiredView(source, R.id.et_area_id, "field 'etAreaId'");
    target.etAreaId = finder.castView(view, R.id.et_area_id, "field 'etAreaId'");
    view = finder.findRequiredView(source, R.id.et_dealer_name, "field 'etDealerName'");
    target.etDealerName = finder.castView(view, R.id.et_dealer_name, "field 'etDealerName'");
    view = finder.findRequiredView(source, R.id.et_acreage, "field 'etAcreage'");
    target.etAcreage = finder.castView(view, R.id.et_acreage, "field 'etAcreage'");
    view = finder.findRequiredView(source, R.id.et_main_brand, "field 'etMainBrand'");
    target.etMainBrand = finder.castView(view, R.id.et_main_brand, "field 'etMainBrand'");
    view = finder.findRequiredView(source, R.id.cb_garage, "field 'cbGarage'");
    target.cbGarage = finder.castView(view, R.id.cb_garage, "field 'cbGarage'");
    view = finder.findRequiredView(source, R.id.cb_finance, "field 'cbFinance'");
    target.cbFinance = finder.castView(view, R.id.cb_finance, "field 'cbFinance'");
    view = finder.findRequiredView(source, R.id.cb_decoration, "field 'cbDecoration'");
    target.cbDecoration = finder.castView(view, R.id.cb_decoration, "field 'cbDecoration'");
    view = finder.findRequiredView(source, R.id.contact_list_view, "field 'contactListView'");
    target.contactListView = finder.castView(view, R.id.contact_list_view, "field 'contactListView'");
    view = finder.findRequiredView(source, R.id.lin_add_contact, "field 'linAddContact'");
    target.linAddContact = finder.castView(view, R.id.lin_add_contact, "field 'linAddContact'");
    view = finder.findRequiredView(source, R.id.rel_choose_area, "field 'relChooseArea'");
    target.relChooseArea = finder.castView(view, R.id.rel_choose_area, "field 'relChooseArea'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound object until unbind is called for the first time.
   */
  protected static class InnerUnbinder<T extends DealerSalesEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so the activity keeps no references to its views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.tvChooseAddress = null;
      target.relChooseAddress = null;
      target.etDetailAddress = null;
      target.etAreaId = null;
      target.etDealerName = null;
      target.etAcreage = null;
      target.etMainBrand = null;
      target.cbGarage = null;
      target.cbFinance = null;
      target.cbDecoration = null;
      target.contactListView = null;
      target.linAddContact = null;
      target.relChooseArea = null;
      target.tvAdd = null;
    }
  }
}
