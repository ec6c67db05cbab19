/*
 * Turns objects and lists into Base64 text with Java serialization and back again, so they can be
 * stored as strings. The writers and readers pair up: objectToString with stringToObject, and
 * listToString with stringToList. Every object in the graph must implement Serializable, or
 * writeObject throws NotSerializableException.
 */
package com.valsavel.chemistry.framework;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

/**
 * 序列化和反序列化
 *
 */
public class SerializeUtils {
    /**
     * 序列化List转成String
     * @param list
     * @return  String
     * @throws IOException
     */
    public static <E> String listToString(List<E> list) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        // Base64.DEFAULT wraps the encoded text into lines, and the decode calls in this class
        // accept that form.
        oos.writeObject(list);
        // 将流进行Base64编码
        String listString = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        oos.close();
        return listString;
    }

    /**
     * 将Object转成String
     * @param obj
     * @return  String
     * @throws IOException
     */
    public static String objectToString(Object obj) throws IOException {
        // null becomes the empty string, which stringToObject turns back into null.
        if (obj == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(obj);
        // 将流进行Base64编码
        String result = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        oos.close();
        return result;
    }

    /**
     * 将String转成Object对象
     * @param strObj
     * @return
     * @throws StreamCorruptedException
     * @throws IOException
     */
    public static Object stringToObject(String strObj) throws StreamCorruptedException, IOException {
        Object result = null;
        // Blank text returns null without decoding.
        if (StringUtils.isBlank(strObj)) {
            return result;
        }
        byte[] bytes = Base64.decode(strObj.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = new ObjectInputStream(bis);
        try {
            // A class missing at run time prints the stack trace and yields null, while malformed
            // data throws IOException instead.
            result = ois.readObject();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 对String反序列化成 list
     * @param str
     * @return  List
     * @throws StreamCorruptedException
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    public static <E> List<E> stringToList(String str) throws StreamCorruptedException, IOException {
        byte[] bytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = new ObjectInputStream(bis);
        List<E> list = null;
        try {
            // Only the List type is checked by this cast; element types are not, so a mismatch
            // shows up later when an element is read as E.
            list = (List<E>) ois.readObject();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return list;
    }
    
}
