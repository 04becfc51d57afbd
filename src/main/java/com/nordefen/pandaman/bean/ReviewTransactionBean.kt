/*
 * Holds a nullable ReviewListDataBean in a MultiBean constructed with 5.
 */
package com.nordefen.pandaman.bean

class ReviewTransactionBean (
        var data: ReviewListDataBean? = null
) : MultiBean(5)
