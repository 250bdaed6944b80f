/*
 * Replaces YuvImage's native JPEG compression under Robolectric with a grey-only encoder built on
 * ImageIO, so NV21 preview frames can be compressed in tests; chroma bytes are never read.
 */
package readers;

import android.graphics.YuvImage;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import javax.imageio.ImageIO;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's JPEG encoder for NV21 preview frames, which Robolectric lacks (grey levels only). */
@Implements(YuvImage.class)
public class YuvImageShadow {
  @Implementation
  protected static boolean nativeCompressToJpeg(byte[] yuv, int format, int width, int height,
      int[] offsets, int[] strides, int quality, OutputStream stream, byte[] storage) {
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        // Only the Y plane is read, with offsets[0] and strides[0] locating row y: at stride 640,
        // pixel (3,2) sits at offsets[0] + 1283. The & 0xff turns the signed byte into 0..255.
        int luma = yuv[offsets[0] + y * strides[0] + x] & 0xff;
        // Multiplying by 0x10101 copies the level into red, green and blue, so 0x80 becomes
        // 0x808080, with full alpha.
        image.setRGB(x, y, 0xff000000 | luma * 0x10101);
      }
    }
    try {
      // ImageIO.write returns false when it finds no JPEG writer, and an I/O failure is also
      // reported as false rather than thrown.
      return ImageIO.write(image, "jpg", stream);
    } catch (IOException e) {
      return false;
    }
  }
}
