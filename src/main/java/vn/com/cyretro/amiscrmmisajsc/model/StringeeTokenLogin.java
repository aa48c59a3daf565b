/*
 * Gson fills this from the VoIP settings reply, and it has no setters. Callers read the token
 * directly and reach the phone numbers through getProviderConfig().
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * VoIP settings of the user (VCall/GetVoiceIPSettingsUserByProviderName/Stringee): the access
 * token and the provider's phone numbers.
 */
public class StringeeTokenLogin {
    @SerializedName("StringeeToken")
    private String stringeeToken;
    @SerializedName("ProviderConfig")
    private ProviderConfig providerConfig;

    public String getStringeeToken() {
        return stringeeToken;
    }

    /**
     * This is null when the reply has no ProviderConfig key, so test it before calling
     * getPhoneNumbers().
     */
    public ProviderConfig getProviderConfig() {
        return providerConfig;
    }

    public static class ProviderConfig {
        @SerializedName("PhoneNumbers")
        private List<PhoneStringeeNumber> phoneNumbers;

        public List<PhoneStringeeNumber> getPhoneNumbers() {
            return phoneNumbers;
        }
    }
}
