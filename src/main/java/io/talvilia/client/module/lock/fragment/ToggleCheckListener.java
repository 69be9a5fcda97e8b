/*
 * On each click, writes the inverse of the toggle button's current checked state to the fragment's
 * preferences under "isChecked". commit is synchronous, so the value is stored before onClick
 * returns.
 */
package io.talvilia.client.module.lock.fragment;

import android.content.SharedPreferences;
import android.view.View;

class ToggleCheckListener implements View.OnClickListener {
    final EntranceGuardFragment fragment;

    ToggleCheckListener(EntranceGuardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor sharedPreferencesEdit = fragment.sharedPreferences.edit();
        sharedPreferencesEdit.putBoolean("isChecked", !fragment.toggle_button.isChecked());
        sharedPreferencesEdit.commit();
    }
}
