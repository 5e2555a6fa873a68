/*
 * A read-only pair of a domain string and a token string; both are null until filled.
 */
package com.dc.study.modle;

/**
 * Qiniu upload token + domain.
 */
public class QiNiuResult {
    private String domain;
    private String token;

    public String getDomain() {
        return domain;
    }

    public String getToken() {
        return token;
    }
}
