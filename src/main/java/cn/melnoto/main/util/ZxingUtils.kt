package cn.melnoto.main.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.File
import java.io.FileOutputStream

/**
 * QR code pictures (ZXing).
 */
object ZxingUtils {

    /**
     * QR code of content at width x height, with logo drawn in the middle when given, and saved as
     * PNG to filePath when that is not empty. Null when content is empty or cannot be encoded.
     */
    fun createQRImage(content: String?, width: Int, height: Int, logo: Bitmap?, filePath: String): Bitmap? {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) return null
        return try {
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to "utf-8",
                // High correction keeps the code readable under a logo.
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
                EncodeHintType.MARGIN to 1
            )
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            if (logo != null) {
                bitmap = addLogo(bitmap, logo)
            }
            if (!TextUtils.isEmpty(filePath)) {
                try {
                    FileOutputStream(File(filePath)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                } catch (e: Exception) {
                    // The picture is still returned when it cannot be saved.
                }
            }
            bitmap
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The logo scaled to a fifth of the code's width, in its centre.
     */
    private fun addLogo(src: Bitmap, logo: Bitmap): Bitmap {
        if (logo.width == 0 || logo.height == 0) return src
        val scale = src.width / 5f / logo.width
        val result = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(src, 0f, 0f, null)
        canvas.scale(scale, scale, src.width / 2f, src.height / 2f)
        canvas.drawBitmap(logo, (src.width - logo.width) / 2f, (src.height - logo.height) / 2f, null)
        return result
    }
}
