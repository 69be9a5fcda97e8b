/*
 * Builds the form for a repair task from a subject, up to three photos picked through
 * ImageSelector and the current location name, and submits it from the title bar. Picked paths
 * pass through pickedPaths, which holds the count, then addedPaths, which marks those that already
 * have a preview, then attachments, whose SelectedImage entries carry remoteUrl and uploaded. On
 * submit, a task without photos goes straight to submitTask. With photos, submitWithoutImages
 * first asks for an upload token, and uploadImage can then push every attachment through
 * TaskPhotoUploader. submitTask sends fixed type and state values plus the location id and the
 * attachments' remote URLs.
 */
package io.talvilia.client.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.bean.MobclickManager;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.CommonUtils;
import io.talvilia.client.util.ImageSelector;
import io.talvilia.client.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建维修任务
 */

public class TaskCreateFragment extends CustomerBaseFragment{

    @BindView(R.id.mToolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.tv_spaces)
    TextView tvSpaces;
    @BindView(R.id.et_subject)
    EditText etSubject;
    @BindView(R.id.ib_pick_photo)
    ImageButton ibPickPhoto;
    @BindView(R.id.ll_image_container)
    LinearLayout llImageContainer;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    /**
     * Counts how many more photos the picker may return; onCreateView resets it to maxPhotos, each
     * pick recomputes it, and it reaches 0 once three photos are held.
     */
    int remainingPhotos = 0;
    private ImageSelector imagePicker;
    /**
     * Holds the picker's last result list; it is passed back as the preselection on the next pick
     * and is cleared once a result has been processed.
     */
    private ArrayList<String> selectedPaths;
    //    最多只能选择三张照片
    private int maxPhotos = 3;
    ArrayList<String> pickedPaths = new ArrayList<>();
    ArrayList<String> addedPaths = new ArrayList<>();
    //    将添加的照片置于链表上，用来保证照片和照片自身的url和状态
    ArrayList<SelectedImage> attachments = new ArrayList<>();

    UserModelInIf currentUser;

    private SpacesModel space;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_task_create, container, false);
        ButterKnife.bind(this, rootView);
        // This must be set before the first pickPhoto call, which passes it to setMaxCount.
        remainingPhotos = maxPhotos;
        initView();
        currentUser = UserSession.getUserModel();
        loadTypes();
        if (space != null && !TextUtils.isEmpty(space.name)) {
            tvSpaces.setText(space.name);
        }
        SpacesModel.LocationModel location = CustomerApplication.getCurrentLocation();
        if (location != null && !TextUtils.isEmpty(location.name)) {
            tvLocationName.setText(location.name);
        }
        return rootView;
    }

    public void initView() {
        setTitleWithRightText(mToolbar, "添加报修", "提交");
    }

    private void loadTypes() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        List<ImageOptions> options = ImageOptions.options;

        for (int i = 0; i < options.size(); i++) {
            ImageOptions option = options.get(i);

        }
    }

    @Override
    public void onTitleBarClick(View view) {
        super.onTitleBarClick(view);

        // The soft keyboard is hidden from whichever view has focus before the subject is checked
        // and any request goes out.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (!TextUtils.isEmpty(etSubject.getText().toString().trim())) {
            // With photos, the loading indicator is shown and the upload token is requested first;
            // without photos, the task is posted at once. The analytics event is sent in both
            // cases, before any response arrives.
            if (attachments.size() > 0) {
                showLoading();
                submitWithoutImages();
            } else {
                submitTask();
            }
            MobclickManager.repairReport(getActivity());
        } else {
            ToastUtils.showInfo(getActivity(), "请填写保修内容");
        }

    }

    //    提交报修
    public void submitTask() {
        Map<String, Object> task = new HashMap<String, Object>();
        task.put("subject", etSubject.getText().toString().trim());
        task.put("priority", "normal");
        task.put("task_type", "repair");
        task.put("subtype", "other");
        task.put("source", "space_member");
        task.put("state", "in_progress");
        // location_id is sent only when a current location is set.
        SpacesModel.LocationModel location = CustomerApplication.getCurrentLocation();
        if (location != null) {
            task.put("location_id", location.id);
        }
        List<String> attachmentIds = new ArrayList<>();


        // Takes remoteUrl from each SelectedImage in the order the photos were added; remoteUrl
        // stays null until other code sets it.
        for (SelectedImage image : attachments) {
            attachmentIds.add(image.remoteUrl);
        }


        String unionAttachmentIds = CommonUtils.joinWithSeparator(attachmentIds, ',');
        task.put("attachments", unionAttachmentIds);
        getApiService().createTask(task).enqueue(new TaskCreateCallback(this));
    }


    //    选择图片
    @OnClick(R.id.ib_pick_photo)
    public void pickPhoto(View view) {
        imagePicker = ImageSelector.create(getActivity());
        imagePicker.showCamera(true);
        // The picker is capped at the slots still free, so with two photos held it allows one
        // more.
        imagePicker.setMaxCount(remainingPhotos);
        imagePicker.setMultiMode();
        imagePicker.setSelected(selectedPaths);
        imagePicker.start(getActivity(), this, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; other request codes, a cancelled pick and a missing intent are
        // all ignored.
        if (requestCode == 2 && resultCode == -1 && data != null) {
            selectedPaths = data.getStringArrayListExtra("select_result");
            // Once three paths are held the method returns at once, so the rest of this result,
            // the counter update, the previews and the clear below are all skipped. Paths already
            // held are not added a second time.
            for (String path : selectedPaths) {
                // 已满三张时放弃本次选择结果
                if (pickedPaths.size() >= maxPhotos) {
                    return;
                }
                if (!pickedPaths.contains(path)) {
                    pickedPaths.add(path);
                }
            }
            // For example, one photo held plus two new paths gives three, so remainingPhotos
            // becomes 0 and the pick button is hidden; one new path instead gives two and leaves
            // remainingPhotos at 1.
            if (pickedPaths.size() >= maxPhotos) {
                remainingPhotos = 0;
                if (pickedPaths.size() > maxPhotos) {
                    ToastUtils.showInfo(getActivity(), "最多提交三张图片");
                }
                ibPickPhoto.setVisibility(View.GONE);
            } else {
                remainingPhotos = maxPhotos - pickedPaths.size();
            }

            // addedPaths stops a second preview and attachment being built for a path that a later
            // result repeats.
            for (int i = 0; i < pickedPaths.size(); i++) {
                String path = pickedPaths.get(i);
                if (!addedPaths.contains(path)) {
                    addedPaths.add(path);
                    attachments.add(new SelectedImage(path));
                    addImageView(path);
                }
            }
            // This empties the same list that pickPhoto passes as the preselection, so the next
            // pick starts with nothing selected.
            selectedPaths.clear();
        }
    }

    //    图片预览
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void addImageView(String path) {
        Drawable drawable = Drawable.createFromPath(path);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View photoItem = inflater.inflate(R.layout.item_selected_image, llImageContainer, false);
        ImageView background = (ImageView) photoItem.findViewById(R.id.image_view);
        ImageView delete = (ImageView) photoItem.findViewById(R.id.common_delete);
        background.setBackground(drawable);
        // The remove listener is given the fragment, this item view and its path.
        delete.setOnClickListener(new AttachmentRemoveClickListener(this, photoItem, path));
        // Index 0 puts the newest preview first in the container.
        llImageContainer.addView(photoItem, 0);
    }

    /**
     * Returns true when every attachment has uploaded set, and also when the list is empty.
     */
    final boolean allUploaded() {
        for (SelectedImage image : attachments) {
            if (!image.uploaded) {
                return false;
            }
        }

        return true;
    }

    final void uploadImage(String token) {
        // Each SelectedImage is emitted in order to one TaskPhotoUploader that holds this fragment
        // and the token.
        rx.Observable.from(attachments).subscribe(new TaskPhotoUploader(this, token));
    }

    class SelectedImage {
        public String localPath;
        public String remoteUrl;
        public boolean uploaded;

        public SelectedImage(String localPath) {
            this.localPath = localPath;
        }
    }

    //    很多个图片文件，先获取到一个token，再一个一个的上传就OK
    private void submitWithoutImages() {
        // This only requests an upload token; the response goes to TaskCreateTokenCallback, which
        // is given this fragment.
        getApiService().getUploadToken().enqueue(new TaskCreateTokenCallback(this));
    }
}
