/*
 * Loads device images from the MediaStore through a CursorLoader and passes them to the fragment.
 * Loader 0 queries every image and loader 1 only those whose path contains a given folder path,
 * both newest first. Each finished cursor becomes a list of Image objects for the image adapter.
 * On the first non-empty load the same pass also groups images by parent directory into the
 * fragment's folder list and marks folders as loaded, so later folder-filtered loads leave that
 * list alone.
 */
package io.talvilia.client.module.Util.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import io.talvilia.client.bean.Folder;
import io.talvilia.client.bean.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ImageLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    private final String[] columns;

    final MultiImageSelectorFragment fragment;

    ImageLoaderCallbacks(MultiImageSelectorFragment imageSelectorFragment) {
        fragment = imageSelectorFragment;
        // Projection order matters: index 0 is the file path, 1 the display name and 2 the date
        // added, which is also the sort key.
        columns = new String[]{"_data", "_display_name", "date_added", "_id"};
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadFinished(Loader loader, Object data) {
        loadImages(loader, (Cursor) data);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 0) {
            //查询所有图片
            return new CursorLoader(fragment.getActivity(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, columns[2] + " DESC");
        } else if (id == 1) {
            //根据文件夹查询图片
            return new CursorLoader(fragment.getActivity(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns, columns[0] + " like ?",
                    new String[]{"%" + args.getString("path") + "%"}, columns[2] + " DESC");
        }

        // Any other loader id yields no loader.
        return null;
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * 加载图片
     *
     * @param loader loader
     * @param cursor data
     */
    public void loadImages(Loader<Cursor> loader, Cursor cursor) {
        if (cursor == null) {
            return;
        }

        List<Image> images = new ArrayList<Image>();

        // An empty cursor changes nothing: the adapters keep their data and foldersLoaded stays
        // false.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(columns[0]));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(columns[1]));
                long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(columns[2]));

                Image image = new Image(path, name, dateTime);
                images.add(image);

                if (!fragment.foldersLoaded) {
                    File file = new File(path);
                    File parentFile = file.getParentFile();

                    Folder folder = new Folder();
                    folder.name = parentFile.getName();
                    folder.path = parentFile.getAbsolutePath();
                    folder.cover = image;

                    // Grouping relies on Folder's equality in contains and indexOf; the first
                    // image seen for a folder becomes its cover, which is the newest under the
                    // descending sort.
                    if (!fragment.folderList.contains(folder)) {
                        // 初始化imageList
                        List<Image> imageList = new ArrayList<Image>();
                        imageList.add(image);
                        folder.images = imageList;
                        fragment.folderList.add(folder);
                    } else {
                        // 更新
                        fragment.folderList.get(fragment.folderList.indexOf(folder)).images.add(image);
                    }
                }
            } while (cursor.moveToNext());

            fragment.imageAdapter.setImages(images);
            if (fragment.resultList != null && fragment.resultList.size() > 0) {
                // Reapplies the earlier selection to the freshly loaded images.
                fragment.imageAdapter.selectPaths(fragment.resultList);
            }

            fragment.folderAdapter.setFolders(fragment.folderList);
            fragment.foldersLoaded = true;
        }
    }
}
