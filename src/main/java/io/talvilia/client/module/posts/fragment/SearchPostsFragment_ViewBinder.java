package io.talvilia.client.module.posts.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder for SearchPostsFragment. Field assignment is delegated to
 * SearchPostsFragmentBinding.
 */
public final class SearchPostsFragment_ViewBinder implements ViewBinder<SearchPostsFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchPostsFragment target, Object source) {
    return new SearchPostsFragmentBinding<>(target, finder, source);
  }
}
