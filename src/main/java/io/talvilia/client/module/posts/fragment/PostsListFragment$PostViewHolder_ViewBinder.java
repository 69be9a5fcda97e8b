/*
 * Butter Knife binder for the list's PostViewHolder: bind wraps the holder, finder and source in a
 * new PostViewHolderUnbinder and returns it.
 */
package io.talvilia.client.module.posts.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostsListFragment$PostViewHolder_ViewBinder implements ViewBinder<PostsListFragment.PostViewHolder> {
  @Override public Unbinder bind(Finder finder, PostsListFragment.PostViewHolder target, Object source) {
    return new PostViewHolderUnbinder<>(target, finder, source);
  }
}
