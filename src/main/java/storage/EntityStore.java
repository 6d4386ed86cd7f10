package storage;

import java.util.Set;

/**
 * The file-name prefixes of per-entity state files: "tab_" for a tab's state, "page_" for a
 * page's.
 */
public final class EntityStore {
    public static final Companion Companion = new Companion();
    public static final Set<String> PREFIXES = Set.of("tab_", "page_");

    private EntityStore() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
