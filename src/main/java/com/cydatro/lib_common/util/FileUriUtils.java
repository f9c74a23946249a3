package com.cydatro.lib_common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 描述: Android 10 起以 content Uri 读写图片文件
 */
public class FileUriUtils {

    /**
     * A content Uri for the file at path, served by the app's FileProvider (authority
     * "<package>.my_provider"); the path must lie in one of its file_paths.
     */
    public static Uri getImageContentUri(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".my_provider", new File(path));
    }

    /**
     * Decodes the image behind uri; null when it cannot be read.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
