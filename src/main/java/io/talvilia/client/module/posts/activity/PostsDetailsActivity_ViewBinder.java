/*
 * ViewBinder for PostsDetailsActivity targets. bind does no lookups itself and returns a new
 * PostsDetailsActivityBinder as the Unbinder.
 */
package io.talvilia.client.module.posts.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostsDetailsActivity_ViewBinder implements ViewBinder<PostsDetailsActivity> {
  @Override public Unbinder bind(Finder finder, PostsDetailsActivity target,
      Object source) {
    return new PostsDetailsActivityBinder<>(target, finder, source);
  }
}
