/*
 * Makes an asset folder listing hold only its direct entries: each path from the Robolectric
 * listing is cut at its first slash, and duplicates are dropped in first-seen order.
 */
package readers;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/** Robolectric lists every file under an asset folder; Android lists its direct entries only. */
@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class AssetListShadow extends ShadowArscAssetManager14 {
  @Implementation
  protected static String[] nativeList(long assets, String path) throws IOException {
    String[] paths = ShadowArscAssetManager10.nativeList(assets, path);
    if (paths == null) {
      return null;
    }
    Set<String> entries = new LinkedHashSet<>();
    for (String entry : paths) {
      // For example, cells/a/cell.bin and cells/b/x both become a single cells entry.
      entries.add(entry.split("/")[0]);
    }
    return entries.toArray(new String[0]);
  }
}
