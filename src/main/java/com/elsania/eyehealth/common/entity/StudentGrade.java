/*
 * Lookup list of grade names. Arrays.asList gives a fixed-size list, so add and remove throw.
 */
package com.elsania.eyehealth.common.entity;

import java.util.Arrays;
import java.util.List;

public class StudentGrade {
    /**
     * Kindergarten grade names, as the server gives them in gradeName.
     */
    public static final List<String> kinderSchoolGrade = Arrays.asList("小班", "中班", "大班");
}
