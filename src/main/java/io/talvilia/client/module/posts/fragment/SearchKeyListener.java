/*
 * Starts a search when Enter is released in the search field: non-blank text shows the loading
 * dialog and runs the search, while blank text shows a prompt toast. The method always returns
 * false, so the field still handles the key.
 */
package io.talvilia.client.module.posts.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.util.ToastUtils;

class SearchKeyListener implements View.OnKeyListener {
    final SearchPostsFragment fragment;

    SearchKeyListener(SearchPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_UP) {
            // Blankness is judged on the trimmed text, but search receives the text untrimmed; for
            // example, " shoes " is searched with its spaces.
            if (!TextUtils.isEmpty(fragment.info.getText().toString().trim())) {
                fragment.showLoading();
                fragment.search(fragment.info.getText().toString());
            } else {
                ToastUtils.showInfo(fragment.getActivity(), CustomerApplication
                        .getStringById(R.string.input_search_content));
            }
            Log.e("这里写发送信息的方法   ",
                    "=================" + fragment.info.getText().toString());
        }
        return false;
    }
}
