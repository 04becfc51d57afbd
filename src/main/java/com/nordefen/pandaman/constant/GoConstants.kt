/*
 * Shared constants: string keys for passing values between screens, release types, request codes
 * for image picking and QR scanning, and the success code.
 */
package com.nordefen.pandaman.constant

/**
 * 跳转KEY
 */
//跳转类型
const val GO_TYPE = "GO_TYPE"
const val GO_ID = "GO_ID"
const val GO_ID2 = "GO_ID2"
const val GO_TITLE = "GO_TITLE"
const val NUM = "NUM"
const val GO_PRICE = "GO_PRICE"

//发布类型
const val RELEASE_TYPE_BZ = "1"
/**
 * Release types are the strings "1" to "3", not integers, so they must be compared as strings.
 */
const val RELEASE_TYPE_JYS = "2"
const val RELEASE_TYPE_QT = "3"
/**
 * 个人信息
 */
const val GO_TEL = "GO_TEL"
const val GO_CODE = "GO_CODE"

/**
 * 图片选择
 */
//拍照
const val BY_CAMERA = 1
//剪裁
const val BY_CROP = 2
//从相册选取
const val BY_SD = 3

/**
 * 二维码扫描
 */
const val REQUEST_CODE_SCAN = 99

//成功code
const val SUC_CODE = 0
