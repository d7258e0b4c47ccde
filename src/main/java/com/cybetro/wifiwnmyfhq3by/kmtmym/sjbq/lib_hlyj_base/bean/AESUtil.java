/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding, using a key passed as Base64 text,
 * and returns the ciphertext as Base64. It also converts byte arrays to and from uppercase
 * hexadecimal text. The three static methods share no state and can be called in any order. The
 * two hex methods are inverses for non-empty input of even length.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean;

import android.os.Build;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding"; // 默认的加密算法
    private static final String KEY_ALGORITHM = "AES";

    /**
     * AES 加密操作
     *
     * @param content  待加密内容
     * @param password 加密密码
     * @return 返回Base64转码后的加密数据
     */
    public static String encryptAES(String content, String password) throws Exception {

        /*
         * 创建密码器
         */
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);

        /*
         * 初始化
         */
        cipher.init(Cipher.ENCRYPT_MODE, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new SecretKeySpec(Base64.getDecoder().decode(password), KEY_ALGORITHM) : null);
        // content.getBytes() uses the platform default charset, so the same text could encrypt to
        // different bytes on devices with different defaults.
        byte[] result = cipher.doFinal(content.getBytes()); // 加密
        // java.util.Base64 is only available from API 26, so the encoding step is guarded and
        // older devices get null instead of text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Base64.getEncoder().encodeToString(result);//通过Base64转码返回
        }
        return null;
    }

    /**
     * 二进制转字符串
     */
    public static String byte2ParseHex(byte[] b) {
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF turns the signed byte into 0..255: byte -1 becomes 255, which
            // gives "ff" and then "FF".
            String hex = Integer.toHexString(b[i] & 0xFF);
            // A single digit gets a leading zero so every byte takes two characters: byte 10 gives
            // "a", which becomes "0A".
            if (hex.length() == 1) {
                hex = '0' + hex;
            }

            hexString.append(hex.toUpperCase());
        }
        return hexString.toString();
    }

    /**
     * 字符串转二进制
     */
    public static byte[] hexParseByte2(String hexStr) {
        // An empty string gives null rather than an empty array, and a null string throws
        // NullPointerException on length().
        if (hexStr.length() < 1) {
            return null;
        }
        // Integer division drops a trailing odd character, so "ABC" yields one byte, 0xAB. A
        // non-hex character throws NumberFormatException from parseInt.
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < hexStr.length() / 2; i++) {
            int high = Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2), 16);
            // For "1F", high 1 and low 15 give 31. For "FF" the value 255 is cast to byte -1.
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }
}
