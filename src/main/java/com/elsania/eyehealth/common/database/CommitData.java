/*
 * Generic wrapper carrying one record of any type in its public data field.
 */
package com.elsania.eyehealth.common.database;

/**
 * One record waiting for upload.
 */
public class CommitData<T> {
    public T data;

    public CommitData(T data) {
        this.data = data;
    }
}
