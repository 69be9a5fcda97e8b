/*
 * Lists the public locations of one of the signed-in user's spaces and lets the user switch
 * spaces. When no user model exists, onCreate sends the user to login and finishes. Otherwise
 * clearCache selects the first space, filters its locations, starts a detail request and installs
 * the title and the recycler adapter. Tapping the title or the overlay toggles a list of spaces,
 * and picking one repeats the filter, the request and the adapter rebuild. The fields spaces,
 * selectedSpace and locations are the shared state, and the inner adapter reads locations each
 * time it counts or binds.
 */
package io.talvilia.client.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.module.main.adapter.SpacesAdapter;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.DensityUtil;
import io.talvilia.client.util.ImageUrlUtils;
import io.talvilia.client.util.LogUtil;
import io.talvilia.client.util.TextViewUtils;
import io.talvilia.client.main.MainUtil;

import java.util.List;

public class ChooseSpacesActivity extends BaseCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.rl_choose_space) RelativeLayout rl_choose_space;
    @BindView(R.id.lv_choose_space)ListView lv_choose_space;
    @BindView(R.id.tv_space_name)TextView tv_space_name;
    @BindView(R.id.no_space_view)View noSpaceView;
    @BindView(R.id.no_space_text_view)TextView nospaceTextView;
    @BindView(R.id.logout_button)Button logoutButton;

    /**
     * Created on the first opening of the space list and reused afterwards; it wraps the same list
     * object as spaces.
     */
    private SpacesAdapter spacesAdapter;
    SpacesModel selectedSpace;
    private List<SpacesModel> spaces;
    /**
     * Public locations of selectedSpace. This is the same list object as that space's locations
     * field, trimmed in place.
     */
    private List<SpacesModel.LocationModel> locations;
    private String loginType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_spaces);
        ButterKnife.bind(this);
        loginType = getIntent().getStringExtra("login_type");
        Bundle bundle = getIntent().getBundleExtra("bundle");

        MainUtil.setStatusBarColor(this, R.color.black);
        UserModelInIf user = UserSession.getUserModel();
        if (user == null) {
            // The incoming bundle extra is forwarded to the login screen, and finish takes this
            // screen off the back stack.
            ActivityLauncher.startUserLogin(this, new Intent(), bundle);
            finish();
        } else {
            spaces = user.spaces;
            clearCache();
        }
    }

    private void clearCache() {
        removeInvalidSpaces();

        // Both states install the title and the recycler adapter; with no selected space,
        // locations is null, so it reports zero items.
        if (spaces == null || spaces.size() < 1) {
            LogUtil.logDebug(tag, "user belongs to no space");
            noSpaceView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            nospaceTextView.setText(CustomerApplication.getStringById(R.string.no_account));
        } else {
            selectedSpace = spaces.get(0);
            locations = selectedSpace.locations;
            locations = filterPublicLocations(locations);

            fetchSpaceDetail(selectedSpace.id);
        }
        // Runs in both branches, so the title and its click target match the current selection.
        updateSpaceTitle();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A new adapter is installed on every call, and that is how a changed locations list
        // reaches the screen after a space is picked; no notify call is made.
        recyclerview.setAdapter(new ChooseSpacesAdapter());
    }

    /**
     * Shows or hides the space list overlay. The ListView adapter is created on the first show,
     * and later shows call notifyDataSetChanged to refresh it from the shared spaces list.
     */
    private void toggleLocationList() {
        if (rl_choose_space.getVisibility() == View.VISIBLE) {
            rl_choose_space.setVisibility(View.GONE);
        } else {
            rl_choose_space.setVisibility(View.VISIBLE);
            rl_choose_space.setOnClickListener(this);
            if (spacesAdapter == null) {
                spacesAdapter = new SpacesAdapter(spaces, this);
                lv_choose_space.setAdapter(spacesAdapter);
                lv_choose_space.setOnItemClickListener(this);
            } else {
                spacesAdapter.notifyDataSetChanged();
            }



        }
    }

    @OnClick(R.id.logout_button) void onLogoutButtonClick() {
        logout2(false);
    }

    /**
     * Holds no list of its own and reads the activity's locations field on each call, so it
     * reflects the latest assignment.
     */
    class ChooseSpacesAdapter extends RecyclerView.Adapter<ChooseSpacesActivity.ChooseSpacesViewHolder> {

        @Override
        public ChooseSpacesActivity.ChooseSpacesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.choose_spaces_item, parent, false);
            return new ChooseSpacesActivity.ChooseSpacesViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ChooseSpacesActivity.ChooseSpacesViewHolder holder, int position) {
            // location must be set before bind, which reads it for the text and the image.
            holder.location = locations.get(position);
            holder.bind();
        }

        @Override public int getItemCount() {
            return locations == null ? 0 : locations.size();
        }
    }

    /**
     * A non-static inner holder, so it can reach the activity for Glide and the screen width.
     */
    class ChooseSpacesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.spaces_name) TextView spacesName;
        @BindView(R.id.spaces_address) TextView spacesAddress;
        @BindView(R.id.choose_spaces_bg) ImageView ivSpacesBg;
        @BindView(R.id.rl_location) RelativeLayout rl_location;

        public SpacesModel.LocationModel location;
        final ChooseSpacesActivity activity = ChooseSpacesActivity.this;

        ChooseSpacesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind() {
            TextViewUtils.setText(spacesName, location.name);
            TextViewUtils.setText(spacesAddress, location.physical_address);
            String[] imagesArray = location.images;
            String picUrl = null;
            // Only the first image is shown. A null or empty array leaves picUrl null, and no
            // image is loaded.
            if (imagesArray != null && imagesArray.length > 0) {
                picUrl = imagesArray[0];
            }

            rl_location.setOnClickListener(new ChooseSpacesItemClickListener(this));

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivSpacesBg.getLayoutParams();
            double width = DensityUtil.getScreenWidth((Context) ChooseSpacesActivity.this);
            params.width = (int) width;
            // Keeps a 375:185 width-to-height ratio at full screen width. For example, a 1080 px
            // screen gives 1080 / 375 * 185 = 532.8, which is truncated to 532 px.
            params.height = (int) (width / 375.0 * 185.0);
            ivSpacesBg.setLayoutParams(params);

            if (!TextUtils.isEmpty(picUrl)) {
                // The thumbnail URL asks for the LARGE size in both dimensions. centerCrop scales
                // the image to fill the resized view and crops the overflow.
                picUrl = ImageUrlUtils.buildThumbnailUrl(picUrl, ImageOptions.ImageSize.LARGE.getSize(), ImageOptions.ImageSize.LARGE.getSize());
                Glide.with(ChooseSpacesActivity.this).load(picUrl).centerCrop().into(ivSpacesBg);
            }
        }

    }

    /**
     * Shows the loading indicator, then queues the space request asynchronously. SpacesCallback is
     * given this activity and receives the result.
     */
    private void fetchSpaceDetail(String spaceId) {
        showLoading();
        getApiService().getSpace(spaceId).enqueue(new SpacesCallback(this));
    }

    /**
     * Follows the same pattern, but calls getLocation with the given id and passes the result to
     * ChooseSpacesCallback.
     */
    final void fetchSpaceMembers(String spaceId) {
        showLoading();
        getApiService().getLocation(spaceId).enqueue(new ChooseSpacesCallback(this));
    }

    @Override
    public void onClick(View v) {
        // The overlay and the title share one handler, so a tap on either opens or closes the
        // space list.
        switch (v.getId()) {
            case R.id.rl_choose_space:
            case R.id.tv_space_name:
                toggleLocationList();
                break;
            default:break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SpacesModel selectedSpace = (SpacesModel) parent.getItemAtPosition(position);
        if (selectedSpace != null) {
            this.selectedSpace = selectedSpace;
            locations = selectedSpace.locations;
            locations = filterPublicLocations(locations);
            fetchSpaceDetail(selectedSpace.id);
            // Closes the list, which is open while its rows can be tapped, then rebuilds the
            // recycler adapter for the new locations.
            toggleLocationList();
            setupRecyclerView();
        }
    }

    /**
     * Later steps override earlier ones. The click listener is installed in every case, and when a
     * space is selected, its name and the down-arrow drawable replace whatever the branches above
     * set.
     */
    private void updateSpaceTitle() {
        if (spaces == null || spaces.size() < 1 || selectedSpace == null) {
            TextViewUtils.setText(tv_space_name, "");
            tv_space_name.setOnClickListener(null);
            tv_space_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        tv_space_name.setOnClickListener(this);
        if (spaces != null && spaces.size() > 1) {
            tv_space_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_back, 0);
        } else {
            tv_space_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (selectedSpace != null) {
            TextViewUtils.setText(tv_space_name, selectedSpace.name);
            tv_space_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btg_btn_arrow_down, 0);
        }
    }

    /**
     * Removes non-public entries from the given list in place and returns that same list; null or
     * empty input comes back unchanged. Decrementing i after a removal rechecks the element that
     * shifted into that slot. For [public, private, private, public], index 1 is removed and i
     * steps back. The next private entry, now at index 1, is removed too, leaving [public,
     * public].
     */
    private List<SpacesModel.LocationModel> filterPublicLocations(List<SpacesModel.LocationModel> locations) {
        if (locations != null && locations.size() > 0) {
            for (int i = 0; i < locations.size(); i++) {
                SpacesModel.LocationModel location = locations.get(i);
                if (!location.is_public) {
                    locations.remove(i);
                    i--;
                }
            }
        }
        return locations;
    }

    private void removeInvalidSpaces() {
        if (!TextUtils.isEmpty("")) {
            if (spaces != null && spaces.size() > 0) {
                for (int i = 0; i < spaces.size(); i++) {
                    SpacesModel space = spaces.get(i);
                    if (space != null) {
                        if (!"".equals(space.id)) {
                            spaces.remove(i);
                            i--;
                        }
                    }
                }
            }
        }
    }

}
