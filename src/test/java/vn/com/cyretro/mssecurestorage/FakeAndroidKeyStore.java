/*
 * Registers a JCA Provider named AndroidKeyStore so that code asking for that key store, and for
 * an RSA KeyPairGenerator under it, can run on the JVM. PairGeneratorImpl reads the alias and key
 * size from a KeyGenParameterSpec, makes the pair with the SunRsaSign provider and stores it in
 * the static PAIRS map. KeyStoreImpl answers alias lookups from that same map and wraps public
 * keys in PublicKeyCertificate. install must run before the code under test looks up the provider.
 * Both install and uninstall clear PAIRS so keys do not carry over between tests.
 */
package vn.com.cyretro.mssecurestorage;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Test stand-in for the Android Key Store, which the JVM lacks: RSA pairs made through
 * KeyGenParameterSpec are kept in memory under their alias.
 */
public final class FakeAndroidKeyStore extends Provider {
    /**
     * Static because the JCA creates the generator and the key store as separate instances, and
     * both must see the same pairs; a second pair under an existing alias replaces the first.
     */
    static final Map<String, KeyPair> PAIRS = new HashMap<>();

    private FakeAndroidKeyStore() {
        // The name must be exactly AndroidKeyStore, since that is the name the code under test
        // requests.
        super("AndroidKeyStore", "1.0", "in-memory key store for tests");
        // The JCA turns Type.Algorithm entries into instances by reflection on these class names,
        // so the Impl classes must stay public with public no-argument constructors.
        put("KeyStore.AndroidKeyStore", KeyStoreImpl.class.getName());
        put("KeyPairGenerator.RSA", PairGeneratorImpl.class.getName());
    }

    public static void install() {
        PAIRS.clear();
        // Removing first matters because insertProviderAt does nothing when a provider with that
        // name is already installed.
        Security.removeProvider("AndroidKeyStore");
        // Position 1 gives this provider priority over every other installed provider.
        Security.insertProviderAt(new FakeAndroidKeyStore(), 1);
    }

    static void uninstall() {
        Security.removeProvider("AndroidKeyStore");
        PAIRS.clear();
    }

    public static final class PairGeneratorImpl extends KeyPairGeneratorSpi {
        private String alias;
        private int keySize;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            // A size alone gives no alias to store the pair under, so this form of initialize is
            // refused.
            throw new UnsupportedOperationException("an alias is needed");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            // Only a KeyGenParameterSpec carries the alias and size this generator needs.
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException();
            }
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            keySize = ((KeyGenParameterSpec) params).getKeySize();
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // The JDK provider is named explicitly; a plain lookup of RSA would select this
                // provider again, at position 1, and recurse.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                generator.initialize(keySize);
                KeyPair pair = generator.generateKeyPair();
                // Storing the pair under its alias makes it visible to every KeyStoreImpl.
                PAIRS.put(alias, pair);
                return pair;
            } catch (Exception e) {
                // generateKeyPair cannot throw checked exceptions, so failures are wrapped.
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class KeyStoreImpl extends KeyStoreSpi {
        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam) {
            KeyPair pair = PAIRS.get(alias);
            // An unknown alias yields null; a known one yields its private key with a
            // one-certificate chain holding the public key.
            return pair == null ? null : new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[]{new PublicKeyCertificate(pair.getPublic())});
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = PAIRS.get(alias);
            return pair == null ? null : pair.getPrivate();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[]{certificate};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyPair pair = PAIRS.get(alias);
            return pair == null ? null : new PublicKeyCertificate(pair.getPublic());
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // No creation dates are kept.
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Entries are only ever added through the generator, never through the key store.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            // Deleting an alias drops its pair, so later lookups return null.
            PAIRS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // Enumerates the map's live key set.
            return Collections.enumeration(PAIRS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return PAIRS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return PAIRS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every stored alias is a key entry, and none is a certificate entry.
            return PAIRS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /**
     * Carries only the public key, which is all the code under test reads from a certificate.
     */
    private static final class PublicKeyCertificate extends Certificate {
        private final PublicKey publicKey;

        PublicKeyCertificate(PublicKey publicKey) {
            // Reports the type X.509 although it holds only a key.
            super("X.509");
            this.publicKey = publicKey;
        }

        @Override
        public byte[] getEncoded() {
            // Returns the public key's encoding, not a real certificate's encoding.
            return publicKey.getEncoded();
        }

        @Override
        public void verify(PublicKey key) {
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
        }

        @Override
        public String toString() {
            return "PublicKeyCertificate";
        }

        @Override
        public PublicKey getPublicKey() {
            return publicKey;
        }
    }
}
