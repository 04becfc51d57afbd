/*
 * Empty class; one converter branch puts an instance under the "data" key.
 */
package com.zenvonix.networklib.net.http;

public class NullBean {
}
