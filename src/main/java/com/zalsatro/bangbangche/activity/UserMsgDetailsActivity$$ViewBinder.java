/*
 * Binds a UserMsgDetailsActivity's three text views to the views with ids tv_date, tv_content and
 * tv_do, and returns an Unbinder that later clears those fields. bind looks up each view in
 * source, casts it and stores it on the target. The InnerUnbinder keeps the target until unbind is
 * called once.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class UserMsgDetailsActivity$$ViewBinder<T extends UserMsgDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so the object returned refers to the same target
    // whose fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_do, "field 'tvDo'");
    target.tvDo = (TextView) finder.castView(view, R.id.tv_do, "field 'tvDo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserMsgDetailsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so a second unbind call throws and the fields can be
      // cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Setting the fields to null drops the activity's references to the bound views.
     */
    protected void unbind(T target) {
      target.tvDate = null;
      target.tvContent = null;
      target.tvDo = null;
    }
  }
}
