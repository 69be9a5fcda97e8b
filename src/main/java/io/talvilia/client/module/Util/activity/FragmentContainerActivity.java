package io.talvilia.client.module.Util.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import io.talvilia.client.R;
import io.talvilia.client.main.MainUtil;

/**
 * Hosts a single fragment whose class name arrives in the intent.
 */
public class FragmentContainerActivity extends AppCompatActivity {

  private final String TAG = getClass().getSimpleName();
  /**
   * Static, so it is shared by every instance and survives between starts; loadFragment reads the
   * arguments from the intent instead, so a screen started without any gets none.
   */
  private static Bundle pendingArguments;

  @Override

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    setContentView(R.layout.activity_fragment_container);
    MainUtil.setStatusBarColor(this, R.color.calendar_bg_color);
    loadFragment(intent);
  }

  /**
   * The class must have a public no-argument constructor and be a Fragment subclass. Any failure
   * is logged and the container stays empty.
   */
  private void loadFragment(Intent intent) {
    // Get fragment name from the intent
    String fragmentClassName = intent.getStringExtra("FRAGMENT_CLASS_NAME");

    // Check fragment class name is not empty
    if (TextUtils.isEmpty(fragmentClassName)) {
      Log.e(TAG, "Fragment class name is empty");
    } else {
      try {
        // Get class loader
        ClassLoader loader = getClass().getClassLoader();
        // Load fragment class
        Class<?> fragmentClass = loader.loadClass(fragmentClassName);
        // Instantiate the fragment
        Fragment fragment = (Fragment) fragmentClass.newInstance();
        // Attach the arguments that came with this intent
        Bundle arguments = intent.getBundleExtra("FRAGMENT_ARGUMENTS");
        if (arguments != null) {
          fragment.setArguments(arguments);
        }
        addFragment(fragment);
      } catch (Exception e) {
        Log.e(TAG, "Unable to instantiate fragment: " + e.getMessage());
      }
    }
  }

  public void addFragment(Fragment fragment) {
    // Add fragment to the view
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    fragmentTransaction.add(R.id.fl_fragment_container, fragment);
    // Goes on the back stack, so Back pops the fragment before the activity closes.
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }


  @Override
  public void onBackPressed() {
    getFragmentManager().popBackStackImmediate();
    // The activity finishes only once no back-stack entries remain.
    if (getFragmentManager().getBackStackEntryCount() == 0) {
      super.onBackPressed();
      finish();
    }
  }

  /**
   * Only the class name travels in the intent; the class is loaded again on the receiving side.
   */
  public static Intent createIntent(Activity activity, Class<? extends Fragment> fragmentClass) {
    // Create intent
    Intent intent = new Intent(activity, FragmentContainerActivity.class);
    // Assign class name to the intent
    intent.putExtra("FRAGMENT_CLASS_NAME", fragmentClass.getName());

    return intent;
  }

  public static void start(Activity activity, Class<? extends Fragment> fragmentClass) {
    startWithArguments(activity, fragmentClass, null);
  }

  public static void startWithArguments(Activity activity, Class<? extends Fragment> fragmentClass, Bundle args) {
    Intent intent = createIntent(activity, fragmentClass);
    if (args != null) {
      // Both the static field and the intent extra are set; loadFragment reads only the intent
      // extra.
      pendingArguments = args;
      intent.putExtra("FRAGMENT_ARGUMENTS", args);
    }
    activity.startActivity(intent);
  }
}
