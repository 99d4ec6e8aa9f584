package com.solmetix.common.enty.bean;

import java.util.List;

/**
 * The reply of a sign-in or token refresh: its rows carry the new token and refresh token.
 */
public class LoginBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            public String token;
            public String refreshToken;

            public String getToken() {
                return token;
            }

            public String getRefreshToken() {
                return refreshToken;
            }
        }
    }
}
