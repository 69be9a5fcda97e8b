/*
 * Retrofit callback for the histogram request. On success it appends the returned records to
 * histogramRecords, redraws the histogram and refreshes the list adapter. It then shows the time
 * of the last record, formatted HH:mm, in todayText. Error responses and failures go to
 * ErrorDispatcher with the fragment's activity.
 */
package io.talvilia.client.module.lock.fragment;

import android.util.Log;

import retrofit2.Response;

import io.talvilia.client.util.ErrorDispatcher;
import io.talvilia.client.util.DateFormatUtils;
import io.talvilia.client.model.OpenDoorRecordModel;

import java.util.List;

class OpenDoorRecordHistogramCallback implements retrofit2.Callback<List<OpenDoorRecordModel>> {
    final OpenDoorRecordFragment fragment;

    OpenDoorRecordHistogramCallback(OpenDoorRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<List<OpenDoorRecordModel>> call, Response<List<OpenDoorRecordModel>> response) {

        if (response.isSuccessful()) {
            List<OpenDoorRecordModel> list = response.body();

            fragment.histogramRecords.addAll(list);

            fragment.refreshHistogram();
            fragment.adapter.notifyDataSetChanged();
            if (fragment.histogramRecords != null && fragment.histogramRecords.size() > 0) {
                // Takes the list's last element, so the result follows the server's order. For
                // records at 08:10 then 18:45, it shows 18:45.
                fragment.todayText.setText(DateFormatUtils.formatDate(fragment.histogramRecords.get(fragment.histogramRecords.size() - 1).created_at,"HH:mm"));

            }
        } else {
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(), response);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<OpenDoorRecordModel>> call, Throwable t) {
        Log.e(fragment.tag, "" + t);
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), t);
    }
}
