/*
 * Collects database migrations grouped by start version, with each group ordered by end version.
 * The container starts empty or from a copy of saved values, and a later migration with the same
 * start and end versions replaces the earlier one.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.TreeMap;

public final class MigrationContainer {
    public final LinkedHashMap migrations;

    public MigrationContainer() {
        this.migrations = new LinkedHashMap();
    }

    // 创建 values 的可变副本
    public MigrationContainer(Headers2 savedStateConfig) {
        this.migrations = MapUtils.copy(savedStateConfig.values);
    }

    // 按 startVersion → TreeMap(endVersion → Migration) 两级存储
    // TreeMap 保证 endVersion 有序；同一 endVersion 已存在时覆盖
    public void addMigrations(DatabaseMigration... migrations) {
        // Accepts any number of migrations, including none; the group for a start version is
        // created the first time that version is seen.
        for (DatabaseMigration migration : migrations) {
            int startVersion = migration.startVersion;
            LinkedHashMap versionMap = this.migrations;
            Integer startKey = startVersion;
            Object existing = versionMap.get(startKey);
            if (existing == null) {
                existing = new TreeMap();
                versionMap.put(startKey, existing);
            }

            TreeMap innerMigrationMap = (TreeMap) existing;
            int endVersion = migration.endVersion;
            if (innerMigrationMap.containsKey(endVersion)) {
                Objects.toString(innerMigrationMap.get(Integer.valueOf(endVersion)));
                migration.toString();
            }

            innerMigrationMap.put(endVersion, migration);
        }
    }
}
