/*
 * Looks up each view of the order-log form by resource ID in the given source and assigns it to
 * the matching field of AddOrderLogActivity. It then returns an unbinder that later sets those
 * same fields back to null. Every lookup is required, so a layout missing any of the seven IDs
 * makes bind throw. The unbinder can be used once per bind.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class AddOrderLogActivity$$ViewBinder<T extends AddOrderLogActivity> implements ViewBinder<T> {
  /**
   * For each field, findRequiredView throws an exception naming the field if the ID is absent.
   * castView then converts the View to the field's declared type, such as EditText or
   * RelativeLayout, so a mismatched view class fails here.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View etContentView = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(etContentView, R.id.et_content, "field 'etContent'");
    View tvSubView = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
    target.tvSub = finder.castView(tvSubView, R.id.tv_sub, "field 'tvSub'");
    View etSysNoteView = finder.findRequiredView(source, R.id.et_sys_note, "field 'etSysNote'");
    target.etSysNote = finder.castView(etSysNoteView, R.id.et_sys_note, "field 'etSysNote'");
    View tvChooseOrderStatusView = finder.findRequiredView(source, R.id.tv_choose_order_status, "field 'tvChooseOrderStatus'");
    target.tvChooseOrderStatus = finder.castView(tvChooseOrderStatusView, R.id.tv_choose_order_status, "field 'tvChooseOrderStatus'");
    View relChooseOrderStatusView = finder.findRequiredView(source, R.id.rel_choose_order_status, "field 'relChooseOrderStatus'");
    target.relChooseOrderStatus = finder.castView(relChooseOrderStatusView, R.id.rel_choose_order_status, "field 'relChooseOrderStatus'");
    View tvChooseRemindTimeView = finder.findRequiredView(source, R.id.tv_choose_remind_time, "field 'tvChooseRemindTime'");
    target.tvChooseRemindTime = finder.castView(tvChooseRemindTimeView, R.id.tv_choose_remind_time, "field 'tvChooseRemindTime'");
    View relChooseRemindTimeView = finder.findRequiredView(source, R.id.rel_choose_remind_time, "field 'relChooseRemindTime'");
    target.relChooseRemindTime = finder.castView(relChooseRemindTimeView, R.id.rel_choose_remind_time, "field 'relChooseRemindTime'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder that also clears fields it
   * adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound activity only until the first unbind.
   */
  protected static class InnerUnbinder<T extends AddOrderLogActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is set to null after the fields are reset, which makes any second call throw
     * IllegalStateException. The method is final, so subclasses customise only unbind(T).
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets exactly the seven fields that bind assigned, dropping the activity's references to
     * its views.
     */
    protected void unbind(T target) {
      target.etContent = null;
      target.tvSub = null;
      target.etSysNote = null;
      target.tvChooseOrderStatus = null;
      target.relChooseOrderStatus = null;
      target.tvChooseRemindTime = null;
      target.relChooseRemindTime = null;
    }
  }
}
