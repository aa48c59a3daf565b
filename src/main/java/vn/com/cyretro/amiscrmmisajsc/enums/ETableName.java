package vn.com.cyretro.amiscrmmisajsc.enums;

public enum ETableName {
    /**
     * name() returns exactly "sale_order_product", so renaming the constant changes the string
     * used for lookup.
     */
    sale_order_product
    //dm_giá trị để lấy data theo code và nó phải cùng code với name trong database
}
