/*
 * Runs each test under Robolectric with a fake Android key store installed before it and removed
 * after it. The tests check four things: that RSACipher gives back the key it wrapped, that
 * MSSecureStorageImpl returns stored strings while the raw shared preferences hold something else,
 * that a second instance over the same preferences name reads an earlier one's values, and how
 * missing keys, prefix removal and clearing behave.
 */
package vn.com.cyretro.mssecurestorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.com.cyretro.mssecurestorage.cipher.RSACipher;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MSSecureStorageImplTest {
    private Context context;

    @Before
    public void setUp() {
        FakeAndroidKeyStore.install();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        FakeAndroidKeyStore.uninstall();
    }

    @Test
    public void rsaCipherUnwrapsTheKeyItWrapped() {
        RSACipher cipher = new RSACipher(context);
        // A fixed 16-byte AES key lets the unwrapped bytes be compared one by one.
        Key key = new SecretKeySpec(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}, "AES");

        byte[] wrapped = cipher.wrap(key);
        // A second instance does the unwrapping, so the test passes only if the RSA pair is found
        // again through the key store rather than held by the first object.
        Key unwrapped = new RSACipher(context).unwrap(wrapped, "AES");

        // Expects the second instance to have reused the first one's key pair, leaving a single
        // entry in PAIRS.
        assertEquals(1, FakeAndroidKeyStore.PAIRS.size());
        assertEquals("AES", unwrapped.getAlgorithm());
        assertTrue(java.util.Arrays.equals(key.getEncoded(), unwrapped.getEncoded()));
    }

    @Test
    public void aValueReadsBackAndIsNotStoredInTheClear() {
        MSSecureStorage storage = new MSSecureStorageImpl(context, "secure_test");

        // The value mixes ASCII with accented Vietnamese letters, so reading it back checks that
        // multi-byte UTF-8 characters survive encryption and storage.
        assertTrue(storage.putString("token", "abc-123 Xin chào"));

        assertEquals("abc-123 Xin chào", storage.getString("token", null));
        // Reads the raw preferences of the same name under the same key, so the key is stored as
        // given while the value is not; a stored value still holding the plain text fails the next
        // assertion.
        String stored = context.getSharedPreferences("secure_test", Context.MODE_PRIVATE).getString("token", null);
        assertNotNull(stored);
        assertFalse(stored.contains("abc-123"));
    }

    @Test
    public void aNewStorageReadsWhatAnEarlierOneWrote() {
        new MSSecureStorageImpl(context, "secure_test").putString("token", "kept");

        // A fresh instance unwraps the stored AES key with the key store's RSA pair.
        MSSecureStorage reopened = new MSSecureStorageImpl(context, "secure_test");

        assertEquals("kept", reopened.getString("token", null));
    }

    @Test
    public void missingKeysGiveTheDefaultAndRemovalsCommit() {
        MSSecureStorage storage = new MSSecureStorageImpl(context, "secure_test");
        storage.putString("user_a", "1");
        storage.putString("user_b", "2");
        storage.putString("other", "3");

        assertEquals("fallback", storage.getString("absent", "fallback"));
        // Only keys starting with "user_" should go, and "other" must survive, as the next three
        // checks confirm.
        assertTrue(storage.removeByPrefix("user_"));
        assertFalse(storage.contain("user_a"));
        assertFalse(storage.contain("user_b"));
        assertEquals("3", storage.getString("other", null));
        // Clear reports success and empties the storage, so even "other" then reads as the null
        // default.
        assertTrue(storage.clear());
        assertNull(storage.getString("other", null));
    }
}
