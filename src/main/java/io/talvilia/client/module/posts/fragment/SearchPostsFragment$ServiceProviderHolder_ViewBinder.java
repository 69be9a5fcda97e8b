/*
 * ButterKnife ViewBinder for SearchPostsFragment.ServiceProviderHolder: bind returns a
 * SearchHolderBinding built from the holder, finder and source as its Unbinder.
 */
package io.talvilia.client.module.posts.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchPostsFragment$ServiceProviderHolder_ViewBinder implements ViewBinder<SearchPostsFragment.ServiceProviderHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchPostsFragment.ServiceProviderHolder target, Object source) {
    return new SearchHolderBinding<>(target, finder, source);
  }
}
