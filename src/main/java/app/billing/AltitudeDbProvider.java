/*
 * Lazily builds the AltitudeDB kept in AltitudeDB.instance, optionally encrypted with SQLCipher,
 * using double-checked locking on AltitudeDB.lock. On the encrypted path, a stored secret is
 * digested and stretched by a PBE key factory salted with the package name. The resulting key
 * encrypts the database name, and that ciphertext becomes the passphrase. A successful build
 * queues an AltitudeLookup on the location manager's I/O context and caches the database; a
 * failure queues EmptyListFunction there instead and rethrows.
 */
package app.billing;

import android.content.Context;
import android.util.Base64;

import app.accuracy2.SqlCipherOpenHelperFactory;
import app.ads.LocationManagerHolder;
import app.core.LocationUploader;
import app.db.fair.ValueReader;
import app.keys.PrefKeys;

import e2.w_2;
import e2.z_2;

import errors.DatabaseLoadException;

import fr.brirorio.ephemeris.db.AltitudeDB;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

public abstract class AltitudeDbProvider {
    public static AltitudeDB getDatabase(Context context, boolean encrypted) throws
        InvalidAlgorithmParameterException,
        InvalidKeyException,
        NoSuchAlgorithmException,
        InvalidKeySpecException,
        BadPaddingException,
        IllegalBlockSizeException,
        NoSuchPaddingException {

        // Fast path without the lock. The encrypted flag matters only to the call that builds the
        // database; once it is cached, later calls get that instance whatever flag they pass.
        AltitudeDB altitudeDB = AltitudeDB.instance;
        if (altitudeDB == null) {
            synchronized (AltitudeDB.lock) {
                // Re-read under the lock so that a thread which waited while another built the
                // database reuses it instead of building a second one.
                altitudeDB = AltitudeDB.instance;
                if (altitudeDB == null) {
                    try {
                        // The builder comes from w_2.a with the name "section-db"; Locale.ROOT
                        // lowercasing leaves it unchanged on every device locale.
                        z_2.a_2 builder = w_2.a(context, AltitudeDB.class, "section-db".toLowerCase(Locale.ROOT)).e();
                        if (encrypted) {
                            // The SQLCipher passphrase is derived from a stored secret and the package name.
                            String packageName = context.getPackageName();
                            // Key length, the five algorithm names and the IV size all come from
                            // PrefKeys lookups, not from this class.
                            int keyLength = PrefKeys.resolveInt(6236281);
                            String cipherAlgorithm = PrefKeys.resolveString("directions");
                            String keyAlgorithm = PrefKeys.resolveString("max");
                            String keyFactoryAlgorithm = PrefKeys.resolveString("down");
                            String digestAlgorithm = PrefKeys.resolveString("downhill");
                            String randomAlgorithm = PrefKeys.resolveString("far_distance");
                            byte[] iv = new byte[PrefKeys.resolveInt(6573)];
                            SecureRandom secureRandom = SecureRandom.getInstance(randomAlgorithm);
                            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                            String encoded;
                            try {
                                // A null secret makes getBytes throw NullPointerException, which
                                // this try turns into DatabaseLoadException; the outer catch still
                                // runs afterwards.
                                String secret = ValueReader.read(context, PrefKeys.resolveString("space"));
                                MessageDigest digest = MessageDigest.getInstance(digestAlgorithm);
                                Charset charset = Charsets.UTF_8;
                                digest.update(secret.getBytes(charset));
                                // The secret's digest, Base64-encoded with flag 1 (NO_PADDING),
                                // becomes the PBE password, and the package name's UTF-8 bytes
                                // serve as the salt.
                                char[] password = Base64.encodeToString(digest.digest(), 1).toCharArray();
                                Key key = SecretKeyFactory.getInstance(keyFactoryAlgorithm)
                                        .generateSecret(new PBEKeySpec(password, packageName.getBytes(charset), 1, keyLength));
                                SecretKeySpec keySpec = new SecretKeySpec(key.getEncoded(), keyAlgorithm);
                                byte[] bytes = "section-db".getBytes(charset);
                                Cipher cipher = Cipher.getInstance(cipherAlgorithm);
                                // Mode 1 is Cipher.ENCRYPT_MODE: the derived key encrypts the
                                // UTF-8 bytes of "section-db", and the DEFAULT (flag 0) Base64
                                // text of that ciphertext is the passphrase.
                                cipher.init(1, keySpec, ivParameterSpec, secureRandom);
                                encoded = Base64.encodeToString(cipher.doFinal(bytes), 0);
                            } catch (NullPointerException e) {
                                throw new DatabaseLoadException(e);
                            }

                            // Only the encrypted path hands builder.f a SqlCipherOpenHelperFactory
                            // that wraps a SupportFactory made from the passphrase bytes.
                            builder = builder.f(new SqlCipherOpenHelperFactory(
                                new SupportFactory(SQLiteDatabase.getBytes(encoded.toCharArray()))));
                        }
                        altitudeDB = ((AltitudeDB) builder.d()).initialize(context);
                    } catch (Throwable e) {
                        // A failure in any step above, crypto exceptions included, queues
                        // EmptyListFunction and propagates unchanged; AltitudeDB.instance stays
                        // null, so the next call retries the whole build.
                        LocationUploader manager = LocationManagerHolder.getManager();
                        EmptyListFunction emptyListFunction = EmptyListFunction.INSTANCE;
                        manager.ioContext.submit(emptyListFunction);
                        throw e;
                    }

                    // Reached only after the build and initialize succeed; the AltitudeLookup is
                    // queued before the instance is cached.
                    LocationUploader manager = LocationManagerHolder.getManager();
                    AltitudeLookup altitudeLookup = new AltitudeLookup(altitudeDB);
                    manager.ioContext.submit(altitudeLookup);
                    AltitudeDB.instance = altitudeDB;
                }
            }
        }
        return altitudeDB;
    }
}
