/*
 * Declares a type parameter T and no members, so it carries no data of its own.
 */
package com.nordefen.pandaman.bean.response;

public class RespListBase<T> {
}
