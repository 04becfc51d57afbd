package com.nordefen.pandaman.bean;

/** A trading site found by the search: a name and its url, like a robot tool. */
public class SearchResultBean extends RobotToolBean {
}
