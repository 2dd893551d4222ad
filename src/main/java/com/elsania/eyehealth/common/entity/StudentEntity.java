/*
 * Read-only student record. With no setters or constructor, its values come only from
 * deserialization.
 */
package com.elsania.eyehealth.common.entity;

/**
 * A screened student as the server's lookup by card number returns it. sex is 1 for a boy.
 */
public class StudentEntity {
    private String cardNo;
    private String name;
    private int sex;
    private int age;
    private String gradeName;
    private String planCode;

    public String getCardNo() {
        return cardNo;
    }

    public String getName() {
        return name;
    }

    public boolean isMale() {
        // Any sex value other than 1, including a missing 0, reads as not male.
        return sex == 1;
    }

    public int getAge() {
        return age;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getPlanCode() {
        return planCode;
    }
}
