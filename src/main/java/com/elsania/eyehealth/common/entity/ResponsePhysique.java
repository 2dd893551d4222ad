package com.elsania.eyehealth.common.entity;

import com.elsania.common.http.BaseResponse;

/**
 * Reply of the physique and plan calls, read like any other server reply.
 */
public class ResponsePhysique<T> extends BaseResponse<T> {
}
