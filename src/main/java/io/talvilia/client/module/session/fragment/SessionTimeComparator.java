/*
 * Compares session entries by time, for the sort in RecentContactsCallback.
 */
package io.talvilia.client.module.session.fragment;

import io.talvilia.client.model.UserYunxinSessionModel;

import java.util.Comparator;

class SessionTimeComparator implements Comparator {
  final RecentContactsCallback owner;

  SessionTimeComparator(RecentContactsCallback callback) {
    owner = callback;
  }

  @Override
  public int compare(Object first, Object second) {
    return compareByTime((UserYunxinSessionModel) first, (UserYunxinSessionModel) second);
  }

  // Newest sessions first
  public int compareByTime(UserYunxinSessionModel o1, UserYunxinSessionModel o2) {
    byte ret = 0;
    // Example: o1.time 200 and o2.time 100 give -1, so o1 sorts first. Equal times give 0, and
    // Collections.sort is stable, so their order is kept.
    if(o1.time < o2.time) {
      ret = 1;
    } else if(o1.time == o2.time) {
      ret = 0;
    } else {
      ret = -1;
    }

    return ret;
  }
}
