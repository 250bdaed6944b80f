package support;

import android.content.Context;

/** Stand-in for Play services' DynamiteModule.VersionPolicy (its published members are obfuscated). */
public interface InstallerCallback {
    ModuleSelection selectModule(Context context, String moduleId, VersionSource versions);
}
