/*
 * An empty class: no fields, no methods, no data carried.
 */
package com.nordefen.pandaman.bean;

public class UserDetail2Bean {
}
