/*
 * user is filled from the reply alongside the inherited code and message. getUser returns null
 * when the reply has no user object.
 */
package com.elsania.eyehealth.common.entity;

import com.elsania.common.http.BaseResponse;

/**
 * Sign-in reply: the signed-in user with the plan type that decides the screening items.
 */
public class LoginResponse extends BaseResponse<Object> {
    private User user;

    public User getUser() {
        return user;
    }

    public static class User {
        private String username;
        /**
         * Arrives as a number, and a missing value reads as 0.
         */
        private int planType;

        public String getUsername() {
            return username;
        }

        public int getPlanType() {
            return planType;
        }
    }
}
