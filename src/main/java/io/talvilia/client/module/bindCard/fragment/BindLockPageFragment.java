/*
 * Draws one lock card for the bind pager. It inflates the card layout, picks one of three
 * backgrounds from the page index, shows the lock name, and wraps the card in a full-size,
 * centered container. Lock and position are written in onSaveInstanceState and read back in
 * onCreate, which runs before onCreateView uses them.
 */
package io.talvilia.client.module.bindCard.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.talvilia.client.R;
import io.talvilia.client.listener.LocksListener;
import io.talvilia.client.model.LocksModel;

/**
 * One lock page. Lock, listener and position come through the constructor; the lock and position
 * are kept in the saved state, for the page that the system makes again with no arguments.
 */
public class BindLockPageFragment extends Fragment {
   private LocksModel lock;
   private LocksListener listener;
   private int position;

   public static BindLockPageFragment newInstance(LocksModel lock, LocksListener listener, int position) {
      return new BindLockPageFragment(lock, listener, position);
   }

   /**
    * The framework calls this empty constructor when it recreates the fragment; in that case the
    * fields come only from the saved bundle.
    */
   public BindLockPageFragment() {
   }

   public BindLockPageFragment(LocksModel lock, LocksListener listener, int position) {
      this.lock = lock;
      this.listener = listener;
      this.position = position;
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // On first creation the bundle is null and the constructor's values stay; on recreation the
      // saved values replace them.
      if (savedInstanceState != null) {
         this.lock = (LocksModel)savedInstanceState.getSerializable("lock");
         this.position = savedInstanceState.getInt("position");
      }
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_bind_card, container, false);
      RelativeLayout rlItemClickLock = (RelativeLayout)view.findViewById(R.id.rl_item_click_lock);
      TextView tvLockName = (TextView)view.findViewById(R.id.tv_lock_name);
      // Backgrounds repeat every three pages in reverse order: position 0 gets bg3, 1 gets bg2, 2
      // gets bg1, and position 4 (4 % 3 = 1) gets bg2 again.
      switch(this.position % 3) {
         case 0:
            rlItemClickLock.setBackgroundResource(R.mipmap.ic_bind_card_bg3);
            break;
         case 1:
            rlItemClickLock.setBackgroundResource(R.mipmap.ic_bind_card_bg2);
            break;
         case 2:
            rlItemClickLock.setBackgroundResource(R.mipmap.ic_bind_card_bg1);
      }

      tvLockName.setText(this.lock.name);
      // The inflated card is not attached to the container. It goes into a new LinearLayout whose
      // -1, -1 params mean match parent in both directions, and center gravity keeps the card in
      // the middle of the page.
      LinearLayout layout = new LinearLayout(this.getActivity());
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
      layout.setLayoutParams(layoutParams);
      layout.setGravity(Gravity.CENTER);
      layout.addView(view);
      return layout;
   }

   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putSerializable("lock", this.lock);
      outState.putInt("position", this.position);
   }
}
