/*
 * Binds ten views of AddNetOrderLogActivity (edit texts, text views and clickable rows) to its
 * fields and clears them again. bind finds each required view by id in source, casts it to the
 * field's declared type and assigns it to the target. It then returns an InnerUnbinder that holds
 * the target, and its unbind sets the same ten fields to null once.
 */
package com.zalsatro.bangbangche.activity.netsales;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class AddNetOrderLogActivity$$ViewBinder<T extends com.zalsatro.bangbangche.activity.netsales.AddNetOrderLogActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first through the overridable createUnbinder, and every field is filled
    // before it is returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and its failure names the quoted
    // field; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
    target.tvSub = finder.castView(view, R.id.tv_sub, "field 'tvSub'");
    view = finder.findRequiredView(source, R.id.et_sys_note, "field 'etSysNote'");
    target.etSysNote = finder.castView(view, R.id.et_sys_note, "field 'etSysNote'");
    view = finder.findRequiredView(source, R.id.tv_choose_order_status, "field 'tvChooseOrderStatus'");
    target.tvChooseOrderStatus = finder.castView(view, R.id.tv_choose_order_status, "field 'tvChooseOrderStatus'");
    view = finder.findRequiredView(source, R.id.rel_choose_order_status, "field 'relChooseOrderStatus'");
    target.relChooseOrderStatus = finder.castView(view, R.id.rel_choose_order_status, "field 'relChooseOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_choose_remind_time, "field 'tvChooseRemindTime'");
    target.tvChooseRemindTime = finder.castView(view, R.id.tv_choose_remind_time, "field 'tvChooseRemindTime'");
    view = finder.findRequiredView(source, R.id.rel_choose_remind_time, "field 'relChooseRemindTime'");
    target.relChooseRemindTime = finder.castView(view, R.id.rel_choose_remind_time, "field 'relChooseRemindTime'");
    view = finder.findRequiredView(source, R.id.tv_choose_log_visible, "field 'tvChooseLogVisible'");
    target.tvChooseLogVisible = finder.castView(view, R.id.tv_choose_log_visible, "field 'tvChooseLogVisible'");
    view = finder.findRequiredView(source, R.id.rel_choose_log_visible, "field 'relChooseLogVisible'");
    target.relChooseLogVisible = finder.castView(view, R.id.rel_choose_log_visible, "field 'relChooseLogVisible'");
    view = finder.findRequiredView(source, R.id.tv_choose_log_list, "field 'tvChooseLogList'");
    target.tvChooseLogList = finder.castView(view, R.id.tv_choose_log_list, "field 'tvChooseLogList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.zalsatro.bangbangche.activity.netsales.AddNetOrderLogActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field assigned in bind is nulled here, so a view added to bind needs a matching line.
     */
    protected void unbind(T target) {
      target.etContent = null;
      target.tvSub = null;
      target.etSysNote = null;
      target.tvChooseOrderStatus = null;
      target.relChooseOrderStatus = null;
      target.tvChooseRemindTime = null;
      target.relChooseRemindTime = null;
      target.tvChooseLogVisible = null;
      target.relChooseLogVisible = null;
      target.tvChooseLogList = null;
    }
  }
}
