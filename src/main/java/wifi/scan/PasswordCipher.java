/*
 * Encrypts and decrypts strings with a key derived from a caller-supplied keySource. The keySource
 * is hashed and the hash is Base64-encoded. That text serves as the password for a PBEKeySpec with
 * the fixed salt, and the derived key bytes feed a Cipher of the configured transformation.
 * encrypt returns Base64 text written with dataBase64Flags, and decrypt reverses it. The two sides
 * must therefore share the salt, sizes, algorithm names, keySource and IV. In the short
 * constructor, the sizes and algorithm names come from PrefKeys lookups, and the IV is a new byte
 * array of the looked-up length.
 */
package wifi.scan;

import android.util.Base64;

import app.keys.PrefKeys;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public final class PasswordCipher {
    public final String cipherTransformation;
    public final int dataBase64Flags;
    public final int iterations;
    public final String keyAlgorithm;
    public final String messageDigest;
    public final int pbkdf2KeyLength;
    public final String pbkdf2Salt;
    public final SecureRandom secureRandom;

    public final String secretKeyType;
    /**
     * IV spec passed to every cipher.init call in both directions.
     */
    public final IvParameterSpec testData;

    public PasswordCipher(String pbkdf2Salt, int dataBase64Flags) {
        // The iteration count is fixed at 1 here; the key length, IV length and algorithm names
        // are read from PrefKeys.
        this(pbkdf2Salt, PrefKeys.getInt(6236281), dataBase64Flags, 1, PrefKeys.getString("directions"),
                PrefKeys.getString("max"), PrefKeys.getString("down"), PrefKeys.getString("downhill"),
                PrefKeys.getString("far_distance"), new byte[PrefKeys.getInt(6573)]);
    }

    public PasswordCipher(String pbkdf2Salt, int pbkdf2KeyLength, int dataBase64Flags, int iterations,
            String cipherTransformation, String keyAlgorithm, String secretKeyType, String messageDigest,
            String secureRandomAlgorithm, byte[] ivBytes) {
        try {
            this.pbkdf2Salt = pbkdf2Salt;
            this.pbkdf2KeyLength = pbkdf2KeyLength;
            this.dataBase64Flags = dataBase64Flags;
            this.iterations = iterations;
            this.cipherTransformation = cipherTransformation;
            this.keyAlgorithm = keyAlgorithm;
            this.secretKeyType = secretKeyType;
            this.messageDigest = messageDigest;
            // getInstance throws for an unknown algorithm name; rethrow passes that throwable out
            // of the constructor unchanged.
            this.secureRandom = SecureRandom.getInstance(secureRandomAlgorithm);
            this.testData = new IvParameterSpec(ivBytes);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // The key is derived from the Base64 digest of keySource.
    public final String encrypt(String keySource, String property) {
        try {
            MessageDigest digest = MessageDigest.getInstance(this.messageDigest);
            Charset charset = Charsets.UTF_8;
            digest.update(keySource.getBytes(charset));
            // Flag 1 is Base64.NO_PADDING, so the password characters carry no trailing '=' and
            // stay the same for a given keySource.
            char[] chars = Base64.encodeToString(digest.digest(), 1).toCharArray();
            // Only the encoded bytes of the generated key are reused; the next line rewraps them
            // under keyAlgorithm.
            Key kst = SecretKeyFactory.getInstance(this.secretKeyType).generateSecret(new PBEKeySpec(chars, this.pbkdf2Salt.getBytes(charset), this.iterations, this.pbkdf2KeyLength));
            SecretKeySpec key = new SecretKeySpec(kst.getEncoded(), this.keyAlgorithm);
            byte[] bytes = property.getBytes(charset);
            Cipher cipher = Cipher.getInstance(this.cipherTransformation);
            // Mode 1 is Cipher.ENCRYPT_MODE; the same IV and SecureRandom instance are supplied on
            // every call.
            cipher.init(1, key, this.testData, this.secureRandom);
            return Base64.encodeToString(cipher.doFinal(bytes), this.dataBase64Flags);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final String decrypt(String keySource, String data) {
        try {
            // Decoding uses the same dataBase64Flags that encrypt used to produce the text.
            byte[] cipherBytes = Base64.decode(data, this.dataBase64Flags);
            MessageDigest digest = MessageDigest.getInstance(this.messageDigest);
            Charset charset = Charsets.UTF_8;
            digest.update(keySource.getBytes(charset));
            char[] chars = Base64.encodeToString(digest.digest(), 1).toCharArray();
            Key kst = SecretKeyFactory.getInstance(this.secretKeyType).generateSecret(new PBEKeySpec(chars, this.pbkdf2Salt.getBytes(charset), this.iterations, this.pbkdf2KeyLength));
            SecretKeySpec key = new SecretKeySpec(kst.getEncoded(), this.keyAlgorithm);
            Cipher cipher = Cipher.getInstance(this.cipherTransformation);
            // Mode 2 is Cipher.DECRYPT_MODE; any exception from decoding, key derivation or
            // doFinal is rethrown unchanged.
            cipher.init(2, key, this.testData, this.secureRandom);
            // The plaintext bytes are read back as UTF-8, matching the encoding encrypt used.
            return new String(cipher.doFinal(cipherBytes), charset);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
