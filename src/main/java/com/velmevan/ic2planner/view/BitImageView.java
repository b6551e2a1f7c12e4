/*
 * An AppCompatImageView that switches off dithering and bitmap filtering on each image it shows,
 * so scaled images keep hard pixel edges. Images can come from a resource, a file path or an
 * asset. The path and asset setters return whether a bitmap was decoded and leave the current
 * image as it is when none was.
 */
package com.velmevan.ic2planner.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.velmevan.ic2planner.util.BitmapUtils;

public class BitImageView extends AppCompatImageView {

    public BitImageView(Context context) {
        super(context);
    }

    public BitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BitImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageResource(int resId) {
        // The resource is decoded into a plain bitmap so the flags can be set. super is called
        // directly because the flags are already applied.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        bitmapDrawable.setDither(false);
        bitmapDrawable.setFilterBitmap(false);
        super.setImageDrawable(bitmapDrawable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // A null drawable throws here, since the flag calls need an object.
        drawable.setDither(false);
        drawable.setFilterBitmap(false);
        super.setImageDrawable(drawable);
    }

    public boolean setImagePath(String path) {
        // Without read-storage permission the file is never opened and false is returned.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // decodeFile returns null when the file is missing or cannot be decoded, and that null
        // becomes the false result.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            drawable.setDither(false);
            drawable.setFilterBitmap(false);
            setImageDrawable(drawable);
        }
        return bitmap != null;
    }

    public boolean setImageAsset(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // A null bitmap here likewise leaves the image unchanged and returns false.
        Bitmap bitmap = BitmapUtils.getBitmapFromAsset(getContext(), path);
        if (bitmap != null) {
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            drawable.setDither(false);
            drawable.setFilterBitmap(false);
            setImageDrawable(drawable);
        }
        return bitmap != null;
    }
}
