/*
 * Gathers unrelated helpers and callback implementations. Tab indicator movement goes through
 * updateIndicator, which asks getIndicatorBounds for the rectangle under each of two tabs and
 * blends their horizontal edges. Native-library lookup starts from getApkPaths, whose
 * base-plus-split list feeds findLibraryAbis, which collects ABI folder names that hold a library,
 * and findLibraryInApk, which returns the first matching entry for a preferred ABI order. The
 * other methods log profile-installer results, pick a module version, build view models through
 * one path and copy Firebase components into a list.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.JvmClassMappingKt;
import androidx.lifecycle.l0_2;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.components.ComponentRegistrar;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.google.android.material.animation.AnimationUtils;
import app.resources.StyleableIds;
import kotlin.collections.CollectionsKt;
import com.google.firebase.components.Component;
import fragment.RetainedStateModel;
import logging.Logger;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.profileinstaller.ProfileInstaller;
import kotlin.reflect.KClass;
import com.google.android.material.resources.MaterialResources;
import support.InstallerCallback;
import support.ModuleSelection;
import support.VersionSource;
import kotlin.text.StringsKt;
import androidx.core.util.Preconditions;
import viewmodel.ModelExtras;
import widget.ContentAwareView;

public class ViewUtils
implements InstallerCallback, ProfileInstaller.DiagnosticsCallback, MenuPresenter.Callback, l0_2
{

    public static ViewUtils instance;

    public ViewUtils(View view)
    {
    }

    public ViewUtils()
    {
    }

    /**
     * Returns an empty RectF for a null view, a content-sized box centred on the tab for a
     * ContentAwareView when the indicator isn't full width, and otherwise the view's whole bounds.
     * Example: a tab spanning 100..300 by 0..48 with 40x20 content, where 24dp is 48px, gives
     * width 48, centre (200,24) and RectF(176,14,224,34).
     */
    public static RectF getIndicatorBounds(TabLayout tablayout, View view)
    {
        if (view == null)
        {
            return new RectF();
        }
        // Content-aware tab views are measured by their content, at least 24dp wide
        if (!tablayout.isTabIndicatorFullWidth() && view instanceof ContentAwareView)
        {
            ContentAwareView tabView = (ContentAwareView)view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            int minWidth = (int)com.google.android.material.internal.ViewUtils.dpToPx(tabView.getContext(), 24);
            int width = contentWidth < minWidth ? minWidth : contentWidth;
            int left = tabView.getLeft();
            int centerX = (tabView.getRight() + left) / 2;
            int top = tabView.getTop();
            int centerY = (tabView.getBottom() + top) / 2;
            // Integer halving drops an odd pixel, so a width of 49 still spans only 48 about the
            // centre.
            int halfWidth = width / 2;
            int contentTop = centerY - contentHeight / 2;
            int contentBottom = centerY + contentHeight / 2;
            return new RectF(centerX - halfWidth, contentTop, halfWidth + centerX, contentBottom);
        }
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * A null argument is ignored and any IOException from close is swallowed, so this never throws
     * IOException.
     */
    public static void closeQuietly(Closeable closeable)
    {
        if (closeable != null)
        {
            try
            {
                closeable.close();
            }
            catch (IOException e)
            {
            }
        }
    }

    /**
     * Rejects a zero styleResId before anything is read, then reads the four inset offsets, each
     * defaulting to 0, and recycles the TypedArray before checking them.
     */
    public static ViewUtils createCalendarItemStyle(Context context, int styleResId)
    {
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray array = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem);
        // Attribute indices don't follow left-top-right-bottom order: 0 feeds left, 2 top, 1 right
        // and 3 bottom.
        int left = array.getDimensionPixelOffset(0, 0);
        int top = array.getDimensionPixelOffset(2, 0);
        int right = array.getDimensionPixelOffset(1, 0);
        int bottom = array.getDimensionPixelOffset(3, 0);
        Rect insets = new Rect(left, top, right, bottom);
        MaterialResources.getColorStateList(context, array, 4);
        MaterialResources.getColorStateList(context, array, 9);
        MaterialResources.getColorStateList(context, array, 7);
        array.getDimensionPixelSize(8, 0);
        com.google.android.material.shape.ShapeAppearanceModel.builder(context, array.getResourceId(5, 0), array.getResourceId(6, 0)).build();
        array.recycle();
        ViewUtils style = new ViewUtils();
        // A negative inset makes these checks throw IllegalArgumentException.
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
        return style;
    }

    /**
     * Walks the APK paths in order and, for the first APK that opens and holds
     * lib/<abi>/<libraryName> for one of the abis, returns a holder with the open ZipFile and the
     * entry; within an APK, abis earlier in the array win. Returns null when nothing matches. The
     * returned ZipFile is still open.
     */
    public static com.google.android.gms.internal.vision.e_2 findLibraryInApk(Context context, String[] abis, String libraryName)
    {
        String[] apkPaths = getApkPaths(context);
        int length = apkPaths.length;
        int index = 0;
        while (true)
        {
            // Reset for each APK, so a path that fails every open attempt is skipped instead of
            // being searched with an earlier APK's file.
            ZipFile file = null;
            if (index >= length)
            {
                return null;
            }
            String apkPath = apkPaths[index];
            // Opening the APK is tried up to five times
            int attempt = 0;
            while (true)
            {
                int nextAttempt = attempt + 1;
                if (attempt >= 5)
                {
                    break;
                }
                try
                {
                    // Mode 1 is ZipFile.OPEN_READ; an IOException counts as one failed attempt.
                    file = new ZipFile(new File(apkPath), 1);
                }
                catch (IOException e)
                {
                    attempt = nextAttempt;
                    continue;
                }
                break;
            }
            if (file != null)
            {
                int pass = 0;
                while (true)
                {
                    int nextPass = pass + 1;
                    if (pass >= 5)
                    {
                        break;
                    }
                    for (String abi : abis)
                    {
                        char separatorChar = File.separatorChar;
                        // With '/' as the separator, abi x86 and library libx.so give the entry
                        // name lib/x86/libx.so.
                        String entryPath = "lib" + separatorChar + abi + separatorChar + libraryName;
                        Logger.debug("Looking for %s in APK %s...", entryPath, apkPath);
                        ZipEntry entry = file.getEntry(entryPath);
                        if (entry != null)
                        {
                            com.google.android.gms.internal.vision.e_2 result = new com.google.android.gms.internal.vision.e_2(20,
                                    false);
                            result.g = file;
                            result.h = entry;
                            return result;
                        }
                    }
                    pass = nextPass;
                }
                // Reached only when no abi matched, so the APK is closed before the next path is
                // tried.
                try
                {
                    file.close();
                }
                catch (IOException e)
                {
                }
            }
            index++;
        }
    }

    /**
     * Returns the distinct ABI folder names that hold libraryName in any of the app's APKs, in no
     * set order because they come from a HashSet. APKs that fail to open are skipped, and the
     * array is empty when nothing matches.
     */
    public static String[] findLibraryAbis(Context context, String libraryName)
    {
        char separatorChar = File.separatorChar;
        // Group 1 captures exactly one path segment, so lib/arm64-v8a/libx.so yields arm64-v8a
        // while lib/a/b/libx.so does not match at all.
        Pattern pattern = Pattern.compile("lib" + separatorChar + "([^\\" + separatorChar + "]*)" + separatorChar + libraryName);
        HashSet<String> abis = new HashSet<>();
        for (String apkPath : getApkPaths(context))
        {
            ZipFile file;
            try
            {
                file = new ZipFile(new File(apkPath), 1);
            }
            catch (IOException e)
            {
                continue;
            }
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements())
            {
                Matcher matcher = pattern.matcher(entries.nextElement().getName());
                if (matcher.matches())
                {
                    abis.add(matcher.group(1));
                }
            }
            closeQuietly(file);
        }
        return abis.toArray(new String[abis.size()]);
    }

    public static void logMessage(String message)
    {
        // The message is not written anywhere.
    }

    /**
     * Uses stack frame 2, the caller of the method that invoked logCaller, and formats it as short
     * class name, colon, method: class app.ui.Foo with method bar gives "Foo: bar", which is
     * handed to logMessage.
     */
    public static void logCaller()
    {
        StackTraceElement element = new Exception().getStackTrace()[2];
        StringBuilder builder = new StringBuilder();
        String className = element.getClassName();
        List parts = StringsKt.split(className, new String[] {String.valueOf('.')}, false, 0);
        if (parts.isEmpty())
        {
            throw new NoSuchElementException("List is empty.");
        }
        logMessage(builder.append((String)parts.get(CollectionsKt.getLastIndex(parts))).append(": ").append(element.getMethodName()).toString());
    }

    /**
     * The base APK comes first, then any split APKs in their listed order; a null or empty split
     * array gives only sourceDir, and two splits give three paths.
     */
    public static String[] getApkPaths(Context context)
    {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs != null && splitSourceDirs.length != 0)
        {
            String[] paths = new String[splitSourceDirs.length + 1];
            paths[0] = applicationInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
            return paths;
        }
        return new String[] {
            applicationInfo.sourceDir
        };
    }

    /**
     * Ignores the requested class and builds a new RetainedStateModel(true) each time; c and d
     * both end here.
     */
    @Override
    public ViewModel a(Class c)
    {
        return new RetainedStateModel(true);
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing)
    {
    }

    /**
     * Converts the Kotlin class to its Java class and delegates to d, which drops the extras.
     */
    @Override
    public ViewModel c(KClass modelClass, ModelExtras extras)
    {
        return d(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }

    @Override
    public ViewModel d(Class c, ModelExtras extras)
    {
        return a(c);
    }

    /**
     * Returning false reports that this callback did not handle the submenu.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu)
    {
        return false;
    }

    /**
     * Selection 1 marks the remote version and -1 the local one. When both are zero, selection
     * keeps the value ModuleSelection starts with, and localVersion is never queried once a remote
     * version is found.
     */
    @Override
    public ModuleSelection selectModule(Context context, String moduleId, VersionSource versions)
    {
        ModuleSelection selection = new ModuleSelection();
        // A remote version wins; the local one is used only when there is none
        if ((selection.remoteVersion = versions.remoteVersion(context, moduleId, true)) != 0)
        {
            selection.selection = 1;
            return selection;
        }
        if ((selection.localVersion = versions.localVersion(context, moduleId)) != 0)
        {
            selection.selection = -1;
        }
        return selection;
    }

    /**
     * Logs the same fixed text whatever the code and data.
     */
    @Override
    public void onDiagnosticReceived(int code, Object data)
    {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Codes 9 and any unlisted value are logged as an empty string.
     */
    @Override
    public void onResultReceived(int result, Object data)
    {
        String message;
        switch (result)
        {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data must then be
        // a Throwable or null or a ClassCastException follows; every other code logs at debug
        // level.
        if (result != 6 && result != 7 && result != 8)
        {
            Log.d("ProfileInstaller", message);
            return;
        }
        Log.e("ProfileInstaller", message, (Throwable)data);
    }

    /**
     * Rejects every input.
     */
    public boolean isValid(CharSequence text)
    {
        return false;
    }

    /**
     * Copies the registrar's components into a new list in iteration order; a null component
     * throws NullPointerException and ends the copy.
     */
    public List processRegistrar(ComponentRegistrar registrar)
    {
        ArrayList list = new ArrayList<>();
        for (Component<?> component : registrar.getComponents())
        {
            Objects.requireNonNull(component);
            list.add(component);
        }
        return list;
    }

    /**
     * Interpolates only the left and right edges at fraction, keeping the indicator's current top
     * and bottom, after truncating the float edges to int. Example: start 0..100 and end 200..300
     * at fraction 0.5 give left 100 and right 200.
     */
    public void updateIndicator(TabLayout tablayout, View startView, View endView, float fraction, Drawable indicator)
    {
        RectF startBounds = getIndicatorBounds(tablayout, startView);
        RectF endBounds = getIndicatorBounds(tablayout, endView);
        indicator.setBounds(AnimationUtils.lerp((int)startBounds.left, (int)endBounds.left, fraction), indicator.getBounds().top,
                AnimationUtils.lerp((int)startBounds.right, (int)endBounds.right, fraction), indicator.getBounds().bottom);
    }
}
