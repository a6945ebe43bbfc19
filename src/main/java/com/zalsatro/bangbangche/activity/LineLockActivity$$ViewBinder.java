/*
 * Looks up the pattern lock view and the title text of a LineLockActivity by id, casts them and
 * assigns the fields; the returned InnerUnbinder clears both fields.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andrognito.patternlockview.PatternLockView;
import com.zalsatro.bangbangche.R;

public class LineLockActivity$$ViewBinder<T extends LineLockActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pattern_lock_view, "field 'patternLockView'");
    target.patternLockView = finder.castView(view, R.id.pattern_lock_view, "field 'patternLockView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LineLockActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding runs at most once: after clearing, target becomes null and any later call throws
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.patternLockView = null;
      target.tvTitle = null;
    }
  }
}
