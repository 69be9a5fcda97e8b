/*
 * Retrofit callback for the selected day's records request. Both paths first dismiss the loading
 * indicator that loadRecords showed. On success the response replaces records, the header label
 * and no-data view are set by whether anything came back, and the adapter is told to redraw. Error
 * responses and failures go to ErrorDispatcher and leave the previous records unchanged.
 */
package io.talvilia.client.module.lock.fragment;

import android.util.Log;
import android.view.View;

import retrofit2.Response;

import io.talvilia.client.util.ErrorDispatcher;
import io.talvilia.client.model.OpenDoorRecordModel;

import java.util.List;

class OpenDoorRecordLoadCallback implements retrofit2.Callback<List<OpenDoorRecordModel>> {
    final OpenDoorRecordFragment fragment;

    OpenDoorRecordLoadCallback(OpenDoorRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<List<OpenDoorRecordModel>> call, Response<List<OpenDoorRecordModel>> response) {
        fragment.dismissLoading();
        if (response.isSuccessful()) {
            List<OpenDoorRecordModel> list = response.body();
            // Clearing then adding keeps the same list object and replaces the previous day's
            // events instead of appending to them.
            fragment.records.clear();
            fragment.records.addAll(list);
            if (fragment.records == null || fragment.records.size() <= 0) {
                fragment.headerText.setVisibility(View.INVISIBLE);
            } else {
                fragment.headerText.setVisibility(View.GONE);
            }
            fragment.adapter.notifyDataSetChanged();
            // Any single record hides the no-data view; an empty body shows it.
            if (fragment.records != null && fragment.records.size() >= 1) {
                fragment.setNoDataVisible(fragment.rlNoData, false);
            } else {
                fragment.setNoDataVisible(fragment.rlNoData, true);
            }
        } else {
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(), response);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<OpenDoorRecordModel>> call, Throwable t) {
        fragment.dismissLoading();
        Log.e(fragment.tag, "" + t);
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), t);
    }
}
