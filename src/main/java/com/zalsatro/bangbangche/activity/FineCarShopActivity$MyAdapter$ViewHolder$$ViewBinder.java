/*
 * Fills a row holder's image and name fields from the views inside one list item. It returns an
 * unbinder that nulls both fields and can be used only once. The holder passes its item view as
 * source, so ids are looked up within that row only.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.View.ShapeImageView;

public class FineCarShopActivity$MyAdapter$ViewHolder$$ViewBinder<T extends FineCarShopActivity.MyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_car, "field 'imgCar'");
    // imgCar is cast to ShapeImageView, so the item layout's img_car view must be of that type.
    target.imgCar = finder.castView(view, R.id.img_car, "field 'imgCar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FineCarShopActivity.MyAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imgCar = null;
      target.tvName = null;
    }
  }
}
