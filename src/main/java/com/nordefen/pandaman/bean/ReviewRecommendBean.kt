package com.nordefen.pandaman.bean

/**
 * @Description 测评推荐
 */
class ReviewRecommendBean (
        var data: ReviewListDataBean? = null
) : MultiBean(1)
