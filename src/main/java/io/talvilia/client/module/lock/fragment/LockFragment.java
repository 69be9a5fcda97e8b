/*
 * One pager page for a single lock: it inflates the click-lock item, shows the lock's name, hooks
 * the button to a listener built from this fragment, and centers the item inside a full-size
 * LinearLayout. The lock and listener arrive only through the constructor that newInstance calls,
 * not through fragment arguments.
 */
package io.talvilia.client.module.lock.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.talvilia.client.R;
import io.talvilia.client.model.LocksModel;
import io.talvilia.client.listener.LocksListener;

public class LockFragment extends Fragment {

    /**
     * These fields are not saved in a Bundle, so a fragment the system recreates through the empty
     * constructor has both null.
     */
    LocksModel lock;
    LocksListener listener;

    public static LockFragment newInstance(LocksModel lock, LocksListener listener) {
        LockFragment f = new LockFragment(lock, listener);
        return f;
    }

    /**
     * Android recreates fragments through this public no-argument constructor.
     */
    public LockFragment() {
    }

    public LockFragment(LocksModel lock, LocksListener listener){
        this.lock = lock;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**界面成员初始化，并实现相应的点击方法
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_click_lock, container, false);
        TextView lockNameTextView = (TextView) v.findViewById(R.id.tv_lock_name);
        ImageView btnImageView = (ImageView) v.findViewById(R.id.iv_btn_bg);
        v.findViewById(R.id.tv_open_remind).setVisibility(View.VISIBLE);
        // A fragment rebuilt by the system has no lock, so the page is left blank.
        if (lock != null) {
            lockNameTextView.setText(lock.name);
            btnImageView.setOnClickListener(new LockButtonClickListener(this));
        }
        //包装一个父布局
        LinearLayout tempParent = new LinearLayout(getActivity());
        // The wrapper fills the page and centers the item, whose own size comes from its layout.
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        tempParent.setLayoutParams(param);
        tempParent.setGravity(Gravity.CENTER);
        // v has no parent yet because it was inflated with attachToRoot false, so it can be added
        // here.
        tempParent.addView(v);
        return tempParent;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
