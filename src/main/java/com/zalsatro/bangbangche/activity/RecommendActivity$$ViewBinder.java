/*
 * Links the QR image, code text and recommend button fields of RecommendActivity to their views by
 * id. It returns an unbinder that nulls the same three fields once.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class RecommendActivity$$ViewBinder<T extends RecommendActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout missing any of these ids fails the bind with an error
    // naming the field.
    view = finder.findRequiredView(source, R.id.img_qr, "field 'imgQr'");
    target.imgQr = finder.castView(view, R.id.img_qr, "field 'imgQr'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecommendActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot. A second call throws, since target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list every field that bind sets, or a view outlives unbinding.
     */
    protected void unbind(T target) {
      target.imgQr = null;
      target.tvCode = null;
      target.tvRecommend = null;
    }
  }
}
