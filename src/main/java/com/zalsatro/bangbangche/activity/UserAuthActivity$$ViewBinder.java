/*
 * Binds the fourteen widget fields of a UserAuthActivity to views looked up from a source by
 * resource id, and returns an unbinder that later clears them. bind fetches each view through the
 * Finder, casts it to the field's declared type and assigns it straight into the activity's
 * package-visible fields. The returned InnerUnbinder holds the target and, on unbind, nulls those
 * same fields. bind must run before any field is read, and each binding can be released only once.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class UserAuthActivity$$ViewBinder<T extends UserAuthActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that a subclass overriding createUnbinder can
    // supply its own, and it holds the target from the start.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, and
    // the quoted field name goes into that error message. The one view variable is reused for
    // every lookup.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    // castView converts the found view to the field's declared type and reports the id and field
    // name if the view is of another class.
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_profession, "field 'etProfession'");
    target.etProfession = finder.castView(view, R.id.et_profession, "field 'etProfession'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.lin_choose_address, "field 'linChooseAddress'");
    target.linChooseAddress = finder.castView(view, R.id.lin_choose_address, "field 'linChooseAddress'");
    view = finder.findRequiredView(source, R.id.rel_birthday, "field 'relBirthday'");
    target.relBirthday = finder.castView(view, R.id.rel_birthday, "field 'relBirthday'");
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'etDetailAddress'");
    target.etDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'etDetailAddress'");
    view = finder.findRequiredView(source, R.id.rb_id_card, "field 'rbIdCard'");
    target.rbIdCard = finder.castView(view, R.id.rb_id_card, "field 'rbIdCard'");
    view = finder.findRequiredView(source, R.id.rb_business_card, "field 'rbBusinessCard'");
    target.rbBusinessCard = finder.castView(view, R.id.rb_business_card, "field 'rbBusinessCard'");
    view = finder.findRequiredView(source, R.id.rg_group, "field 'rgGroup'");
    target.rgGroup = finder.castView(view, R.id.rg_group, "field 'rgGroup'");
    view = finder.findRequiredView(source, R.id.img_id_card, "field 'imgIdCard'");
    target.imgIdCard = finder.castView(view, R.id.img_id_card, "field 'imgIdCard'");
    view = finder.findRequiredView(source, R.id.rel_ic_card, "field 'relIcCard'");
    target.relIcCard = finder.castView(view, R.id.rel_ic_card, "field 'relIcCard'");
    view = finder.findRequiredView(source, R.id.img_business_card, "field 'imgBusinessCard'");
    target.imgBusinessCard = finder.castView(view, R.id.img_business_card, "field 'imgBusinessCard'");
    view = finder.findRequiredView(source, R.id.rel_business_card, "field 'relBusinessCard'");
    target.relBusinessCard = finder.castView(view, R.id.rel_business_card, "field 'relBusinessCard'");
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
    target.tvSub = finder.castView(view, R.id.tv_sub, "field 'tvSub'");
    return unbinder;
  }

  /**
   * Overridable hook: returning a subclass of InnerUnbinder lets extra cleanup run in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserAuthActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even while the unbinder itself is
      // still held.
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns; a field added to one list but not the other
     * would either stay bound after unbind or never be set.
     */
    protected void unbind(T target) {
      target.etName = null;
      target.etProfession = null;
      target.tvAddress = null;
      target.linChooseAddress = null;
      target.relBirthday = null;
      target.etDetailAddress = null;
      target.rbIdCard = null;
      target.rbBusinessCard = null;
      target.rgGroup = null;
      target.imgIdCard = null;
      target.relIcCard = null;
      target.imgBusinessCard = null;
      target.relBusinessCard = null;
      target.tvSub = null;
    }
  }
}
