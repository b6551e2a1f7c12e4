/*
 * Shows a scheme as a QR code. getStartIntent turns the component ids, start heat and factory id
 * into a share string with ReactorUtils and passes it as an extra; onCreate hands that string to a
 * background task, which encodes it into a bitmap and sets it on the image view when done. Without
 * the extra, the activity logs an error and finishes at once.
 */
package com.velmevan.ic2planner.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.util.ReactorUtils;

import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.Map;

import timber.log.Timber;

public class QRActivity extends Activity {

    private static final String KEY_SHARE_SCHEME_CODE = "SHARE_SCHEME_CODE";
    private ImageView mImageView;

    public static Intent getStartIntent(Context context, int[] componentIds, int startHeat, int factoryId) {
        Intent intent = new Intent(context, QRActivity.class);
        String shareCode = ReactorUtils.convertToShareString(componentIds, startHeat, factoryId);
        intent.putExtra(KEY_SHARE_SCHEME_CODE, shareCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);

        mImageView = findViewById(R.id.qr_image);

        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra(KEY_SHARE_SCHEME_CODE))) {
            new QRAsync(this).execute(getIntent().getStringExtra(KEY_SHARE_SCHEME_CODE));
        } else {
            Timber.e("Scheme share code is empty!");
            finish();
        }
    }

    /**
     * Encoding runs off the main thread, and the activity is held weakly so a closed screen is not
     * kept alive while the task runs.
     */
    private static class QRAsync extends AsyncTask<String, Void, Bitmap> {
        WeakReference<QRActivity> mReference;

        QRAsync(QRActivity reference) {
            mReference = new WeakReference<>(reference);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            if (params == null || params.length == 0) {
                return null;
            }
            String shareUrl = params[0];
            QRCodeWriter writer = new QRCodeWriter();
            try {
                Map<EncodeHintType, Object> hintsMap = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
                hintsMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                // The encoder is asked for 515 by 512 pixels with UTF-8 text and a quiet margin of
                // 3 modules; the matrix's own size is read back below rather than assumed.
                hintsMap.put(EncodeHintType.MARGIN, 3);

                BitMatrix bitMatrix = writer.encode(shareUrl, BarcodeFormat.QR_CODE, 515, 512, hintsMap);
                final int width = bitMatrix.getWidth();
                final int height = bitMatrix.getHeight();
                final int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    // Pixels are stored row by row, so with a width of 515 row 2 starts at index
                    // 1030; set modules become black and the rest white.
                    final int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }

                final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                return bitmap;
            } catch (WriterException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The image is only set when the activity is still reachable and a bitmap was made.
            if (mReference != null && mReference.get() != null && bitmap != null) {
                mReference.get().mImageView.setImageBitmap(bitmap);
            }
        }
    }
}
