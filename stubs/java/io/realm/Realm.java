// Stand-in for Realm (its native library cannot load here): keeps the objects it is given in memory, one store per configuration
// name, for the life of the process. Saved objects are copied in, and copyFromRealm hands out copies, so
// changes to them reach the store only when they are saved again. Any thread may use an instance.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static final Map<String, Map<Class<?>, Map<Object, RealmObject>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration = new RealmConfiguration.Builder().build();

    private final Map<Class<?>, Map<Object, RealmObject>> store;

    private Realm(Map<Class<?>, Map<Object, RealmObject>> store) {
        this.store = store;
    }

    /**
     * Nothing to load: the stores live in memory.
     */
    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        synchronized (STORES) {
            Map<Class<?>, Map<Object, RealmObject>> store = STORES.get(defaultConfiguration.getName());
            if (store == null) {
                store = new HashMap<>();
                STORES.put(defaultConfiguration.getName(), store);
            }
            return new Realm(store);
        }
    }

    /**
     * Runs the changes one at a time across all threads.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (STORES) {
            transaction.execute(this);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    /**
     * Saves copies of the objects; one with the primary key of a kept object replaces it.
     */
    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> saved = new ArrayList<>();
        synchronized (STORES) {
            for (E object : objects) {
                E copy = copy(object);
                Map<Object, RealmObject> table = store.get(object.getClass());
                if (table == null) {
                    table = new LinkedHashMap<>();
                    store.put(object.getClass(), table);
                }
                Object key = primaryKey(copy);
                table.put(key != null ? key : new Object(), copy);
                saved.add(copy);
            }
        }
        return saved;
    }

    public void delete(Class<? extends RealmObject> type) {
        synchronized (STORES) {
            store.remove(type);
        }
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> RealmResults<E> findAll(Class<E> type) {
        synchronized (STORES) {
            Map<Object, RealmObject> table = store.get(type);
            List<E> objects = new ArrayList<>();
            if (table != null) {
                for (RealmObject object : table.values()) {
                    objects.add((E) object);
                }
            }
            return new RealmResults<>(objects);
        }
    }

    /**
     * Nothing to release.
     */
    @Override
    public void close() {
    }

    private static Object primaryKey(RealmObject object) {
        try {
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        field.setAccessible(true);
                        return field.get(object);
                    }
                }
            }
            return null;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(object));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + object.getClass(), e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
