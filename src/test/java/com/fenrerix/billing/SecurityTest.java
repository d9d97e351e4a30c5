/*
 * Checks verifyPurchase against a fresh 2048-bit RSA key pair. It tries one genuine signature,
 * then changed data, a signature not made over the data, undecodable base64 and empty data, and
 * also a key that can't be parsed.
 */
package com.fenrerix.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    private static final String DATA = "{\"productId\":\"gem_pack\",\"purchaseToken\":\"token-1\"}";

    @Test
    public void onlyASignatureMadeWithTheKeyOverTheDataVerifies() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        // NO_WRAP keeps the base64 on one line. getEncoded gives the X.509 form that
        // generatePublicKey reads.
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(DATA.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(Security.verifyPurchase(publicKey, DATA, signature));
        // Changing one product id in the data is enough for the same signature to fail.
        assertFalse(Security.verifyPurchase(publicKey, DATA.replace("gem_pack", "gem_chest"), signature));
        assertFalse(Security.verifyPurchase(publicKey, DATA, "Zm9yZ2Vk"));
        // Characters outside base64 make decoding fail, which verify turns into false rather than
        // an exception.
        assertFalse(Security.verifyPurchase(publicKey, DATA, "not base64 ###"));
        // Empty data is rejected before the key is even parsed.
        assertFalse(Security.verifyPurchase(publicKey, "", signature));
    }

    @Test(expected = IOException.class)
    public void aKeyThatCannotBeReadThrows() throws Exception {
        // Valid base64 that isn't an X.509 key reaches the IOException thrown in
        // generatePublicKey.
        Security.verifyPurchase("bm90IGEga2V5", DATA, "Zm9yZ2Vk");
    }
}
