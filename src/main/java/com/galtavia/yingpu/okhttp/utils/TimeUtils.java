/*
 * Converts between text times and millisecond timestamps with SimpleDateFormat, and each call
 * builds its own formatter in the default time zone.
 */
package com.galtavia.yingpu.okhttp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
	
	
	/***
	 * 将文字类型的时间转成时间戳
	 */

	public static long getShuZi(String timeDate) {
		// Stays 0 when the text does not match yyyy-MM-dd HH:mm, so 0 stands for a parse failure.
		long l = 0;

		SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Date date = sFormat.parse(timeDate);
			l = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return l;
	}

	public static long getShuZi() {
		// Returns the current time in milliseconds.
		Date date = new Date();
		long l = 0;
		try {
			l = date.getTime();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return l;
	}
	public static String getTimeString(long time) {
		SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date d = new Date(time);
		return sFormat.format(d);
	}

	/***
	 * 将日期时间戳转成文字形式的时间
	 */
	public static String getTimeStringMiao(long time) {
		SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d = new Date(time);
		return sFormat.format(d);
	}
	/**
	 * 将时间戳转成 yyyy.MM.dd H:m 形式的时间
	 */
	public static String getTimeString2(long time) {
		// H and m are not zero-padded, so 9:05 comes out as 9:5.
		SimpleDateFormat sFormat = new SimpleDateFormat("yyyy.MM.dd H:m");
		Date d = new Date(time);
		return sFormat.format(d);
	}

	/***
	 * 将文字类型的日期转成时间戳
	 */

	public static long getShuZi2(String timeDate) {
		// Stays 0 if the text cannot be parsed; otherwise the result is the start of that day in
		// the default time zone.
		long l = 0;

		SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date = sFormat.parse(timeDate);
			l = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return l;
	}

}
