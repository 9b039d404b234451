/*
 * Glide bitmap transformation that redraws the source into a pooled bitmap of the same size,
 * clipped to a rounded rectangle whose four corner radii are given in dp. transform converts the
 * radii to pixels and paints the source through a BitmapShader onto that path. updateDiskCacheKey
 * folds the four dp values into the cache key, so results with different rounding are cached
 * apart.
 */
package com.pelteno.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class CornersTransform(
    private var topLeft: Float,
    private var topRight: Float,
    private var bottomLeft: Float,
    private var bottomRight: Float
) : BitmapTransformation() {
    /**
     * outWidth and outHeight are not used: the result always has the input bitmap's width and
     * height.
     */
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // 将圆角半径从dp转换为px（不修改字段，避免重复调用时叠加转换）。
        val topLeftPx = SizeUtils.dp2px(topLeft).toFloat()
        // dp2px returns an Int, so each radius becomes a whole number of pixels that depends on
        // screen density.
        val topRightPx = SizeUtils.dp2px(topRight).toFloat()
        val bottomLeftPx = SizeUtils.dp2px(bottomLeft).toFloat()
        val bottomRightPx = SizeUtils.dp2px(bottomRight).toFloat()
        // 获取输入Bitmap的宽度和高度。
        val width = toTransform.width
        val height = toTransform.height

        // 从BitmapPool中获取与输入相同宽高的Bitmap（尽量复用已有的Bitmap）。
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // 设置Bitmap支持透明度。
        bitmap.setHasAlpha(true)

        // 创建一个Canvas以在Bitmap上绘图。
        val canvas = Canvas(bitmap)

        // 创建一个Paint对象，开启抗锯齿属性。
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // 使用BitmapShader将输入Bitmap“绘制”到Paint中，以便用于绘制相应形状。
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // The radii array given to addRoundRect holds x/y pairs in the order top-left, top-right,
        // bottom-right, bottom-left, which is why bottomRight comes before bottomLeft there.
        paint.setShader(shader)

        // 创建一个Path对象以保存要绘制的形状。
        val path = Path()

        // 在Path中添加一个具有指定圆角半径的RectF。
        path.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            floatArrayOf(topLeftPx, topLeftPx, topRightPx, topRightPx, bottomRightPx, bottomRightPx, bottomLeftPx, bottomLeftPx),
            Path.Direction.CCW
        )

        // 在Canvas上使用Paint绘制Path形状。
        canvas.drawPath(path, paint)

        // 返回绘制了圆角的Bitmap。
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Built from the raw dp values, so e.g. radii 8, 8, 0, 0 give "roundedCorners8.08.00.00.0"
        // and instances with equal radii share cached results.
        val key = "roundedCorners$topLeft$topRight$bottomLeft$bottomRight"
        messageDigest.update(key.toByteArray())
    }
}
