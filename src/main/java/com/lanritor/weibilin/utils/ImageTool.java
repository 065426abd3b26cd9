/*
 * Turns image Uris into file-system paths and decodes scaled-down bitmaps. getImageAbsolutePath
 * chooses a branch by document authority or by scheme, and for content-backed cases it asks
 * getDataColumn for the MediaStore DATA column. createImageThumbnail and compress.scal both size
 * their decode through computeSampleSize, after a first pass that reads only the bounds.
 */
package com.lanritor.weibilin.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 图片工具: 从Uri得到图片的路径, 生成缩略图
 */
public class ImageTool {

    private static final int THUMBNAIL_SIZE = 200;

    /**
     * 根据Uri得到图片的绝对路径(file://, content://, 以及4.4以上的文档Uri)
     */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        // Document Uris are checked first because they also use the content scheme. On older
        // releases, or for Uris that aren't documents, the generic content branch below handles
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, imageUri)) {
            String docId = DocumentsContract.getDocumentId(imageUri);
            if ("com.android.externalstorage.documents".equals(imageUri.getAuthority())) {
                // "primary:DCIM/xx.jpg"
                String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if ("com.android.providers.downloads.documents".equals(imageUri.getAuthority())) {
                // The downloads provider's document id is parsed as a long row id and appended to
                // the public downloads table Uri.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {
                // "image:123"
                String[] split = docId.split(":");
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = new String[]{split[1]};
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
            return getDataColumn(context, imageUri, null, null);
        } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
            return imageUri.getPath();
        }
        // Document authorities not listed above, and any other scheme, end up here as null.
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first row is read. A null cursor or an empty result yields null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 生成缩略图: 按比例缩小, 长边不超过THUMBNAIL_SIZE左右
     */
    public static Bitmap createImageThumbnail(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight, so the full
        // image is never held in memory before the sample size is known.
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = computeSampleSize(options, THUMBNAIL_SIZE);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 返回使长边不小于maxSide的最大的2的幂
     */
    static int computeSampleSize(BitmapFactory.Options options, int maxSide) {
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Example for a 4000-pixel long side and a maxSide of 200: doubling goes through 2, 4, 8
        // and 16 and stops before 32, because 4000/32 is 125. The decode therefore comes out at
        // about 250 pixels. Images already below maxSide, or bounds of zero or less, keep a sample
        // size of 1.
        while (longSide / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
