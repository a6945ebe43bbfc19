/*
 * Fills the three view fields of an AllSaleListAdapter.ViewHolder from its row view and returns an
 * Unbinder that later sets them back to null. bind looks up each id through the Finder, casts the
 * view into the matching field, then returns the InnerUnbinder made by createUnbinder, which
 * allows one unbind per bind.
 */
package com.zalsatro.bangbangche.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class AllSaleListAdapter$ViewHolder$$ViewBinder<T extends com.zalsatro.bangbangche.adapter.AllSaleListAdapter.ViewHolder>
  implements ViewBinder<T> {
  /**
   * Every lookup is required: if the source lacks one of the three ids, findRequiredView throws,
   * and the quoted field name is what appears in that error.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
    target.tvIndex = finder.castView(view, R.id.tv_index, "field 'tvIndex'");
    view = finder.findRequiredView(source, R.id.img_pic, "field 'imgPic'");
    target.imgPic = finder.castView(view, R.id.img_pic, "field 'imgPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.zalsatro.bangbangche.adapter.AllSaleListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first call, so a second unbind throws instead of clearing
      // the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind; it is protected so a subclass can clear more fields.
     */
    protected void unbind(T target) {
      target.tvIndex = null;
      target.imgPic = null;
      target.tvName = null;
    }
  }
}
