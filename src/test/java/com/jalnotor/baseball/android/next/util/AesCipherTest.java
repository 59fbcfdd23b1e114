/*
 * Round-trips AesCipher.encrypt and decrypt for an empty and a non-empty string, requiring
 * uppercase hex in one or more 32-digit blocks, so even the empty string encrypts to at least one
 * block, and expects decrypt of four hex digits to throw GeneralSecurityException.
 */
package com.jalnotor.baseball.android.next.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.security.GeneralSecurityException;

import org.junit.Test;

public class AesCipherTest {

    @Test
    public void encryptGivesHexThatDecryptTurnsBack() throws Exception {
        for (String text : new String[]{"", "Boston Harbors 5, Chicago Lakers 3"}) {
            String hex = AesCipher.encrypt(text);
            assertTrue(hex, hex.matches("([0-9A-F]{32})+"));
            assertEquals(text, AesCipher.decrypt(hex));
        }
    }

    @Test
    public void aCipherTextOfNoWholeBlockIsRejected() {
        assertThrows(GeneralSecurityException.class, () -> AesCipher.decrypt("ABCD"));
    }
}
