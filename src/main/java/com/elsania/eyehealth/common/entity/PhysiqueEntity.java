/*
 * The screens build this as a request body: the constructor fixes type, plan, student card and
 * device number, and the setters fill only the measurements of that type. The numeric fields are
 * boxed so an unset value stays null. type and saveType are primitives, so they always hold a
 * number, 0 when unset.
 */
package com.elsania.eyehealth.common.entity;

/**
 * Body of a physique upload: type 1 is height/weight, type 2 blood pressure and puberty. Values
 * left null are not sent.
 */
public class PhysiqueEntity {
    private int type;
    private String planCode;
    private String studentCard;
    private String deviceNo;
    private Float height;
    private Float weight;
    private Integer bpSbp;
    private Integer bpDbp;
    private Integer menstruation;
    private Integer wetDream;
    private Integer firstTimeBoyAge;
    private Integer firstTimeGirlAge;
    /**
     * 1 when the student is on the disease recheck list, else 0.
     */
    private int saveType;

    public PhysiqueEntity(int type, String planCode, String studentCard, String deviceNo) {
        this.type = type;
        this.planCode = planCode;
        this.studentCard = studentCard;
        this.deviceNo = deviceNo;
    }

    public int getSaveType() {
        return saveType;
    }

    /**
     * This setter writes saveType. Callers pass 1 or 0, as the field's comment describes.
     */
    public void setDiseaseRecheck(int saveType) {
        this.saveType = saveType;
    }

    public String getStudentCard() {
        return studentCard;
    }

    /**
     * The float is boxed into Float here. Once a value is set, no method clears it back to null.
     */
    public void setHeight(float height) {
        this.height = height;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setBpSbp(int bpSbp) {
        this.bpSbp = bpSbp;
    }

    public void setBpDbp(int bpDbp) {
        this.bpDbp = bpDbp;
    }

    public void setMenstruation(int menstruation) {
        this.menstruation = menstruation;
    }

    public void setWetDream(int wetDream) {
        this.wetDream = wetDream;
    }

    public void setFirstTimeBoyAge(int firstTimeBoyAge) {
        this.firstTimeBoyAge = firstTimeBoyAge;
    }

    public void setFirstTimeGirlAge(int firstTimeGirlAge) {
        this.firstTimeGirlAge = firstTimeGirlAge;
    }
}
