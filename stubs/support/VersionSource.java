package support;

import android.content.Context;

/** Stand-in for DynamiteModule.VersionPolicy.IVersions: a module's remote and local versions (0 for none). */
public interface VersionSource {
    int remoteVersion(Context context, String moduleId, boolean forceStaging);

    int localVersion(Context context, String moduleId);
}
