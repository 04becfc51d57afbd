package com.nordefen.pandaman.bean;

/** A review category: the same classId/className pair as a ranking type. */
public class ReviewSortBean extends RankTypeListBean {
}
