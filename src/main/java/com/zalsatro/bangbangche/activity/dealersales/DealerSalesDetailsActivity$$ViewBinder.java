/*
 * Binds the detail screen's views to its activity. bind looks up each required view in the source
 * by resource id, casts it to the type of the matching field and stores it on the target. It then
 * returns an unbinder that holds that target. Calling unbind once nulls the same eleven fields; a
 * second call throws, because the unbinder drops its reference after the first call.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class DealerSalesDetailsActivity$$ViewBinder<T extends DealerSalesDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first, through the overridable createUnbinder, so a subclass can
    // supply its own unbinder type. If a required view is absent, findRequiredView fails and this
    // unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // view1 is reused for every lookup. The quoted description names the field, so a failed find
    // or cast reports which binding broke.
    View view1 = finder.findRequiredView(source, R.id.tv_choose_address, "field 'tvChooseAddress'");
    target.tvChooseAddress = finder.castView(view1, R.id.tv_choose_address, "field 'tvChooseAddress'");
    view1 = finder.findRequiredView(source, R.id.et_detail_address, "field 'etDetailAddress'");
    target.etDetailAddress = finder.castView(view1, R.id.et_detail_address, "field 'etDetailAddress'");
    view1 = finder.findRequiredView(source, R.id.et_area_id, "field 'etAreaId'");
    target.etAreaId = finder.castView(view1, R.id.et_area_id, "field 'etAreaId'");
    view1 = finder.findRequiredView(source, R.id.et_dealer_name, "field 'etDealerName'");
    target.etDealerName = finder.castView(view1, R.id.et_dealer_name, "field 'etDealerName'");
    view1 = finder.findRequiredView(source, R.id.et_acreage, "field 'etAcreage'");
    target.etAcreage = finder.castView(view1, R.id.et_acreage, "field 'etAcreage'");
    view1 = finder.findRequiredView(source, R.id.et_main_brand, "field 'etMainBrand'");
    target.etMainBrand = finder.castView(view1, R.id.et_main_brand, "field 'etMainBrand'");
    view1 = finder.findRequiredView(source, R.id.cb_garage, "field 'cbGarage'");
    target.cbGarage = finder.castView(view1, R.id.cb_garage, "field 'cbGarage'");
    view1 = finder.findRequiredView(source, R.id.cb_finance, "field 'cbFinance'");
    target.cbFinance = finder.castView(view1, R.id.cb_finance, "field 'cbFinance'");
    view1 = finder.findRequiredView(source, R.id.cb_decoration, "field 'cbDecoration'");
    target.cbDecoration = finder.castView(view1, R.id.cb_decoration, "field 'cbDecoration'");
    view1 = finder.findRequiredView(source, R.id.contact_list_view, "field 'contactListView'");
    target.contactListView = finder.castView(view1, R.id.contact_list_view, "field 'contactListView'");
    view1 = finder.findRequiredView(source, R.id.rel_choose_area, "field 'relChooseArea'");
    target.relChooseArea = finder.castView(view1, R.id.rel_choose_area, "field 'relChooseArea'");
    return unbinder;
  }

  /**
   * This is a hook for subclasses that need an unbinder clearing extra fields; the default just
   * wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DealerSalesDetailsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes unbinding one-shot: the first call clears the fields and forgets the
      // target, and any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears exactly the fields that bind sets, so a binding added in bind needs a matching
     * line here or that view stays referenced.
     */
    protected void unbind(T target) {
      target.tvChooseAddress = null;
      target.etDetailAddress = null;
      target.etAreaId = null;
      target.etDealerName = null;
      target.etAcreage = null;
      target.etMainBrand = null;
      target.cbGarage = null;
      target.cbFinance = null;
      target.cbDecoration = null;
      target.contactListView = null;
      target.relChooseArea = null;
    }
  }
}
