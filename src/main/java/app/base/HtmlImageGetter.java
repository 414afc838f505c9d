/*
 * Loads the images of Html-parsed text into a TextView. getDrawable hands Html an empty
 * placeholder at once and posts a task that asks Glide to load the source as a bitmap into that
 * same placeholder, which is also the Glide target. When a drawable arrives, updateDrawable sizes
 * it by scale and the view's measured width, makes it the placeholder's content and resets the
 * view's text so the new size shows. The view is held only through a weak reference.
 */
package app.base;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class HtmlImageGetter implements Html.ImageGetter {
    public final boolean fitWidth;
    public final ImageSourceListener listener;

    /**
     * Multiplier for intrinsic image sizes: 1.0, or the display density when useDensity is set and
     * the view still exists at construction.
     */
    public float scale;

    public final WeakReference<TextView> container;

    public interface ImageSourceListener {
        void onImageRequested(String source);
    }

    /**
     * Placeholder that Html puts into the text; it draws whatever drawable it last received and
     * takes that drawable's bounds.
     */
    public final class ImageTargetDrawable extends BitmapDrawable implements Target<Bitmap> {
        public Drawable drawable;

        public ImageTargetDrawable() {
            // The 1x1 bitmap only satisfies the BitmapDrawable constructor; draw is overridden, so
            // nothing shows until a drawable is set.
            super(HtmlImageGetter.this.container.get() != null ? HtmlImageGetter.this.container.get().getResources() : null, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final Request getRequest() {
            return null;
        }

        @Override
        public final void removeCallback(SizeReadyCallback cb) {
            Intrinsics.checkNotNullParameter(cb, "cb");
        }

        @Override
        public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            TextView textView = HtmlImageGetter.this.container.get();
            // A view that is gone no longer needs the image.
            if (textView == null) return;
            Intrinsics.checkNotNullExpressionValue(textView, "container.get()!!");
            updateDrawable(new BitmapDrawable(textView.getResources(), bitmap));
        }

        @Override
        public void draw(Canvas canvas) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            Drawable current = this.drawable;
            if (current != null) {
                current.draw(canvas);
            }
        }

        @Override
        public final void onLoadStarted(Drawable drawable) {
            // Glide passes drawables here as well; null is skipped, and a non-null one is shown
            // and sized like a loaded image.
            if (drawable != null) {
                updateDrawable(drawable);
            }
        }

        @Override
        public final void onLoadFailed(Drawable drawable) {
            if (drawable != null) {
                updateDrawable(drawable);
            }
        }

        @Override
        public final void onLoadCleared(Drawable drawable) {
            if (drawable != null) {
                updateDrawable(drawable);
            }
        }

        @Override
        public final void getSize(SizeReadyCallback sizeReadyCallback) {
            Intrinsics.checkNotNullParameter(sizeReadyCallback, "sizeReadyCallback");
            // SIZE_ORIGINAL asks Glide for the bitmap at full size; all scaling happens afterwards
            // in updateDrawable.
            sizeReadyCallback.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }

        @Override
        public final void onStop() {
        }

        @Override
        public final void setRequest(Request request) {
        }

        @Override
        public final void onDestroy() {
        }

        /**
         * Example: a 400x300 image with scale 2 becomes 800x600; in a view measured 600 wide it is
         * too wide, so the height becomes 600*600/800 = 450 and the bounds 600x450. A 200x100
         * image at scale 1 stays 200x100 unless fitWidth is set, which stretches it to 600x300.
         */
        public final void updateDrawable(Drawable drawable) {
            this.drawable = drawable;
            int intrinsicWidth = (int) (((float) drawable.getIntrinsicWidth()) * HtmlImageGetter.this.scale);
            int intrinsicHeight = (int) (((float) drawable.getIntrinsicHeight()) * HtmlImageGetter.this.scale);
            TextView textView = HtmlImageGetter.this.container.get();
            Intrinsics.checkNotNull(textView);
            Intrinsics.checkNotNullExpressionValue(textView, "container.get()!!");
            int measuredWidth = textView.getMeasuredWidth();
            if (intrinsicWidth > measuredWidth || HtmlImageGetter.this.fitWidth) {
                // Keeps the aspect ratio while matching the view's width.
                int scaledHeight = (intrinsicHeight * measuredWidth) / intrinsicWidth;
                drawable.setBounds(0, 0, measuredWidth, scaledHeight);
                // Both get the bounds: the text layout reads the placeholder's size, while draw
                // paints the inner drawable within its own bounds.
                setBounds(0, 0, measuredWidth, scaledHeight);
            } else {
                drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            }
            // Setting the same text again makes the TextView lay out its spans again, so the
            // placeholder's new bounds take effect.
            textView.setText(textView.getText());
        }
    }

    /**
     * Static, so it holds no reference to the getter; it keeps the view strongly only until it
     * runs.
     */
    public static final class ImageLoadTask implements Runnable {
        public final TextView textView;
        public final String source;
        public final ImageTargetDrawable target;

        public ImageLoadTask(TextView textView, String source, ImageTargetDrawable target) {
            this.textView = textView;
            this.source = source;
            this.target = target;
        }

        @Override
        public final void run() {
            // Glide.with the view's context ties the load to that context's lifecycle.
            Glide.with(this.textView.getContext()).asBitmap().load(this.source).into(this.target);
        }
    }

    public HtmlImageGetter(TextView textView, boolean fitWidth, boolean useDensity, ImageSourceListener listener, int defaults) {
        // Bits 2, 4 and 8 of defaults force fitWidth and useDensity to false and the listener to
        // null whatever was passed.
        fitWidth = (defaults & 2) != 0 ? false : fitWidth;
        useDensity = (defaults & 4) != 0 ? false : useDensity;
        listener = (defaults & 8) != 0 ? null : listener;
        Intrinsics.checkNotNullParameter(textView, "textView");
        this.fitWidth = fitWidth;
        this.listener = listener;
        // A weak reference lets pending loads exist without keeping the view alive.
        this.container = new WeakReference<>(textView);
        this.scale = 1.0f;
        if (useDensity) {
            TextView textView2 = this.container.get();
            if (textView2 != null) {
                Intrinsics.checkNotNullExpressionValue(textView2, "it");
                Resources resources = textView2.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "it.resources");
                this.scale = resources.getDisplayMetrics().density;
            }
        }
    }

    @Override
    public Drawable getDrawable(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        ImageSourceListener imageSourceListener = this.listener;
        if (imageSourceListener != null) {
            imageSourceListener.onImageRequested(source);
        }
        ImageTargetDrawable imageTargetDrawable = new ImageTargetDrawable();
        TextView textView = this.container.get();
        if (textView != null) {
            // Posting moves the Glide call to the view's message queue, so it runs after the
            // current Html parsing returns.
            textView.post(new ImageLoadTask(textView, source, imageTargetDrawable));
        }
        return imageTargetDrawable;
    }
}
