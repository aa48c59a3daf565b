/*
 * Three policy constants, AutoSave, Denied and Warning, with no fields or methods.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

public enum  EDebtLimit {
    AutoSave,
    Denied,
    Warning;
}
