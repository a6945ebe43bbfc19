/*
 * Fills AllBrandAdapter.ViewHolder's three view fields from the item layout: bind finds each view
 * by id in the source, casts it and assigns it, then hands back an unbinder that later nulls the
 * same fields. The unbinder keeps the holder until unbind, which may run only once.
 */
package com.zalsatro.bangbangche.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class AllBrandAdapter$ViewHolder$$ViewBinder<T extends com.zalsatro.bangbangche.adapter.AllBrandAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing tv_index, img_pic or tv_name stops binding with an error that names the quoted
    // field.
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
    target.tvIndex = finder.castView(view, R.id.tv_index, "field 'tvIndex'");
    view = finder.findRequiredView(source, R.id.img_pic, "field 'imgPic'");
    target.imgPic = finder.castView(view, R.id.img_pic, "field 'imgPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.zalsatro.bangbangche.adapter.AllBrandAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing the target marks this unbinder as used; a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvIndex = null;
      target.imgPic = null;
      target.tvName = null;
    }
  }
}
