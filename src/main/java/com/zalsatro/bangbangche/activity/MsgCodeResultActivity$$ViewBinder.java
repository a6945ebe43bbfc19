/*
 * Binds five views of MsgCodeResultActivity by resource id and returns an unbinder that clears the
 * same five fields. bind creates the unbinder first, then, for each field, looks up the required
 * view in source and casts it to the field's type. unbind may run once: it nulls the fields and
 * drops its reference to the target.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class MsgCodeResultActivity$$ViewBinder<T extends MsgCodeResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created through the overridable createUnbinder, so a subclass can supply an unbinder that
    // clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is only used in the error that findRequiredView raises when the
    // layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_code_msg, "field 'tvCodeMsg'");
    target.tvCodeMsg = finder.castView(view, R.id.tv_code_msg, "field 'tvCodeMsg'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MsgCodeResultActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields assigned in bind; a field added there must also be cleared here.
     */
    protected void unbind(T target) {
      target.tvCodeMsg = null;
      target.tvPhone = null;
      target.etCode = null;
      target.tvTime = null;
      target.tvOk = null;
    }
  }
}
