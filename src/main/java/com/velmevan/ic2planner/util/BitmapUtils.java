/*
 * Renders a shareable picture of a reactor design. createBitmapForShare stacks several parts top
 * to bottom on one canvas. First the reactor title, then the 9-column component grid from
 * createReactorInventory enlarged by SCALE. Beside a black panel of result lines it puts a QR code
 * of the share string from createQRBitmap. Below these come the wrapped craft list from
 * createRecipeListBitmap and the store strip from storeBitmap. Every intermediate bitmap is
 * recycled right after it is drawn. saveBitmap writes any bitmap to a new file as PNG or JPEG, and
 * getBitmapFromAsset decodes an image from the app's assets.
 */
package com.velmevan.ic2planner.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentFactory;
import com.velmevan.ic2planner.reactor.recipe.CraftFlow;
import com.velmevan.ic2planner.reactor.recipe.CraftStack;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Useful methods for activities that require image loading.
 */
@SuppressWarnings("SameParameterValue")
public final class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * Side in pixels of each icon in the craft list; the inventory grid icons are IMG_STEP pixels.
     */
    private static final int CRAFT_IMAGE_SIZE = 48;
    private static final int IMG_STEP = 16;
    /**
     * Enlargement factor for the inventory grid in the shared picture: 48 / 16 = 3, so a 16 px
     * slot icon appears as 48 px, the same size as a craft-list icon.
     */
    private static final int SCALE = CRAFT_IMAGE_SIZE / IMG_STEP;
    private static final int RESULT_TEXT_SIZE = 20;
    /**
     * Requested width and height of the QR bitmap; createBitmapForShare also reserves this many
     * pixels of height for it.
     */
    private static final int QR_SIZE = 200;
    /**
     * Extra pixels by which the QR destination rectangle is grown to the right, above and below
     * when it is drawn.
     */
    private static final int QR_MARGIN = 15;
    /**
     * Height in pixels of the store strip drawn at the bottom of the shared picture.
     */
    private static final int PLAY_STORE_HEIGHT = 50;

    private BitmapUtils() {
    }

    /**
     * Method that generates a QR bitmap with dynamic color configuration
     *
     * @param bgColor   Color of background
     * @param fillColor Color of the filled modules
     * @param text      String to encode into QR image
     * @return Returns bitmap of encoded string
     */
    public static Bitmap createQRBitmap(int bgColor, int fillColor, String text) {
        // Encodes text as a QR_SIZE square and copies each module into an ARGB pixel array,
        // fillColor where the matrix bit is set and bgColor elsewhere. Returns null on
        // WriterException, and createBitmapForShare then gives up on the whole picture.
        final QRCodeWriter writer = new QRCodeWriter();
        try {
            @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
            Map<EncodeHintType, Object> hintMap = new EnumMap<>(EncodeHintType.class);
            hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // A zero quiet zone lets the code fill the whole bitmap; the share picture's
            // background around it serves as the border.
            hintMap.put(EncodeHintType.MARGIN, 0);

            final BitMatrix bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hintMap);
            final int width = bitMatrix.getWidth();
            final int height = bitMatrix.getHeight();
            final int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                // Start of row y in the row-major pixel array; with width 200, row 3 begins at
                // index 600.
                final int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ?
                            fillColor : bgColor;
                }
            }
            final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the array holds rows back to back with no
            // padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (final WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding threw.
        return null;
    }

    /**
     * Google Play store picture.
     *
     * @param context Context
     * @return Play Store Bitmap
     */
    @NonNull
    public static Bitmap storeBitmap(Context context, int stepX, int bitmapWidth, Paint paint, Paint textPaint) {
        // Builds a strip bitmapWidth wide and 50 px high on the background colour. The strip holds
        // the store text at stepX, then the store icon scaled to the strip height after a 3 *
        // stepX gap, then the app name after a further stepX gap.
        final Bitmap storeBitmap = Bitmap.createBitmap(bitmapWidth, PLAY_STORE_HEIGHT, Bitmap.Config.ARGB_8888);
        final Canvas storeCanvas = new Canvas(storeBitmap);
        storeCanvas.drawColor(ContextCompat.getColor(context, R.color.background));

        final String getStore = context.getString(R.string.get_on_play_store);

        final Rect textPlaySize = new Rect();
        textPaint.getTextBounds(getStore, 0, getStore.length(), textPlaySize);

        final String appName = context.getString(R.string.app_name);
        final Rect textAppSize = new Rect();
        textPaint.getTextBounds(appName, 0, appName.length(), textAppSize);

        final Bitmap storeImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_play_store);

        // Icon width scaled to keep its aspect ratio at the strip height; a 100 px high, 200 px
        // wide icon becomes 50 / 100 * 200 = 100 px wide.
        final int scaledPlaySize = (int) (PLAY_STORE_HEIGHT / (float) storeImage.getHeight() * storeImage.getWidth());

        // Baseline at the strip centre plus half the text height, which centres the text
        // vertically; a 20 px high text sits on baseline 25 + 10 = 35. The app name reuses this
        // height, so both texts share one baseline.
        storeCanvas.drawText(getStore, stepX, PLAY_STORE_HEIGHT / 2 + textPlaySize.height() / 2, textPaint);
        storeCanvas.drawBitmap(storeImage, null, new Rect(textPlaySize.width() + stepX * 3, 0,
                textPlaySize.width() + scaledPlaySize + stepX * 3, PLAY_STORE_HEIGHT), paint);
        storeCanvas.drawText(appName, textPlaySize.width() + scaledPlaySize + stepX * 4,
                PLAY_STORE_HEIGHT / 2 + textPlaySize.height() / 2, textPaint);

        // The icon's pixels are now in the strip, so the decoded resource is no longer needed.
        storeImage.recycle();

        return storeBitmap;
    }

    /**
     * Method to create a Recipe array to a bitmap object
     *
     * @param context     Context of application
     * @param bitmapWidth Width of bitmap to create
     * @param step        Step of each component
     * @param inventory   Reactor inventory array
     * @param typeface    Typeface to use for text writing
     * @return Resulting product bitmap
     */
    private static Bitmap createRecipeListBitmap(Context context, int bitmapWidth, int step, int[] inventory, Typeface typeface) {
        // Works in two passes over the craft stacks: the first measures each icon plus label and
        // splits the stacks into rows wherever the running x reaches ends; the second draws the
        // rows. Both passes must compute labels and offsets identically, or drawn rows would not
        // match the measured ones.
        final CraftFlow craftFlow = new CraftFlow();
        final List<CraftStack> stackList = craftFlow.calculate(inventory);

        final Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(RESULT_TEXT_SIZE);
        textPaint.setTypeface(typeface);
        textPaint.setAntiAlias(true);
        textPaint.setDither(false);
        textPaint.setFilterBitmap(false);
        textPaint.setColor(ContextCompat.getColor(context, R.color.regular_text_color));

        // ends is the wrap limit, bitmapWidth minus two steps; halfStep, half a step, is the gap
        // after an icon and after a label.
        final int ends = bitmapWidth - step * 2;
        final int halfStep = step / 2;
        final List<List<CraftStack>> rowList = new ArrayList<>();
        rowList.add(new ArrayList<>());
        // bitMapLine is the top of the last row; each new row adds one icon height plus halfStep /
        // 2.
        int bitMapLine = 0;
        int stepX = 0;
        for (final CraftStack stack : stackList) {
            stepX += CRAFT_IMAGE_SIZE + halfStep;
            String subText = Integer.toString(stack.getCount());
            // Counts above 64 get a breakdown built from getStackCount and getOutStackCount; count
            // 130 with 2 and 2 gives "130 (64x2+2)", and an out count of 0 drops the "+" part.
            if (stack.getCount() > 64) {
                subText += " (" + 64 + "x" + stack.getStackCount();
                if (stack.getOutStackCount() > 0) {
                    subText += "+" + stack.getOutStackCount();
                }
                subText += ")";
            }
            final Rect stringRect = new Rect();
            textPaint.getTextBounds(subText, 0, subText.length(), stringRect);
            stepX += halfStep + stringRect.width();
            // The stack that overflows opens a new row, and stepX restarts at the width it takes
            // there; with step 60 and a 40 px label that is 30 + 48 + 30 + 40 = 148.
            if (stepX >= ends) {
                stepX = halfStep + CRAFT_IMAGE_SIZE + halfStep + stringRect.width();
                bitMapLine += CRAFT_IMAGE_SIZE + halfStep / 2;
                rowList.add(new ArrayList<>());
            }
            // Always adds to the newest row, so a stack that caused a wrap becomes the first entry
            // of that row.
            rowList.get(rowList.size() - 1).add(stack);
        }

        final Paint paint = new Paint();
        paint.setAlpha(255);
        paint.setDither(false);
        paint.setFilterBitmap(false);

        // Width is ends, the width at which the rows wrap; height is the last row's top plus one
        // icon height.
        final Bitmap itemsBitmap = Bitmap.createBitmap(
                ends,
                bitMapLine + CRAFT_IMAGE_SIZE, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(itemsBitmap);

        stepX = 0;
        int stepY = 0;
        for (int i = 0; i < rowList.size(); i++) {
            if (i > 0) {
                // Same row pitch as the first pass, so row i starts where bitMapLine placed it.
                stepY += CRAFT_IMAGE_SIZE + halfStep / 2;
            }
            stepX = 0;
            for (final CraftStack stack : rowList.get(i)) {
                final Bitmap stackBitmap = BitmapFactory.decodeResource(context.getResources(), stack.getImageResource());
                canvas.drawBitmap(stackBitmap, null, new Rect(stepX, stepY, stepX + CRAFT_IMAGE_SIZE, stepY + CRAFT_IMAGE_SIZE), paint);
                stepX += CRAFT_IMAGE_SIZE + halfStep;

                String subText = Integer.toString(stack.getCount());
                if (stack.getCount() > 64) {
                    subText += " (" + 64 + "x" + stack.getStackCount();
                    if (stack.getOutStackCount() > 0) {
                        subText += "+" + stack.getOutStackCount();
                    }
                    subText += ")";
                }

                final Rect stringRect = new Rect();
                textPaint.getTextBounds(subText, 0, subText.length(), stringRect);
                // Baseline set half the text height below the icon's vertical centre, centring the
                // label beside the icon.
                canvas.drawText(subText, stepX, stepY + stringRect.height() / 2 + CRAFT_IMAGE_SIZE / 2, textPaint);

                stepX += halfStep + stringRect.width();

                // Each icon is decoded per stack and recycled as soon as it is drawn.
                stackBitmap.recycle();
            }
        }
        return itemsBitmap;
    }

    /**
     * Builds up a bitmap surface image that contains all the elements with
     * the enabled option for sharing production chain.
     *
     * @param context   Context
     * @param inventory array with chain components
     * @return final resulting bitmap
     */
    public static Bitmap createBitmapForShare(Context context, ComponentFactory componentFactory,
                                              int[] inventory, int energy, List<ReactorUtils.ResultPair> results) {

        // Font loaded from the assets folder and shared by the title, result lines, craft list and
        // store strip.
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Minecraftia.ttf");

        final int backgroundColor = ContextCompat.getColor(context, R.color.background);
        final Bitmap inventoryBitmap = createReactorInventory(context, componentFactory, inventory);

        final Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(RESULT_TEXT_SIZE);
        textPaint.setTypeface(typeface);
        textPaint.setAntiAlias(true);
        textPaint.setDither(false);
        textPaint.setFilterBitmap(false);
        textPaint.setColor(ContextCompat.getColor(context, R.color.regular_text_color));

        final Paint paint = new Paint();
        paint.setAlpha(255);
        paint.setDither(false);
        paint.setFilterBitmap(false);

        // All margins derive from this: one sixth of the unscaled inventory height, e.g. 108 px
        // gives a step of 18.
        final int step = inventoryBitmap.getHeight() / 6;

        // Factory id 0 selects the nuclear title; any other id selects the fluid title.
        final String reactorName = context.getString(componentFactory.getFactoryId() == ComponentFactory.NUCLEAR ? R.string.nuclear_reactor_share : R.string.fluid_reactor_share);
        final Rect reactorTextSize = new Rect();
        textPaint.getTextBounds(reactorName, 0, reactorName.length(), reactorTextSize);

        // Picture width is the enlarged grid plus one step each side; a 164 px wide grid with step
        // 18 gives 492 + 36 = 528.
        final int recipeMaxWidthSize = inventoryBitmap.getWidth() * SCALE + step * 2;
        final Bitmap recipeBitmap = createRecipeListBitmap(context, recipeMaxWidthSize, step, inventory, typeface);

        final Bitmap playStoreBitmap = storeBitmap(context, step, recipeMaxWidthSize, paint, textPaint);

        // Total height adds two top steps, the enlarged grid, QR_SIZE, two more steps, the craft
        // list, the title height and the store strip.
        final int bitmapHeight = step + step + inventoryBitmap.getHeight() * SCALE + QR_SIZE + step + step + recipeBitmap.getHeight() + reactorTextSize.height() + playStoreBitmap.getHeight();

        final Bitmap image = Bitmap.createBitmap(recipeMaxWidthSize, bitmapHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(image);
        canvas.drawColor(backgroundColor);

        /*************************
         * ************************* REACTOR NAME
         ************************* *************************/
        canvas.drawText(reactorName, (recipeMaxWidthSize / 2 - reactorTextSize.width() / 2),
                step + reactorTextSize.height() / 2, textPaint);

        /*************************
         * ************************* INVENTORY
         ************************* *************************/

        final int endX = step + inventoryBitmap.getWidth() * SCALE;
        // endY is the bottom of the enlarged grid, which sits one step below the title; the QR and
        // result panel start one step below it.
        final int endY = step + step + inventoryBitmap.getHeight() * SCALE + reactorTextSize.height();
        canvas.drawBitmap(inventoryBitmap, null, new Rect(step, step + reactorTextSize.height(), endX, endY), paint);
        // Recycled here since it is only needed for this one draw.
        inventoryBitmap.recycle();

        /*************************
         * ************************* QR
         ************************* *************************/

        Timber.d(ReactorUtils.convertToGlobal(inventory, energy, componentFactory.getFactoryId()));
        // The QR carries the share form of the inventory, energy and factory id; the line above
        // only logs the global form.
        final String qrBuild = ReactorUtils.convertToShareString(inventory, energy, componentFactory.getFactoryId());
        final Bitmap qrBitmap = createQRBitmap(backgroundColor, Color.BLACK, qrBuild);
        if (qrBitmap != null) {
            // The QR is right-aligned one step inside the right edge, with its top one step below
            // the grid.
            final int endXQR = recipeMaxWidthSize - step;
            final int startXQR = endXQR - qrBitmap.getWidth();
            final int startYQR = endY + step;
            final int endYQR = startYQR + qrBitmap.getHeight();
            // Source is the whole QR; the destination grows it by QR_MARGIN on the right, top and
            // bottom, so a 200 px square is drawn 215 wide and 230 high.
            canvas.drawBitmap(qrBitmap, new Rect(0, 0, qrBitmap.getWidth(), qrBitmap.getHeight()),
                    new Rect(startXQR, startYQR - QR_MARGIN, endXQR + QR_MARGIN, endYQR + QR_MARGIN), paint);

            /*************************
             * ************************* RESULTS
             ************************* *************************/
            final int resultPanelWidth = endXQR - step - qrBitmap.getWidth();
            // Size is read before recycling because a recycled bitmap can no longer be queried.
            final int height = qrBitmap.getHeight();
            qrBitmap.recycle();

            paint.setColor(Color.BLACK);
            // Black panel from the left margin to the QR's left edge, as tall as the QR; the
            // result lines are drawn over it.
            canvas.drawRect(new Rect(step, startYQR, step + resultPanelWidth, startYQR + height), paint);
            int stepText = step + 5;

            int textY = 0;
            // Draws each result key in its keyColor and its value in its valueColor on one
            // baseline. The first baseline lies the key's measured height plus 7 below the panel
            // top, and each row advances by its key height plus 8.
            for (final ReactorUtils.ResultPair values : results) {

                textPaint.setColor(values.keyColor);
                Rect textSize = new Rect();
                textPaint.getTextBounds(values.keyText, 0, values.keyText.length(), textSize);

                // textY still 0 marks the first row, whose baseline depends on its own measured
                // height.
                if (textY == 0) {
                    textY = endY + step + textSize.height() + 7;
                }

                canvas.drawText(values.keyText, stepText, textY, textPaint);
                textPaint.setColor(values.valueColor);
                // Values start 10 px past the key width measured from step, while keys start at
                // step + 5.
                canvas.drawText(values.valueText, step + textSize.width() + 10, textY, textPaint);
                textY += textSize.height() + 8;
            }

            /*************************
             * ************************* RECIPE
             ************************* *************************/

            // The craft list starts one step below the QR and its panel, or below the last result
            // line where the lines run past them.
            textY = Math.max(textY, startYQR + height + step);
            canvas.drawBitmap(recipeBitmap, new Rect(0, 0, recipeBitmap.getWidth(), recipeBitmap.getHeight()), new
                    Rect(step, textY, endXQR,
                    textY + recipeBitmap.getHeight()), paint);

            // The craft list is drawn at its own width: it is as wide as its rows wrap, so it
            // fills step to endXQR unscaled.
            final int recipesEndY = textY + recipeBitmap.getHeight();
            recipeBitmap.recycle();

            /*************************
             * ************************* Google play
             ************************* *************************/
            canvas.drawBitmap(playStoreBitmap, null, new Rect(0, recipesEndY, recipeMaxWidthSize, recipesEndY
                    + playStoreBitmap.getHeight()), paint);
            // The store strip spans the full width directly under the craft list.
            playStoreBitmap.recycle();
            return image;
        } else {
            // Null signals that QR encoding failed; callers must check for it.
            return null;
        }
    }

    /**
     * Method to generate a bitmap object of the reactor inventory with all
     * elements laid out in rows of 9 slots.
     *
     * @param context Context of the application
     * @param inventory    inventory array
     * @return Returns a bitmap created from the array of items in the reactor
     */
    public static Bitmap createReactorInventory(Context context, ComponentFactory componentFactory, int[] inventory) {
        // Decoded resources are immutable, so the inventory background is copied onto a new
        // mutable bitmap that the canvas can draw slot icons on.
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.reactor_inventory);
        final Bitmap inventoryBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas can = new Canvas(inventoryBitmap);
        final Paint paint = new Paint();
        paint.setAlpha(255);
        paint.setDither(false);
        paint.setFilterBitmap(false);

        can.drawBitmap(bitmap, 0, 0, paint);
        bitmap.recycle();

        int newImgLine = 0;
        int offsetCounter;

        // Slots are read row-major, 9 per row; each 16 px icon sits at an 18 px pitch plus a 1 px
        // offset. Index 11 is column 2 of row 1, so x = 2*2+1+32 = 37 and y = 1*2+1+16 = 19.
        for (offsetCounter = 0; offsetCounter < inventory.length; offsetCounter++) {
            final int column = offsetCounter % ReactorExtras.REACTOR_WIDTH;

            // A value of 0 is an empty slot and draws nothing, but still counts toward the row
            // position.
            if (inventory[offsetCounter] != 0) {

                final int tempX = column * 2 + 1 + column * IMG_STEP;
                final int tempY = newImgLine * 2 + 1 + newImgLine * IMG_STEP;
                // The slot value is a component id that componentFactory turns into a component to
                // get its icon resource.
                final int imgRec = componentFactory.create(inventory[offsetCounter]).getComponentInfo().getImageResource();
                final Bitmap imgCraft = BitmapFactory.decodeResource(context.getResources(), imgRec);

                can.drawBitmap(imgCraft, new Rect(0, 0, imgCraft.getWidth(), imgCraft.getHeight()), new Rect(tempX,
                        tempY, tempX + IMG_STEP, tempY + IMG_STEP), paint);
                imgCraft.recycle();
            }
            // The row advances after the ninth column whether or not that slot was empty.
            if (column == ReactorExtras.REACTOR_WIDTH - 1) {
                newImgLine++;
            }
        }
        return inventoryBitmap;
    }

    /**
     * Creates missing parent folders, then requires the file to be new: if createNewFile reports
     * it already exists, returns null and writes nothing. PNG is lossless and ignores the quality
     * value; JPEG uses quality 100. After an IOException the error is logged and null is returned.
     */
    public static String saveBitmap(Bitmap bitmap, File file, boolean png) {

        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;

        try {
            if (!file.getParentFile().exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.getParentFile().mkdirs();
            }
            if (!file.createNewFile()) {
                Timber.e("Failed to create new file %s", file);
                return null;
            }
            fileOutputStream = new FileOutputStream(file);
            // Writes go through an 8 KB buffer; the flush pushes the compressed bytes out before
            // closing.
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 8192);
            if (png) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bufferedOutputStream);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
            }
            bufferedOutputStream.flush();
        } catch (IOException e) {
            Timber.e(e, "Failed to save image to %s", file);
            return null;
        } finally {
            // Closes the buffered stream first, then the file stream, ignoring close errors so
            // both are always attempted.
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        return file.getAbsolutePath();
    }

    /**
     * Returns null when the asset cannot be opened or its bytes are not a decodable image; the
     * stream is always closed in finally.
     */
    public static Bitmap getBitmapFromAsset(final Context context, final String name) {
        final AssetManager assetManager = context.getAssets();
        InputStream istr = null;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(name);
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
            Timber.e("Failed to load bitmap from assets");
        } finally {
            if (istr != null) {
                try {
                    istr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

}
