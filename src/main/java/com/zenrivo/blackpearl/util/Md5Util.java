/*
 * Computes MD5 digests as lowercase hex, either of a string's bytes in the platform default
 * charset or of a file's contents read in 2048-byte chunks. Failures are printed rather than
 * thrown, except for a null or empty input string, which is rejected.
 */
package com.zenrivo.blackpearl.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String crypt(String str) {
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("String to encript cannot be null or zero length");
        }

        StringBuilder hexString = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes());
            byte[] hash = md.digest();
            for (byte aHash : hash) {
                // Masking turns the signed byte into 0 to 255, so -1 becomes 255 and prints ff;
                // values under 16 get a leading zero, so each byte gives two characters and the
                // digest 32.
                int j = aHash & 0xFF;
                if (j < 16) {
                    hexString.append("0");
                    hexString.append(Integer.toHexString(j));
                } else {
                    hexString.append(Integer.toHexString(j));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            // Without MD5 support the builder is still empty and an empty string is returned.
            e.printStackTrace();
        }
        return hexString.toString();
    }


    public static String getMd5ByFile(File file){
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (in != null) {
            String value = null;
            try {
                MessageDigest digester = MessageDigest.getInstance("MD5");
                byte[] byteBuffer = new byte[2048];
                int len;
                while ((len = in.read(byteBuffer)) > 0) {
                    digester.update(byteBuffer, 0, len);
                }

                // Signum 1 reads the digest as a positive number, but toString(16) drops leading
                // zeros, so a digest starting with byte 0x0f yields a string starting with f and
                // shorter than 32 characters, unlike crypt.
                BigInteger bigInt = new BigInteger(1, digester.digest());
                value = bigInt.toString(16);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return value;
        }else {
            if(in != null){
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached when the file could not be opened.
            return null;
        }
    }
}
