// Stand-in for the MaterialChipsInput library (not served here): a chip with an id, the label it shows and
// the info it stands for.
package com.pchmn.materialchips.model;

public class Chip implements ChipInterface {
    private final Object id;
    private final String label;
    private final String info;

    public Chip(Object id, String label, String info) {
        this.id = id;
        this.label = label;
        this.info = info;
    }

    @Override
    public Object getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getInfo() {
        return info;
    }
}
