// Stand-in for Realm (its native library cannot load here): the type of generated managed objects; none exist here, since objects
// are kept as they are.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
