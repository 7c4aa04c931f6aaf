/*
 * Exercises the SDK's AES and RSA helpers and the AndroidUtilsKt input validators with plain
 * JUnit. The first test round-trips text through AES with a key the helper makes. It then pairs
 * RsaJavaImpl with a JDK RSA key pair in both directions: RsaJavaImpl encrypts with the public key
 * for the JDK to decrypt with the private key, and RsaJavaImpl decrypts with the public key what
 * the JDK encrypted with the private key. The second test gives each validator inputs it must
 * accept and, for all but isMobileCode, one it must refuse.
 */
package com.fenretix.sdk.wepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fenretix.crypt.core.java.AesJavaImpl;
import com.fenretix.crypt.core.java.RsaJavaImpl;
import com.fenretix.sdk.wepay.utlis.AndroidUtilsKt;

import org.junit.Test;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

/** The crypt classes and the validators of utlis. */
public class WalletLibraryTest {

    @Test
    public void aesAndRsaRoundTrip() throws Exception {
        AesJavaImpl aes = new AesJavaImpl();
        String key = aes.getKey(null);
        assertEquals(16, key.length());
        String sealed = aes.encrypt("{\"token\":\"t\"}", key);
        assertNotEquals("{\"token\":\"t\"}", sealed);
        assertEquals("{\"token\":\"t\"}", aes.decrypt(sealed, key));

        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        // The JDK side uses PKCS#1 v1.5 padding and Base64 text, so both round trips pass only if
        // RsaJavaImpl uses the same padding and encoding.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        String sent = new RsaJavaImpl().encrypt("123456", publicKey);
        assertEquals("123456", new String(cipher.doFinal(Base64.getDecoder().decode(sent))));
        // Encrypting with the private key is the raw form of a signature, so RsaJavaImpl.decrypt
        // must work with a public key to get "ok" back.
        cipher.init(Cipher.ENCRYPT_MODE, pair.getPrivate());
        String signed = Base64.getEncoder().encodeToString(cipher.doFinal("ok".getBytes()));
        assertEquals("ok", new RsaJavaImpl().decrypt(signed, publicKey));
    }

    @Test
    public void validators() {
        assertTrue(AndroidUtilsKt.isEasyPassword("111111"));
        assertTrue(AndroidUtilsKt.isEasyPassword("123456"));
        assertTrue(AndroidUtilsKt.isEasyPassword("987654"));
        // The accepted inputs are one repeated digit, a rising run and a falling run; 135792 is
        // none of these and is refused.
        assertFalse(AndroidUtilsKt.isEasyPassword("135792"));
        assertTrue(AndroidUtilsKt.isPassword("abc123"));
        // Letters mixed with digits pass, while six digits alone are refused.
        assertFalse(AndroidUtilsKt.isPassword("123456"));
        assertTrue(AndroidUtilsKt.isMobile("13812345678"));
        // Ten digits, one short of the eleven in the accepted number, are refused.
        assertFalse(AndroidUtilsKt.isMobile("1381234567"));
        assertTrue(AndroidUtilsKt.isMobileCode("012345"));
        assertTrue(AndroidUtilsKt.isIdCard("110101199003077777"));
        // This ID differs from the accepted one only where the accepted one has 03 and this one
        // has 13, in the two digits that would hold the birth month.
        assertFalse(AndroidUtilsKt.isIdCard("110101199013077777"));
        assertTrue(AndroidUtilsKt.isRealName("张三"));
        // Latin letters are refused, while the two-character Chinese name passes.
        assertFalse(AndroidUtilsKt.isRealName("Zhang"));
    }
}
