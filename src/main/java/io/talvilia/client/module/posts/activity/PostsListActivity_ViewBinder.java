/*
 * ViewBinder for PostsListActivity targets. bind does no lookups itself and returns a new
 * PostsListActivityUnbinder, which does the binding.
 */
package io.talvilia.client.module.posts.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostsListActivity_ViewBinder implements ViewBinder<PostsListActivity> {
  @Override public Unbinder bind(Finder finder, PostsListActivity target,
      Object source) {
    return new PostsListActivityUnbinder<>(target, finder, source);
  }
}
