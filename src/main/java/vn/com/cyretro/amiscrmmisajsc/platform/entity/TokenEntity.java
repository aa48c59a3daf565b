package vn.com.cyretro.amiscrmmisajsc.platform.entity;

/**
 * Body carrying only the login token.
 */
public class TokenEntity {
    public String Token;
}
