/*
 * An empty class; it defines no fields or methods.
 */
package com.nordefen.pandaman.bean.response;

public class RespAboutUs {
}
