/*
 * Looks up the five views of the sign-up screen and stores them in the activity's annotated
 * fields, then returns an unbinder that clears those fields. bind and the unbinder work as a pair:
 * bind fills imgPic, tvDate, tvContent, tvSub and tvActiveTitle from the source, and the unbinder
 * keeps the activity until unbind runs. A second unbind call throws.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class BaoMingActivity$$ViewBinder<T extends BaoMingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the id is not found in source, and the quoted field name
    // appears in that error. A layout without one of these ids cannot be bound at all.
    view = finder.findRequiredView(source, R.id.img_pic, "field 'imgPic'");
    target.imgPic = finder.castView(view, R.id.img_pic, "field 'imgPic'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
    target.tvSub = finder.castView(view, R.id.tv_sub, "field 'tvSub'");
    view = finder.findRequiredView(source, R.id.tv_active_title, "field 'tvActiveTitle'");
    target.tvActiveTitle = finder.castView(view, R.id.tv_active_title, "field 'tvActiveTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BaoMingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails instead of clearing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imgPic = null;
      target.tvDate = null;
      target.tvContent = null;
      target.tvSub = null;
      target.tvActiveTitle = null;
    }
  }
}
