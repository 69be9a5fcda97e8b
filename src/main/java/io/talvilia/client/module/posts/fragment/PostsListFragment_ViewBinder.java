/*
 * Butter Knife binder for PostsListFragment: bind hands the target, finder and source to a new
 * PostsListFragmentUnbinder.
 */
package io.talvilia.client.module.posts.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostsListFragment_ViewBinder implements ViewBinder<PostsListFragment> {
  @Override public Unbinder bind(Finder finder, PostsListFragment target, Object source) {
    return new PostsListFragmentUnbinder<>(target, finder, source);
  }
}
