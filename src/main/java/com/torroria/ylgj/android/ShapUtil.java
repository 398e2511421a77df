/*
 * Stores any Serializable object in the private "data" SharedPreferences file: saveObj writes it
 * with Java object streams and keeps the bytes as an uppercase hex string, readObject decodes that
 * hex and deserializes it, and removeObj deletes the key. bytesToHexString and stringToBytes are
 * the two halves of this encoding and must stay in step, because every value written by one is
 * read by the other. Caught I/O and class errors are printed, not rethrown, so callers see null or
 * an unchanged store.
 */
package com.torroria.ylgj.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class ShapUtil {

  /**
   * 保存obj到sharedPreferences
   */
  public static void saveObj(Context context, String key, Object value) {
    // A value that is not Serializable makes writeObject throw an IOException before commit, so
    // any old value under key stays as it was.
    try {
      SharedPreferences sharedPreferences = context.getSharedPreferences("data",
          Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      // 创建字节输出流
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // 创建对象输出流，并封装字节流
      ObjectOutputStream oos = new ObjectOutputStream(baos);
      // 将对象放入输出流
      oos.writeObject(value);
      // 将对象字节转换为十六进制字符串
      String objectStr = bytesToHexString(baos.toByteArray());
      // 将字符串写入 SharedPreferences
      editor.putString(key, objectStr);
      editor.commit();
    } catch (IOException e) {
      e.printStackTrace();
      Log.e("","保存obj失败");
    }
  }

  /**
   * 通过key获取到obj,
   */
  public static Object readObject(Context context, String key) {
    try {
      SharedPreferences sharedPreferences = context.getSharedPreferences("data",
          Context.MODE_PRIVATE);
      // An absent key or an empty stored string gives null.
      if (sharedPreferences.contains(key)) {
        String base64EncodeStr = sharedPreferences.getString(key, "");
        if(TextUtils.isEmpty(base64EncodeStr)){
            return null;
        }
        // 十六进制解码
        byte[] d = stringToBytes(base64EncodeStr);
        // 输入流化
        ByteArrayInputStream bais = new ByteArrayInputStream(d);
        ObjectInputStream ois = new ObjectInputStream(bais);
        //转化成对象
        return ois.readObject();
      }
    } catch (StreamCorruptedException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
    // Reached when the key is absent or a caught exception was printed.
    return null;
  }

  /**
   * 清空对象.
   */
  public static void removeObj(Context context, String key) {
    try {
      SharedPreferences sharedPreferences = context.getSharedPreferences("data",
          Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.remove(key);
      // commit removes the key synchronously; any failure is printed and ignored.
      editor.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  public static String bytesToHexString(byte[] bArray)
  {
    // Null input gives null and an empty array gives ""; otherwise each byte becomes exactly two
    // characters.
    if(bArray==null)
    {
      return null;
    }
    if(bArray.length==0)
    {
      return "";
    }
    StringBuffer sb = new StringBuffer(bArray.length);
    String sTemp;
    for (int i = 0; i < bArray.length; i++)
    {
      // Masking with 0xFF makes the byte unsigned: byte -1 gives "ff", byte 10 gives "a".
      sTemp = Integer.toHexString(0xFF & bArray[i]);
      if (sTemp.length() < 2)
      {
        // Pads a single digit with a leading '0', so byte 10 becomes "0A".
        sb.append(0);
      }
      sb.append(sTemp.toUpperCase());
    }
    return sb.toString();
  }

  public static byte[] stringToBytes(String hexString)
  {
    // Upper-casing lets lowercase hex parse; an odd length cannot form whole bytes and gives null.
    hexString = hexString.toUpperCase().trim();
    if ((hexString.length() % 2) != 0)
    {
      return null;
    }
    int nSrcLength = hexString.length();
    byte[] byteArray = new byte[nSrcLength / 2];
    for (int i = 0; i < nSrcLength; i++)
    {
      int h, l;
      // 48 to 57 are '0' to '9' and 65 to 70 are 'A' to 'F'; subtracting 55 maps 'A' to 10. Any
      // other character makes the whole result null.
      if (hexString.charAt(i) >= 48 && hexString.charAt(i) <= 57)
      {
        h = (hexString.charAt(i) - 48) * 16;
      }
      else if (hexString.charAt(i) >= 65 && hexString.charAt(i) <= 70)
      {
        h = (hexString.charAt(i) - 55) * 16;
      }
      else
      {
        return null;
      }
      // Moves to the pair's second character; i is now odd, so i / 2 is the pair's index and the
      // loop's own i++ starts the next pair.
      i++;
      if (hexString.charAt(i) >= 48 && hexString.charAt(i) <= 57)
      {
        l = (hexString.charAt(i) - 48);
      }
      else if (hexString.charAt(i) >= 65 && hexString.charAt(i) <= 70)
      {
        l = (hexString.charAt(i) - 55);
      }
      else
      {
        return null;
      }
      // Example "FF": 15 * 16 + 15 = 255, which the cast stores as byte -1.
      byteArray[i / 2] = (byte) (h + l);
    }
    return byteArray;
  }

}
