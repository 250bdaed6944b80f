package support;

/** Stand-in for DynamiteModule.VersionPolicy.SelectionResult: the versions found and the choice (1 remote, -1 local, 0 none). */
public class ModuleSelection {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
