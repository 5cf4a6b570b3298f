/*
 * Turns Serializable objects into strings of letters and back, so they can be stored as text.
 * serialize writes the object with Java serialization and encodes the bytes with toHex.
 * deserialize reverses this with fromHex and readObject, so only strings made by serialize decode
 * correctly.
 */
package com.dalvania.buttocksWorkout01.modle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectSerializer {
    public static Object deserialize(String stringEncoded)
            throws IOException, ClassNotFoundException {
        Object object = null;
        // Null or empty input returns null without reading anything, so the empty string that
        // serialize(null) produces comes back as null.
        if (stringEncoded != null && stringEncoded.length() != 0) {
            byte[] bytes = fromHex(stringEncoded);

            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                    bytes);

            ObjectInputStream objectInputStream = new ObjectInputStream(
                    byteArrayInputStream);
            object = objectInputStream.readObject();
        }
        return object;
    }

    public static String serialize(Serializable serializableObject)
            throws IOException {
        String encodedSerializableObject = "";

        if (serializableObject == null) {
            encodedSerializableObject = "";
        } else {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            ObjectOutputStream objectOutputStream = new ObjectOutputStream(
                    byteArrayOutputStream);
            objectOutputStream.writeObject(serializableObject);
            objectOutputStream.close();


            encodedSerializableObject = toHex(byteArrayOutputStream.toByteArray());
        }
        return encodedSerializableObject;
    }

    // Each byte becomes two letters 'a'..'p', one per nibble.
    public static String toHex(byte[] bytes) {
        StringBuffer buff = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking after the shift drops the sign-extended bits: byte 0x3C becomes 'd' then
            // 'm', and the negative byte 0xF0 becomes 'p' then 'a'.
            int val1 = ((bytes[i]) >> 4) & 0x0f;
            char c = (char) ('a' + val1);
            buff.append(c);

            int val = (bytes[i]) & 0x0f;
            c = (char) ('a' + val);
            buff.append(c);

        }
        return buff.toString();
    }

    public static byte[] fromHex(String hex) {
        // Expects an even-length string of 'a'..'p'; with an odd length, charAt(i + 1) throws
        // StringIndexOutOfBoundsException on the last pair.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length(); i += 2) {
            char c1 = hex.charAt(i);
            // Byte arithmetic wraps, so 'p','a' gives (byte) 240 = -16, the same byte 0xF0 that
            // toHex started from.
            bytes[i / 2] = (byte) ((c1 - 'a') << 4);
            char c2 = hex.charAt(i + 1);
            bytes[i / 2] += (c2 - 'a');
        }
        return bytes;
    }
}
