/*
 * Orders LocksModel objects by name with String.compareTo, which is case-sensitive and compares
 * UTF-16 code units. The raw Comparator casts both arguments, so any other element type throws
 * ClassCastException.
 */
package io.talvilia.client.module.lock.fragment;

import io.talvilia.client.model.LocksModel;

import java.util.Comparator;

class LocksNameComparator implements Comparator {
    final EntranceGuardFragment fragment;

    LocksNameComparator(EntranceGuardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareModels((LocksModel)lhs, (LocksModel) rhs);
    }

    public int compareModels(LocksModel lhs, LocksModel rhs) {
        return lhs.name.compareTo(rhs.name);
    }
}
