/*
 * Feeds a grid of images with an optional camera tile in front, and tracks which Image objects are
 * selected. With showCamera set, position 0 is the camera and position i shows images[i - 1].
 * getCount, getItemViewType and getImage all apply that shift. Selection lives in selectedImages
 * and is drawn by ImageViewHolder as a checkmark and a mask; setImages resets it. setImageSize
 * sets the square cell size used both for layout and for Picasso's resize.
 */
package io.talvilia.client.module.Util.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import io.talvilia.client.R;
import io.talvilia.client.bean.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表适配器
 */
public class ImageGridAdapter extends BaseAdapter {
  private boolean showCamera = true;
  private boolean showCheckbox = true;

  private Context context;
  private LayoutInflater inflater;
  private int imageSize;
  private AbsListView.LayoutParams itemLayoutParams;
  private List<Image> images = new ArrayList<Image>();
  // 已选图片
  private List<Image> selectedImages = new ArrayList<Image>();

  public ImageGridAdapter(Context context, boolean showCamera) {
    this.context = context;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.showCamera = showCamera;
    // Until setImageSize is called, cells fill their parent and imageSize stays 0, so bind starts
    // no picture load.
    itemLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  // 设置是否显示多选框
  public void setShowCheckbox(boolean showCheckbox) {
    this.showCheckbox = showCheckbox;
  }

  // 设置是否显示相机
  public void setShowCamera(boolean showCamera) {
    if (this.showCamera == showCamera) {
      return;
    }

    this.showCamera = showCamera;
    // The count and all positions shift by one when the camera tile is toggled, so the grid has to
    // redraw.
    notifyDataSetChanged();
  }

  // 是否显示相机
  public boolean isShowCamera() {
    return showCamera;
  }

  // 选择某个图片，改变选择状态
  public void toggleSelection(Image image) {
    // Membership is tested with List.contains, so it depends on how Image defines equals.
    if (selectedImages.contains(image)) {
      selectedImages.remove(image);
    } else {
      selectedImages.add(image);
    }
    notifyDataSetChanged();
  }

  // 通过图片路径设置默认选择
  public void selectPaths(ArrayList<String> paths) {
    for (String path : paths) {
      Image image = findImage(path);
      if (image != null) {
        selectedImages.add(image);
      }
    }

    if (selectedImages.size() > 0) {
      notifyDataSetChanged();
    }
  }

  // 通过路径查找Image对象
  private Image findImage(String path) {
    if (images != null && images.size() > 0) {
      for (Image image : images) {
        // Paths match ignoring case, and the first match wins.
        if (image.path.equalsIgnoreCase(path)) {
          return image;
        }
      }
    }
    return null;
  }

  /**
   * 设置数据集
   */
  public void setImages(List<Image> images) {
    // A new data set always drops the old selection, so selectPaths only takes effect when called
    // after setImages.
    selectedImages.clear();

    if (images != null && images.size() > 0) {
      this.images = images;
    } else {
      this.images.clear();
    }
    notifyDataSetChanged();
  }

  public void setImageSize(int imageSize) {
    if (this.imageSize != imageSize) {
      this.imageSize = imageSize;
      itemLayoutParams = new AbsListView.LayoutParams(this.imageSize, this.imageSize);
      notifyDataSetChanged();
    }
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    return (showCamera && position == 0) ? 0 : 1;
  }

  @Override
  public int getCount() {
    // Example: 5 images with the camera shown gives 6 cells, and position 3 maps to images[2].
    return showCamera ? images.size() + 1 : images.size();
  }

  @Override
  public Object getItem(int i) {
    return getImage(i);
  }

  public Image getImage(int i) {
    if (showCamera) {
      return i == 0 ? null : images.get(i - 1);
    } else {
      return images.get(i);
    }
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    final int type = getItemViewType(i);
    if (type == 0) {
      view = inflater.inflate(R.layout.list_item_camera, viewGroup, false);
      // The camera cell is inflated anew each time and carries a null tag. If it is later recycled
      // into an image slot, the holder lookup below finds null and a fresh image layout is
      // inflated.
      view.setTag(null);
    } else if (type == 1) {
      ImageViewHolder holder = null;
      if (view == null) {
        view = inflater.inflate(R.layout.list_item_image, viewGroup, false);
        holder = new ImageViewHolder(view);
      } else {
        holder = (ImageViewHolder) view.getTag();
        if (holder == null) {
          view = inflater.inflate(R.layout.list_item_image, viewGroup, false);
          holder = new ImageViewHolder(view);
        }
      }
      if (holder != null) {
        holder.bind(getImage(i));
      }
    }

    // Fix ImageView height
    AbsListView.LayoutParams lp = (AbsListView.LayoutParams) view.getLayoutParams();
    // Recycled or freshly inflated cells get the shared square params whenever their height
    // differs from imageSize.
    if (lp.height != imageSize) {
      view.setLayoutParams(itemLayoutParams);
    }

    return view;
  }

  /**
   * Built once per image cell and stored as the view's tag, which getView reads back to reuse the
   * cell.
   */
  class ImageViewHolder {
    ImageView image;
    ImageView checkmark;
    View mask;

    ImageViewHolder(View view) {
      image = (ImageView) view.findViewById(R.id.image);
      checkmark = (ImageView) view.findViewById(R.id.checkmark);
      mask = view.findViewById(R.id.mask);
      view.setTag(this);
    }

    void bind(final Image image) {
      if (image == null) return;
      if (showCheckbox) {
        checkmark.setVisibility(View.VISIBLE);
        if (selectedImages.contains(image)) {
          checkmark.setImageResource(R.drawable.btn_selected);
          mask.setVisibility(View.VISIBLE);
        } else {
          checkmark.setImageResource(R.drawable.btn_unselected);
          mask.setVisibility(View.GONE);
        }
      } else {
        checkmark.setVisibility(View.GONE);
      }

      File imageFile = new File(image.path);
      if (imageSize > 0) {
        Picasso.with(context).load(imageFile)
                .placeholder(R.drawable.default_error)
                .resize(imageSize, imageSize)
                .centerCrop()
                .into(this.image);
      }
    }
  }
}
