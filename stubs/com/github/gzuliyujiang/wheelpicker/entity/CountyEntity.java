// Stand-in for AndroidPicker's CountyEntity (served by no registry here); the province-city mode never
// picks one.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity extends AddressEntity {
}
