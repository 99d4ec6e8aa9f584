package com.solmetix.watermark.entity;

/**
 * The answer of the platform's sign-in (api/auth/jwt/token).
 */
public class LoginBean {

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
