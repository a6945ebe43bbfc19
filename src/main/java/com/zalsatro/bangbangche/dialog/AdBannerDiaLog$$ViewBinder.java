/*
 * Binds the dialog's close image and banner pager for Butter Knife. bind looks up both views by id
 * in the source, casts them, and stores them in the dialog's fields. It returns an unbinder that
 * later sets those fields back to null.
 */
package com.zalsatro.bangbangche.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class AdBannerDiaLog$$ViewBinder<T extends com.zalsatro.bangbangche.dialog.AdBannerDiaLog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, but a missing required view makes the lookup fail,
    // so it is never returned.
    com.zalsatro.bangbangche.dialog.AdBannerDiaLog$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    view = finder.findRequiredView(source, R.id.ultra_viewpager, "field 'ultraViewPager'");
    target.ultraViewPager = finder.castView(view, R.id.ultra_viewpager, "field 'ultraViewPager'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.zalsatro.bangbangche.dialog.AdBannerDiaLog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once, because target is cleared after the first call and a second
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imgClose = null;
      target.ultraViewPager = null;
    }
  }
}
