package com.garribex.chat.bean;

/**
 * The logged-in session: the token every call to the server carries.
 */
public class UserStatus {
    public String accessToken;
}
