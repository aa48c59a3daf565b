// Stand-in for the MaterialChipsInput library (not served here): what a chip carries.
package com.pchmn.materialchips.model;

public interface ChipInterface {
    Object getId();

    String getLabel();

    String getInfo();
}
