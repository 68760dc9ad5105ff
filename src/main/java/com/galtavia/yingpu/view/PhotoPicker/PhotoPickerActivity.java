package com.galtavia.yingpu.view.PhotoPicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

/**
 * 无界面的中转页：按 PhotoPicker / PhotoPreview 传来的参数打开 Album 的选图页或预览页，把结果的
 * 路径列表放进 PhotoPicker.KEY_SELECTED_PHOTOS 作为本页结果返回给调用方，取消则不带数据返回。
 */
public class PhotoPickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent intent = getIntent();
        ArrayList<String> photos = intent.getStringArrayListExtra(PhotoPreview.EXTRA_PHOTOS);
        Action<String> cancel = new Action<String>() {
            @Override
            public void onAction(@NonNull String result) {
                finish();
            }
        };
        if (photos != null) {
            // 预览：取消勾选的图片不再返回
            Album.gallery(this)
                    .checkedList(photos)
                    .currentPosition(intent.getIntExtra(PhotoPreview.EXTRA_CURRENT_ITEM, 0))
                    .checkable(true)
                    .onResult(new Action<ArrayList<String>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<String> result) {
                            finishWith(result);
                        }
                    })
                    .onCancel(cancel)
                    .start();
        } else {
            Album.image(this)
                    .multipleChoice()
                    .camera(intent.getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, true))
                    .selectCount(intent.getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9))
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                            ArrayList<String> paths = new ArrayList<>();
                            for (AlbumFile file : result) {
                                paths.add(file.getPath());
                            }
                            finishWith(paths);
                        }
                    })
                    .onCancel(cancel)
                    .start();
        }
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths);
        setResult(RESULT_OK, data);
        finish();
    }
}
