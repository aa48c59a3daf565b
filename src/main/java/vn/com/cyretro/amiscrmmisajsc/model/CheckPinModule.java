/*
 * Gathers the inputs and result of a pin check on a menu list. It holds a move from one position
 * to another, the selected MenuDetailObject, the full list, the last position that can be pinned
 * and the outcome as an EPinType. The four-argument constructor fills only the move and list data.
 * lastPositionCanPin stays 0 and ePinType stays null until their setters run, so reading the
 * outcome before it is set yields null.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;

public class CheckPinModule {
    private int fromPosition;
    private int toPosition;
    private int lastPositionCanPin;
    private MenuDetailObject menuDetailObjectSelected;
    /**
     * Stored by reference: changes the caller makes to that list are visible through the getter.
     */
    private List<MenuDetailObject> menuDetailObjectList;
    private EPinType ePinType;

    /**
     * Three possible outcomes. Nothing in this class chooses among them; a caller assigns one with
     * setePinType.
     */
    public enum EPinType {
        CanPin, NotPin, Position0
    }

    public CheckPinModule() {
    }

    public CheckPinModule(int fromPosition, int toPosition, MenuDetailObject menuDetailObjectSelected, List<MenuDetailObject> menuDetailObjectList) {
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
        this.menuDetailObjectSelected = menuDetailObjectSelected;
        this.menuDetailObjectList = menuDetailObjectList;
    }

    public int getFromPosition() {
        return fromPosition;
    }

    public int getLastPositionCanPin() {
        return lastPositionCanPin;
    }

    public List<MenuDetailObject> getMenuDetailObjectList() {
        return menuDetailObjectList;
    }

    public MenuDetailObject getMenuDetailObjectSelected() {
        return menuDetailObjectSelected;
    }

    public int getToPosition() {
        return toPosition;
    }

    public EPinType getePinType() {
        return ePinType;
    }

    public void setFromPosition(int fromPosition) {
        this.fromPosition = fromPosition;
    }

    public void setLastPositionCanPin(int lastPositionCanPin) {
        this.lastPositionCanPin = lastPositionCanPin;
    }

    public void setMenuDetailObjectList(List<MenuDetailObject> menuDetailObjectList) {
        this.menuDetailObjectList = menuDetailObjectList;
    }

    public void setMenuDetailObjectSelected(MenuDetailObject menuDetailObjectSelected) {
        this.menuDetailObjectSelected = menuDetailObjectSelected;
    }

    public void setToPosition(int toPosition) {
        this.toPosition = toPosition;
    }

    public void setePinType(EPinType ePinType) {
        this.ePinType = ePinType;
    }
}
