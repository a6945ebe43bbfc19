/*
 * Looks up each view of the contact form by resource ID in the given source and assigns it to the
 * matching field of AddContactActivity. It then returns an unbinder that later sets those same
 * fields back to null. Because every lookup is required, bind can only succeed once the activity's
 * layout contains all nine IDs. The returned unbinder can be used once per bind.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class AddContactActivity$$ViewBinder<T extends AddContactActivity> implements ViewBinder<T> {
  /**
   * Each field is filled in two steps. findRequiredView throws an exception naming the field if
   * the ID is absent from source. castView then converts the found View to the field's declared
   * type, so a layout whose view has a different class fails here rather than at first use.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View etTrueNameView = finder.findRequiredView(source, R.id.et_true_name, "field 'etTrueName'");
    target.etTrueName = finder.castView(etTrueNameView, R.id.et_true_name, "field 'etTrueName'");
    View etMobileView = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(etMobileView, R.id.et_mobile, "field 'etMobile'");
    View etOtherContactView = finder.findRequiredView(source, R.id.et_other_contact, "field 'etOtherContact'");
    target.etOtherContact = finder.castView(etOtherContactView, R.id.et_other_contact, "field 'etOtherContact'");
    View etDutyView = finder.findRequiredView(source, R.id.et_duty, "field 'etDuty'");
    target.etDuty = finder.castView(etDutyView, R.id.et_duty, "field 'etDuty'");
    View etWechatView = finder.findRequiredView(source, R.id.et_wechat, "field 'etWechat'");
    target.etWechat = finder.castView(etWechatView, R.id.et_wechat, "field 'etWechat'");
    View etQqView = finder.findRequiredView(source, R.id.et_qq, "field 'etQq'");
    target.etQq = finder.castView(etQqView, R.id.et_qq, "field 'etQq'");
    View rbSexManView = finder.findRequiredView(source, R.id.rb_sex_man, "field 'rbSexMan'");
    target.rbSexMan = finder.castView(rbSexManView, R.id.rb_sex_man, "field 'rbSexMan'");
    View rbSexWomanView = finder.findRequiredView(source, R.id.rb_sex_woman, "field 'rbSexWoman'");
    target.rbSexWoman = finder.castView(rbSexWomanView, R.id.rb_sex_woman, "field 'rbSexWoman'");
    View tvAddView = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(tvAddView, R.id.tv_add, "field 'tvAdd'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can override it and return its own InnerUnbinder that clears
   * additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind runs, so the same instance cannot clear bindings twice.
   */
  protected static class InnerUnbinder<T extends AddContactActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after the fields are reset is what makes a second call throw
     * IllegalStateException. The method is final, so subclasses change only unbind(T).
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets exactly the nine fields that bind assigned, dropping the activity's references to its
     * views.
     */
    protected void unbind(T target) {
      target.etTrueName = null;
      target.etMobile = null;
      target.etOtherContact = null;
      target.etDuty = null;
      target.etWechat = null;
      target.etQq = null;
      target.rbSexMan = null;
      target.rbSexWoman = null;
      target.tvAdd = null;
    }
  }
}
