/*
 * Turns an image url into a fixed-length cache file name by hashing its UTF-8 bytes.
 */
package com.lanvebex.weiduomei.image;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 由图片地址得到缓存文件名。
 */
public class FileNameUtil {

	/**
	 * 返回url的MD5（十六进制）作为文件名。
	 */
	public static String fromUrl(String url) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					url.getBytes(Charset.forName("UTF-8")));
			StringBuilder name = new StringBuilder();
			for (byte b : digest) {
				// The mask keeps negative bytes positive, so each byte gives two hex digits and
				// every name is 32 characters.
				name.append(String.format("%02x", b & 0xff));
			}
			return name.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
