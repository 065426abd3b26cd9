/*
 * Shrinks an image file before upload. It decodes the file at a power-of-two reduction chosen by
 * ImageTool.computeSampleSize, writes the result as JPEG at QUALITY into the app cache and returns
 * the new file. The original file is left untouched.
 */
package com.lanritor.weibilin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanritor.weibilin.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;

/**
 * 上传前压缩图片
 */
public class compress {

    /**
     * 长边最多这么多像素
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * 把图片缩小(长边约MAX_SIDE)并压成jpg, 写到缓存目录, 返回压缩后的文件
     */
    public static File scal(URI fileUri) {
        File file = new File(fileUri);
        String path = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example: a 4000-pixel long side gives a sample size of 2, since 4000/4 falls below
        // MAX_SIDE, so the result is about 2000 pixels. For images larger than MAX_SIDE, the long
        // side lands between MAX_SIDE and twice that.
        options.inSampleSize = ImageTool.computeSampleSize(options, MAX_SIDE);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        // The millisecond stamp keeps repeated compressions of one file apart. The original name,
        // extension included, is kept in front of .jpg.
        File outFile = new File(MyApplication.getInstance().getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + file.getName() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        bitmap.recycle();
        return outFile;
    }
}
