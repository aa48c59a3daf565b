/*
 * Carries a module name, a list of integer ids, a title, a notification id and an md5ID string
 * together as one serializable value. It can only be built through its two constructors, since
 * there is no no-argument one; setters can change any field afterwards.
 */
package vn.com.cyretro.amiscrmmisajsc.model.paramrequest;

import java.io.Serializable;
import java.util.List;

public class ParamNotificationSameType implements Serializable {
    public List<Integer> getId() {
        return id;
    }

    public String getModule() {
        return module;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The list passed in is kept as given, so edits made through the reference from getId affect
     * this object.
     */
    private List<Integer> id;
    private String module;
    private String title;
    private Integer idNotification;

    public String getMd5ID() {
        return md5ID;
    }

    public void setMd5ID(String md5ID) {
        this.md5ID = md5ID;
    }

    private String md5ID;

    public ParamNotificationSameType(String module, List<Integer> id, String title, Integer idNotification, String md5ID) {
        this.module = module;
        this.id = id;
        this.title = title;
        this.idNotification = idNotification;
        this.md5ID = md5ID;
    }

    public Integer getIdNotification() {
        return idNotification;
    }

    public void setId(List<Integer> id) {
        this.id = id;
    }

    public void setIdNotification(Integer idNotification) {
        this.idNotification = idNotification;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves md5ID null; the five-argument constructor or setMd5ID supplies it.
     */
    public ParamNotificationSameType(String module, List<Integer> id, String title, Integer idNotification) {
        this.module = module;
        this.id = id;
        this.title = title;
        this.idNotification = idNotification;
    }
}
