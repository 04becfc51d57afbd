/*
 * Declares an empty type with no fields or methods.
 */
package com.nordefen.pandaman.bean;

public class RankingNewsListBean {

}
