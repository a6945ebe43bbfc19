/*
 * Connects each view field of AddDealerSalesActivity to its view in the layout, and clears those
 * fields again when the unbinder is released. bind() takes the views in turn from the source
 * through the Finder, casts each one to its field's type, stores it on the target, and returns an
 * InnerUnbinder that holds the target. That unbinder's unbind() nulls the same fourteen fields. It
 * can run only once per bind, because it drops its reference to the target afterwards.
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

public class AddDealerSalesActivity$$ViewBinder<T extends AddDealerSalesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it holds the same target the fields are
    // written to; it is returned only after every field is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error when the id has no view in the source, and the quoted
    // text names the field in that error, so a layout missing any of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.tv_choose_address, "field 'tvChooseAddress'");
    // castView converts the found view to the declared field type, e.g. an EditText for
    // etDetailAddress, and reports the same field text if the view is of another type.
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
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra fields; bind
   * always obtains its unbinder through this hook.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound target until unbind so that its view fields can be nulled without the caller
   * passing the target again.
   */
  protected static class InnerUnbinder<T extends AddDealerSalesActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so that the null check and the clearing of the reference always wrap the overridable
     * unbind(T).
     */
    public final void unbind() {
      // A second call finds target already null and throws, rather than nulling fields on an
      // object that no longer belongs to this unbinder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the target be collected and marks this unbinder
      // as used.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the target keeps no views after it is
     * unbound; a subclass that overrides this should call it to keep that.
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
