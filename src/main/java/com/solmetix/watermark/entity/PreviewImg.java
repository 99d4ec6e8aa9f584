/*
 * Copies an image file into the shared Pictures/dh collection through MediaStore. It decodes the
 * file and inserts a pending row with PNG metadata and an expiry one day ahead. It then streams
 * the bitmap as PNG into that row and clears the pending flag and expiry to publish it. Any
 * IOException deletes the inserted row. Insert, update, delete and decoding go through the
 * imported wrapper classes, with the resolver passed as the first argument.
 */
package com.solmetix.watermark.entity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateUtils;

import com.alibaba.wireless.security.aopsdk.replace.android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class PreviewImg {

  public static void saveImageToGallery2(Context context, File file) {
    // This value is in milliseconds, but MediaStore date columns take seconds, hence the division
    // by 1000 below; for example, 5,000 ms becomes 5.
    Long timestamp = System.currentTimeMillis();
    context.getResources();
    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
    final ContentValues values = new ContentValues();
    values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "dh");
    values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.getName());
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
    values.put(MediaStore.Images.ImageColumns.DATE_ADDED, timestamp / 1000);
    values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, timestamp / 1000);
    // The expiry is one day after now. With the example above it is (5,000 + 86,400,000) / 1000 =
    // 86,405 seconds, so a row left unfinished has an end time.
    values.put(MediaStore.Images.ImageColumns.DATE_EXPIRES,
            (timestamp + DateUtils.DAY_IN_MILLIS) / 1000);
    // IS_PENDING set to 1 hides the row from other apps while its bytes are being written.
    values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);

    final ContentResolver resolver = context.getContentResolver();
    Uri uri = null;

    try {
      final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
      uri = com.alibaba.wireless.security.aopsdk.replace.android.content.ContentResolver.insert(resolver,
              contentUri, values);
      // The decode check runs after the insert, so a failed decode still reaches the catch block
      // and deletes the row just created.
      if (bitmap == null) {
        throw new IOException("Failed to decode");
      }

      try (OutputStream stream = resolver.openOutputStream(uri)) {
        // PNG is lossless, so the quality value of 100 has no effect. The row always receives PNG
        // bytes, whatever format the source file had.
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
          throw new IOException("Failed to compress");
        }
      }
      // Everything went well above, publish it!
      values.clear();
      values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
      values.putNull(MediaStore.Images.ImageColumns.DATE_EXPIRES);
      com.alibaba.wireless.security.aopsdk.replace.android.content.ContentResolver.update(resolver,
              uri, values, null, null);
    } catch (IOException e) {
      // Don't leave an orphan entry in the MediaStore
      com.alibaba.wireless.security.aopsdk.replace.android.content.ContentResolver.delete(resolver,
              uri, null, null);
      e.toString();
    }
  }

}
