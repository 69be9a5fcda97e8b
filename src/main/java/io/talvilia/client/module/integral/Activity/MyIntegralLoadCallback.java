/*
 * Retrofit callback for one page of integral records: it ends the list's refresh and load-more
 * indicators and the loading view, then on success merges the page into the activity's list and
 * advances its page counter.
 */
package io.talvilia.client.module.integral.Activity;

import io.talvilia.client.bean.Integral;
import io.talvilia.client.util.ErrorDispatcher;

import java.util.List;

class MyIntegralLoadCallback implements retrofit2.Callback<List<Integral>> {
  final MyIntegralActivity activity;

  MyIntegralLoadCallback(MyIntegralActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(retrofit2.Call<List<Integral>> call, retrofit2.Response<List<Integral>> response) {
    activity.rx_my_integral.refreshComplete();
    activity.rx_my_integral.loadMoreComplete();
    activity.dismissLoading();
    if (response.isSuccessful()) {
      List<Integral> list = response.body();
      // Page 1 means a fresh refresh, so old rows go first; for example, page 1 returning 20 items
      // replaces the list and moves page to 2.
      if (activity.page == 1) {
        activity.integrals.clear();
      }
      // A null or empty body leaves page unchanged, so the next load-more asks for the same page
      // again.
      if (list != null && list.size() > 0) {
        activity.page++;
        activity.integrals.addAll(list);
      }
      activity.clearCache();
    } else {
      ErrorDispatcher.dispatchResponseError(activity, response);
    }
  }

  @Override
  public void onFailure(retrofit2.Call<List<Integral>> call, Throwable throwable) {
    activity.rx_my_integral.refreshComplete();
    activity.rx_my_integral.loadMoreComplete();
    activity.dismissLoading();
    ErrorDispatcher.dispatchThrowable(activity, throwable);
  }
}
