// Stand-in for the maker's AuthResult: reads an Alipay authorisation's result map (status, result codes, auth code).
package com.blizzard.tool.auth.bean;

import java.util.Map;

public class AuthResult {
    private final String resultStatus;
    private final String result;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        if (result != null) {
            for (String part : result.split("&")) {
                String value = part.substring(part.indexOf('=') + 1);
                if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                    value = value.substring(1, value.length() - 1);
                }
                if (part.startsWith("result_code=")) {
                    resultCode = value;
                } else if (part.startsWith("auth_code=")) {
                    authCode = value;
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};result={" + result + "}";
    }
}
