/*
 * Binds the twelve layout views of UserInfoActivity onto its fields and returns an unbinder that
 * clears them again. bind looks up each view id in the source through the Finder and casts it to
 * the field's type. The returned InnerUnbinder holds the activity until unbind is called once,
 * which nulls every field that bind set.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.View.CircleImageView;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, so a subclass that overrides createUnbinder can
    // supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, and the quoted text names the field in that
    // error. castView then checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_chu, "field 'tvChu'");
    target.tvChu = finder.castView(view, R.id.tv_chu, "field 'tvChu'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.rel_birthday, "field 'relBirthday'");
    target.relBirthday = finder.castView(view, R.id.rel_birthday, "field 'relBirthday'");
    view = finder.findRequiredView(source, R.id.rel_auth, "field 'relAuth'");
    target.relAuth = finder.castView(view, R.id.rel_auth, "field 'relAuth'");
    view = finder.findRequiredView(source, R.id.rg_group, "field 'sexGroup'");
    target.sexGroup = finder.castView(view, R.id.rg_group, "field 'sexGroup'");
    view = finder.findRequiredView(source, R.id.rb_sex_man, "field 'sexMan'");
    target.sexMan = finder.castView(view, R.id.rb_sex_man, "field 'sexMan'");
    view = finder.findRequiredView(source, R.id.rb_sex_woman, "field 'sexWoMan'");
    target.sexWoMan = finder.castView(view, R.id.rb_sex_woman, "field 'sexWoMan'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target only until the first unbind, so the field also serves as the cleared flag.
   */
  protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.imgHead = null;
      target.tvName = null;
      target.etName = null;
      target.etPhone = null;
      target.tvChu = null;
      target.tvBirthday = null;
      target.tvStatus = null;
      target.relBirthday = null;
      target.relAuth = null;
      target.sexGroup = null;
      target.sexMan = null;
      target.sexWoMan = null;
    }
  }
}
