/*
 * Converts the dp radius to pixels once, at construction. Each load first centre-crops to the
 * target size and then rounds, so the corners are cut on the final bitmap. Glide tells
 * transformations apart through equals, hashCode and updateDiskCacheKey, and all three depend only
 * on the pixel radius.
 */
package common;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: crops the image to the view's size from its centre, then rounds its corners by a
 * radius given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final byte[] ID = "common.GlideRoundTransform".getBytes(StandardCharsets.UTF_8);
    private final int radius;

    public GlideRoundTransform(int radiusDp) {
        // Uses the system display density. For example, 8 dp at density 2.75 gives 22 px.
        radius = Math.round(Resources.getSystem().getDisplayMetrics().density * radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping before rounding keeps the rounded corners on the visible edges. Rounding first
        // would let the crop cut them away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.length * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // The radius follows the class ID as four big-endian bytes, so each radius gives a
        // different disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
