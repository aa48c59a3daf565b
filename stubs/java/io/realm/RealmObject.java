// Stand-in for Realm (its native library cannot load here): the base class of the objects Realm keeps.
package io.realm;

public abstract class RealmObject {
}
