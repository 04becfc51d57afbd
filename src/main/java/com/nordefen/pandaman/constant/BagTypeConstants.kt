/*
 * Integer codes for bag page types 1 to 5 and for work categories 100, 101, 102 and 104.
 */
package com.nordefen.pandaman.constant

/**
 * 类型：（1.综合页的邀请和投资；2.悬赏页面；3.赎回页面入场券；4.出售股权页面；5.作品名录赎回页面入场券）
 */
const val BagInviteInterest = 1
const val BagReward = 2
const val BagWithdraw = 3
const val BagsStockRightRelease = 4
const val ReviewFamous = 5


/**
 * 作品类型，100为主观作品，101为新作品，102为推荐作品，104为流通品
 */
const val ReviewMain = 100
const val ReviewNew = 101
const val ReviewRecommend = 102
const val ReviewTransaction = 104
