package x5;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Bridge: Kotlin's Map.getValue under the name the app's files use; a missing key throws. */
public final class q_2 {
    private q_2() {
    }

    public static <K, V> V h(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }
}
