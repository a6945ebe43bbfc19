/*
 * Butter Knife binding for SignInActivity: bind looks up six required views in the source by id,
 * casts each one and stores it in the matching field of the target. It then returns an unbinder
 * that clears those same six fields. Each lookup carries a field description that the finder uses
 * when it reports a missing view. The unbinder keeps the target only until its first unbind, so a
 * binding can be released exactly once.
 */
package com.zalsatro.bangbangche.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class SignInActivity$$ViewBinder<T extends SignInActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_total_date, "field 'tvTotalDate'");
    target.tvTotalDate = finder.castView(view, R.id.tv_total_date, "field 'tvTotalDate'");
    view = finder.findRequiredView(source, R.id.tv_now_date, "field 'tvNowDate'");
    target.tvNowDate = finder.castView(view, R.id.tv_now_date, "field 'tvNowDate'");
    view = finder.findRequiredView(source, R.id.img_top_banner, "field 'imgBanner'");
    target.imgBanner = finder.castView(view, R.id.img_top_banner, "field 'imgBanner'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn'");
    target.tvSignIn = finder.castView(view, R.id.tv_sign_in, "field 'tvSignIn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SignInActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds the target already dropped and throws, so each unbinder releases its
      // target once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept separate from unbind() and protected so a subclass binder can null extra fields; it has
     * to clear every field that bind assigned.
     */
    protected void unbind(T target) {
      target.listView = null;
      target.tvTotalDate = null;
      target.tvNowDate = null;
      target.imgBanner = null;
      target.tvContent = null;
      target.tvSignIn = null;
    }
  }
}
