package vn.com.cyretro.amiscrmmisajsc.utils;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.realm.Realm;
import vn.com.cyretro.amiscrmmisajsc.model.product.StockEntity;

/**
 * Local store of the company's stock list, kept in the default Realm. Both calls do their work
 * when subscribed, on the subscriber's scheduler, and open and close their own Realm there.
 */
public class RealmController {

    /**
     * Emits once: unmanaged copies of every stored stock (an empty list when none is stored).
     */
    public static Observable<List<StockEntity>> getListStock() {
        return Observable.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return realm.copyFromRealm(realm.where(StockEntity.class).findAll());
            }
        });
    }

    /**
     * Replaces the stored stocks with the given list, in one transaction.
     */
    public static Completable saveListStock(List<StockEntity> listStock) {
        return Completable.fromAction(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(transaction -> {
                    transaction.delete(StockEntity.class);
                    if (listStock != null) {
                        transaction.copyToRealmOrUpdate(listStock);
                    }
                });
            }
        });
    }
}
