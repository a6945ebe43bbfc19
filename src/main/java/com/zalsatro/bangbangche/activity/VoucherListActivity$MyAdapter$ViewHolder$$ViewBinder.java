/*
 * Binds a voucher row's image (img_pic) and bottom layout (lin_bottom) to a
 * VoucherListActivity.MyAdapter.ViewHolder. The returned Unbinder nulls both fields, and it can do
 * so only once.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class VoucherListActivity$MyAdapter$ViewHolder$$ViewBinder<T extends VoucherListActivity.MyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.img_pic, "field 'imgPic'");
    target.imgPic = (ImageView) finder.castView(view, R.id.img_pic, "field 'imgPic'");
    // The field name mLinbg differs from the id lin_bottom; the description string names the field
    // so the lookup can report which field failed.
    view = (View) finder.findRequiredView(source, R.id.lin_bottom, "field 'mLinbg'");
    target.mLinbg = (LinearLayout) finder.castView(view, R.id.lin_bottom, "field 'mLinbg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VoucherListActivity.MyAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // As with the other unbinders, target is null after the first call, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Both row views are released so the holder no longer references them.
      target.imgPic = null;
      target.mLinbg = null;
    }
  }
}
