/*
 * Hashes the input with SHA-256 after a fixed prefix and returns the digest decoded as UTF-8, or
 * an empty string on any exception.
 */
package jp.co.calsazo.eventos.common.util;

import java.security.MessageDigest;

public class PasscodeUtil {
	public static String getSha256(String s) {
		String str = "";
		try {
			s = "navi" + s;
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			md.update(s.getBytes());
			str = new String(md.digest(), "UTF-8");
		} catch (Exception ignored) {
		}
		return str;
	}
}
