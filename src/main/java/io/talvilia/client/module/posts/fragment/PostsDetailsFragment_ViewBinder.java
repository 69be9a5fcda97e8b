/*
 * Butter Knife binder for PostsDetailsFragment: bind hands the target, finder and source to a new
 * PostsDetailsFragmentUnbinder.
 */
package io.talvilia.client.module.posts.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostsDetailsFragment_ViewBinder implements ViewBinder<PostsDetailsFragment> {
  @Override public Unbinder bind(Finder finder, PostsDetailsFragment target, Object source) {
    return new PostsDetailsFragmentUnbinder<>(target, finder, source);
  }
}
