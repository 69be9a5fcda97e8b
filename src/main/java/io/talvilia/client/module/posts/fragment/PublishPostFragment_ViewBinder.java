/*
 * ButterKnife ViewBinder for PublishPostFragment: bind wraps the target, finder and source in a
 * PublishPostFragmentBinding and returns it as the Unbinder.
 */
package io.talvilia.client.module.posts.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishPostFragment_ViewBinder implements ViewBinder<PublishPostFragment> {
  @Override
  public Unbinder bind(Finder finder, PublishPostFragment target, Object source) {
    return new PublishPostFragmentBinding<>(target, finder, source);
  }
}
