/*
 * Has no members at all, so instances carry nothing.
 */
package com.nordefen.pandaman.bean;

public class UserDetailBean {
}
