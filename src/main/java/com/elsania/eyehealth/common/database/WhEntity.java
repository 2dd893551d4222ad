/*
 * Plain holder whose three public fields are read and written directly, with no checks.
 */
package com.elsania.eyehealth.common.database;

/**
 * Height/weight record of the screening path: weight in twoLeftSe, height in twoRightSe, the
 * user name in reserve2.
 */
public class WhEntity {
    public float twoLeftSe;
    public float twoRightSe;
    public String reserve2;
}
