package vn.com.cyretro.amiscrmmisajsc.platform.entity;

import android.content.Context;

import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;

/**
 * Base of the account-service models; gives them the application context.
 */
public class BaseModel {
    protected Context context = MSApplication.ApplicationHolder.application;
}
