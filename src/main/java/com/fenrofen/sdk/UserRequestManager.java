package com.fenrofen.sdk;

/**
 * Base URLs of the user requests: the primary one and the one a failed request is retried on.
 */
public class UserRequestManager {
    public static String apiUrl = "https://api.vendor.example";
    public static String apiUrlRetry = "https://api-retry.vendor.example";
}
