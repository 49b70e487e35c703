// Stand-in for AndroidPicker's AddressEntity (served by no registry here): a named place.
package com.github.gzuliyujiang.wheelpicker.entity;

public class AddressEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
