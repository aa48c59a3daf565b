/*
 * Stores the Firebase instance-ID token in the settings preferences under the push-token key each
 * time an instance-ID request succeeds.
 */
package vn.com.cyretro.amiscrmmisajsc.features.root

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.InstanceIdResult
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager

class PushTokenListener : OnSuccessListener<InstanceIdResult> {
    companion object {
        /**
         * A single stateless listener is shared, and each successful result overwrites the token
         * stored earlier.
         */
        val instance = PushTokenListener()
    }

    private fun savePushToken(instanceIdResult: InstanceIdResult) {
        val deviceToken = instanceIdResult.token
        PreSettingManager.getInstance().setString(EKeyCache.pushToken.name, deviceToken)
    }

    override fun onSuccess(result: InstanceIdResult) {
        savePushToken(result)
    }
}
