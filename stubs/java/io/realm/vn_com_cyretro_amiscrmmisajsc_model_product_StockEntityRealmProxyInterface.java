// Stand-in for Realm (its native library cannot load here): the field accessors of StockEntity that Realm's annotation processor
// would generate.
package io.realm;

public interface vn_com_cyretro_amiscrmmisajsc_model_product_StockEntityRealmProxyInterface {
    String realmGet$Description();

    int realmGet$ID();

    boolean realmGet$Inactive();

    boolean realmGet$IsDeletePermanently();

    boolean realmGet$IsGenerate();

    boolean realmGet$IsGetDetail();

    boolean realmGet$IsMassGenerate();

    boolean realmGet$IsMassUpdate();

    String realmGet$ModifiedDate();

    String realmGet$StockCode();

    String realmGet$StockName();

    boolean realmGet$isSelected();

    void realmSet$Description(String value);

    void realmSet$ID(int value);

    void realmSet$Inactive(boolean value);

    void realmSet$IsDeletePermanently(boolean value);

    void realmSet$IsGenerate(boolean value);

    void realmSet$IsGetDetail(boolean value);

    void realmSet$IsMassGenerate(boolean value);

    void realmSet$IsMassUpdate(boolean value);

    void realmSet$ModifiedDate(String value);

    void realmSet$StockCode(String value);

    void realmSet$StockName(String value);

    void realmSet$isSelected(boolean value);
}
