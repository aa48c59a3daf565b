// Stand-in for Realm (its native library cannot load here): the name of a store (each name is one store in memory); the
// migration and schema settings are kept.
package io.realm;

public class RealmConfiguration {
    private final String name;
    private final boolean deleteRealmIfMigrationNeeded;
    private final long schemaVersion;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        schemaVersion = builder.schemaVersion;
    }

    String getName() {
        return name;
    }

    public static class Builder {
        private String name = "default.realm";
        private boolean deleteRealmIfMigrationNeeded;
        private long schemaVersion;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
