/*
 * Tests a ViewUtils class that holds unrelated helpers. They cover tab indicator bounds and their
 * interpolation, quiet closing, calendar item styles, native library lookup inside APK zips, a
 * view-model factory, module version selection, profile-installer logging and component registrar
 * checks. Most tests use a MaterialComponents-themed context. The library test writes zip files
 * into a temporary folder and uses their paths as the base and split APKs.
 */
package library;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.components.Component;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.*;
import java.util.*;
import java.util.zip.*;

import app.ui.ViewUtils;
import fragment.RetainedStateModel;
import kotlin.jvm.JvmClassMappingKt;
import support.ModuleSelection;
import support.VersionSource;
import viewmodel.ModelExtras;
import widget.ContentAwareView;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * TabLayout and the calendar style need a MaterialComponents theme.
   */
  private final Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
    R.style.Theme_MaterialComponents_Light);

  @Test
  public void indicatorBoundsFollowTheTabAndItsContent() {
    TabLayout tabs = new TabLayout(themed);
    // Without a full-width indicator, the bounds follow a tab's content rather than the whole tab.
    tabs.setTabIndicatorFullWidth(false);
    // A null tab gives an empty rectangle.
    assertEquals(new RectF(), ViewUtils.getIndicatorBounds(tabs, null));
    View plain = new View(themed);
    plain.layout(10, 20, 110, 60);
    assertEquals(new RectF(10, 20, 110, 60), ViewUtils.getIndicatorBounds(tabs, plain));
    ContentAwareView tab = new ContentAwareView(themed);
    View content = new View(themed);
    tab.addView(content);
    tab.layout(0, 0, 200, 100);
    content.layout(50, 30, 150, 70);
    // For a ContentAwareView the bounds are its child's layout box, 50 to 150 across.
    assertEquals(new RectF(50, 30, 150, 70), ViewUtils.getIndicatorBounds(tabs, tab));
    tabs.setTabIndicatorFullWidth(true);
    // A full-width indicator uses the tab's own box.
    assertEquals(new RectF(0, 0, 200, 100), ViewUtils.getIndicatorBounds(tabs, tab));

    ColorDrawable indicator = new ColorDrawable();
    indicator.setBounds(0, 5, 0, 9);
    // Interpolates halfway from plain (10 to 110) to tab (full width, 0 to 200): left becomes
    // (10+0)/2 = 5 and right (110+200)/2 = 155, while top 5 and bottom 9 are kept.
    new ViewUtils().updateIndicator(tabs, plain, tab, 0.5f, indicator);
    assertEquals(new android.graphics.Rect(5, 5, 155, 9), indicator.getBounds());
  }

  @Test
  public void closeQuietlySwallowsIoErrors() {
    int[] closed = {0};
    // The closer throws an IOException, and the exception does not escape.
    ViewUtils.closeQuietly(() -> {
      closed[0]++;
      throw new IOException();
    });
    // A null closeable is accepted.
    ViewUtils.closeQuietly(null);
    assertEquals(1, closed[0]);
  }

  @Test
  public void calendarItemStyleNeedsAStyle() {
    // A style id of zero is rejected.
    assertThrows(IllegalArgumentException.class, () -> ViewUtils.createCalendarItemStyle(themed, 0));
    assertNotNull(ViewUtils.createCalendarItemStyle(themed,
      R.style.Widget_MaterialComponents_MaterialCalendar_Day));
  }

  /**
   * Writes a zip of empty entries with the given names and returns its path.
   */
  private String apk(String name, String... entries) throws IOException {
    File file = folder.newFile(name);
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
      for (String entry : entries) {
        zip.putNextEntry(new ZipEntry(entry));
        zip.closeEntry();
      }
    }
    return file.getPath();
  }

  @Test
  public void librariesAreFoundInTheBaseAndSplitApks() throws IOException {
    ApplicationInfo info = new ApplicationInfo();
    info.sourceDir = apk("base.apk", "lib/x86/libone.so");
    info.splitSourceDirs = new String[] {apk("split.apk", "lib/arm64-v8a/libtwo.so", "lib/x86/libtwo.so")};
    // Reports the crafted application info in place of the real one.
    Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
      @Override
      public ApplicationInfo getApplicationInfo() {
        return info;
      }
    };
    assertArrayEquals(new String[] {info.sourceDir, info.splitSourceDirs[0]}, ViewUtils.getApkPaths(context));
    // arm64-v8a is listed first, so the match is that ABI's entry in the split zip; the result's g
    // and h fields hold the ZipFile and the ZipEntry.
    com.google.android.gms.internal.vision.e_2 found =
      ViewUtils.findLibraryInApk(context, new String[] {"arm64-v8a", "x86"}, "libtwo.so");
    assertEquals(info.splitSourceDirs[0], ((ZipFile) found.g).getName());
    assertEquals("lib/arm64-v8a/libtwo.so", ((ZipEntry) found.h).getName());
    // No entry exists for mips, so the lookup gives null.
    assertNull(ViewUtils.findLibraryInApk(context, new String[] {"mips"}, "libone.so"));
    // Compared as sets, because only which ABIs carry the library matters here.
    assertEquals(new HashSet<>(Arrays.asList("arm64-v8a", "x86")),
      new HashSet<>(Arrays.asList(ViewUtils.findLibraryAbis(context, "libtwo.so"))));
    info.splitSourceDirs = null;
    // With no splits, only the base path is returned.
    assertArrayEquals(new String[] {info.sourceDir}, ViewUtils.getApkPaths(context));
    ViewUtils.logCaller();
  }

  @Test
  public void viewModelFactoryMakesRetainedStateModels() {
    // ViewUtils acts as the provider's factory, and the model it makes has automatic state saving
    // set.
    assertTrue(new ViewModelProvider(new ViewModelStore(), new ViewUtils()).get(RetainedStateModel.class)
      .stateAutomaticallySaved);
    assertTrue(new ViewUtils().c(JvmClassMappingKt.getKotlinClass(RetainedStateModel.class), new ModelExtras())
      instanceof RetainedStateModel);
  }

  /**
   * A version source that answers with fixed numbers whatever it is asked.
   */
  private static VersionSource versions(int remote, int local) {
    return new VersionSource() {
      @Override
      public int remoteVersion(Context context, String moduleId, boolean forceStaging) {
        return remote;
      }

      @Override
      public int localVersion(Context context, String moduleId) {
        return local;
      }
    };
  }

  @Test
  public void selectModulePrefersTheRemoteVersion() {
    ModuleSelection remote = new ViewUtils().selectModule(themed, "m", versions(5, 3));
    // A remote version of 5 selects 1 and keeps localVersion at 0, although the source would
    // answer 3.
    assertTrue(remote.selection == 1 && remote.remoteVersion == 5 && remote.localVersion == 0);
    // With no remote version, a local 3 selects -1, and with neither version available the
    // selection is 0.
    assertEquals(-1, new ViewUtils().selectModule(themed, "m", versions(0, 3)).selection);
    assertEquals(0, new ViewUtils().selectModule(themed, "m", versions(0, 0)).selection);
  }

  @Test
  public void profileDiagnosticsAreLogged() {
    ViewUtils utils = new ViewUtils();
    // Diagnostic 2 and result 1 are logged under their constant names; result 7 with a throwable
    // is logged at ERROR with that throwable attached, in call order.
    utils.onDiagnosticReceived(2, null);
    utils.onResultReceived(1, null);
    IOException failure = new IOException();
    utils.onResultReceived(7, failure);
    java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
    assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(0).msg);
    assertEquals("RESULT_INSTALL_SUCCESS", logs.get(1).msg);
    assertTrue(logs.get(2).type == Log.ERROR && logs.get(2).throwable == failure);
  }

  @Test
  public void registrarComponentsAreListedAndNullsRejected() {
    Component<String> component = Component.of("value", String.class);
    assertEquals(Collections.singletonList(component),
      new ViewUtils().processRegistrar(() -> Collections.singletonList(component)));
    // A registrar that returns a null component throws a NullPointerException.
    assertThrows(NullPointerException.class,
      () -> new ViewUtils().processRegistrar(() -> Collections.singletonList(null)));
  }
}
