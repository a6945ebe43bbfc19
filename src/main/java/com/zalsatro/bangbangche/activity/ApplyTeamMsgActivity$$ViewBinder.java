/*
 * Binds the four text views of the team invitation screen (content, team info, join and decline)
 * into ApplyTeamMsgActivity by id through ButterKnife. Each lookup is required and names the field
 * in its failure message when the id is missing. The returned unbinder keeps the target until
 * unbind clears all four fields and then its own reference, so a second call throws.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalsatro.bangbangche.R;

public class ApplyTeamMsgActivity$$ViewBinder<T extends ApplyTeamMsgActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_team_info, "field 'tvTeamInfo'");
    target.tvTeamInfo = finder.castView(view, R.id.tv_team_info, "field 'tvTeamInfo'");
    view = finder.findRequiredView(source, R.id.tv_join, "field 'tvJoin'");
    target.tvJoin = finder.castView(view, R.id.tv_join, "field 'tvJoin'");
    view = finder.findRequiredView(source, R.id.tv_no_join, "field 'tvNoJoin'");
    target.tvNoJoin = finder.castView(view, R.id.tv_no_join, "field 'tvNoJoin'");
    return unbinder;
  }

  /**
   * Override point for a custom unbinder; bind calls it before the first lookup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ApplyTeamMsgActivity> implements Unbinder {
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

    /**
     * Only these four fields are reset. The activity's other state, such as isRead and the loaded
     * leader entity, is untouched.
     */
    protected void unbind(T target) {
      target.tvContent = null;
      target.tvTeamInfo = null;
      target.tvJoin = null;
      target.tvNoJoin = null;
    }
  }
}
