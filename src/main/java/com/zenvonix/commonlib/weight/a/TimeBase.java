/*
 * Shared hour, minute and second fields that subclasses fill while formatting.
 */
package com.zenvonix.commonlib.weight.a;

public abstract class TimeBase {

	/**
	 * 时
	 */
	protected int hour;

	/**
	 * 分
	 */
	protected int minute;

	/**
	 * 秒
	 */
	protected int second;

	abstract String format();
}
