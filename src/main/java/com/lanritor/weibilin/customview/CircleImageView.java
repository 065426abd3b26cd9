/*
 * Draws the view's drawable as a circle filling the padded content area. The drawable becomes a
 * bitmap, the bitmap goes into a BitmapShader whose matrix does center-crop scaling, and the
 * circle is painted with that shader. onDraw builds the shader lazily and caches it against the
 * drawable's identity and the content size, so a redraw with unchanged inputs only calls
 * drawCircle.
 */
package com.lanritor.weibilin.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像: 图片按centerCrop缩放后裁成圆形
 */
public class CircleImageView extends ImageView {

    /**
     * The anti-alias flag smooths the circle's edge; the shader set on this paint supplies the
     * pixels.
     */
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();
    /**
     * The shader is rebuilt only when the drawable or the view size changes.
     */
    private Drawable mShaderDrawable;
    /**
     * Together with mShaderDrawable, these fields are the cache key; they start at zero, so the
     * first draw always builds a shader.
     */
    private int mShaderWidth;
    private int mShaderHeight;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Content size excludes padding, so the circle and the crop both sit inside the padded
        // area.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Skips drawing before layout gives a positive size or while no image is set; this also
        // keeps the fallback path from calling createBitmap with a zero size, which would throw.
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        // The check is by reference: swapping in a new drawable object or resizing rebuilds the
        // shader.
        if (drawable != mShaderDrawable || width != mShaderWidth || height != mShaderHeight) {
            Bitmap bitmap = getBitmapFromDrawable(drawable, width, height);
            // With CLAMP, pixels outside the bitmap repeat its edge color, but after center-crop
            // the scaled bitmap covers the whole content rect, so clamped pixels never show inside
            // the circle.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // centerCrop: 短边铺满, 居中
            float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            // Example: content 100x80 with no padding and a 200x100 bitmap gives scale max(0.5,
            // 0.8)=0.8, a scaled size of 160x80, dx=(100-160)/2=-30 and dy=0, so 30 pixels are
            // cropped from each side.
            float dx = (width - bitmap.getWidth() * scale) / 2f + getPaddingLeft();
            float dy = (height - bitmap.getHeight() * scale) / 2f + getPaddingTop();
            // Scale first, then translate: postTranslate applies after scaling, so dx and dy are
            // in view pixels, not bitmap pixels.
            mShaderMatrix.setScale(scale, scale);
            mShaderMatrix.postTranslate(dx, dy);
            shader.setLocalMatrix(mShaderMatrix);
            mBitmapPaint.setShader(shader);
            mShaderDrawable = drawable;
            mShaderWidth = width;
            mShaderHeight = height;
        }
        // Using half the shorter side keeps the circle inside a non-square area; in the example
        // the radius is 40, centered at (50, 40).
        float radius = Math.min(width, height) / 2f;
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, mBitmapPaint);
    }

    /**
     * BitmapDrawable直接取bitmap; 其他Drawable(如Glide的)画到一张bitmap上, 没有固有大小的用控件大小
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable, int width, int height) {
        // A BitmapDrawable whose bitmap is null falls through to the draw path instead of
        // returning null.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size, reporting zero or less, is drawn at the view's
        // content size; otherwise its own size is used and the shader matrix scales it.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds is needed because a Drawable draws only inside its bounds; without it nothing
        // would land on the bitmap.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
