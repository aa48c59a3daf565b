package vn.com.cyretro.amiscrmmisajsc.platform.entity;

/**
 * Body of a new second-factor code request: the channel chosen in the list and the token.
 */
public class ResendOTPEntity {
    public int SendType;
    public String Token;
}
