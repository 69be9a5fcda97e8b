/*
 * Screen for writing and publishing a post: text with emoticons, up to nine picked images shown in
 * a grid, and a normal or demand category. Publishing starts by requesting an upload token whose
 * response goes to PublishUploadCallback; uploadImages and submitPost are the package-visible
 * upload and submit steps. imagePaths backs the grid and is shared with the item-click listener
 * and the picker result; it ends with the add_images marker while fewer than nine images are
 * chosen, and remainingSlots tracks how many more may be picked. Size changes of the root frame
 * drive the bottom bar shown with the keyboard.
 */
package io.talvilia.client.module.posts.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.session.emoji.IEmoticonSelectedListener;
import io.talvilia.client.api.ApiClient;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.fragment.ImageListFragment;
import io.talvilia.client.model.PostModel;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.util.DensityUtil;
import io.talvilia.client.util.ImageSelector;
import io.talvilia.client.util.ToastUtils;
import io.talvilia.client.view.CustomFrameLayout;
import io.talvilia.client.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Gets emoticon picks through IEmoticonSelectedListener and image deletions from the image viewer
 * through OnImageDeleteListener.
 */
public class PublishPostFragment extends CustomerBaseFragment implements IEmoticonSelectedListener, ImageListFragment.OnImageDeleteListener {

  @BindView(R.id.custom_rootLayout) CustomFrameLayout frame;
  @BindView(R.id.emotion1) ImageView emotion1;
  @BindView(R.id.content) EditText content;
  @BindView(R.id.img_list) NoScrollGridView imgList;
  @BindView(R.id.ordinary) RadioButton ordinary;
  @BindView(R.id.demand) RadioButton demand;
  @BindView(R.id.bottom_layout) RelativeLayout rl;
  @BindView(R.id.emotion) ImageView emotion;
  @BindView(R.id.emoticon_picker) LinearLayout emoticon_picker;
  @BindView(R.id.emoticon_picker_view) EmoticonPickerView emoticonPickerView;

  /**
   * Created in onCreateView, so it is null until the view exists.
   */
  protected Handler handler;

  /**
   * Marker entry kept last in imagePaths to draw the add-photo tile; PublishPostItemClickListener
   * compares against the same literal, so both must change together.
   */
  private final String addImageTag = "add_images";
  private PostImageAdapter imageAdapter;

  ImageSelector imagePicker;
  ArrayList<String> selectedPaths;
  ArrayList<String> imagePaths;
  ArrayList<String> tempImages;
  /**
   * Images still allowed; starts at maxImages and is passed to the picker as its maximum count.
   */
  int remainingSlots = 0;
  private final int maxImages = 9;
  private String category = "normal";

  /**
   * Visible window height recorded on the first size change and used as the keyboard-hidden
   * reference.
   */
  int fullHeight;
  /**
   * Number of size changes seen so far; zero means the next one records fullHeight.
   */
  int layoutCount = 0;
  Runnable runnable = new PublishShowEmoticonTask(this);
  /**
   * Reused buffer for getWindowVisibleDisplayFrame, so each size change does not allocate a new
   * Rect.
   */
  Rect visibleFrame = new Rect();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.publish_post_fragment, null);
    // Binding has to come before the adapter and listener setup below, which use the bound views.
    ButterKnife.bind(this, view);

    handler = new Handler();

    imagePaths = new ArrayList<>();
    tempImages = new ArrayList<>();
    // The list starts with only the marker, so the grid shows a single add-photo tile.
    imagePaths.add(addImageTag);
    remainingSlots = maxImages;

    // The adapter holds this same list object, so later edits to imagePaths appear after
    // notifyDataSetChanged.
    imageAdapter = new PostImageAdapter(getContext(), imagePaths);

    imgList.setAdapter(imageAdapter);
    imgList.setOnItemClickListener(new PublishPostItemClickListener(this));
    initListeners();
    return view;
  }

  public void initListeners() {
    frame.setOnSizeChangedListener(new PublishPostLayoutListener(this));
    content.setOnClickListener(new HidePickerClickListener(this));
    emotion1.setOnClickListener(new PublishKeyboardClickListener(this));
    emotion.setOnClickListener(new PublishEmoticonClickListener(this));
    content.addTextChangedListener(new PublishTextWatcher(this));
  }

  @OnClick({R.id.cancel, R.id.apply_button})
  public void onActionClick(View view) {
    switch (view.getId()) {
      case R.id.cancel:
        getActivity().finish();
        break;
      case R.id.apply_button:
        // An empty content field shows a prompt instead; images without text are not published.
        if (!TextUtils.isEmpty(content.getText().toString())) {
          // PublishPostCallback dismisses this loading indicator on both success and failure.
          showLoading();
          startPublish();
        } else {
          ToastUtils.showInfo(getActivity(), CustomerApplication.getStringById(R.string.please_input_content));
        }
        break;
    }
  }

  /**
   * Set by the layout listener once the visible height drops below fullHeight; the bar is hidden
   * on a return to full height only after this is true.
   */
  boolean keyboardShown = false;

  private void startPublish() {
    getApiService().getUploadToken().enqueue(new PublishUploadCallback(this));
  }

  /**
   * Builds a new upload manager for the zone given by ApiClient.uploadZone() and starts one put
   * per path in result, each with the same images string, a key made from
   * DateUtils.generateTimestampId() and the loop index, and its own PublishImageUploadCompletion
   * sharing the result list. An empty result starts no upload.
   */
  void uploadImages(String images, List<String> result) {
    Configuration c = new Configuration.Builder().zone(ApiClient.uploadZone()).build();
    UploadManager uploadManager = new UploadManager(c);
    for (int i = 0; i < result.size(); i++) {
      uploadManager.put(result.get(i), DateUtils.generateTimestampId() + i, images, new PublishImageUploadCompletion(this, result), null);
    }
  }

  /**
   * Builds the create-post form from the radio choice, the joined result list and the text field,
   * then enqueues it with PublishPostCallback. If neither radio is checked, category keeps its
   * previous value, which is initially normal.
   */
  void submitPost(List<String> result) {
    Map<String, String> map = new HashMap<>();
    map.put("create_address", "");
    if (ordinary.isChecked()) {
      category = "normal";
    } else
      if (demand.isChecked()) {
      category = "demand";
    }
    // An empty list leaves out the images key. Each entry is followed by a comma, so [a, b] gives
    // "a,b,".
    if (result.size() > 0) {
      StringBuilder imagesString = new StringBuilder();
      for (String img : result) {
        imagesString.append(img);
        imagesString.append(",");
      }
      map.put("images", imagesString.toString());
    }
    map.put("category", category);
    map.put("content", content.getText().toString());
    Call<PostModel> post = getApiService().createPost(map);
    post.enqueue(new PublishPostCallback(this));
  }

  @Override
  public void onEmojiSelected(String key) {
    Editable mEditable = content.getText();
    if (key.equals("/DEL")) {
      content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    } else {
      int start = content.getSelectionStart();
      int end = content.getSelectionEnd();
      // getSelectionStart returns -1 when there is no cursor. Start and end are clamped to 0 so the
      // emoji goes in at the beginning.
      if (start < 0) {
        start = 0;
      }
      if (end < 0) {
        end = 0;
      }
      mEditable.replace(start, end, key);
    }
  }

  @Override
  public void onStickerSelected(String categoryName, String stickerName) {

  }

  /**
   * Grid adapter over imagePaths itself, where each entry is a local path or the add marker; every
   * tile loads at 120dp square.
   */
  class PostImageAdapter extends BaseAdapter {
    private List<String> images;
    private Context context;

    public PostImageAdapter(Context context, List<String> images) {
      this.images = images;
      this.context = context;
    }

    @Override
    public int getCount() {
      return images.size();
    }

    @Override
    public Object getItem(int position) {
      return images.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      String image = images.get(position);
      ImageViewHolder imageViewHolder;
      // A row view is inflated only when there is no view to recycle, and its holder is stored as
      // the tag so recycled rows skip findViewById.
      if (convertView == null) {
        convertView = LayoutInflater.from(context).inflate(R.layout.community_img_view_item_delete, null);
        imageViewHolder = new ImageViewHolder();
        imageViewHolder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
        convertView.setTag(imageViewHolder);
      } else {
        imageViewHolder = (ImageViewHolder) convertView.getTag();
      }
      // One entry is only the marker, because the marker is kept while fewer than nine images are
      // chosen, so the add icon is drawn. With up to nine entries, only a trailing marker draws
      // the icon and paths show a placeholder on load error; larger lists load every entry as a
      // path.
      if (images.size() == 1) {
        Glide.with(context).load(R.drawable.icon_add_photo).centerCrop()
                .override(DensityUtil.dip2px(context, 120.0F), DensityUtil.dip2px(context, 120.0F))
                .into(imageViewHolder.icon);
      } else if (images.size() <= maxImages) {
        // For example, three images plus the marker give size 4, and position 3 holds the marker,
        // so it shows the add icon.
        if (position == images.size() - 1 && image.equals(addImageTag)) {
          Glide.with(context).load(R.drawable.icon_add_photo)
                  .centerCrop()
                  .override(DensityUtil.dip2px(context, 120.0F), DensityUtil.dip2px(context, 120.0F))
                  .into(imageViewHolder.icon);
        } else {
          Glide.with(context).load(image)
                  .error(R.drawable.placeholder)
                  .centerCrop()
                  .override(DensityUtil.dip2px(context, 120.0F), DensityUtil.dip2px(context, 120.0F))
                  .into(imageViewHolder.icon);
        }
      } else {
        Glide.with(context).load(image).centerCrop()
                .override(DensityUtil.dip2px(context, 120.0F), DensityUtil.dip2px(context, 120.0F))
                .into(imageViewHolder.icon);
      }
      return convertView;
    }

    class ImageViewHolder {
      ImageView icon;
    }
  }

  @Override
  public void onImageDeleted(int position) {
    remainingSlots += 1;
    imagePaths.remove(position);
    if (!imagePaths.contains(addImageTag))
      imagePaths.add(addImageTag);
    imageAdapter.notifyDataSetChanged();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 2 is the one PublishPostItemClickListener passes to the image picker; the
    // picked paths arrive under select_result.
    if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
      selectedPaths = data.getStringArrayListExtra("select_result");
      // New picks go to the front, so a marker already present stays last.
      imagePaths.addAll(0, selectedPaths);
      // Nine images plus the marker, size 10, drops the marker so no add tile is shown.
      if (imagePaths.size() == maxImages + 1) {
        imagePaths.remove(addImageTag);
      } else if (!imagePaths.contains(addImageTag))
        imagePaths.add(addImageTag);
      // If more than nine entries remain after that, no slots are left and the nine-image limit
      // message is shown.
      if (imagePaths.size() > maxImages) {
        remainingSlots = 0;
        if (imagePaths.size() > maxImages) {
          ToastUtils.showInfo(getActivity(), CustomerApplication.getStringById(R.string.max_nine_images));
        }
      } else {
        // Otherwise slots are nine minus the image count: with a trailing marker the count is size
        // minus one, so 4 entries leave 9 - 3 = 6 slots, and nine images without a marker leave 0.
        int imageCount = 0;
        if (imagePaths.size() == 1) {
          imageCount = 0;
        } else if (imagePaths.size() <= maxImages + 1) {
          if (imagePaths.get(imagePaths.size() - 1).equals(addImageTag)) {
            imageCount = imagePaths.size() - 1;
          } else
            imageCount = maxImages;
        }
        remainingSlots = maxImages - imageCount;
      }
      for (int i = 0; i < imagePaths.size(); i++) {
        String path = imagePaths.get(i);
      }
      imageAdapter.notifyDataSetChanged();
      // Cleared so the next picker launch, which receives selectedPaths through setSelected,
      // starts with nothing preselected.
      selectedPaths.clear();
    }
  }
}
