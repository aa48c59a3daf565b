/*
 * Carries a double amount, optionally with a list of ColumnItem and an isInitData flag. The
 * one-argument constructor leaves listColumn null and isInitData false, so readers must allow for
 * both.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;

public class PassMoneyEvent {
    /**
     * This field is package-private, unlike the others, so same-package code can read it without
     * getMoney.
     */
    double money;
    private ArrayList<ColumnItem> listColumn;
    private boolean isInitData;


    public PassMoneyEvent(double money) {
        this.money = money;
    }

    public PassMoneyEvent(double money, ArrayList<ColumnItem> listColumn,boolean isInitData) {
        this.money = money;
        this.listColumn = listColumn;
        this.isInitData = isInitData;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public ArrayList<ColumnItem> getListColumn() {
        return listColumn;
    }

    public void setListColumn(ArrayList<ColumnItem> listColumn) {
        this.listColumn = listColumn;
    }

    public boolean isInitData() {
        return isInitData;
    }

    public void setInitData(boolean initData) {
        isInitData = initData;
    }
}
