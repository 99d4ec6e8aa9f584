package com.solmetix.entity

//入场佩挂、出场图片
data class InEndEvalDetailBean(
    //公猪id
    var boarId:String?,
    //耳牌号
    var earCard:String?,
    //猪性别名称
    var sex:String?,
    //品种编码
    var breedCode:String?,
    //品种名称
    var breedName:String?,
    //栏舍ID
    var fieldId:String?,
    //栏舍名称
    var fieldName: String?,
    //入场评级名称
    var unitPigName:String?,
    //出场体重(kg)
    var endEvalWeight:String?,
    //入场体重(kg)
    var inEvalWeight:String?,
    //入场时间
    var inEvalDate: String?,
    //出场时间
    var endEvalDate: String?,
    //入场左前脚照
    var gbft1: String?,
    //入场右前脚照
    var gbft2: String?,
    //入场左后脚照
    var gbft3: String?,
    //入场右后脚照
    var gbft4: String?,
    //入场正面照
    var glma: String?,
    //出场腹部背部照
    var gabdominal: String?,
    //出场长度侧面照
    var gbodylong: String?,
    //平均分
    var tAveragerating:Float?,
    //完整数
    var validTeat:Int?,
    //评定性状图片1
    var img1:String?,
    //评定性状图片2
    var img2:String?,
    //评定性状图片3
    var img3:String?,
    //评定性状图片4
    var img4:String?,
    //评定性状列表
    var evalSourceList: MutableList<EvalSourceBean>?
)
