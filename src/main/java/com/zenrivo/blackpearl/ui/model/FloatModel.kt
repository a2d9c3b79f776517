/*
 * Serializable floating button record; every field is nullable and starts null, novelId is the
 * only Long, and all other numbers are Int, including the creation and update times.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

/**
 * 悬浮按钮
 */
class FloatModel : Serializable{
        //int	编号
        var id : Int? = null
        var name : String? = null
        var objectKey : String? = null
        var link : String? = null
        var type : Int? = null
        //是否删除
        var isDeleted : Int? = null
        //创建时间
        var createdAt : Int? = null
        //更新时间
        var updatedAt : Int? = null
        //分包编号
        var packageId : Int? = null
        var status : Int?=null
        var novelId : Long?=null
        //优先级
        var sort:Int?=null

}
