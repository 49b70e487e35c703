// Stand-in for AndroidPicker's CityEntity (served by no registry here).
package com.github.gzuliyujiang.wheelpicker.entity;

public class CityEntity extends AddressEntity {
}
