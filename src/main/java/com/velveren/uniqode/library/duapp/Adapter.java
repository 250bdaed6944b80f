/*
 * Wraps the native uniqode-dua-core-native library, which is loaded at class initialization. The
 * constructor copies bundled assets into the private data directory under dua_data, then passes
 * that folder and the decoder JSON path to ApiInit. copyFolder walks the asset tree recursively,
 * treating an entry it cannot open as a file as a subfolder. The remaining public methods forward
 * to native calls.
 */
package com.velveren.uniqode.library.duapp;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import app.ui.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Adapter {
  private static final String TAG = "UniQodeAdapter";
  /**
   * Set true only for the duration of ApiEvaluateColoured in evaluate; isEvaluating does not read
   * it but asks the native side.
   */
  public boolean evaluating = false;

  static {
    String library = "uniqode-dua-core-native";
    // If the library cannot be loaded, loadLibrary throws and the class fails to initialize.
    System.loadLibrary(library);
  }

  public Adapter(Context context) {
    String prefix = TAG;
    String section = prefix + ":Constructor";

    Log.v(section, "Creating adapter...");
    Log.v(prefix + ":CopyResources", "Copying resources folders...");
    Context appCtxt = context;
    File resDirectory = new File(
        appCtxt.getDir("data", Context.MODE_PRIVATE).getAbsoluteFile(),
        "dua_data");
    // Runs on every construction; existing copies are overwritten because FileOutputStream
    // truncates its target.
    copyFolder(appCtxt, resDirectory);

    String appFolderPath = appCtxt.getDir("data", Context.MODE_PRIVATE).getAbsolutePath()
        + "/dua_data";
    String decoderFilepath = appFolderPath + "/decoding/decoding_file_dua.json";
    Log.d(section, "App folder path : " + appFolderPath);
    Log.d(section, "Decoder filepath: " + decoderFilepath);

    Log.v(section, "Loading graphic code adapter...");
    // Runs after copyFolder, so the copy has finished before native init receives the paths.
    ApiInit(appFolderPath, decoderFilepath);
  }

  public static void copyFolder(Context context, File folder) {
    String section = TAG + ":CopyFolder";
    Log.v(section, "Copying folder " + folder.getName());

    // A folder that is missing and cannot be created stops the whole copy with a RuntimeException.
    if (!folder.exists()) {
      boolean folderCreated = folder.mkdirs();
      if (!folderCreated) {
        String folderName = folder.getName();
        String message = String.format("Failed to create directory for: %s", folderName);
        Log.e(section, message);
        String error = "Cannot create directory " + folderName;
        throw new RuntimeException(error);
      }
    }

    AssetManager am = context.getAssets();
    String[] files = null;
    try {
      // The dua_data root maps to the asset root ""; deeper folders use the path after it, so
      // .../dua_data/decoding gives "decoding".
      if (!folder.getName().equals("dua_data")) {
        String folderAbsolutePath = folder.getAbsolutePath();
        int duaDataIndex = folderAbsolutePath.lastIndexOf("dua_data");
        String relativePath = folderAbsolutePath.substring(duaDataIndex + 9); // 9 = length("dua_data/")
        files = am.list(relativePath);
      } else {
        files = am.list("");
      }
    } catch (IOException folderRead) {
      Log.e(section, "Failed to get assets file list for " + folder.getName(), folderRead);
      String errorMsg = "Failed to get assets file list for " + folder.getName();
      throw new RuntimeException(errorMsg + ": " + folderRead.getMessage());
    }
    if (files == null) {
      Log.v(section, "No assets in folder");
      return;
    }

    for (String file : files) {
      // Skip assets/dua_data/* items that are not copied
      String noLongerUsedGeoidMap = "geoid_map";
      String notExtractedJsonGeneration = "generation";
      String notExtractedStaticImages = "images";
      String notExtractedWebkit = "webkit";
      // These names are checked at every depth of the recursion, not only directly under dua_data.
      if (file.equals(noLongerUsedGeoidMap)
          || file.equals(notExtractedJsonGeneration)
          || file.equals(notExtractedStaticImages)
          || file.equals(notExtractedWebkit)) {
        String message = String.format("Asset not copied: %s", file);
        Log.d(section, message);
        continue;
      }

      File newFile = new File(folder.getAbsoluteFile(), file);
      InputStream stream = null;
      OutputStream out = null;
      try {
        String newFileAbsolutePath = newFile.getAbsolutePath();
        int duaDataIndex = newFileAbsolutePath.lastIndexOf("dua_data");
        // For example .../dua_data/decoding/decoding_file_dua.json becomes the asset path
        // decoding/decoding_file_dua.json.
        String relativePath = newFileAbsolutePath.substring(duaDataIndex + 9); // 9 = length("dua_data/")
        // If open throws, stream stays null and the catch treats the entry as a folder.
        stream = am.open(relativePath);
        out = new FileOutputStream(newFile);
        String fileToCopy = "File:" + newFile.getName();
        Log.d(section, fileToCopy);
        String copySection = TAG + ":CopyFile";
        Log.v(copySection, "Copying file...");
        // Copies in 1024-byte chunks until read returns -1 at end of stream.
        byte[] buffer = new byte[1024];
        for (int read; (read = stream.read(buffer)) != -1;) {
          out.write(buffer, 0, read);
        }
        String filePath = newFile.getAbsolutePath();
        Log.d(section, "File created successfully here: " + filePath);
        // Closed here on success; the finally below closes them when a step throws.
        stream.close();
        out.flush();
        out.close();
      } catch (IOException ex) {
        // A file whose copy fails after it was opened is an error, not a folder
        if (stream != null) {
          // Failing to create the output file, or any read or write failing, lands here with
          // stream already set.
          throw new RuntimeException("Failed to copy asset " + newFile.getName() + ": " + ex.getMessage());
        }
        // An entry that cannot be opened as a file is copied as a folder
        Log.d(section, "Folder:" + newFile.getName());
        // The recursive call creates the subfolder and copies its entries under the same skip
        // rules.
        copyFolder(context, newFile);
      } finally {
        ViewUtils.closeQuietly(stream);
        ViewUtils.closeQuietly(out);
      }
    }
  }

  public final void evaluate(byte[] pixels, int width, int height) {
    evaluating = true;
    // If the native call throws, evaluating stays true.
    ApiEvaluateColoured(pixels, width, height);
    evaluating = false;
  }

  public final void showCellTip() {
    GetCellTip();
  }

  private native boolean GetCellTip();

  public final boolean isEvaluating() {
    return ApiIsEvaluating();
  }

  public final String getOutput() {
    return ApiOutput();
  }

  /**
   * MainActivity calls this from every onResume, after its onCreate built this adapter.
   */
  public final void start() {
    ApiStart();
  }

  private native String ApiOutput();

  private native boolean ApiIsEvaluating();

  private native void ApiStart();

  private native void ApiEvaluateColoured(byte[] pixels, int width, int height);

  private native void ApiInit(String appfolder, String decoder_filepath);
}
