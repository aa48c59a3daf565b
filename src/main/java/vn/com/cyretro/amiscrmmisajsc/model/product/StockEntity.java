/*
 * Stores one stock record as a Realm object keyed by ID, with code, name, description, modified
 * date held as a string, and several boolean flags. Each public getter and setter goes through the
 * matching realmGet$ or realmSet$ method rather than the field. In this class those methods just
 * read and write the field, so a subclass that overrides them supplies the values. The constructor
 * asks an instance that is a RealmObjectProxy to inject its object context before any accessor is
 * used.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.vn_com_cyretro_amiscrmmisajsc_model_product_StockEntityRealmProxyInterface;

public class StockEntity extends RealmObject
        implements vn_com_cyretro_amiscrmmisajsc_model_product_StockEntityRealmProxyInterface {
    @PrimaryKey
    private int ID;
    private String Description, StockCode, StockName, ModifiedDate;
    private boolean Inactive;


    private boolean isSelected, IsDeletePermanently, IsGenerate, IsMassGenerate, IsMassUpdate, IsGetDetail;

    /**
     * Only a RealmObjectProxy instance gets its object context injected here; a plain StockEntity
     * created with new skips the call and just keeps its own fields.
     */
    public StockEntity() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$Description instead of the field, so an overriding subclass decides
     * where the value comes from.
     */
    public String getDescription() {
        return realmGet$Description();
    }

    public int getID() {
        return realmGet$ID();
    }

    public String getModifiedDate() {
        return realmGet$ModifiedDate();
    }

    public String getStockCode() {
        return realmGet$StockCode();
    }

    public String getStockName() {
        return realmGet$StockName();
    }

    public boolean isDeletePermanently() {
        return realmGet$IsDeletePermanently();
    }


    public boolean isGenerate() {
        return realmGet$IsGenerate();
    }

    public boolean isGetDetail() {
        return realmGet$IsGetDetail();
    }

    public boolean isInactive() {
        return realmGet$Inactive();
    }

    public boolean isMassGenerate() {
        return realmGet$IsMassGenerate();
    }

    public boolean isMassUpdate() {
        return realmGet$IsMassUpdate();
    }

    public boolean isSelected() {
        return realmGet$isSelected();
    }

    /**
     * Each realmGet$ and realmSet$ implementation below only touches the backing field. Overriding
     * any of them changes what the public accessor of the same property returns or stores.
     */
    @Override
    public String realmGet$Description() {
        return Description;
    }

    @Override
    public int realmGet$ID() {
        return ID;
    }

    @Override
    public boolean realmGet$Inactive() {
        return Inactive;
    }

    @Override
    public boolean realmGet$IsDeletePermanently() {
        return IsDeletePermanently;
    }

    @Override
    public boolean realmGet$IsGenerate() {
        return IsGenerate;
    }

    @Override
    public boolean realmGet$IsGetDetail() {
        return IsGetDetail;
    }

    @Override
    public boolean realmGet$IsMassGenerate() {
        return IsMassGenerate;
    }

    @Override
    public boolean realmGet$IsMassUpdate() {
        return IsMassUpdate;
    }

    @Override
    public String realmGet$ModifiedDate() {
        return ModifiedDate;
    }

    @Override
    public String realmGet$StockCode() {
        return StockCode;
    }

    @Override
    public String realmGet$StockName() {
        return StockName;
    }

    @Override
    public boolean realmGet$isSelected() {
        return isSelected;
    }

    /**
     * The field names in these realmSet$ methods must stay in step with the realmGet$ methods
     * above; each public setter further down relies on them.
     */
    @Override
    public void realmSet$Description(String description) {
        Description = description;
    }

    @Override
    public void realmSet$ID(int ID) {
        this.ID = ID;
    }

    @Override
    public void realmSet$Inactive(boolean inactive) {
        Inactive = inactive;
    }

    @Override
    public void realmSet$IsDeletePermanently(boolean deletePermanently) {
        IsDeletePermanently = deletePermanently;
    }

    @Override
    public void realmSet$IsGenerate(boolean generate) {
        IsGenerate = generate;
    }

    @Override
    public void realmSet$IsGetDetail(boolean getDetail) {
        IsGetDetail = getDetail;
    }

    @Override
    public void realmSet$IsMassGenerate(boolean massGenerate) {
        IsMassGenerate = massGenerate;
    }

    @Override
    public void realmSet$IsMassUpdate(boolean massUpdate) {
        IsMassUpdate = massUpdate;
    }

    @Override
    public void realmSet$ModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    @Override
    public void realmSet$StockCode(String stockCode) {
        StockCode = stockCode;
    }

    @Override
    public void realmSet$StockName(String stockName) {
        StockName = stockName;
    }

    @Override
    public void realmSet$isSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Like the getters, each public setter goes through realmSet$, so a change here must keep that
     * indirection to stay with any overriding subclass.
     */
    public void setDeletePermanently(boolean deletePermanently) {
        realmSet$IsDeletePermanently(deletePermanently);
    }

    public void setDescription(String description) {
        realmSet$Description(description);
    }

    public void setGenerate(boolean generate) {
        realmSet$IsGenerate(generate);
    }

    public void setGetDetail(boolean getDetail) {
        realmSet$IsGetDetail(getDetail);
    }

    public void setID(int ID) {
        realmSet$ID(ID);
    }

    public void setInactive(boolean inactive) {
        realmSet$Inactive(inactive);
    }

    public void setMassGenerate(boolean massGenerate) {
        realmSet$IsMassGenerate(massGenerate);
    }

    public void setMassUpdate(boolean massUpdate) {
        realmSet$IsMassUpdate(massUpdate);
    }

    public void setModifiedDate(String modifiedDate) {
        realmSet$ModifiedDate(modifiedDate);
    }

    public void setSelected(boolean selected) {
        realmSet$isSelected(selected);
    }

    public void setStockCode(String stockCode) {
        realmSet$StockCode(stockCode);
    }

    public void setStockName(String stockName) {
        realmSet$StockName(stockName);
    }
}
