// Stand-in for the NetEase IM SDK: tells the registered observers of incoming messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MsgServiceObserve {
    private final List<Observer<List<IMMessage>>> observers = new ArrayList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    void notify(List<IMMessage> messages) {
        for (Observer<List<IMMessage>> observer : new ArrayList<>(observers)) {
            observer.onEvent(messages);
        }
    }
}
