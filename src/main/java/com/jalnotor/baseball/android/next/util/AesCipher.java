/*
 * Encrypts strings with AES/CBC/PKCS5 padding and returns uppercase hex, and decrypt reverses
 * this. encrypt passes text through encryptWithKey and then toHex, while decrypt passes hex
 * through hexToBytes and then decryptBytes. Both use the same static key bytes and a fixed 16-byte
 * IV, so a string decrypts only if encrypt produced it with this key.
 */
package com.jalnotor.baseball.android.next.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    // Placeholder key
    private static final byte[] key = {
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00
    };

    public static String encrypt(String src) throws Exception {
        // Bytes use the platform default charset, and decrypt rebuilds the text with the same
        // default. Five input bytes pad to one 16-byte block, which gives 32 hex characters.
        String str = toHex(encryptWithKey(getKey(), src.getBytes()));
        return str;
    }

    public static String decrypt(String src) throws Exception {
        String dencrypted = new String(decryptBytes(hexToBytes(src)));

        return dencrypted;
    }

    private static byte[] hexToBytes(String pHex) {
        // Each pair of characters becomes one byte, so an odd trailing character is ignored. "FF"
        // parses to 255, which byteValue narrows to -1.
        int len = pHex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(pHex.substring(2*i, 2*i+2), 16).byteValue();
        }
        return result;
    }


    private static byte[] getKey() throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

        return skeySpec.getEncoded();
    }

    private static String toHex(byte[] pBin) {
        String result = "";
        if (pBin == null) {
            return "";
        }
        StringBuffer sbuf = new StringBuffer(pBin.length * 2);
        for (byte bb : pBin) {
            appendHex(sbuf, bb);
        }
        result = sbuf.toString();
        return result;
    }

    private static byte[] encryptWithKey(byte[] skey, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(skey, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(new byte[16]));
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    private static byte[] decryptBytes(byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(new byte[16]));
        byte[] decrypted = cipher.doFinal(encrypted);

        return decrypted;
    }

    private static void appendHex(StringBuffer sb, byte b) {
        String HEX = "0123456789ABCDEF";
        // Masking after the shift drops sign-extended bits, so byte -1 yields "FF" rather than a
        // negative index.
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }
}
