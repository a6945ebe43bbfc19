/*
 * Finds the lv_contact view in the source and casts it into AllCarModelsActivity.listView,
 * returning an unbinder that later sets that field back to null.
 */
package com.zalsatro.bangbangche.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class AllCarModelsActivity$$ViewBinder<T extends AllCarModelsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AllCarModelsActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the field description when the id is absent, so listView never
    // silently stays null after bind.
    view = finder.findRequiredView(source, R.id.lv_contact, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_contact, "field 'listView'");
    return unbinder;
  }

  protected AllCarModelsActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AllCarModelsActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllCarModelsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: the target reference is dropped after clearing, so a repeat
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
    }
  }
}
