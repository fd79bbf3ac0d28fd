package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chengjian.laopoppt.R;

import common.GlideRoundTransform;

/**
 * Loads pictures into image views, the template cover while none is there.
 */
public class ImageLoader {
    public static void displayImg(Context context, String url, ImageView view) {
        Glide.with(context).load(url).placeholder(R.mipmap.theme_n).error(R.mipmap.theme_n).into(view);
    }

    /** The picture with its corners rounded by radiusDp. */
    public static void loadRoundedImage(Context context, String url, ImageView view, int radiusDp) {
        Glide.with(context).load(url).placeholder(R.mipmap.theme_n).error(R.mipmap.theme_n)
                .transform(new GlideRoundTransform(radiusDp)).into(view);
    }

    /** The template cover, rounded, when there is no picture (url null). */
    public static void loadRoundedDefault(Context context, String url, ImageView view, int radiusDp) {
        Glide.with(context).load(url != null ? url : R.mipmap.theme_n).transform(new GlideRoundTransform(radiusDp)).into(view);
    }
}
