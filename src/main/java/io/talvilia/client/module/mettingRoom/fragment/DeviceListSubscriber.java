/*
 * Stores each device list it receives in the static OrderDetailFragment.allDevices, which every
 * OrderDetailFragment shares; completion and errors are ignored, so a failed load leaves the
 * previous value in place.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.model.DeviceModel;

import java.util.List;

import rx.Subscriber;

class DeviceListSubscriber extends Subscriber<List<DeviceModel>> {
  final OrderDetailFragment fragment;

  DeviceListSubscriber(OrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(List<DeviceModel> deviceModels) {
    OrderDetailFragment.allDevices = deviceModels;
  }
}
