// Stand-in for the NetEase IM SDK: a listener for pushed events.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
